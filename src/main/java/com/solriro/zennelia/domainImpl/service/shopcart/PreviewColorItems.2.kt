package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.domain.model.part3.order.preview.ColorClothingItem

/**
 * Returns a new empty mutable list per call, so callers fill their own copy.
 */
internal object PreviewColorItems: () -> MutableList<ColorClothingItem> {
  override fun invoke(): MutableList<ColorClothingItem> {
    return mutableListOf<ColorClothingItem>()
  }
}
