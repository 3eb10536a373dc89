/*
 * Open cart settings: shop, user, warehouse, customer and staff ids, customer, remark and order
 * tags, all nullable and null by default.
 */
package com.solriro.zennelia.domain.model.part2.base

import com.solriro.zennelia.domain.model.part1.client.Customer

open class BaseShopcartSetting(
    var shopId: Long? = null,
    var userId: Long? = null,
    var warehouseId: Long? = null,
    var customerId: Long? = null,
    var customer: Customer? = null,

    var staffId: Long? = null,
    var remark: String? = null,

    var orderTags: List<OrderTag>? = null
)
