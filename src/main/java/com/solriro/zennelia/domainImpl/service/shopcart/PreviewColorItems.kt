/*
 * Returns a new empty mutable list of color clothing items on every invocation.
 */
package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.domain.model.part3.order.preview.ColorClothingItem

internal object PreviewColorItems : () -> List<ColorClothingItem> {
    override fun invoke(): List<ColorClothingItem> {
        return arrayListOf()
    }
}
