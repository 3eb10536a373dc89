/*
 * Runs the sales clothing shopping cart: it holds the cart id, document type, selected product and
 * a cached cart setting, and turns each user action into a write on the sale shopcart service.
 * After each write it tells up to four optional listeners (activity, product list, order preview,
 * setting panel) to reload, redraw or recount totals. The setting is loaded from the database on
 * first read and dropped when another cart is restored or the presenter is cleared. Most actions
 * unwrap the cart id with `!!`, so the id must be set before they run. Only the cart id and
 * document type survive parcelling.
 */
package com.solriro.zennelia.module.shopcart.clothing.presenter

import android.os.Parcel
import android.os.Parcelable

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.bean.PriceSyncParams
import com.solriro.zennelia.domain.model.part1.client.ClientAddress
import com.solriro.zennelia.domain.model.part1.client.Customer
import com.solriro.zennelia.domain.model.part1.product.Product
import com.solriro.zennelia.domain.model.part1.staff.Staff
import com.solriro.zennelia.domain.model.part1.warehouse.Warehouse
import com.solriro.zennelia.domain.model.part2.base.BaseShopcartSetting
import com.solriro.zennelia.domain.model.part2.base.DeliveryWay
import com.solriro.zennelia.domain.model.part2.base.OrderTag
import com.solriro.zennelia.domain.model.part2.base.SaleShopcartSetting
import com.solriro.zennelia.domain.model.part2.base.ShopcartSku
import com.solriro.zennelia.domain.model.part2.base.StorageWay
import com.solriro.zennelia.domain.model.part3.order.OrderType
import com.solriro.zennelia.domain.model.part3.order.pending.PendingOrder
import com.solriro.zennelia.domain.model.part3.order.preview.ShopcartPreview
import com.solriro.zennelia.domain.model.part3.order.tip.UnitPack
import com.solriro.zennelia.domain.request.PriceHistoryRequest
import com.solriro.zennelia.domain.response.BaseResponse
import com.solriro.zennelia.domain.model.part3.order.tip.IgnoreTipType
import com.solriro.zennelia.domain.response.SaleOrderBillCheckSku
import com.solriro.zennelia.domain.service.shopcart.IClothingShopcartSkuService
import com.solriro.zennelia.domain.service.shopcart.ModifyLevel
import com.solriro.zennelia.domain.service.shopcart.ModifyTargetType
import com.solriro.zennelia.domain.service.shopcart.SaleClothingShopcartService
import com.solriro.zennelia.module.shopcart.base.ISaleShopcartSetting
import com.solriro.zennelia.module.shopcart.clothing.ClothingShopcartActivityListener
import com.solriro.zennelia.module.shopcart.clothing.ClothingShopcartOrderPreviewListener
import com.solriro.zennelia.module.shopcart.clothing.ClothingShopcartProductListener
import com.solriro.zennelia.module.shopcart.clothing.ClothingShopcartSettingListener

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.math.BigDecimal

class SaleShopcartPresenter() : BaseClothingShopcartPresenter(), ISaleShopcartSetting, Parcelable {

    /**
     * The product list reloads only when the sync was not for a pending order.
     */
    fun updateForPriceSync(syncForPendingOrder: Boolean) {
        if (!syncForPendingOrder) {
            productListener?.reload()
        }
    }

    /**
     * Backing value for docType, starting at 1; it is written to and read from the parcel.
     */
    private var orderDocType = 1

    /**
     * Backing value for shopcartId. Delete actions unwrap it with `!!`, so they throw if no cart
     * id has been set.
     */
    private var cardId: String? = null

    /**
     * productId comes from this, so item updates target whichever product is selected here.
     */
    override var selectedProduct: Product? = null

    var hasSaleAndRefund: Boolean = false

    /**
     * 是否单出
     */
    var hasSaleOnly: Boolean = false

    /**
     * 是否单退
     */
    var hasRefundOnly: Boolean = false

    /**
     * 是否保存销售订单时，重复开单需要弹框提示。
     * 是否需要提示：根据公司配置决定。
     */
    var saleOrderBillForbidSwitch: Boolean? = null

    /**
     * 是否需要校验销售退货订单重复开单
     */
    var saleReturnOrderBillForbidSwitch: Boolean? = null

    /**
     * 是否需要销售订单重复开单警示
     */
    var saleOrderBillForbid: Boolean = false

