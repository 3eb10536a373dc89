/*
 * Merges the base cart presenter, the item-edit actions, batch modify, preview, settings and clear
 * contracts into one contract for clothing carts. It adds the state a screen reads and writes:
 * document type, cart id, default unit, total quantity and a string-keyed map of check SKUs. It
 * also adds four nullable listener slots for order preview, product, setting and activity
 * callbacks. Implementations decide which IShopcartService backs the cart through shopcartService.
 */
package com.solriro.zennelia.module.shopcart.clothing.presenter

import com.solriro.zennelia.domain.model.part2.base.BaseShopcartSetting
import com.solriro.zennelia.domain.model.part3.order.tip.UnitPack
import com.solriro.zennelia.domain.response.OrderBillCheckSku
import com.solriro.zennelia.domain.service.shopcart.IShopcartService
import com.solriro.zennelia.module.shopcart.base.ClearEnable
import com.solriro.zennelia.module.shopcart.base.IBaseShopcartSetting
import com.solriro.zennelia.module.shopcart.base.INewShopcartPresenter
import com.solriro.zennelia.module.shopcart.base.IShopcartBatchModify
import com.solriro.zennelia.module.shopcart.base.IShopcartPreview
import com.solriro.zennelia.module.shopcart.clothing.ClothingShopcartActivityListener
import com.solriro.zennelia.module.shopcart.clothing.ClothingShopcartOrderPreviewListener
import com.solriro.zennelia.module.shopcart.clothing.ClothingShopcartProductListener
import com.solriro.zennelia.module.shopcart.clothing.ClothingShopcartSettingListener

import java.math.BigDecimal

interface IClothingShopcartPresenter :
        INewShopcartPresenter, IClothingShopcartAction,
        IShopcartBatchModify,
        IShopcartPreview,
        IBaseShopcartSetting,
        ClearEnable {
    fun updateEnsureOrder()
    var docType:Int
    /**
     * Nullable, but InventoryShopcartPresenter dereferences it with !! in isShopCartEmpty and
     * getInventoryDataList, so it must be set before either is called.
     */
    var shopcartId:String?
    var orderPreviewListener: ClothingShopcartOrderPreviewListener<*>?
    val defaultUnit: UnitPack
    var productListener: ClothingShopcartProductListener<*>?
    val productId: Long?
    var settingListener: ClothingShopcartSettingListener<*>?
    val shopcartSetting: BaseShopcartSetting
    var totalQuantity: BigDecimal
    var activityListener: ClothingShopcartActivityListener<*>?
    var checkSku: Map<String, OrderBillCheckSku>
    fun readyToRefresh()
    val shopcartService: IShopcartService<*>
}
