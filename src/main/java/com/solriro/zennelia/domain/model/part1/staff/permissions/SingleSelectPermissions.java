/*
 * Permission entry of the single-select kind, holding one chosen value set at construction with no
 * setter.
 */
package com.solriro.zennelia.domain.model.part1.staff.permissions;

/**
 * 权限信息类 - 单选型
 */

public class SingleSelectPermissions<T> extends BasePermissions {
    private T selection;

    public SingleSelectPermissions(Path path, T seleciton) {
        super(path, IPermissions.Type.SingleSelect);
        this.selection = seleciton;
    }

    public T getSelection() {
        return selection;
    }
}
