/*
 * Permission entry of the switch kind, holding an on or off flag fixed at construction.
 */
package com.solriro.zennelia.domain.model.part1.staff.permissions;

/**
 * 权限信息类 - 开关型
 */

public class SwitchPermissions extends BasePermissions {
    private boolean checked;

    public SwitchPermissions(Path path, boolean checked) {
        super(path, IPermissions.Type.Switch);
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }
}
