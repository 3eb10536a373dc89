/*
 * Presenter logic shared by clothing shopping carts. It keeps the current cart id, the selected
 * product and a cached cart setting. Each edit action updates the cached setting, then saves one
 * string field through shopcartService.updateShopcart for the current shopcartId, then tells the
 * attached listeners to reload or refresh. Price and sale edits also reset the two ignore flags on
 * a SaleShopcartPresenter. clear and recoveryOrderByPendingAction drop the cached state, so the
 * next read of shopcartSetting loads it again from the database.
 */
package com.solriro.zennelia.module.shopcart.clothing.presenter

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.domain.model.part1.product.Product
import com.solriro.zennelia.domain.model.part1.staff.Staff
import com.solriro.zennelia.domain.model.part1.warehouse.Warehouse
import com.solriro.zennelia.domain.model.part2.base.BaseShopcartSetting
import com.solriro.zennelia.domain.model.part2.base.OrderTag
import com.solriro.zennelia.domain.model.part2.base.SaleShopcartSetting
import com.solriro.zennelia.domain.model.part2.base.ShopcartSku
import com.solriro.zennelia.domain.model.part3.order.OrderType
import com.solriro.zennelia.domain.model.part3.order.pending.PendingOrder
import com.solriro.zennelia.domain.model.part3.order.preview.ShopcartPreview
import com.solriro.zennelia.domain.model.part3.order.tip.UnitPack
import com.solriro.zennelia.domain.response.OrderBillCheckSku
import com.solriro.zennelia.domain.service.shopcart.IClothingShopcartSkuService
import com.solriro.zennelia.domain.service.shopcart.ModifyLevel
import com.solriro.zennelia.domain.service.shopcart.ModifyTargetType
import com.solriro.zennelia.module.shopcart.clothing.ClothingShopcartActivityListener
import com.solriro.zennelia.module.shopcart.clothing.ClothingShopcartOrderPreviewListener
import com.solriro.zennelia.module.shopcart.clothing.ClothingShopcartProductListener
import com.solriro.zennelia.module.shopcart.clothing.ClothingShopcartSettingListener

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.math.BigDecimal

abstract class BaseClothingShopcartPresenter: IClothingShopcartPresenter {
    override var docType: Int = 1
    override var activityListener: ClothingShopcartActivityListener<*>? = null
    override var productListener: ClothingShopcartProductListener<*>? = null
    override var settingListener: ClothingShopcartSettingListener<*>? = null
    override var orderPreviewListener: ClothingShopcartOrderPreviewListener<*>? = null
    override  var shopcartId: String? = null
    /**
     * Backing value for checkSku. It stays null until checkSku is assigned.
     */
    private var skuCheckMap: Map<String, OrderBillCheckSku>? = null
    override var selectedProduct: Product? = null
    /**
     * Cached setting for the current cart. A null value makes the next shopcartSetting read load
     * it from shopcartSettingFromDb. clear and recoveryOrderByPendingAction set it back to null.
     */
    var setting: BaseShopcartSetting? = null
    private var unitPack: UnitPack? = null
    /**
     * Starts at zero and is never changed by the code in this class.
     */
    override var totalQuantity: BigDecimal = BigDecimal.ZERO

    override val productId: Long?
        get() = selectedProduct?.getId()

    override val shopcartSetting: BaseShopcartSetting
        get() {
        if (setting == null ) {
            setting = shopcartSettingFromDb
        }
        // The cast throws if the database lookup also returned null, so callers need a cart that
        // has a stored setting.
        return setting as BaseShopcartSetting
    }

