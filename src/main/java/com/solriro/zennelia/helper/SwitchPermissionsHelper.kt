/*
 * Gates UI on staff permissions: the permissions service is asked whether a Path is enabled, and
 * views are hidden when it is not.
 */
package com.solriro.zennelia.helper

import android.view.View

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.domain.model.part1.staff.permissions.Path

import kotlin.jvm.JvmStatic

object SwitchPermissionsHelper {
    /**
     * 通过权限判定是否显示View
     */
    @JvmStatic
    fun checkPermissionAndHandleView(path: Path, vararg views: View) {
        // A disabled permission uses GONE, so hidden views also give up their layout space.
        val visibility = if (isPermissionEnable(path)) View.VISIBLE else View.GONE
        views.forEach {
            it.visibility = visibility
        }
    }

    /**
     * 判定权限
     */
    @JvmStatic
    fun isPermissionEnable(path: Path): Boolean {
        return AppServiceManager.getPermissionsService().isEnabledPermissions(path)
    }

    /**
     * 权限关联
     */
    @JvmStatic
    fun isPermissionAssociationEnable(vararg paths: Path): Boolean {
        // True if at least one path is enabled; with no paths, it returns false.
        return paths.any { isPermissionEnable(it) }
    }
}
