/*
 * Permission entry of type NONE for a path, with a changeable enable flag.
 */
package com.solriro.zennelia.domain.model.part1.staff.permissions

class NonePermissions(path: Path, enable:Boolean) : BasePermissions(path, IPermissions.Type.NONE) {
    var enable:Boolean = enable
}