    override fun searchProductByKeyword(keyword: String, ids: List<Long>, orderType: OrderType): Observable<List<Product>> {
        // Runs the product search on the io scheduler and delivers the results on the Android main
        // thread. It emits a single list and then completes.
        return Observable.create { emitter: ObservableEmitter<List<Product>> ->
            emitter.onNext(AppServiceManager.getProductService().searchByKeywordAndProductGroupIds(keyword, ids, orderType))
            emitter.onComplete()
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * A null product clears the selection without asking the product listener to refresh.
     */
    override fun selectProductAction(product: Product?) {
        if (product == null) {
            selectedProduct = null
            return
        }
        if (selectedProduct != null && selectedProduct != null) {
            // Products are matched by id, so selecting another object that has the same id as the
            // current one returns early without a refresh.
            if (product.getId() == selectedProduct?.getId()) {
                return
            }
        }
        selectedProduct = product
        updateSelectProductAction()
    }



    /**
     * Asks the product listener to refresh only when a product is selected.
     */
    override fun updateSelectProductAction() {
        if (selectedProduct != null) {
            productListener?.startRefresh()
        }
    }

    /**
     * Unlike selectProductAction, this sets the product without any id check or refresh.
     * recoveryOrderByPendingAction calls it with null to clear the selection.
     */
    override fun changeProductAction(product: Product?) {
        selectedProduct = product
    }

    override val defaultUnit: UnitPack
        get() = AppServiceManager.getSaleClothingShopcartService().getDefaultUnit()

    override val currentPending: PendingOrder?
        get() = shopcartService.getCurrentPending()

    override val pendingList: MutableList<PendingOrder>?
        get() = shopcartService.getAllPending()

    override fun pendingOrderAction(cardId: String?) {
        shopcartService.pendingShopcart()
    }

    override fun removePendingOrderAction(cardId: String?) {
        shopcartService.removePendingOrder(cardId)
    }

    /**
     * The service restores the pending order first. The presenter then switches to cardId, clears
     * the selection and drops the cached setting so the next read returns the restored cart's
     * setting. Only after that are the listeners cleared and reloaded.
     */
    override fun recoveryOrderByPendingAction(cardId: String?) {
        shopcartService.recoveryOrderByPending(cardId)
        this.shopcartId = cardId
        changeProductAction(null)
        setting = null
        activityListener?.clear()
        productListener?.clear()
        orderPreviewListener?.reload()
        settingListener?.resetSetting()
    }



    override fun existState(): Boolean {
        // Returns true when the service reports that the cart has content. A null shopcartId is
        // passed to the service as an empty id.
        return !shopcartService.isShopcartEmpty(shopcartId ?: "")
    }

    override fun clearShopcartAction() {
        // Throws if shopcartId is null. After deleting, the preview and product listeners reload
        // and the activity listener is cleared.
        shopcartService.deleteShopcartByCardId(null, shopcartId!!)
        orderPreviewListener?.reload()
        productListener?.reload()
        activityListener?.clear()
    }

    override fun clearShopcartProductAction(productIds: List<Long>) {
        // Throws if shopcartId is null. Unlike clearShopcartAction, no listener is notified here.
        shopcartService.deleteShopcartSkuByProductId(null, productIds, shopcartId!!)
    }

    override fun changeWarehouseAction(warehouse: Warehouse?) {
        // Clearing the warehouse stores 0 in memory and an empty string in the saved field. Only
        // choosing a warehouse makes the product list reload.
        if (warehouse == null) {
            shopcartSetting.warehouseId = 0L;
            shopcartService.updateShopcart(hashMapOf("shopcartWarehouseId" to ""), shopcartId)
        } else {
            shopcartSetting.warehouseId = warehouse.getId()
            shopcartService.updateShopcart(hashMapOf("shopcartWarehouseId" to warehouse.getId().toString()), shopcartId)
            productListener?.reload()
        }
    }

    /**
     * The in-memory change applies only when the setting is a SaleShopcartSetting. The saved field
     * is written in both cases.
     */
    fun changeRefundWarehouseAction(warehouse: Warehouse?) {
        if (warehouse == null) {
            (shopcartSetting as? SaleShopcartSetting)?.refundWarehouseId = null
            shopcartService.updateShopcart(hashMapOf("shopcartRefundWarehouseId" to ""), shopcartId)
        } else {
            (shopcartSetting as? SaleShopcartSetting)?.refundWarehouseId = warehouse.getId()
            shopcartService.updateShopcart(hashMapOf("shopcartRefundWarehouseId" to warehouse.getId().toString()), shopcartId)
            productListener?.reload()
        }
    }


    /**
     * Stores the remark in memory and saves it under the shopcartRemark field.
     */
    override fun changeRemarkAction(remark: String) {
        shopcartSetting.remark = remark
        shopcartService.updateShopcart(hashMapOf("shopcartRemark" to remark), shopcartId)
    }

    override fun changeSellerAction(seller: Staff?) {
        // A null seller clears staffId in memory and saves an empty string as the user id.
        if (seller == null) {
            shopcartSetting.staffId = null
            shopcartService.updateShopcart(hashMapOf("shopcartUserId" to ""), shopcartId)
        } else {
            shopcartSetting.staffId = seller.getId()
            shopcartService.updateShopcart(hashMapOf("shopcartUserId" to seller.getId().toString()), shopcartId)
        }
    }

    /**
     * Like changeRefundWarehouseAction, the in-memory flowStaffId is set only for a
     * SaleShopcartSetting, while the saved field is always written.
     */
    fun changeFlowStaffAction(seller: Staff?) {
        if (seller == null) {
            (shopcartSetting as? SaleShopcartSetting)?.flowStaffId = null
            shopcartService.updateShopcart(hashMapOf("shopcartFlowStaffId" to ""), shopcartId)
        } else {
            (shopcartSetting as? SaleShopcartSetting)?.flowStaffId = seller.getId()
            shopcartService.updateShopcart(hashMapOf("shopcartFlowStaffId" to seller.getId().toString()), shopcartId)
        }
    }

    /**
     * Joins the tag ids with commas and no trailing comma. For example, tags with ids 3, 7 and 9
     * give "3,7,9". Both a null list and an empty list save an empty string.
     */
    override fun changeTagAction(tags: List<OrderTag>?) {
        var ids = ""
        if (tags == null) {
        } else {
            val builder = StringBuilder()
            tags.forEachIndexed { index, tag ->
                builder.append(tag.id.toString())
                builder.append(if (index == tags.size - 1) "" else ",")
            }
            ids = builder.toString()
        }
        // The tag list itself, including null, is kept in memory, while only the joined ids are
        // saved.
        shopcartSetting.orderTags = tags
        shopcartService.updateShopcart(hashMapOf("shopcartTagIds" to ids), shopcartId)
    }

    override val shopcartSettingFromDb: BaseShopcartSetting?
        get() = shopcartService.getShopcartSettingFromDb(shopcartId)



    /**
     * Reading this before any assignment throws, because the getter unwraps skuCheckMap with !!.
     */
    override var checkSku: Map<String, OrderBillCheckSku>
        // Throws if it has not been set yet.
        get() = skuCheckMap!!
        set(map) {
            skuCheckMap = map
        }


    override fun changeModifyAction(map: HashMap<String, String>, type: ModifyTargetType, level: ModifyLevel) {
        // The modify record is saved before any listener runs, so the reloads and total-price
        // updates read the new values. How far the UI refreshes depends on level: a product
        // reload, a color update or a SKU list notify.
        shopcartService.addOrUpdateModifyRecord(map, type, level)
        when (level) {
            ModifyLevel.ModifyLevelProduct -> {
                productListener?.reload()
                activityListener?.updateTotalPrice()
            }
            ModifyLevel.ModifyLevelColor -> {
                productListener?.updateWhenCurrentColorChanged()
                activityListener?.updateTotalPrice()
                productListener?.updateProductMsg()
            }
            ModifyLevel.ModifyLevelSku -> {
                productListener?.notifyDataSetChanged()
                activityListener?.updateTotalPrice()
                productListener?.updateProductMsg()
            }
            else -> {}
        }
        // Price and sale edits set both ignore flags on a sale presenter back to false.
        when (type) {
            ModifyTargetType.ModifyTypePrice, ModifyTargetType.ModifyTypeSale -> {
                if (this is SaleShopcartPresenter) {
                    this.ignoreBelowMinSalePrice = false
                    this.ignoreBelowLastPurchasePrice = false
                }
            }
            else -> {}
        }
    }

    override fun updateItem(value: Any?, targetType: ModifyTargetType, shopcartSkuList: List<ShopcartSku>) {
        // The cast throws if shopcartService does not implement IClothingShopcartSkuService. The
        // call also throws when shopcartId is null.
        val shopcartClothingService = shopcartService as IClothingShopcartSkuService
        shopcartClothingService.updateItem(shopcartId!!, productId, value, targetType, shopcartSkuList)
        // The false flag marks a single-item update, while batchUpdateItem passes true.
        productListener?.updateByAction(false, targetType)
        // Remark and tag edits skip recomputing the total price and the place-order state.
        when (targetType) {
            ModifyTargetType.ModifyTypeRemark, ModifyTargetType.ModifyTypeTag -> {
            }
            else -> {
                activityListener?.updateTotalPrice()
                activityListener?.updatePlaceOrderState()
            }
        }
        when (targetType) {
            ModifyTargetType.ModifyTypePrice, ModifyTargetType.ModifyTypeSale -> {
                if (this is SaleShopcartPresenter) {
                    this.ignoreBelowMinSalePrice = false
                    this.ignoreBelowLastPurchasePrice = false
                }
            }
            else -> {}
        }
    }

    /**
     * This resets the ignore flags before the batch update, whereas updateItem resets them after
     * its update. The batch applies to the given colorIds together with the current color's SKU
     * list.
     */
    override fun batchUpdateItem(value: Any?, targetType: ModifyTargetType,
                                 colorIds: List<Int>, currentColorId: Int, currentColorSkuList: List<ShopcartSku>) {
        when (targetType) {
            ModifyTargetType.ModifyTypePrice, ModifyTargetType.ModifyTypeSale ->
                if (this is SaleShopcartPresenter) {
                    this.ignoreBelowMinSalePrice = false
                    this.ignoreBelowLastPurchasePrice = false
                }
            else -> {
            }
        }
        val shopcartService = shopcartService as IClothingShopcartSkuService
        shopcartService.batchUpdateItem(shopcartId!!, productId, value, targetType,
                colorIds, currentColorId, currentColorSkuList)
        productListener?.updateByAction(true, targetType)
        activityListener?.updateTotalPrice()
        activityListener?.updatePlaceOrderState()
    }

    /**
     * Uses the cardId argument rather than shopcartId, so it can preview any cart.
     */
    override fun getPreviewDataList(cardId: String): ShopcartPreview? {
        return shopcartService.getPreviewDataList(cardId)
    }

    /**
     * Refreshes the product list, the preview, the total price and the place-order state together.
     */
    override fun updateEnsureOrder() {
        productListener?.reload()
        orderPreviewListener?.reload()
        activityListener?.updateTotalPrice()
        activityListener?.updatePlaceOrderState()
    }

    /**
     * Resets only the cart id, the selection and the cached setting. The listeners, checkSku,
     * totalQuantity and docType keep their values.
     */
    override fun clear() {
        setting = null
        shopcartId = null
        selectedProduct = null
    }
}
