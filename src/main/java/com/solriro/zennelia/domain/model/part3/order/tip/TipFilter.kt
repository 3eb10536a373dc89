/*
 * Defines consecutive Int tip codes from 997 to 1006 as compile-time constants, and a TipFilter
 * that wraps a non-null list of product filters.
 */
package com.solriro.zennelia.domain.model.part3.order.tip

const val TIP_EMPTY = 997
const val TIP_ERROR = 998
const val TIP_OVER = 999
const val TIP_BELOW_MiN_SALE_PRICE = 1000
const val TIP_BELOW_LAST_PURCHASE_PRICE = 1001
const val TIP_ABOVE_ACTUAL_QUANTITY = 1002
const val TIP_RETURN_ABOVE_BUY = 1003
const val TIP_RETURN_REPLENISH = 1004
const val TIP_RETURN_BELOW_STOCK = 1005
const val TIP_RETURN_OVERDUE = 1006

data class TipFilter(
    val productFilters: List<ProductFilter>
)
