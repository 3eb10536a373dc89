/*
 * Creates a new, empty mutable list of preview ProductItem objects on each call, so no two callers
 * share one list.
 */
package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.domain.model.part3.order.preview.ProductItem

internal object PreviewProductItems: () -> MutableList<ProductItem> {
  override fun invoke(): MutableList<ProductItem> {
    return mutableListOf<ProductItem>()
  }

}