    /**
     * 是否需要销售退货订单重复开单警示
     */
    var saleReturnOrderBillForbid: Boolean = false

    /**
     * 是否忽略最低价警告 -> 不再提示售价低于最低售价
     */
    var ignoreBelowMinSalePrice: Boolean = false

    /**
     * 是否忽略售价低于最后采价警告 -> 不再提示售价低于最后采价
     */
    var ignoreBelowLastPurchasePrice: Boolean = false

    /**
     * 是否忽略数量大于实际数量警告
     */
    var ignoreAboveActualQuantity: Boolean = false

    /**
     * 是否忽略退货价大于买进价
     */
    var ignoreReturnAboveBuy: Boolean = false

    /**
     * 是否忽略退货数量大于订货数量
     */
    var ignoreReturnReplenish: Boolean = false

    /**
     * 是否忽略退货数量大于库存
     */
    var ignoreReturnBelowStock: Boolean = false

    /**
     * 是否忽略退货数量大于可退数量
     */
    var ignoreReturnOverdue: Boolean = false

    var isChangeProduct: Boolean = false

    /**
     * Every notification uses a safe call, so a listener that is not attached is skipped.
     */
    override var activityListener: ClothingShopcartActivityListener<*>? = null
    override var productListener: ClothingShopcartProductListener<*>? = null
    override var orderPreviewListener: ClothingShopcartOrderPreviewListener<*>? = null
    override var settingListener: ClothingShopcartSettingListener<*>? = null

    /**
     * Asks the server to check the cart's SKUs for the current customer and warehouse; the answer
     * goes into checkSku.
     */
    fun checkSkuTipFilter(): Observable<BaseResponse<*>> =
        shopcartService.preOrderSkuCheck(shopcartId!!, shopcartSetting.customerId!!, shopcartSetting.warehouseId!!)

    /**
     * Company switches are read at construction, so a presenter rebuilt from a parcel reads them
     * again.
     */
    init {
        saleOrderBillForbidSwitch = AppServiceManager.getUserInfoService().companyConfigInfo.saleOrderControl.`switch`
        saleReturnOrderBillForbidSwitch = AppServiceManager.getUserInfoService().companyConfigInfo.saleOrderReturnControl.`switch`
    }

    override fun readyToRefresh() {}

    override fun clearShopcartProductAction(productIds: List<Long>) {
        // Removes every cart SKU that belongs to the given product ids in this cart.
        shopcartService.deleteShopcartSkuByProductId(null, productIds, cardId!!)
    }

    override fun changeShippingTypeAction(deliveryWay: DeliveryWay?) {}
    override fun changeShippingAddressAction(shippingAddress: ClientAddress?) {}
    fun changeShippingRefundStorageWayeAction(storageWay: StorageWay?) {}
    fun changeTransportLaterAddressAction(address: String) {}

    /**
     * Writes a tag at colour level; like updateItem for a tag, the totals are left alone.
     */
    override fun updateItemColorLevelTag(value: Any?, targetType: ModifyTargetType, shopcartSkuList: List<ShopcartSku>) {
        (shopcartService as IClothingShopcartSkuService).updateItemColorLevelTag(shopcartId!!, productId, value, targetType, shopcartSkuList)
        // Passes false because this is a single-product update, while batchUpdateItem passes true.
        // Totals and the place-order state are not refreshed here.
        productListener?.updateByAction(false, targetType)
    }

    override val defaultUnit: UnitPack
        get() = shopcartService.getDefaultUnit()

    /**
     * Falls back to the company's default customer when the id is unknown, and also moves the cart
     * onto that customer as a side effect.
     */
    @Suppress("UNCHECKED_CAST")
    fun getCustomer(customerId: Long): Customer {
        val customer = AppServiceManager.getCustomerService().customerOfId(customerId)
        return if (customer != null) {
            customer
        } else {
            val defaultCustomer = AppServiceManager.getCustomerService().defaultCustomer()
            this.changeCustomerAction(defaultCustomer)
            defaultCustomer
        }
    }

