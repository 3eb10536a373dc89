/*
 * Looks up a product through the app's product service, using the productId of the enclosing
 * auto-tag transaction.
 */
package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.domain.model.part1.product.Product

/**
 * 按外层事务的 productId 查找商品，找不到时抛出 IllegalStateException
 */
internal class ItemByAutoTagProductProvider(
    private val outer: SaleClothingShopcartServiceImplUpdateItemByAutoTagTransaction
) : () -> Product {
    /**
     * A null productId fails at !! with NullPointerException, and a missing product becomes
     * IllegalStateException, so callers get a Product or an exception.
     */
    override fun invoke(): Product =
        AppServiceManager.getProductService().simpleProductOfId(outer.productId!!) ?: throw IllegalStateException("can not find product!!")
}
