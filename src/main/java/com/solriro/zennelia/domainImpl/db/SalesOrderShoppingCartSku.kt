package com.solriro.zennelia.domainImpl.db

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

//销售订单购物车商品
open class SalesOrderShoppingCartSku : RealmObject() {
    @PrimaryKey
    var id: String? = null  //购物车详情主键
    var salesorderId: String? = null  //单据Id
    var createdAt: Long? = null
    var updatedAt: Long? = null
    var deletedAt: Long? = null
    var itemId: Long? = null   //商品id
    var unitId: Long? = null  //单位id
    var warehouseId: Long? = null   //仓库id
    var skuId: Long? = null //商品sku
    var quantity: Double? = null //数量
    var unitNumber: Double? = null //单位数
    var totalQuantity: Double? = null
    var dealPrice: Double? = null //折后单价
    var evMethod: Int? = null //增值运费百分比
    var evResult: Double? = null //增值运费
    var evValue: Double? = null //增值运费结果_转正式单
    var priceChange: Int? = null  //定价方式
    var sale: Double? = null   //卖价（不含税, 商家标准零售价)
    var saleWay: Int? = null //销售方式（计重）
    var docSale: Double? = null  //原单（如订货单）销售数量
    var price: Double? = null //执行价格（含税）
    var docdetailtagId: Int? = null //单据明细子单类型
    var remark: String? = null   //备注
    var unitChange: Int? = null //单位换算方式
    var linkId: String? = null //关联Id
    var totalPrice: Double? = null //总金额
    var sort: Int = 0  //排序
    var skuAttributes: RealmList<SkuAttributeRealmObject>? = null
}
