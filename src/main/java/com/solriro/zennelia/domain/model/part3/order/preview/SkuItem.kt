/*
 * Carries one SKU's display data, mostly as mutable nullable strings, plus an integer skuId.
 */
package com.solriro.zennelia.domain.model.part3.order.preview

/**
 * Only sizeName lacks a default, so it must always be passed.
 */
data class SkuItem(
    var sizeName: String?,
    var sizeUnit: String? = "",
    var number: String? = "",
    var disCountMsg: String? = "",
    var disCountPrice: String? = "",
    var remark: String? = "",
    var tag: String? = "",
    var beforeQuantity: String? = "",
    var afterQuantity: String? = "",
    var differenceQuantity: String? = "",
    var differenceMoney: String? = "",
    var skuId : Int = 0
    )
