/*
 * Extends ShopcartActivityListener with one extra callback that receives a Supplier.
 */
package com.solriro.zennelia.module.shopcart.clothing.old.listener

import com.solriro.zennelia.domain.model.part1.client.Supplier

interface PurchaseShopcartActivityListener : ShopcartActivityListener {

    fun updateSupplier(supplier: Supplier)
}
