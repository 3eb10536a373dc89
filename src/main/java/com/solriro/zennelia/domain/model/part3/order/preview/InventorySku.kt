package com.solriro.zennelia.domain.model.part3.order.preview

/**
 * 库存盘点_sku
 */
data class InventorySku (
    var skuId: Int=0,
    //盘点数
    var afterStock: Int=0,
    var unitId: Int=0,
)
