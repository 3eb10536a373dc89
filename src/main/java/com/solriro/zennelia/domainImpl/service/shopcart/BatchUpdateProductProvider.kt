/*
 * Fetches the product with the captured id from the product service each time it is invoked.
 */
package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.domain.model.part1.product.Product

private class BatchUpdateProductProvider(private val productId: Long) : () -> Product {
    override fun invoke(): Product {
        val product = AppServiceManager.getProductService().simpleProductOfId(productId)
        // When no product is found this throws IllegalStateException rather than returning null.
        return product ?: throw IllegalStateException("can not find product!!")
    }
}
