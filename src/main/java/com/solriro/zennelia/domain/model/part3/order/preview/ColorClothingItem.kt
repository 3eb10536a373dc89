/*
 * Preview row for one colour of a clothing item, with its SKU list, quantities, prices and
 * differences, most held as nullable strings defaulting to empty; skuId and unitId are Ints
 * defaulting to 0.
 */
package com.solriro.zennelia.domain.model.part3.order.preview

data class ColorClothingItem(
    var colorName: String?,
    var unit: String?,
    var disCountMsg: String? = "",
    var disCountPrice: String? = "",
    var sizeCategoryNum: String? = "",
    var subSizeNum: String? = "",
    var subPrice: String? = "",
    var subQuantity: String? = "",
    var skuItems: MutableList<SkuItem>,
    var remark: String? = "",
    var tag: String? = "",
    var beforeQuantity: String? = "",
    var afterQuantity: String? = "",
    var differenceQuantity: String? = "",
    var differenceMoney: String? = "",
    var skuId: Int = 0,
    var unitId: Int = 0
)
