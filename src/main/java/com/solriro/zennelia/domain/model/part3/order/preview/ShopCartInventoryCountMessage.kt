package com.solriro.zennelia.domain.model.part3.order.preview

/**
 * 盘点数量消息
 */
data class ShopCartInventoryCountMessage(
    var inventoryLoseNum: Int=0,//盘亏数量
    var inventoryLosePrice: Double =0.0,//盘亏金额
    var inventoryProfitNum: Int=0,//盘盈数量
    var inventoryProfitPrice: Double =0.0,//盘盈金额
)
