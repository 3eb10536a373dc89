package com.solriro.zennelia.domain.model.part1.staff.permissions;

/**
 * An option of a permission's setting: its key, its code ("1" is yes for a switch or a value) and
 * what the code is (a constant of an enum, or the id of a warehouse, shop or product group).
 */
public class PermissionsOption {

    private String key;
    private String code;
    /** Set from the option's \ */
    private transient Type type;

    public String getKey() {
        return key;
    }

    public String getCode() {
        return code;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    /** Whether the code says yes ("1"). */
    public boolean isCodeYes() {
        return "1".equals(code);
    }

    public enum Type {
        Constant,
        Id
    }

    /**
     * Maps the wire names "constant" and "id"; any other name throws IllegalArgumentException.
     */
    public static Type nameOf(String name) {
        switch (name) {
            case "constant":
                return Type.Constant;
            case "id":
                return Type.Id;
        }
        throw new IllegalArgumentException(name);
    }
}