    /**
     * Returns early when the id matches the current customer, including when both are null.
     * Otherwise it syncs prices, adjusts delivery and address, applies the VIP discount, saves the
     * cart, and refreshes every listener.
     */
    @Suppress("UNCHECKED_CAST")
    override fun changeCustomerAction(customer: Customer?) {
        /**
         * 改变客户事件触发及原子事件
         * 1、验证该客户是否是当前客户，如果是当前客户就不触发了
         * 2、修改客户
         * 3、更新列表数据层级(售价、折扣等)
         * 4、修改购物车各种事件, 取决于客户是否是散客
         *
         */
        setting = shopcartSetting as SaleShopcartSetting

        // The cached setting is cast to SaleShopcartSetting first, so it must already have been
        // loaded through shopcartSetting.
        if (setting?.customerId == customer?.id) {
            return
        }

        // 更新历史价格信息
        val request = PriceHistoryRequest(shopcartService.getShopcartSkuIds(shopcartId), customer_id = customer?.id)
        // The price-history request carries the new customer id and the cart's current SKU ids.
        activityListener?.priceSync(PriceSyncParams(shopcartId, request))

        // 更新的如果是散户，转其余客户，则会更改发货方式为配送
        val isCurrentFormerCustomer = setting?.customerId?.let { AppServiceManager.getCustomerService().customerOfId(it) }

        setting?.customerId = customer?.id // 修改客户

        // Moving from the default customer to a named one switches delivery to logistics, but only
        // when the company default is logistics.
        if (isCurrentFormerCustomer?.isDefault == true) {
            if (customer?.isDefault == false) {
                val defaultDeliveryWayIsLogistic = AppServiceManager.getUserInfoService().companyConfigInfo.saleDefaultDeliveryWay == DeliveryWay.Logistics
                if (defaultDeliveryWayIsLogistic) {
                    changeShippingTypeAction(DeliveryWay.Logistics)
                }
            }
        } else {
            // Moving from a named customer to the default one uses the company default delivery,
            // except that logistics becomes pick-up-now. If the former customer is not found,
            // neither branch changes delivery.
            if (isCurrentFormerCustomer?.isDefault == false && customer?.isDefault == true) {
                val saleDefaultDeliveryWay = AppServiceManager.getUserInfoService().companyConfigInfo.saleDefaultDeliveryWay
                when (saleDefaultDeliveryWay) {
                    DeliveryWay.Logistics -> {
                        // 更改发货方式为上门自提
                        changeShippingTypeAction(DeliveryWay.PickUpNow)
                    }
                    else -> {
                        changeShippingTypeAction(saleDefaultDeliveryWay)
                    }
                }

            }
        }
        // An address is chosen only for a non-default customer with logistics delivery. In every
        // other case null is passed, which clears the address.
        var address: ClientAddress? = null
        if (customer != null && !customer.isDefault && (setting as? SaleShopcartSetting)?.deliveryWay == DeliveryWay.Logistics) {
            address = customer.defaultAddress
        }
        changeShippingAddressAction(address)

        val map = hashMapOf("shopcartCustomerId" to customer?.id.toString())
        // Stays 0.0 when the customer has no VIP id, so the cart gets a zero-level discount and no
        // level key is saved.
        var level: Double? = BigDecimal.ZERO.toDouble()
        customer?.vipId?.let {
            level = shopcartService.getClientVipDiscount(it)
            map["shopcartClientLevel"] = it.toString()
        }

        // The discount is applied to the SKUs before the customer fields are persisted and the
        // views reload.
        shopcartService.chooseClientToDiscount(shopcartId, level)

        shopcartService.updateShopcart(map, shopcartId)

        activityListener?.updateCustomer()

        settingListener?.updateCustomer()

        productListener?.reload()

        activityListener?.updateTotalPrice()

        orderPreviewListener?.reload()
    }

    /**
     * The first tip type the checked SKUs trip and the user has not chosen to ignore, or
     * TIP_OVER when there is none.
     */
    @Suppress("UNCHECKED_CAST")
    val activityTipType: Int
        get() = shopcartService.getTipActivityType(shopcartId!!, checkSku as Map<String, SaleOrderBillCheckSku>,
                IgnoreTipType(ignoreBelowLastPurchasePrice, ignoreBelowMinSalePrice, ignoreAboveActualQuantity,
                        ignoreReturnAboveBuy, ignoreReturnReplenish, ignoreReturnBelowStock, ignoreReturnOverdue))

