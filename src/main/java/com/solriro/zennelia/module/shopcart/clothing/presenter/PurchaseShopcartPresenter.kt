/*
 * Runs the purchase-order version of the clothing shopcart. It gives the base presenter the
 * purchase shopcart service and the Purchase order type, and turns user choices into shopcart
 * updates. For each change, the local setting object is updated first. The matching field is then
 * written through the service under shopcartId, and the listeners are told to refresh.
 */
package com.solriro.zennelia.module.shopcart.clothing.presenter

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.bean.PriceSyncParams
import com.solriro.zennelia.domain.model.part1.client.Supplier
import com.solriro.zennelia.domain.model.part2.base.PurchaseShopcartSetting
import com.solriro.zennelia.domain.model.part2.base.PurchaseType
import com.solriro.zennelia.domain.model.part2.base.ShopcartSku
import com.solriro.zennelia.domain.model.part3.order.OrderType
import com.solriro.zennelia.domain.request.PriceHistoryRequest
import com.solriro.zennelia.domain.service.shopcart.ModifyTargetType
import com.solriro.zennelia.domain.service.shopcart.PurchaseClothingShopcartService
import com.solriro.zennelia.module.shopcart.base.IPurchaseShopcartSetting

class PurchaseShopcartPresenter : BaseClothingShopcartPresenter(), IPurchaseShopcartSetting {

    /**
     * This is a getter, so the service is fetched from AppServiceManager on every access.
     */
    override val shopcartService: PurchaseClothingShopcartService<*>
        get() = AppServiceManager.getPurchaseClothingShopcartService()

    override val orderType: OrderType
        get() = OrderType.Purchase
    override fun readyToRefresh() {

    }

    /**
     * The product list reloads only when the price sync is not for a pending order.
     */
    fun updateForPriceSync(syncForPendingOrder: Boolean) {
        if (!syncForPendingOrder) productListener?.reload()
    }

    override fun updateItemColorLevelTag(value: Any?, targetType: ModifyTargetType, shopcartSkuList: List<ShopcartSku>) {
        TODO("not implemented")
    }

    override fun changePurchaseTypeAction(purchaseType: PurchaseType) {
        (setting as? PurchaseShopcartSetting)?.apply { this.purchaseType = purchaseType }
        shopcartService.updateShopcart(hashMapOf(
            "shopcartDeliveryWay" to purchaseType.getCode().toString()
        ), shopcartId)
    }

    override fun changeSupplierAction(supplier: Supplier?) {
        // shopcartSetting must be a PurchaseShopcartSetting, or this cast throws before any update
        // is made.
        setting = shopcartSetting as PurchaseShopcartSetting
        setting?.customerId = supplier?.id
        // Prices are requested for every SKU id in the cart, for the newly chosen supplier.
        val base = PriceHistoryRequest(shopcartService.getShopcartSkuIds(shopcartId), supplier_id = supplier?.id)
        activityListener?.priceSync(PriceSyncParams(shopcartId, base))
        shopcartService.updateShopcart(hashMapOf(
            "shopcartCustomerId" to (supplier?.id).toString()
        ), shopcartId)
        activityListener?.updateCustomer()
        settingListener?.updateCustomer()
    }

    fun productPartEdit() {
        productListener?.reload()
    }
}
