/*
 * Fetches a product by the productId captured at construction.
 */
package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.domain.model.part1.product.Product

/**
 * 按 productId 查找商品，找不到时抛出 IllegalStateException
 */
internal class ProductProvider(
    private val productId: Long?
) : () -> Product {
    /**
     * !! throws NullPointerException when productId is null, and a lookup that returns null
     * becomes IllegalStateException.
     */
    override fun invoke(): Product =
        AppServiceManager.getProductService().simpleProductOfId(productId!!) ?: throw IllegalStateException("can not find product!!")
}
