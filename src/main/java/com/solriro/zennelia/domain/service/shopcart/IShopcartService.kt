/*
 * Combines the order, modify-record, pending, pay and record interfaces into one cart service over
 * T, then adds cart-wide queries: whether a cart order exists, whether a cart is empty, the open
 * cart id, client details and whether a client is chosen, the default unit, stored settings with
 * defaults filled for null fields, preview and tip data, and counts. Implementers must therefore
 * supply every inherited member as well.
 */
package com.solriro.zennelia.domain.service.shopcart

import com.solriro.zennelia.RealmShare
import com.solriro.zennelia.domain.model.part2.base.BaseShopcartSetting
import com.solriro.zennelia.domain.model.part3.order.preview.ShopcartPreview
import com.solriro.zennelia.domain.model.part3.order.tip.TipFilter
import com.solriro.zennelia.domain.model.part3.order.tip.UnitPack
import com.solriro.zennelia.domain.response.OrderBillCheckSku

interface IShopcartService<T>:IShopcartOrderService<T>, IShopcartModifyInfoService,IShopcartPendingService,IShopcartPayService,IShopCartRecordService {

    fun shopcartOrderExist():Boolean
    /**
     * 获取当前打开的购物车
     * @return 查找到的第一条open cardId，如果有的话
     */
    fun getOrCreateShopcart(): String
    fun getShopcartClientMessage(cardId: String?): HashMap<String, String?>
    fun hasChooseClient(cardId: String): Boolean

    fun getDefaultUnit():UnitPack

    /**
     * 查询本地Shopcart文档，如果该cardId对应的订单有null的属性，尝试进行赋默认值
     */
    fun getShopcartSettingFromDb(cardId: String?): BaseShopcartSetting?
    fun isShopcartEmpty(cardId: String):Boolean
    /**
     * level and modifyTargetType default to their UnKnown constants, so callers passing only ids
     * leave the kind of change unspecified to the implementation.
     */
    fun updateWhenRelativeElementChanged(realmShare: RealmShare?,
                                         cardId: String?,         //需要关联更新的订单ID
                                         productId: Long?,      //发生属性更改的产品ID
                                         attributeId: Int?,    //如果品牌修改，则为品牌ID，如果供应商修改，则为供应商，如果类别修改，则为类别
                                         level: ModifyLevel = ModifyLevel.ModifyLevelUnKnown,         //attributeId的TM级别
                                         modifyTargetType: ModifyTargetType = ModifyTargetType.ModifyTypeUnKnown)   //标识这一次修改的目的

    /**
     * The tip lookup below takes an optional sku check map that defaults to null, so tips can be
     * requested without checked skus.
     */
    fun getPreviewDataList(cardId:String): ShopcartPreview?
    fun getTipDataList(cardId: String,type: Int,map: Map<String, OrderBillCheckSku>?=null): TipFilter?

    fun getShopcartCountMessage(cardId: String?): HashMap<String, String?>
}
