/*
 * Mutable inventory scope settings: a set of item-group ids, several boolean switches, a remark, a
 * warehouse id and a Long creation value. Every field defaults to empty, false or zero, except
 * unionSet, which starts true.
 */
package com.solriro.zennelia.domain.model.part2.inventory

class InventoryScope(
    var itemGroups: Set<Long> = setOf(),
    var setAll: Boolean = false,
    var unionSet: Boolean = true,
    var reset: Boolean = false,
    var noScope: Boolean = false,
    var initFinish: Boolean = false,
    var remark: String = "",
    var wareHouseId: Int = 0,
    var createdAt: Long = 0L
)
