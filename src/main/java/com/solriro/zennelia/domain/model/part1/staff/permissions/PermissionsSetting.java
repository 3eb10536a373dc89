/*
 * Describes how much of a permission is granted: none, a chosen subset or all. For the subset
 * case, selectOptions lists the options.
 */
package com.solriro.zennelia.domain.model.part1.staff.permissions;

import java.util.List;

/**
 * 权限设置类
 */

public class PermissionsSetting {
    private Type type;
    private List<PermissionsOption> selectOptions; // 属于选择权限的选项信息

    public PermissionsSetting(){}

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public List<PermissionsOption> getSelectOptions() {
        return selectOptions;
    }

    public void setSelectOptions(List<PermissionsOption> selectOptions) {
        this.selectOptions = selectOptions;
    }


    /**
     * 权限设置的类型，表示全部有权限，一定权限还是没权限
     */
    public enum Type {
        None, // 无权限
        Select, // 选择权限
        All // 全部权限
    }

    /**
     * Maps a lowercase name to a Type by exact match, so "select" gives Select. Any other name
     * throws IllegalArgumentException.
     */
    public static Type nameOf(String name) {
        switch (name) {
            case "none":
                return Type.None;
            case "select":
                return Type.Select;
            case "all":
                return Type.All;
        }
        throw new IllegalArgumentException();
    }
}
