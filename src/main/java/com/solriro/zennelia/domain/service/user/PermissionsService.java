package com.solriro.zennelia.domain.service.user;

import android.support.annotation.Nullable;

import com.solriro.zennelia.domain.model.part1.staff.permissions.IPermissions;
import com.solriro.zennelia.domain.model.part1.staff.permissions.Path;

/**
 * Permission checks keyed by Path; findPermissions may return null, so check before use.
 */
public interface PermissionsService {

    /**
     * UI入口判断
     *
     * @param path 权限下标
     * @return true:管理员/有权限，false:无权限
     */
    boolean isEnabledPermissions(Path... path);


    /**
     * @param path  权限下标
     * @param value 值
     * @return true:管理员/有权限
     */
    boolean valuePermission(Path path, String value);

    /**
     * 方法权限
     *
     * @param path 权限下标
     * @return instanceof {@link IPermissions}
     */
    @Nullable
    <T extends IPermissions> T findPermissions(Path path);
}
