/*
 * Looks up the Product for the productId held by the given UpdateItemRealmTransaction, using the
 * product service obtained from AppServiceManager on each call.
 */
package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.domain.model.part1.product.Product

internal class UpdateItemProductProvider(private val outer:UpdateItemRealmTransaction) : Function0<Product> {
    override fun invoke(): Product {
        val productService = AppServiceManager.getProductService()
        // Throws NullPointerException if productId is null and IllegalStateException if no product
        // is found, so this never returns null.
        return productService.simpleProductOfId(outer.productId!!) ?: throw IllegalStateException("can not find product!!")
    }
}
