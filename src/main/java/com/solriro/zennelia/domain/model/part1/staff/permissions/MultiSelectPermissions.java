/*
 * Permission entry of the multi-select kind; its chosen values are kept as the given list, fixed
 * at construction with no setter.
 */
package com.solriro.zennelia.domain.model.part1.staff.permissions;

import java.util.List;

/**
 * 权限信息类 - 多选型
 */

public class MultiSelectPermissions<T> extends BasePermissions {
    private List<T> selection;

    public MultiSelectPermissions(Path path, List<T> list) {
        super(path, IPermissions.Type.MultiSelect);
        this.selection = list;
    }

    public List<T> getSelection() {
        return selection;
    }
}
