/*
 * Defines a permission entry as a path plus a kind. Each kind is tied to a lowercase name, and
 * nameOf turns that name back into the constant.
 */
package com.solriro.zennelia.domain.model.part1.staff.permissions;

public interface IPermissions {
    Path getPath();

    Type getType();

    enum Type {
        NONE("none"),
        Switch("switch"),
        SingleSelect("singleSelect"),
        MultiSelect("multiSelect");

        private String name;

        Type(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        /**
         * Uses an exact-match lookup; an unknown name throws IllegalArgumentException and null
         * throws NullPointerException.
         */
        public static Type nameOf(String name) {
            switch (name) {
                case "none":
                    return NONE;
                case "switch":
                    return Switch;
                case "singleSelect":
                    return SingleSelect;
                case "multiSelect":
                    return MultiSelect;
            }
            throw new IllegalArgumentException();
        }
    }
}
