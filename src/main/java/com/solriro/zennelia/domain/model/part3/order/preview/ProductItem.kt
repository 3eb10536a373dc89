package com.solriro.zennelia.domain.model.part3.order.preview

/**
 * Prices and quantities are held as strings, not numbers; productId, productRef and colorItems
 * have no default, so every caller must pass them.
 */
data class ProductItem(
    var productId: Long, //产品ID
    var productRef: String, //产品货号
    var productImageUrl: String? = "", //产品图片地址
    var productTotalPrice: String? = "", //产品金额
    var productCountMessage: String? ="",//产品件数信息
    var colorItems: List<*>?, //颜色尺码集合
    var disCountMsg : String="",//促销信息
    var disCountPrice: String ="",//促销价
    var unitPrice :String="",//单价
    var remark:String?="",//说明
    var tag:String?="",//标签
    var unit:String?="",//单位
    var beforeQuantity:String?="",//盘点前数量
    var afterQuantity:String?="",//盘点后数量
    var differenceQuantity:String?="",//数量差异
    var differenceMoney:String?="",//金额差异
    var updateTime:Long =0,//同步时间

    /**
     * 盘点接口
     */
    var skuId:Int=0,//sku_id
    var unitId:Int=0,//单位id
)
