/*
 * Loads the transaction's product by id when invoked, and throws IllegalStateException if the
 * product service finds none for it.
 */
package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.domain.model.part1.product.Product

internal class UpdateItemProductLoader(private val transaction: UpdateItemTransaction) : () -> Product {
    override fun invoke(): Product =
        AppServiceManager.getProductService().simpleProductOfId(transaction.productId!!) ?: throw IllegalStateException("can not find product!!")
}
