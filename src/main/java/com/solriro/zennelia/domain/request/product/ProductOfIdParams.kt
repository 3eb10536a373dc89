/*
 * Holds a product id plus three switches, all off by default, and optional supplier and customer
 * ids.
 */
package com.solriro.zennelia.domain.request.product

class ProductOfIdParams(var productId: Long) {

    var returnEnable = false
    var historyEnable = false
    var productDetailEnable = false
    var supplierId: Long? = null
    var customerId: Long? = null
}
