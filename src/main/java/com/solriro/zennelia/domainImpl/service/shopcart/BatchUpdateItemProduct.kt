/*
 * Loads the product with the stored id through the product service when invoked, and throws
 * IllegalStateException whenever the lookup returns null.
 */
package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.domain.model.part1.product.Product

internal class BatchUpdateItemProduct(private val productId: Long) : () -> Product {
    override fun invoke(): Product {
        return AppServiceManager.getProductService().simpleProductOfId(productId) ?: throw IllegalStateException("can not find product!!")
    }
}
