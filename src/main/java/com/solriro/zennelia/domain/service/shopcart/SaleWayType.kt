/*
 * Maps each sale way to an Int code, from 0 to 2.
 */
package com.solriro.zennelia.domain.service.shopcart

enum class SaleWayType(val code: Int) {
    SaleWayNothing(0),
    SaleWayScatter(1),
    SaleWayEmptyValue(2)
}
