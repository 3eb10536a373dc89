/*
 * Top-level forwards to SwitchPermissionsHelper, compiled into the Java class
 * SwitchPermissionsHelperKt; the spread operator re-expands each vararg array for the call.
 */
@file:JvmName("SwitchPermissionsHelperKt")

package com.solriro.zennelia.helper

import android.view.View

import com.solriro.zennelia.domain.model.part1.staff.permissions.Path

// 顶层函数，转发到 SwitchPermissionsHelper
fun checkPermissionAndHandleView(path: Path, vararg views: View) {
    SwitchPermissionsHelper.checkPermissionAndHandleView(path, *views)
}

fun isPermissionAssociationEnable(vararg paths: Path): Boolean {
    return SwitchPermissionsHelper.isPermissionAssociationEnable(*paths)
}
