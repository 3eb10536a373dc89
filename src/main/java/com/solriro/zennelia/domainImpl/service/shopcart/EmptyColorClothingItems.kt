/*
 * Supplies a new, empty, mutable ColorClothingItem list on each call.
 */
package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.domain.model.part3.order.preview.ColorClothingItem

internal val EmptyColorClothingItems = { ArrayList<ColorClothingItem>() }