    /**
     * The service is fetched from AppServiceManager on every access; no reference is kept.
     */
    override val shopcartService: SaleClothingShopcartService<*>
        get() = AppServiceManager.getSaleClothingShopcartService()

    override val orderType: OrderType
        get() = OrderType.Sale

    override val productId: Long?
        get() = selectedProduct?.id

    override var docType: Int
        get() = orderDocType
        set(type) {
            this.orderDocType = type
        }

    /**
     * Loads the setting from the database on first read and caches it in setting. If the database
     * has no setting for this cart, the cast throws.
     */
    override val shopcartSetting: BaseShopcartSetting
        get() {
        if (setting == null) {
            setting = shopcartSettingFromDb
        }
        return setting as BaseShopcartSetting
    }

    /**
     * Runs the product search on the IO scheduler and delivers one list and then completion on the
     * main thread.
     */
    override fun searchProductByKeyword(keyword: String, ids: List<Long>, orderType: OrderType): Observable<List<Product>> {
        return Observable.create<List<Product>> { e ->
            e.onNext(AppServiceManager.getProductService().searchByKeywordAndProductGroupIds(keyword, ids, orderType))
            e.onComplete()
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun updateSelectProductAction() {
        if (selectedProduct != null) {
            productListener?.startRefresh()
        }
    }

    /**
     * A null product clears the selection without a refresh. Selecting the product whose id is
     * already selected does nothing, so the list is not refreshed twice.
     */
    override fun selectProductAction(product: Product?) {
        if (product == null) {
            selectedProduct = null
            return
        }
        if (selectedProduct != null && selectedProduct == null || selectedProduct?.id == product.id) {
            return
        }
        selectedProduct = product
        updateSelectProductAction()
    }

    /**
     * Unlike selectProductAction, this sets the product without triggering a refresh.
     */
    override fun changeProductAction(product: Product?) {
        selectedProduct = product
    }

    override var shopcartId: String?
        get() = cardId
        set(cardId) {
            this.cardId = cardId
        }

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
     * After the service restores the pending cart, the id is switched to it. The selection and
     * cached setting are then dropped so the next shopcartSetting read loads the restored cart's
     * setting. The listeners are reset afterwards.
     */
    override fun recoveryOrderByPendingAction(cardId: String?) {
        shopcartService.recoveryOrderByPending(cardId)
        shopcartId = cardId

        changeProductAction(null)
        setting = null

        activityListener?.clear()

        productListener?.clear()

        orderPreviewListener?.reload()

        settingListener?.resetSetting()
    }

    /**
     * True when the service reports the current cart as holding items. A null id is passed to the
     * service as an empty id.
     */
    override fun existState(): Boolean = !(shopcartService.isShopcartEmpty(shopcartId ?: ""))

    override fun clearShopcartAction() {
        shopcartService.deleteShopcartByCardId(null, cardId!!)
    }

    /**
     * Both the in-memory setting and the stored cart are updated. A null warehouse is stored as an
     * empty value, and only choosing a warehouse reloads the product list.
     */
    override fun changeWarehouseAction(warehouse: Warehouse?) {
        if (warehouse == null) {
            shopcartSetting.warehouseId = null
            shopcartService.updateShopcart(hashMapOf("shopcartWarehouseId" to ""), shopcartId)
        } else {
            shopcartSetting.warehouseId = warehouse.id
            shopcartService.updateShopcart(hashMapOf("shopcartWarehouseId" to warehouse.id.toString()), shopcartId)

            productListener?.reload()
        }
    }

    override fun changeRemarkAction(remark: String) {
        shopcartSetting.remark = remark
        shopcartService.updateShopcart(hashMapOf("shopcartRemark" to remark), shopcartId)
    }

    /**
     * Follows the warehouse pattern: a null seller is stored as an empty value, otherwise the
     * staff id as text. No listener is notified.
     */
    override fun changeSellerAction(seller: Staff?) {
        if (seller == null) {
            shopcartSetting.staffId = null
            shopcartService.updateShopcart(hashMapOf("shopcartUserId" to ""), shopcartId)
        } else {
            shopcartSetting.staffId = seller.id
            shopcartService.updateShopcart(hashMapOf("shopcartUserId" to seller.id.toString()), shopcartId)
        }
    }

    /**
     * Joins tag ids with commas and no trailing separator, e.g. tags with ids 3 and 7 give "3,7".
     * A null or empty list gives "".
     */
    override fun changeTagAction(tags: List<OrderTag>?) {
        val tagString = if (tags == null) "" else StringBuilder().also { builder ->
            tags.forEachIndexed { index, orderTag ->
                builder.append(orderTag.id.toString())
                if (index != tags.size - 1) {
                    builder.append(",")
                }
            }
        }.toString()

        shopcartSetting.orderTags = tags
        shopcartService.updateShopcart(hashMapOf("shopcartTagIds" to tagString), shopcartId)
    }

    override val shopcartSettingFromDb: BaseShopcartSetting?
        get() = shopcartService.getShopcartSettingFromDb(shopcartId)

    /**
     * The record is saved first, then the refresh scope follows the level: product reloads the
     * whole list, colour updates the current colour, and SKU only redraws rows. Each of these also
     * recounts totals; any other level only saves.
     */
    override fun changeModifyAction(map: HashMap<String, String>, type: ModifyTargetType, level: ModifyLevel) {
        shopcartService.addOrUpdateModifyRecord(map, type, level)

        when (level) {
            ModifyLevel.ModifyLevelProduct -> {
                productListener?.reload()
                activityListener?.updateTotalPrice()
            }

            ModifyLevel.ModifyLevelColor -> {
                productListener?.updateWhenCurrentColorChanged()
                activityListener?.updateTotalPrice()
            }

            ModifyLevel.ModifyLevelSku -> {
                productListener?.notifyDataSetChanged()
                activityListener?.updateTotalPrice()
            }
            else -> {}
        }
    }

    /**
     * Remark and tag edits cannot change prices or quantities, so only other target types recount
     * totals and the place-order state.
     */
    override fun updateItem(value: Any?, targetType: ModifyTargetType, shopcartSkuList: List<ShopcartSku>) {
        (shopcartService as IClothingShopcartSkuService).updateItem(shopcartId!!, productId, value, targetType, shopcartSkuList)
        productListener?.updateByAction(false, targetType)
        if (targetType != ModifyTargetType.ModifyTypeRemark && targetType != ModifyTargetType.ModifyTypeTag) {
            activityListener?.updateTotalPrice()
            activityListener?.updatePlaceOrderState()
        }
    }

    /**
     * Applies the value across the given colour ids. The product list is told it was a batch
     * (true), and totals are always recounted.
     */
    override fun batchUpdateItem(value: Any?, targetType: ModifyTargetType, colorIds: List<Int>, currentColorId: Int, currentColorSkuList: List<ShopcartSku>) {
        (shopcartService as IClothingShopcartSkuService).batchUpdateItem(shopcartId!!, productId, value, targetType, colorIds, currentColorId, currentColorSkuList)
        productListener?.updateByAction(true, targetType)
        activityListener?.updateTotalPrice()
        activityListener?.updatePlaceOrderState()
    }

    override fun getPreviewDataList(cardId: String): ShopcartPreview? = shopcartService.getPreviewDataList(cardId)

    /**
     * Refreshes the product list, preview, totals and place-order state together after the order
     * is confirmed.
     */
    override fun updateEnsureOrder() {
        productListener?.reload()
        orderPreviewListener?.reload()
        activityListener?.updateTotalPrice()
        activityListener?.updatePlaceOrderState()
    }

    /**
     * Resets only in-memory state; the stored cart, document type and listeners are left as they
     * are.
     */
    override fun clear() {
        setting = null
        cardId = null
        selectedProduct = null
    }

    // region parcel
    constructor(parcel: Parcel) : this() {
        // Fields must be read in the same order writeToParcel writes them: cart id, then document
        // type.
        cardId = parcel.readString()
        orderDocType = parcel.readInt()
    }

    /**
     * Parcelable factory used by Android to rebuild the presenter through the parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<SaleShopcartPresenter> {
        override fun createFromParcel(parcel: Parcel) = SaleShopcartPresenter(parcel)
        override fun newArray(size: Int) = arrayOfNulls<SaleShopcartPresenter>(size)
    }

    override fun describeContents(): Int = 0

    /**
     * Only the cart id and document type are written. The selection, cached setting, ignore flags
     * and listeners come back at their defaults, and the setting reloads from the database on next
     * read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardId)
        parcel.writeInt(orderDocType)
    }

    // endregion
}
