/*
 * Stores clothing purchase carts in Realm and turns them into counts, previews, colour and size
 * lists, and request payloads. A cart is one PurchaseOrderShoppingCart header, its
 * PurchaseOrderShoppingCartSku rows and its modify records. The header's docType sets its role:
 * getOrCreateShopcart returns a docType 1 cart, pendingShopcart parks a cart as docType 2 for the
 * pending list, and editOrder writes docType 3 from an existing order. copyToShopCart, editOrder
 * and addOrUpdateModifyRecord change quantity, price, sale or unit on rows and then call
 * updateWhenRelativeElementChanged, which recomputes each row's dealPrice, totalQuantity and
 * totalPrice; the read paths sum those stored totals. Methods given a RealmShare use its realm,
 * joining an open transaction or beginning and committing one, and some close it when
 * closeAfterAction is set; without a share they open their own instance.
 */
package com.solriro.zennelia.domainImpl.service.shopcart

import android.text.TextUtils
import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.RealmShare
import com.solriro.zennelia.common.kotlinExtend.then
import com.solriro.zennelia.common.kotlinExtend.toMap
import com.solriro.zennelia.common.tuple.MutableTuple2
import com.solriro.zennelia.common.utils.DateUtils
import com.solriro.zennelia.common.utils.L
import com.solriro.zennelia.doTransaction
import com.solriro.zennelia.domain.bean.AllPriceBean
import com.solriro.zennelia.domain.model.part1.client.Customer
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy
import com.solriro.zennelia.domain.model.part1.product.HistoryPriceApplyDimension
import com.solriro.zennelia.domain.model.part1.product.Price
import com.solriro.zennelia.domain.model.part1.product.PriceDiscountCondition
import com.solriro.zennelia.domain.model.part1.product.PriceStrategyParam
import com.solriro.zennelia.domain.model.part1.product.PriceType
import com.solriro.zennelia.domain.model.part1.product.Product
import com.solriro.zennelia.domain.model.part1.product.ProductDimension
import com.solriro.zennelia.domain.model.part1.product.ProductPriceStrategyType
import com.solriro.zennelia.domain.model.part1.product.PurchasePriceType
import com.solriro.zennelia.domain.model.part1.product.UnitPacking
import com.solriro.zennelia.domain.model.part2.base.BaseShopcartPayMessage
import com.solriro.zennelia.domain.model.part2.base.BaseShopcartProductMessage
import com.solriro.zennelia.domain.model.part2.base.BaseShopcartSetting
import com.solriro.zennelia.domain.model.part2.base.ClothingCountMessage
import com.solriro.zennelia.domain.model.part2.base.GlobalModify
import com.solriro.zennelia.domain.model.part2.base.PayStatus
import com.solriro.zennelia.domain.model.part2.base.PayType
import com.solriro.zennelia.domain.model.part2.base.PurchaseShopcartPayMessage
import com.solriro.zennelia.domain.model.part2.base.PurchaseShopcartProductMessage
import com.solriro.zennelia.domain.model.part2.base.PurchaseShopcartSetting
import com.solriro.zennelia.domain.model.part2.base.PurchaseType
import com.solriro.zennelia.domain.model.part2.base.ShopcartClothColorDetail
import com.solriro.zennelia.domain.model.part2.base.ShopcartColor
import com.solriro.zennelia.domain.model.part2.base.ShopcartEditMessage
import com.solriro.zennelia.domain.model.part2.base.ShopcartSku
import com.solriro.zennelia.domain.model.part2.sales.ItemMark
import com.solriro.zennelia.domain.model.part3.order.IOrder
import com.solriro.zennelia.domain.model.part3.order.OrderDeliveryStatus
import com.solriro.zennelia.domain.model.part3.order.pending.PendingOrder
import com.solriro.zennelia.domain.model.part3.order.preview.ColorClothingItem
import com.solriro.zennelia.domain.model.part3.order.preview.ProductItem
import com.solriro.zennelia.domain.model.part3.order.preview.ShopcartPreview
import com.solriro.zennelia.domain.model.part3.order.preview.SkuItem
import com.solriro.zennelia.domain.model.part3.order.purchase.PurchaseOrder
import com.solriro.zennelia.domain.model.part3.order.tip.TipFilter
import com.solriro.zennelia.domain.model.part3.order.tip.UnitPack
import com.solriro.zennelia.domain.request.PurchaseSkuRequest
import com.solriro.zennelia.domain.response.BaseResponse
import com.solriro.zennelia.domain.response.OrderBillCheckSku
import com.solriro.zennelia.domain.service.shopcart.ModifyLevel
import com.solriro.zennelia.domain.service.shopcart.ModifyTargetType
import com.solriro.zennelia.domain.service.shopcart.PurchaseClothingShopcartService
import com.solriro.zennelia.domain.service.shopcart.shopcartRealm
import com.solriro.zennelia.domainImpl.db.ColorRealmObject
import com.solriro.zennelia.domainImpl.db.PricePriority
import com.solriro.zennelia.domainImpl.db.ProductRealmObject
import com.solriro.zennelia.domainImpl.db.PurchaseModifyInfo
import com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCart
import com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCartSku
import com.solriro.zennelia.domainImpl.db.RealmCastHelper
import com.solriro.zennelia.domainImpl.db.RealmDBManager
import com.solriro.zennelia.domainImpl.db.SkuAttributeRealmObject
import com.solriro.zennelia.domainImpl.db.SkuRealmObject
import com.solriro.zennelia.domainImpl.db.SkuStockRealmObject
import com.solriro.zennelia.domainImpl.db.UnitPackingRealmObject
import com.solriro.zennelia.domainImpl.service.GlobalHelper
import com.solriro.zennelia.domainImpl.service.shopcart.calculator.CalculatorFactory
import com.solriro.zennelia.utils.BigDecimalUtil
import com.solriro.zennelia.utils.BigDecimalUtil.bigDecimalToString
import com.solriro.zennelia.utils.DiscountConvertUtils
import com.solriro.zennelia.utils.PrecisionAndStrategyHelper
import io.reactivex.Observable
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmQuery
import io.realm.RealmResults
import io.realm.Sort
import kotlin.io.use
import kotlin.jvm.internal.Ref
import java.math.BigDecimal
import java.util.ArrayList
import java.util.HashMap

/**
 * Purchase shopcart service for clothing.
 * Copies a purchase order into a shopcart; several operations are not implemented yet.
 */
@Suppress("UNCHECKED_CAST")
class PurchaseClothingShopcartServiceImpl : BasePurchaseShopcartServiceImpl(), PurchaseClothingShopcartService<PurchaseOrderShoppingCart> {
    /**
     * Copies a PurchaseOrder into a new cart whose id is cartId, an underscore and a fresh UUID,
     * so repeated copies never share an id with each other or with cartId. Other IOrder types are
     * ignored. The rows, the cart header and the totals recomputation are written in one
     * transaction on a Realm instance that is closed when the block ends.
     */
    override fun copyToShopCart(order: IOrder, cartId: String, isOnlyCopyProducts: Boolean) {
        if (order !is PurchaseOrder) return
        val purchaseOrder = order
        val purchaseCart = PurchaseOrderShoppingCart()
        val toCartId = "${cartId}_${generateUUId()}"
        RealmDBManager.getInstance().realmInstance.use {
            it.executeTransaction { realm ->
                val products = purchaseOrder.purchaseOrderProducts
                val cartSkuList = ArrayList<PurchaseOrderShoppingCartSku>()
                products.forEach {
                    // Products missing from the local ProductRealmObject table are skipped with
                    // all their SKUs, so the copied cart can have fewer rows than the order.
                    if (realm.where(ProductRealmObject::class.java).equalTo("id", it.id).findFirst() != null) {
                        it.skus.forEach {
                            val sku = PurchaseOrderShoppingCartSku()
                            // Each row gets its own new UUID and is linked to the new cart through
                            // purchaseorderId, so the copy never overwrites the source order's
                            // rows.
                            sku.id = generateUUId()
                            sku.purchaseorderId = toCartId
                            sku.itemId = it.productId
                            sku.skuId = it.skuId
                            sku.warehouseId = purchaseOrder.warehouse.id
                            sku.unitId = it.unitPacking.id
                            sku.unitNumber = it.unitPacking.number.toDouble()
                            sku.quantity = it.quantity.toDouble()
                            // price takes the order's origin price and sale takes its deal
                            // discount. dealPrice, totalQuantity and totalPrice are left unset
                            // here; updateWhenRelativeElementChanged fills them at the end of the
                            // transaction.
                            sku.price = it.originPrice.toDouble()
                            sku.sale = it.dealDiscount.toDouble()
                            sku.remark = it.remark
                            sku.priceChange = it.priceChange.toInt()

                            // Collects the ids of whichever of the three attributes are set and
                            // copies the matching SkuAttributeRealmObject rows into a new
                            // RealmList. The list follows query-result order, and an attribute id
                            // with no local row is dropped without an error.
                            val list = ArrayList<Long>()
                            it.firstSkuAttribute?.let { list.add(it.id) }
                            it.secondSkuAttribute?.let { list.add(it.id) }
                            it.thirdSkuAttribute?.let { list.add(it.id) }
                            sku.skuAttributes = realm.where(SkuAttributeRealmObject::class.java).`in`("id", list.toTypedArray()).findAll()?.run {
                                RealmList<SkuAttributeRealmObject>().apply {
                                    this@run.forEach { add(it) }
                                }
                            }
                            cartSkuList.add(sku)
                        }
                    }
                }

                L.e("insert skus count is: #${cartSkuList.size}")
                // Rows are written before the header, but both are in the same transaction, so
                // other readers see neither until the commit.
                realm.insertOrUpdate(cartSkuList)

                with(purchaseCart) {
                    id = toCartId
                    // docType 1 makes the copy a working cart, the kind that getOrCreateShopcart
                    // and getShopcartCountMessage look up by docType.
                    docType = 1
                    userId = this@PurchaseClothingShopcartServiceImpl.userId
                    createdAt = System.currentTimeMillis()
                    // The order's supplier id becomes the cart's customerId in both copy modes.
                    customerId = purchaseOrder.supplier.id
                    // With isOnlyCopyProducts, shop, warehouse and staff come from the logged-in
                    // user, delivery resets to IMMEDIATE and the money and status fields stay
                    // unset. Otherwise shop, warehouse, staff, totals, statuses, remark and tags
                    // are all taken from the order.
                    if (isOnlyCopyProducts) {
                        shopId = AppServiceManager.getUserInfoService().getUser().shop_id
                        warehouseId = AppServiceManager.getUserInfoService().getWarehouse().id
                        staffId = AppServiceManager.getUserInfoService().getStaff().id
                        deliveryWay = PurchaseType.IMMEDIATE.code
                        remark = ""
                    } else {
                        shopId = purchaseOrder.shop.id
                        warehouseId = purchaseOrder.warehouse.id
                        staffId = purchaseOrder.staff.id
                        quantity = purchaseOrder.totalNumber.toDouble()
                        skuDealFee = purchaseOrder.totalPriceBeforeAdjust.toDouble()
                        dueFee = purchaseOrder.totalPriceAfterAdjust.toDouble()
                        payFee = purchaseOrder.payFee.toDouble()
                        remark = purchaseOrder.remark
                        this.payStatus = purchaseOrder.payStatus.code
                        this.deliveryStatus = purchaseOrder.deliveryStatus.code
                        this.deliveryWay = purchaseOrder.deliveryWay.code
                        this.settleWay = purchaseOrder.payType.code
                        // Comma-separated tag ids
                        this.orderTagIds = purchaseOrder.orderTags.run tags@{
                            // Example: tags with ids 4, 7 and 9 give "4,7,9". An order with no
                            // tags gives an empty string.
                            StringBuilder().run {
                                this@tags.forEachIndexed { index, item ->
                                    this.append(item.id.toString())
                                    if (index != this@tags.size - 1) this.append(",")
                                }
                                this.toString()
                            }
                        }
                    }
                }
                realm.insertOrUpdate(purchaseCart)

                // Recomputes dealPrice, totalQuantity and totalPrice for every row of the new
                // cart. It receives the transaction's realm, so the rows are updated inside the
                // transaction that is already open.
                updateWhenRelativeElementChanged(RealmShare(realm), toCartId, null, null)
            }
        }

    }

    override fun getSkuIdsByProductId(productId: Long?): List<Long>? {
        TODO("not implemented")
    }

    override fun updateItemColorLevelTag(cardId: String, productId: Long?, value: Any?, targetType: ModifyTargetType, shopcartSkuList: List<ShopcartSku>, realmShare: RealmShare?) {
        TODO("not implemented")
    }

    override fun getClientPriceList(cardId: String?, product: Product?, shopcartSku: ShopcartSku?, customer: Customer?, mLevel: ModifyLevel, mTargetAttributeId: Long): MutableList<AllPriceBean> {
        TODO("not implemented")
    }

    override fun isProductModifyEquals(cardId: String?, product: Product): HashMap<String, String>? {
        TODO("not implemented")
    }

    override fun recoveryModifyInfo(cardId: String?, product: Product) {
        TODO("not implemented")
    }

    /**
     * Selects the cart's rows whose quantity is not 0.0. The count, pending, preview, pay and
     * product-message methods build on this query, so zero-quantity rows never add to their totals
     * or lists.
     */
    private fun getShopcartSkuQuery(realm: Realm, cardId: String?): RealmQuery<PurchaseOrderShoppingCartSku> {
        return realm.where(getShopcartSkuClass())
            .equalTo(getShopcartSkuCardIdKey(), cardId)
            .notEqualTo("quantity", 0.0)
    }

    /**
     * Works like getShopcartSkuQuery but also keeps zero-quantity rows that carry a
     * docdetailtagId. A tagged size with no quantity is therefore still returned to the colour and
     * size list builders.
     */
    private fun getShopcartSkuQueryWithTag(realm: Realm,
        cardId: String?
    ): RealmQuery<PurchaseOrderShoppingCartSku> {
        return realm.where(getShopcartSkuClass())
            .equalTo(getShopcartSkuCardIdKey(), cardId)
            .beginGroup()
            .notEqualTo("quantity", 0.0)
            .or()
            .isNotNull("docdetailtagId")
            .endGroup()
    }
    /**
     * Builds the pending-cart summary for the current user. pendingCount is the number of docType
     * 2 carts, and pendingDate is the updatedAt of the newest one, formatted with
     * DateUtils.formatDateSlash.
     */
    override fun getPendingMessage(): HashMap<String, String?> {
        val message = HashMap<String, String?>()
        val realm = RealmDBManager.getInstance().realmInstance
        realm.use {
            val count = realm.where(getShopcartClass())
                    .equalTo("docType", 2)
                    .equalTo("userId", userId)
                    .count()
            val date = if (count > 0) {
                val last = realm.where(getShopcartClass())
                        .equalTo("docType", 2)
                        .equalTo("userId", userId)
                        .sort("updatedAt", Sort.DESCENDING)
                        .findFirst()
                // If the newest cart has no updatedAt, toString yields "null". That fails the
                // digits check below, so pendingDate becomes an empty string instead of throwing.
                last?.updatedAt.toString()
            } else {
                ""
            }
            message["pendingCount"] = count.toString()
            // Only an all-digit string is parsed as epoch milliseconds. The empty string from the
            // zero-count branch also gives an empty pendingDate.
            message["pendingDate"] = if (!TextUtils.isEmpty(date) && TextUtils.isDigitsOnly(date)) {
                DateUtils.formatDateSlash(date.toLong())
            } else {
                ""
            }
        }
        return message
    }

    override fun getCurrentPending(): PendingOrder? {
        // Returns null both when there is no current cart and when the current cart is deleted for
        // lacking a customer.
        val current = getCurrentShopcart() ?: return null
        // A current cart without a customer is deleted, with its sku rows and modify records,
        // rather than shown.
        if (current.customerId == null) {
            val realm = RealmDBManager.getInstance().realmInstance
            realm.use { realmInstance ->
                realmInstance.executeTransaction {
                    val shopcart = realm.where(getShopcartClass()).equalTo("id", current.id).findFirst()
                    // The rows and modify records are deleted by the id of current, and then the
                    // managed header found by that id is deleted, all in one transaction.
                    deleteCartDetails(realmInstance, current.id)
                    shopcart?.deleteFromRealm()
                }
            }
            return null
        }
        val realm = RealmDBManager.getInstance().realmInstance
        realm.use { realmInstance ->
            return getPendingOrderByShopcart(realmInstance, current)
        }
    }

    /**
     * Lists every docType 2 cart of this user as a PendingOrder, newest createdAt first.
     * getPendingOrderByShopcart throws for a cart with no createdAt, which aborts the whole list.
     */
    override fun getAllPending(): MutableList<PendingOrder> {
        val pendingOrders = ArrayList<PendingOrder>()
        val realm = RealmDBManager.getInstance().realmInstance
        realm.use { realmInstance ->
            val orders = realmInstance.where(getShopcartClass())
                    .equalTo("docType", 2)
                    .equalTo("userId", userId)
                    .sort("createdAt", Sort.DESCENDING)
                    .findAll()
            orders.forEach {
                val pendingOrder = getPendingOrderByShopcart(realmInstance, it)
                if (pendingOrder != null) {
                    pendingOrders.add(pendingOrder)
                }
            }
        }
        return pendingOrders
    }

    /**
     * Summarises one cart for the pending list: the supplier name, the number of non-zero rows
     * with their summed totalPrice, and createdAt formatted with formatDateSlash2. A null cart
     * gives null.
     */
    private fun getPendingOrderByShopcart(realm: Realm, shopcart: PurchaseOrderShoppingCart?): PendingOrder? {
        if (shopcart == null) {
            return null
        }
        // A cart without a customer is shown without a supplier name.
        val supplier = shopcart.customerId?.let { AppServiceManager.getSupplierService().supplierOfId(it) }
        // Default text for a zero row count and a zero total. It is kept only if the query returns
        // no result set.
        var priceMsg = "0 款、0.00"
        val query = getShopcartSkuQuery(realm, shopcart.id)
        val skus = query.findAll()
        if (skus != null) {
            // count is the number of rows, not distinct products. One product with three sizes in
            // the cart counts as 3.
            val count = skus.size
            // The Realm sum goes through its Double string form, so BigDecimal receives the
            // printed value. For example, 120.1 stays exactly 120.1 instead of the long binary
            // expansion that new BigDecimal(double) would produce.
            val totalPrice = BigDecimal(skus.sum("totalPrice").toDouble().toString())
            priceMsg = count.toString() + " 款、" + BigDecimalUtil.bigDecimalToString(totalPrice, PrecisionAndStrategy.PRECISION_TOTAL_PRICE)
        }
        // createdAt must be set; a cart without it throws NullPointerException here.
        return PendingOrder(orderType, shopcart.id, supplier?.name, priceMsg, DateUtils.formatDateSlash2(shopcart.createdAt!!))
    }

    /**
     * Deletes the cart, its modify records and all its rows. cardId must not be null, and no
     * RealmShare is passed on.
     */
    override fun removePendingOrder(cardId: String?) {
        deleteShopcartByCardId(null, cardId!!)
    }

    /**
     * Deletes a cart's rows and modify records but leaves the header in place. A null id does
     * nothing. The caller must already be inside a write transaction on realm.
     */
    private fun deleteCartDetails(realm: Realm, cartId: String?) {
        cartId ?: return
        realm.where(shopcartSkuClass).equalTo(shopcartSkuCardIdKey, cartId).findAll().deleteAllFromRealm()
        realm.where(shopcartModifyClass).equalTo("cartId", cartId).findAll().deleteAllFromRealm()
    }

    /**
     * Restores a parked cart. In one transaction the current cart, its rows and its modify records
     * are deleted, and this user's docType 2 cart with id cardId becomes docType 1. If no pending
     * cart matches cardId, the current cart is still deleted and no working cart is left.
     */
    override fun recoveryOrderByPending(cardId: String?) {
        val current = getCurrentShopcart()
        val realm = RealmDBManager.getInstance().realmInstance
        realm.use { realmInstance ->
            realmInstance.executeTransaction {
                deleteCartDetails(realmInstance, current?.id)
                current?.deleteFromRealm()
                val pendingOrder = realmInstance.where(getShopcartClass())
                        .equalTo("docType", 2)
                        .equalTo("userId", userId)
                        .equalTo("id", cardId)
                        .findFirst()
                if (pendingOrder != null) {
                    pendingOrder.docType = 1
                    realmInstance.insertOrUpdate(pendingOrder)
                }
            }
        }
    }

    /**
     * Looks up the stored change value for one product and target. It takes the most specific
     * modify record at or below the requested attribute level, writes that record's changeValue
     * into map["shopcartModifyValue"] and returns the same map, left unchanged when nothing
     * matches. shopcartModifyAttributeTypeId must be present, or the !! in the query throws.
     */
    override fun getModifyInfoMap(map: HashMap<String, String>, type: ModifyTargetType, realmShare: RealmShare?): HashMap<String, String> {
        val shopcartId = map["shopcartId"]
        val itemId = map["shopcartProductId"]?.toLong()
        var attributeId = map["shopcartModifyAttributeId"]?.toInt()
        val attributeTypeId = map["shopcartModifyAttributeTypeId"]?.toInt()
        // All three branches run the same lookup and differ only in the realm. With no RealmShare
        // a new instance is opened and closed. A share without closeAfterAction is used and left
        // open, and a share with closeAfterAction is closed by use afterwards.
        if (realmShare == null) {
            val realmInstance = RealmDBManager.getInstance().realmInstance
            realmInstance.use {
                val modifyAttr = realmInstance.where(getShopcartModifyClass()).equalTo("cartId", shopcartId)
                        .equalTo("itemId", itemId).lessThanOrEqualTo("attributeTypeId", attributeTypeId!!)
                        .equalTo("target", type.target).findAll()
                if (modifyAttr != null && modifyAttr.size > 0) {
                    // maxAttributeTypeId is the deepest level that has a record. When it is 0,
                    // only product-level records exist, and those are stored with attributeId 0,
                    // so the requested attributeId is replaced with 0 before matching.
                    val maxAttributeTypeId = modifyAttr.maxBy { it.attributeTypeId ?: 0 }?.attributeTypeId ?: 0
                    if (maxAttributeTypeId == 0) {
                        attributeId = 0
                    }
                    var finalModifyAttr = modifyAttr.where()
                            .equalTo("attributeTypeId", maxAttributeTypeId)
                            .equalTo("attributeId", attributeId).findFirst()
                    // Fall back to lower attribute type levels until a matching record is found
                    if (finalModifyAttr == null) {
                        // Example: the request is level 2 with attributeId 15, and records exist
                        // at levels 0 and 1. max is 1, so (1, 15) is tried first. If that fails, i
                        // = 1 gives level 0, attributeId becomes 0, and (0, 0) is tried. Levels
                        // between max and 0 keep the requested attributeId.
                        for (i in 1..maxAttributeTypeId) {
                            val tempAttributeTypeId = maxAttributeTypeId - i
                            if (tempAttributeTypeId == 0) {
                                attributeId = 0
                            }
                            finalModifyAttr = modifyAttr.where()
                                    .equalTo("attributeTypeId", tempAttributeTypeId)
                                    .equalTo("attributeId", attributeId).findFirst()
                            if (finalModifyAttr != null) break
                        }
                    }
                    if (finalModifyAttr != null) {
                        map["shopcartModifyValue"] = finalModifyAttr.changeValue.toString()
                    }
                }
            }
        } else {
            realmShare.let {
                if  (!it.closeAfterAction) {
                    it.realm.let { realmInstance ->
                        val modifyAttr = realmInstance.where(getShopcartModifyClass()).equalTo("cartId", shopcartId)
                                .equalTo("itemId", itemId).lessThanOrEqualTo("attributeTypeId", attributeTypeId!!)
                                .equalTo("target", type.target).findAll()
                        if (modifyAttr != null && modifyAttr.size > 0) {
                            val maxAttributeTypeId = modifyAttr.maxBy { it.attributeTypeId ?: 0 }?.attributeTypeId
                                    ?: 0
                            if (maxAttributeTypeId == 0) {
                                attributeId = 0
                            }
                            var finalModifyAttr = modifyAttr.where()
                                    .equalTo("attributeTypeId", maxAttributeTypeId)
                                    .equalTo("attributeId", attributeId).findFirst()
                            if (finalModifyAttr == null) {
                                for (i in 1..maxAttributeTypeId) {
                                    val tempAttributeTypeId = maxAttributeTypeId - i
                                    if (tempAttributeTypeId == 0) {
                                        attributeId = 0
                                    }
                                    finalModifyAttr = modifyAttr.where()
                                            .equalTo("attributeTypeId", tempAttributeTypeId)
                                            .equalTo("attributeId", attributeId).findFirst()
                                    if (finalModifyAttr != null) break
                                }
                            }
                            if (finalModifyAttr != null) {
                                map["shopcartModifyValue"] = finalModifyAttr.changeValue.toString()
                            }
                        }
                    }
                } else {
                    it.realm.use { realmInstance ->
                        val modifyAttr = realmInstance.where(getShopcartModifyClass()).equalTo("cartId", shopcartId)
                                .equalTo("itemId", itemId).lessThanOrEqualTo("attributeTypeId", attributeTypeId!!)
                                .equalTo("target", type.target).findAll()
                        if (modifyAttr != null && modifyAttr.size > 0) {
                            val maxAttributeTypeId = modifyAttr.maxBy { it.attributeTypeId ?: 0 }?.attributeTypeId
                                    ?: 0
                            if (maxAttributeTypeId == 0) {
                                attributeId = 0
                            }
                            var finalModifyAttr = modifyAttr.where()
                                    .equalTo("attributeTypeId", maxAttributeTypeId)
                                    .equalTo("attributeId", attributeId).findFirst()
                            if (finalModifyAttr == null) {
                                for (i in 1..maxAttributeTypeId) {
                                    val tempAttributeTypeId = maxAttributeTypeId - i
                                    if (tempAttributeTypeId == 0) {
                                        attributeId = 0
                                    }
                                    finalModifyAttr = modifyAttr.where()
                                            .equalTo("attributeTypeId", tempAttributeTypeId)
                                            .equalTo("attributeId", attributeId).findFirst()
                                    if (finalModifyAttr != null) break
                                }
                            }
                            if (finalModifyAttr != null) {
                                map["shopcartModifyValue"] = finalModifyAttr.changeValue.toString()
                            }
                        }
                    }
                }
            }
        }
        return map
    }

   override fun updateShopcartProductPrice(cardId: String?, docType: Int) {
        // A null cardId fails with IllegalStateException before anything else runs.
        cardId ?: throw IllegalStateException("getShopcartProductCountMessage unknown cardId")
        TODO("not implemented")
    }

    /**
     * Builds the counts for one product in a cart. With onlyCount it returns only the summed
     * quantity of non-zero rows, with dimension UnKnown. Otherwise a two-dimension product gets
     * one ShopcartColor per colour in shopcartColors, and a product with one or no dimension gets
     * its size rows in shopcartSkus. A null productId or cardId throws IllegalStateException
     * through error().
     */
    override fun getShopcartProductCountMessage(cardId: String?, productId: Long?, docType: Int, onlyCount: Boolean): ClothingCountMessage {
        val productId = productId ?: error("商品Id空指针")
        val cardId = cardId ?: error("getShopcartProductCountMessage unknown cardId")
        if (onlyCount) {
            val clothingCountMessage = ClothingCountMessage(ProductDimension.UnKnown)
            val realm = shopcartRealm()

            val totalQuantity = getShopcartSkuQuery(realm, cardId).equalTo("itemId", productId).findAll().sum("quantity")
            clothingCountMessage.totalQuantity = BigDecimal(totalQuantity.toDouble().toString())
            return clothingCountMessage
        }
        val simpleProduct = AppServiceManager.getProductService().simpleProductOfId(productId)
        // The dimension comes from the number of attribute dimensions on the product: null or
        // empty gives NONE, exactly one gives ONE, and two or more give TWO.
        val productDimension = if (simpleProduct.dimension.isNullOrEmpty()) {
            ProductDimension.NONE
        } else if (simpleProduct.dimension.size == 1) {
            ProductDimension.ONE
        } else {
            ProductDimension.TWO
        }
        val clothingCountMessage = ClothingCountMessage(productDimension)
        // Colours are ordered by their sort value. A null sort, or a null colour, sorts first
        // because sortedBy places null keys before all others.
        val colors = simpleProduct.colors.sortedBy { it?.sort }
        val shopcartColors by lazy { arrayListOf<ShopcartColor>() }
        val instance = RealmDBManager.getInstance()
        // This realm is opened here and closed on every return, including the early returns inside
        // the block.
        instance.getRealmInstance().use { memoryRealm ->
            val shopcart = memoryRealm.where(shopcartClass)
                    .equalTo("docType", docType)
                    .equalTo("userId", userId)
                    .equalTo("id", cardId)
                    .findFirst() ?: let {
                // If no cart matches this docType, user and id, the message is returned with the
                // dimension set and an empty colour list.
                clothingCountMessage.shopcartColors = shopcartColors
                return clothingCountMessage
            }
            // For NONE every SKU of the product is listed. For coloured products only SKUs that
            // have a colour are listed. Both are in ascending sort order.
            val allSku = if (productDimension == ProductDimension.NONE) {
                memoryRealm.where(SkuRealmObject::class.java).equalTo("productId", productId)
                        .sort("sort", Sort.ASCENDING).findAll()
            } else {
                memoryRealm.where(SkuRealmObject::class.java).equalTo("productId", productId).isNotNull("color")
                        .sort("sort", Sort.ASCENDING).findAll()
            }
            // Stock is read only for the cart's warehouse, so changing the cart's warehouse
            // changes every stock figure built below.
            val allSkuStock = memoryRealm.where(SkuStockRealmObject::class.java)
                    .equalTo("warehouse_id", shopcart.warehouseId)
                    .equalTo("productId", productId)
                    .findAll()
            // Tagged zero-quantity rows are included here. They add nothing to the quantity sum
            // but do count in each colour's row count below.
            val allShopcartSkus = getShopcartSkuQueryWithTag(memoryRealm, shopcart.id).equalTo("itemId", productId).findAll()
            clothingCountMessage.totalQuantity = BigDecimal(allShopcartSkus.sum("quantity").toDouble().toString())

            val shopcartSkus = if (productDimension == ProductDimension.TWO) {
                // Groups SKUs by colour id. SKUs whose colour has a null id are left out, so they
                // reach no colour's stock total or SKU count.
                val colorAndSku = hashMapOf<Int, ArrayList<SkuRealmObject>?>()
                allSku.forEach { sku ->
                    val colorId = sku.color.id
                    colorId?.apply {
                        var skuList = colorAndSku[this]
                        skuList = skuList?.let {
                            it.add(sku)
                            it
                        } ?: arrayListOf(sku)


                        colorAndSku[this] = skuList
                    }
                }
                colors.forEach { color ->
                    color?.takeIf { it.id != null }?.apply {
                        // A colour's cart rows are the rows whose skuAttributes include this
                        // colour's id.
                        val colorSaleShopcartSkus = allShopcartSkus.where().equalTo("skuAttributes.id", id).findAll()
                        val skus = colorAndSku[id!!]
                        val saleQuantity = colorSaleShopcartSkus.sum("quantity")
                        val totalSale = BigDecimal(saleQuantity.toDouble().toString())
                        // The stock total sums store_quantity over stock rows whose sku_id belongs
                        // to this colour's SKUs. A colour with no SKUs gets 0, because the
                        // contains check then falls back to false.
                        val totalStock = allSkuStock.filter {
                            skus?.map { sku ->
                                sku.id
                            }?.distinct()?.contains(it.sku_id) ?: false
                        }.map { it.store_quantity }.fold(0.0) { acc, d -> acc + d }.toString().toBigDecimal()
                        // The two counts passed here are the colour's SKU count and the number of
                        // cart rows for the colour.
                        shopcartColors.add(ShopcartColor(sort, id, name, totalSale, totalStock, skus?.size.then(0)
                                ?: 0, colorSaleShopcartSkus.size, null, null))
                    }
                }
                shopcartColors
            } else {
                var unitPacking: UnitPacking? = null
                // The unit id is the product-level global unit from the unit calculator, combined
                // by then with the product's first unit packing id. A null result leaves
                // unitPacking null.
                val defaultPackingId = CalculatorFactory.generateUnitCalculator(orderType).getGlobalUnit(cardId, productId, ModifyLevel.ModifyLevelProduct, 0.toLong())
                        .then(simpleProduct.unitPackingIds.firstOrNull())

                defaultPackingId?.let {
                    val packing = memoryRealm.where(UnitPackingRealmObject::class.java).equalTo("id", it).findFirst()
                    unitPacking = RealmCastHelper.unitPackingCast(packing)
                }
                // The product-level global price, if any, is rounded to PRECISION_PRICE.
                // getPriceByStrategy then prefers it over strategy pricing for every row that has
                // no locked price.
                var price = CalculatorFactory.generatePriceCalculator(orderType).getGlobalPrice(cardId, productId, ModifyLevel.ModifyLevelProduct, 0.toLong())
                if (price != null) {
                    price = BigDecimalUtil.updateByPrecisionAndStrategy(price, PrecisionAndStrategy.PRECISION_PRICE)
                }
                // No colour is known at product level, so colorId starts as null.
                // getShopcartSkuList sets it per SKU for one-dimension products.
                val priceStrategyParam = PriceStrategyParam(shopcart.customerId, null
                        , productId
                        , defaultPackingId, shopcart.shopId, null, simpleProduct.quantityRangeGroupId, null, simpleProduct)
                val globalModify = GlobalModify(cardId = cardId, productId = productId)
                // sale is fixed at BigDecimal.ONE, the sale shown for SKUs not yet in the cart.
                // The product's purchasePrice is the standard price used when no locked or global
                // price applies.
                val skuList = getShopcartSkuList(productDimension, unitPacking
                        , BigDecimal.ONE, price, simpleProduct.purchasePrice, allSku, allSkuStock, allShopcartSkus, priceStrategyParam, globalModify, RealmShare(memoryRealm), shopcart = shopcart)
                clothingCountMessage.shopcartSkus = skuList
                return clothingCountMessage
            }
            // Only the TWO branch reaches this point, with the colour list built above.
            clothingCountMessage.shopcartColors = shopcartSkus
            return clothingCountMessage
        }
    }

    /**
     * Turns a product's SKUs into ShopcartSku rows, in allSkus order. A SKU not in the cart gives
     * one row, and a SKU that is in the cart gives one row per cart row. The name is the size for
     * TWO, the colour for ONE and empty for NONE. priceStrategyParam is a single shared object
     * whose colorId and quantity are overwritten for each SKU, so it is only valid while that SKU
     * is being priced.
     */
    private fun getShopcartSkuList(productDimension: ProductDimension, unitPacking: UnitPacking?,
                                   sale: BigDecimal,
                                   price: BigDecimal?,
                                   standardSalePrice: BigDecimal? = null,
                                   allSkus: RealmResults<SkuRealmObject>,
                                   allSkuStock: RealmResults<SkuStockRealmObject>,
                                   saleShopcartSkus: RealmResults<PurchaseOrderShoppingCartSku>,
                                   priceStrategyParam: PriceStrategyParam,
                                   globalModify: GlobalModify,
                                   realmShare: RealmShare, fromBatchAction: Boolean = false, shopcart: PurchaseOrderShoppingCart): List<ShopcartSku> {
        val skuList = arrayListOf<ShopcartSku>()
        // condition and pricePrecision are resolved when the first SKU is processed. An empty
        // allSkus never reads them.
        val condition by lazy(ShopcartSkuListCondition)
        val pricePrecision by lazy(ShopcartSkuListPricePrecision)
        allSkus.forEach { sku ->
            var sizeName = ""
            if (productDimension == ProductDimension.TWO) {
                sizeName = sku.size.name
            } else if (productDimension == ProductDimension.ONE) {
                sizeName = sku.color.name
                // For one-dimension products the first attribute id is used as the colour for
                // pricing.
                priceStrategyParam.colorId = sku.attributeIds.first()?.toInt()
            }
            val realmSkuStock = allSkuStock.where().equalTo("sku_id", sku.id).findFirst()
            // One SKU can match several cart rows. Each becomes its own ShopcartSku, keyed by that
            // row's id.
            val shopcartSkus = saleShopcartSkus.where().equalTo("skuId", sku.id).findAll()
            if (shopcartSkus.isNullOrEmpty()) {
                skuList.add(generateShopcartSku(sku, sizeName, sale, price, standardSalePrice, null, unitPacking, realmSkuStock, realmShare, globalModify, priceStrategyParam, pricePrecision, condition, fromBatchAction, shopcart))
            } else {
                shopcartSkus.forEach { shopcartSku ->
                    skuList.add(generateShopcartSku(sku, sizeName, sale, price, standardSalePrice, shopcartSku, unitPacking, realmSkuStock, realmShare, globalModify, priceStrategyParam, pricePrecision, condition, fromBatchAction, shopcart))
                }
            }
        }
        return skuList
    }

    /**
     * Builds one display row from a SKU, its optional cart row and its optional stock row.
     * Quantity, remark, tag, sale and stored price come from the cart row when there is one. Stock
     * figures come from skuStock or are zero. The warehouse falls back to the cart's warehouse
     * when there is no stock row.
     */
    private fun generateShopcartSku(
            skuRealm: SkuRealmObject,
            skuName: String,
            sale: BigDecimal,
            originalPrice: BigDecimal?,
            purchasePrice: BigDecimal?,
            shopcartSku: PurchaseOrderShoppingCartSku?,
            unitPacking: UnitPacking?,
            skuStock: SkuStockRealmObject?,
            realmShare: RealmShare,
            modifyParam: GlobalModify,
            priceStrategyParam: PriceStrategyParam,
            precision: PrecisionAndStrategy,
            priceDiscountCondition: PriceDiscountCondition,
            fromBatchAction: Boolean,
            shopcart: PurchaseOrderShoppingCart): ShopcartSku {
        val quantity = shopcartSku?.quantity?.toBigDecimal() ?: BigDecimal.ZERO
        // The quantity is written into the shared strategy param, so quantity-range pricing sees
        // this row's quantity. Rows not in the cart are priced at quantity 0.
        priceStrategyParam.quantity = quantity

        // Mind the argument order in the call below: originalPrice becomes getPriceByStrategy's
        // globalPrice and purchasePrice becomes its originalPrice. A non-null global price
        // therefore always beats the standard purchase price.
        var price: Price? = null

        // In a batch action, an existing row keeps its stored price through finalPrice below,
        // unless the strategy is QUANTITY_RANGE. In that case the row is re-priced because its
        // quantity may have moved it into another range.
        if (!fromBatchAction || shopcartSku == null || priceDiscountCondition.priceStrategyType == ProductPriceStrategyType.QUANTITY_RANGE) {
            //购物车中没有此项 或者 不是批量操作引发，去取价格
            price = getPriceByStrategy(
                    priceDiscountCondition,
                    realmShare,
                    precision,
                    priceStrategyParam,
                    modifyParam,
                    shopcartSku,
                    originalPrice,
                    purchasePrice)
        }

        val shopcartSkuId = skuRealm.id
        // A stored row counts as price-modified only through its own priceChange flag. A new row
        // counts as modified when the global price made its price a CustomPrice.
        val priceModified = if (shopcartSku != null) shopcartSku.priceChange == 1 else price?.priceType == PriceType.CustomPrice
        val unitModified = shopcartSku?.unitChange == 1
        val remark = shopcartSku?.remark ?: ""
        // The tag is looked up through the order service on the shared realm. Rows with no cart
        // row get ItemMark.EMPTY.
        val skuTag = shopcartSku?.let { AppServiceManager.getOrderService().getSkuTagById(shopcartSku.docdetailtagId, realmShare) }
                ?: ItemMark.EMPTY
        val displayPrice = shopcartSku?.sale?.toBigDecimal() ?: sale
        // finalPrice is null only when pricing was skipped and the stored row has no price. The !!
        // in the constructor call then throws.
        val finalPrice = price?.value ?: shopcartSku?.price?.toBigDecimal()
        // key is the cart row id for stored rows and a fresh UUID for new ones, so a new row gets
        // a different key on every call.
        val key = shopcartSku?.id ?: generateUUId()

        val warehouseId = skuStock?.warehouse_id ?: shopcart.warehouseId

        val itemId = skuRealm.productId
        val skuAttributes = skuRealm.attributeIds.toList()

        val linkId = shopcartSku?.linkId ?: ""

        val skuOnWay = if (skuStock != null) skuStock.onway_quantity.toBigDecimal() else BigDecimal.ZERO
        val skuStoreQuantity = if (skuStock != null) skuStock.store_quantity.toBigDecimal() else BigDecimal.ZERO
        val skuSoldQuantity = if (skuStock != null) skuStock.sold_quantity.toBigDecimal() else BigDecimal.ZERO
        val skuPrepurchaseQuantity = if (skuStock != null) skuStock.pre_buy_quantity.toBigDecimal() else BigDecimal.ZERO
        val skuPreSale = if (skuStock != null) skuStock.pre_sale_quantity.toBigDecimal() else BigDecimal.ZERO
        val newItem = ShopcartSku(shopcartSkuId,
                priceModified,
                unitModified,
                skuName,
                remark,
                skuTag,
                displayPrice,
                finalPrice!!,
                key,
                warehouseId,
                itemId,
                skuAttributes,
                linkId,
                unitPacking,
                quantity,
                skuOnWay,
                skuStoreQuantity,
                skuSoldQuantity,
                skuPrepurchaseQuantity,
                skuPreSale,
                skuRealm.sort)

        return newItem
    }


    /**
     * Picks a row's price in a fixed order: a locked cart price (priceChange 1), then the global
     * price, then the purchase-history path, then the standard purchase price or 0. Only the
     * locked price is rounded here; a global price is used as passed. Example: a row locked at
     * 10.0 with a global price of 12 gives CustomPrice 10.0 at the given precision.
     */
    internal fun getPriceByStrategy(priceDiscountCondition: PriceDiscountCondition,
                                   realmShare: RealmShare,
                                   precision: PrecisionAndStrategy,
                                   modifyParam: PriceStrategyParam,
                                   globalModify: GlobalModify,
                                   cartSku: PurchaseOrderShoppingCartSku? = null,
                                   globalPrice: BigDecimal? = null,
                                   originalPrice: BigDecimal? = null): Price {
        val price = Price()
        if (cartSku?.price != null) {
            //如果当前属性sku颜色，专场单修改过锁定了，采购的持久化颜色的价格信息，不会受策略影响
            if (cartSku.priceChange == 1) {
                price.priceType = PriceType.CustomPrice
                price.value = BigDecimalUtil.updateByPrecisionAndStrategy((cartSku.price!!).toDouble().toBigDecimal(), precision)
                return price
            }
        }

        if (globalPrice != null) {
            //如果有全局设置价格，专场单修改过，颜色的价格信息，不会受策略影响
            price.priceType = PriceType.CustomPrice
            price.value = globalPrice
            return price
        }

        //采购,应用采购记录价格
        if (priceDiscountCondition.purchasePriceType == PurchasePriceType.PurchaseHistory) {
            // getHistoryPrice returns null on every path, so this branch ends with
            // StandardPurchasePrice and the purchase price, or 0.
            val history = getHistoryPrice(realmShare, priceDiscountCondition, precision, modifyParam, globalModify)
            price.priceType = PriceType.HistoryPrice

            if (history == null) {
                price.priceType = PriceType.StandardPurchasePrice
                price.value = originalPrice.then(BigDecimal.ZERO)
            }
        } else {
            price.priceType = PriceType.StandardPurchasePrice
            price.value = originalPrice.then(BigDecimal.ZERO)
        }

        return price
    }

    // Only checks the ids the strategy needs; no history price is returned
    private fun getHistoryPrice(realmShare: RealmShare,
                                priceCondition: PriceDiscountCondition,
                                precision: PrecisionAndStrategy,
                                param: PriceStrategyParam,
                                globalModify: GlobalModify): BigDecimal? {
        val cardId = globalModify.cardId!!
        val productId = globalModify.productId
        val attributeId = globalModify.attributeId
        val modifyLevelSku = ModifyLevel.ModifyLevelSku.level
        val purchasePriceStrategy = priceCondition.priceStrategyType

        val historyApplyDimension = priceCondition.purchaseHistoryPriceApplyDimension
        // globalModify.cardId must be set, and so must the id the strategy reads. COLOR needs
        // colorId unless history applies per product, UNIT needs unitId and SHOP needs shopId. A
        // missing one throws NullPointerException.
        purchasePriceStrategy?.let {
            when (purchasePriceStrategy) {
                ProductPriceStrategyType.COLOR -> {
                    val colorId =
                            if (historyApplyDimension == HistoryPriceApplyDimension.Product) {
                                0
                            } else {
                                param.colorId!!
                            }
                }

                ProductPriceStrategyType.UNIT -> {
                    val unitId: Long = param.unitId!!
                }

                ProductPriceStrategyType.SHOP -> {
                    val shopId: Long = param.shopId!!
                }

                else -> {

                }
            }

        }
        return null
    }


    /**
     * Builds the detail of one colour of a product in a cart. It includes the name, the
     * colour-level unit and price, the summed quantity, the store stock in the cart's warehouse
     * and one row per size. Null arguments throw IllegalStateException from checkNotNull. A
     * missing cart or colour returns an empty ShopcartClothColorDetail.
     */
    override fun getShopcartColorDetail(cardId: String?, productId: Long?, colorId: Int?): ShopcartClothColorDetail? {
        checkNotNull(cardId)
        checkNotNull(productId)
        checkNotNull(colorId)

        val result = ShopcartClothColorDetail()
        // A missing product throws IllegalStateException before any realm is opened.
        val item = AppServiceManager.getProductService().simpleProductOfId(productId) ?: throw IllegalStateException("can not find product!!")

        RealmDBManager.getInstance().realmInstance.use { realm ->
            val cart = realm.where(getShopcartClass()).equalTo("userId", getUserId()).equalTo("id", cardId).findFirst()

            cart?.let {
                //find color
                val color = realm.where(ColorRealmObject::class.java).equalTo("id", colorId).findFirst()
                color?.let {
                    result.colorId = colorId
                    result.name = color.name
                    //find color unit packing
                    val unitCalculator = CalculatorFactory.generateUnitCalculator(getOrderType())
                    // The unit is looked up at colour level and combined by then with the
                    // product's first unit packing id. A null result leaves unitPacking unset.
                    val unitId = unitCalculator.getGlobalUnit(
                            cardId,
                            productId,
                            ModifyLevel.ModifyLevelColor,
                            colorId.toLong())
                                    .then(item.unitPackingIds.firstOrNull())

                    unitId?.let {
                        val realmObject = realm.where(UnitPackingRealmObject::class.java).equalTo("id", unitId).findFirst()
                        result.unitPacking = RealmCastHelper.unitPackingCast(realmObject)
                    }

                    //find shopcart colors
                    val shopcartSkus = realm.where(getShopcartSkuClass())
                            .equalTo(getShopcartSkuCardIdKey(), cardId)
                            .equalTo("itemId", productId)
                            .equalTo("skuAttributes.id", colorId)
                            .findAll()!!

                    val quantityPrecision = PrecisionAndStrategyHelper.getQuantitySubTotalPrecision()
                    // The summed quantity is rounded with the quantity-subtotal precision. The !!
                    // requires the rounding helper to return a value.
                    result.quantity = BigDecimalUtil.updateByPrecisionAndStrategy(shopcartSkus.sum("quantity").toDouble().toString().toBigDecimal(), quantityPrecision)!!

                    //find shopcart Price
                    var globalSalePrice = CalculatorFactory.generatePriceCalculator(getOrderType()).getGlobalPrice(
                            cardId,
                            productId,
                            ModifyLevel.ModifyLevelColor,
                            colorId.toLong())
                    // The colour-level global price is rounded to PRECISION_PRICE before it
                    // becomes the global price of every size row.
                    globalSalePrice = globalSalePrice?.let { BigDecimalUtil.updateByPrecisionAndStrategy(globalSalePrice, PrecisionAndStrategy.PRECISION_PRICE) }

                    //find skurealms
                    val skuRealms = realm.where(SkuRealmObject::class.java).equalTo("productId", productId).equalTo("color.id", colorId).sort("sort", Sort.ASCENDING).findAll()
                    // Stock rows are limited to this colour's SKU ids in the cart's warehouse, so
                    // storeQuantity covers this colour only.
                    val stocks = realm.where(SkuStockRealmObject::class.java)
                            .equalTo("warehouse_id", cart.warehouseId)
                            .equalTo("productId", productId)
                            .`in`("sku_id", skuRealms.map { it.id }.distinct().toTypedArray())
                            .findAll()!!
                    val totalStore = stocks.toList().sumByDouble { it.store_quantity }

                    result.storeQuantity = totalStore.toString().toBigDecimal()
                    val modifyParam = PriceStrategyParam(
                            clientId = cart.customerId,
                            clientLevel = null,
                            productId = productId,
                            unitId = unitId,
                            shopId = cart.shopId,
                            colorId = colorId,
                            quantityRangeGroupId = item.quantityRangeGroupId,
                            quantity = null,
                            product = item)

                    val globalModify = GlobalModify(
                            cardId = cardId,
                            productId = productId)

                    // Sizes are built as TWO so each row is named by its size. fromBatchAction is
                    // left false, so every row is re-priced.
                    result.shopcartSkus = getShopcartSkuList(
                            productDimension = ProductDimension.TWO,
                            unitPacking = result.unitPacking,
                            sale = BigDecimal.ONE,
                            price = globalSalePrice,
                            standardSalePrice = item.purchasePrice,
                            allSkus = skuRealms,
                            allSkuStock = stocks,
                            saleShopcartSkus = shopcartSkus,
                            priceStrategyParam = modifyParam,
                            globalModify = globalModify,
                            realmShare = RealmShare(realm),
                            shopcart = cart
                    )

                    // count is the number of size rows built, including sizes that have no cart
                    // row.
                    result.count = result.shopcartSkus?.size ?: 0
                }
            }
        }
        return result
    }

    /**
     *  ------------------------------------------------ query  -------------------------------------------
     */

    /**
     * 颜色总量和上架计总量
     */
    override fun getShopcartColorSummary(cardId: String?, productId: Long?, colorIds: List<Int>): MutableList<ShopcartColor> {
        // For each requested colour id, in the given order, returns the cart quantity (tagged zero
        // rows included) and the store stock of that colour in the cart's warehouse. The name is
        // the literal "unknown", and sort and counts are empty. A missing cart gives an empty
        // list.
        val result = mutableListOf<ShopcartColor>()
        val realm = shopcartRealm()
        val cart = realm
                .where(shopcartClass)
                .equalTo("userId", userId)
                .equalTo("id", cardId)
                .findFirst()
        if (cart != null) {
            val skuList = realm.where(SkuRealmObject::class.java)
                    .equalTo("productId", productId)
                    .findAll()
            val cartSkuList = getShopcartSkuQueryWithTag(realm, cart.id)
                    .equalTo("itemId", productId)
                    .findAll()
            val skuStockList = realm.where(SkuStockRealmObject::class.java)
                    .equalTo("warehouse_id", cart.warehouseId)
                    .equalTo("productId", productId)
                    .findAll()
            // Groups the product's SKUs by colour id. SKUs whose colour id is null are left out.
            val colorList = hashMapOf<Int, MutableList<SkuRealmObject>>()
            skuList.forEach {
                it.color.id?.let { colorId ->
                    val list = colorList[colorId] ?: mutableListOf()
                    colorList[colorId] = list
                    list.add(it)
                }
            }
            colorIds.forEach { cId ->
                val colorCartSkuList: RealmResults<PurchaseOrderShoppingCartSku> = cartSkuList.where()
                        .equalTo("skuAttributes.id", cId)
                        .findAll()
                // A colour with no SKUs gets an empty id list, so its store quantity is 0.
                val needSkuIdList = colorList[cId]?.map { it.id }?.distinct()?.let { ArrayList(it) } ?: mutableListOf()
                val colorSkuStockList = skuStockList.filter {
                    it != null && needSkuIdList.contains(it.sku_id)
                }
                val shopcartQuantity = BigDecimal(colorCartSkuList.sum("quantity").toDouble().toString())
                val storeQuantity = BigDecimal(colorSkuStockList.sumByDouble { it.store_quantity }.toString())
                val colorSummary = ShopcartColor(null, cId, "unknown", shopcartQuantity, storeQuantity, 0, 0, null, null)
                result.add(colorSummary)
            }
        }
        return result
    }

    /**
     * True when the cart does not exist or has no row with a non-zero quantity. Tagged
     * zero-quantity rows do not count.
     */
    override fun isShopcartEmpty(cardId: String): Boolean {
        val realm = shopcartRealm()
        return ((realm.where(shopcartClass)
                .equalTo("id", cardId)
                .findFirst() == null) || (getShopcartSkuQuery(realm, cardId).findFirst() == null))
    }

    /**
     * True only when the cart exists and has a customerId. It opens and closes its own realm.
     */
    override fun hasChooseClient(cardId: String): Boolean {
        return RealmDBManager.getInstance().realmInstance.use { realm ->

            realm.where(shopcartClass)
                    .equalTo("id", cardId)
                    .findFirst()?.customerId != null
        }
    }

    /**
     * Builds cart totals as display strings: total money at PRECISION_TOTAL_PRICE, total quantity
     * unrounded, the number of distinct products and a per-unit quantity summary. A null or empty
     * cardId means the user's docType 1 cart. A missing cart gives zeros.
     */
    override fun getShopcartCountMessage(cardId: String?): HashMap<String, String?> {
        var totalMoney = BigDecimal.ZERO
        var totalQuantity = BigDecimal.ZERO
        var allCount = 0
        val typeQuantity = mutableListOf<Pair<String?, BigDecimal>>()
        RealmDBManager.getInstance().realmInstance.use { realm ->
            val cart = if (cardId.isNullOrEmpty()) {
                realm.where(shopcartClass)
                        .equalTo("docType", 1)
                        .equalTo("userId", userId)
                        .findFirst()
            } else {
                realm.where(shopcartClass)
                        .equalTo("userId", userId)
                        .equalTo("id", cardId)
                        .findFirst()
            }
            if (cart != null) {
                val cartSkuList = getShopcartSkuQuery(realm, cart.id)
                        .findAll()
                if (cartSkuList != null) {
                    totalMoney = BigDecimal(cartSkuList.sum("totalPrice").toDouble().toString())
                    totalQuantity = BigDecimal(cartSkuList.sum("quantity").toDouble().toString())
                    //获取种类
                    val list = mutableListOf<Long>()
                    cartSkuList.forEach {
                        val itemId = it.itemId
                        if (itemId != null && !list.contains(itemId)) {
                            list.add(itemId)
                        }
                    }
                    // allCount is the number of distinct itemIds among non-zero rows, so two sizes
                    // of one product count once.
                    allCount = list.size
                    //获取数量
                    val cartSkuMap = hashMapOf<Long, MutableList<PurchaseOrderShoppingCartSku>>()
                    // Rows are grouped by unitId. Rows with no unit are left out of the per-unit
                    // summary but still count in totalQuantity.
                    cartSkuList.forEach {
                        val unitId = it.unitId
                        if (unitId != null) {
                            val skuList = cartSkuMap[unitId] ?: mutableListOf()
                            cartSkuMap[unitId] = skuList
                            skuList.add(it)
                        }
                    }
                    val unitNameList = realm.where(UnitPackingRealmObject::class.java)
                            .`in`("id", cartSkuMap.keys.toTypedArray())
                            .findAll()
                    cartSkuMap.forEach { (unitId, u) ->
                        if (u.size > 0) {
                            // A unit id that has no UnitPackingRealmObject is skipped in the
                            // summary.
                            val unitPacking = unitNameList.firstOrNull { it.id == unitId }
                            if (unitPacking != null) {
                                val name = unitPacking.name
                                val quantity = BigDecimal(u.sumByDouble { it.quantity.then(0.0) }.toString())
                                typeQuantity.add(name to quantity)
                            }
                        }
                    }
                }

            }
        }
        // Example: 2 products with 5 in unit A and 3 in unit B give the count text followed by " 5
        // A, 3 B", with quantities shown at the total-quantity precision. The first entry is
        // preceded by a space and later ones by a comma and a space. Entries follow the hash map's
        // iteration order, not the row order.
        val allTypeValue = StringBuilder(" $allCount 款")
        val precision = PrecisionAndStrategyHelper.getQuantityTotalPrecision()
        typeQuantity.forEachIndexed { index, info ->
            if (index != 0) allTypeValue.append(", ") else  allTypeValue.append(" ")
            val value = "${BigDecimalUtil.bigDecimalToString(info.second, precision)} ${info.first}"
            allTypeValue.append(value)
        }
        return hashMapOf<String, String?>("shopcartTotalMoney" to BigDecimalUtil.bigDecimalToString(totalMoney, PrecisionAndStrategy.PRECISION_TOTAL_PRICE),
                "shopcartTotalQuantity" to totalQuantity.toString(),
                "shopcartTotalCount" to allCount.toString(),
                "shopcartTotalValue" to allTypeValue.toString())
    }

    /**
     * Returns the cart's supplier as a flat map through toMap. A missing cart or unknown supplier
     * gives an empty map. A cart with no customerId throws NullPointerException.
     */
    override fun getShopcartClientMessage(cardId: String?): HashMap<String, String?> {
        val customerInfo = hashMapOf<String, String?>()
        val cart = shopcartRealm()
                .where(shopcartClass)
                .equalTo("id", cardId)
                .findFirst()
        if (cart != null) {
            AppServiceManager.getSupplierService().supplierOfId(cart.customerId!!)?.toMap()?.let { customerInfo.putAll(it) }
        }
        return customerInfo
    }

    /**
     * Deletes a cart in two steps. First its modify records and header are removed in one
     * transaction. Then all its rows are removed through deleteAllShopcartSkuByCardId with the
     * same share, which closes a closeAfterAction share after its delete.
     */
    override fun deleteShopcartByCardId(realmShare: RealmShare?, cardId: String) {
        val block: (Realm) -> Unit = {
            val cart = it.where(shopcartClass)
                    .equalTo("id", cardId)
                    .findFirst()
            it.where(shopcartModifyClass)
                    .equalTo("cartId", cardId)
                    .findAll()
                    .deleteAllFromRealm()
            cart?.deleteFromRealm()
        }
        block.doTransaction(realmShare)
        deleteAllShopcartSkuByCardId(cardId, realmShare)
    }

    /**
     * Deletes the rows of these products through deleteShopcartSku, which runs its own transaction
     * on shopcartRealm().
     */
    override fun deleteShopcartSkuByProductId(realmShare: RealmShare?, productIds: List<Long>, cardId: String) {
        deleteShopcartSku(productIds, cardId)
    }

    /**
     * Reads the cart header into a PurchaseShopcartSetting. A missing cart gives an empty setting,
     * never null. deliveryWay must be set or the !! throws, and its code is resolved by
     * PurchaseType.valueOf.
     */
    override fun getShopcartSettingFromDb(cardId: String?): BaseShopcartSetting? {
        val setting = PurchaseShopcartSetting()
        val realm = RealmDBManager.getInstance().getRealmInstance()
        realm.use {
            it.executeTransaction { realm ->
                val shopcart = realm.where(getShopcartClass()).equalTo("id", cardId).findFirst()
                if (shopcart != null) {
                    setting.apply {
                        shopId = shopcart.shopId
                        warehouseId = shopcart.warehouseId
                        customerId = shopcart.customerId

                        userId = shopcart.userId
                        staffId = shopcart.staffId
                        remark = shopcart.remark

                        purchaseType = PurchaseType.valueOf(shopcart.deliveryWay!!.toInt())
                        val orderTagIds = shopcart.orderTagIds
                        if (!orderTagIds.isNullOrEmpty()) {
                            val orderService = AppServiceManager.getOrderService()
                            // The tag id string is split on commas and empty pieces are dropped,
                            // so "3,,5" gives 3 and 5. A non-numeric piece throws
                            // NumberFormatException.
                            this.orderTags = orderService.getOrderTagByIds(orderTagIds.split(",").map { if(it.isEmpty()) null else it.toLong() }.filterNotNull(), RealmShare(realm))
                        }
                    }
                }
            }
        }
        return setting
    }

    /**
     * Creates and inserts a new docType 1 cart for the logged-in user's shop, warehouse and staff,
     * with IMMEDIATE delivery, an empty remark and no customer. The returned object is the
     * unmanaged instance passed to insert, so later edits to it are not saved.
     */
    override fun createShopcart(): PurchaseOrderShoppingCart {
        val shopcart = PurchaseOrderShoppingCart()
        val realm = RealmDBManager.getInstance().getRealmInstance()
        realm.use {
            it.executeTransaction { realm ->
                shopcart.apply {
                    id = generateUUId()
                    docType = 1
                    createdAt = System.currentTimeMillis()
                    shopId = AppServiceManager.getUserInfoService().user.shop_id
                    warehouseId = AppServiceManager.getUserInfoService().warehouse.id
                    staffId = AppServiceManager.getUserInfoService().staff.id
                    userId = this@PurchaseClothingShopcartServiceImpl.getUserId()
                    deliveryWay = PurchaseType.IMMEDIATE.code
                    remark = ""
                }
                realm.insert(shopcart)
            }
        }
        return shopcart
    }

    /**
     * Returns the id of the user's first docType 1 cart. When there is none, createShopcart makes
     * one in its own transaction, after the lookup's realm has been closed.
     */
    override fun getOrCreateShopcart(): String {
        var cardId: String? = ""
        var shopcart: PurchaseOrderShoppingCart? = null
        val realm = RealmDBManager.getInstance().getRealmInstance()
        realm.use {
            it.executeTransaction { realm ->
                shopcart = realm.where(getShopcartClass()).equalTo("docType", 1).equalTo("userId", getUserId()).findFirst()
                cardId = shopcart?.id
            }
        }
        if (shopcart == null) {
            shopcart = createShopcart()
            cardId = shopcart?.id
        }
        return cardId!!
    }

    /**
     * Does nothing for an empty row list. Otherwise ShopcartUpdateItemTransaction applies the
     * change inside a transaction on shopcartRealm().
     */
    override fun updateItem(
        cardId: String,
        productId: Long?,
        value: Any?,
        targetType: ModifyTargetType,
        shopcartSkuList: List<ShopcartSku>,
        realmShare: RealmShare?
    ) {
        if (shopcartSkuList.isEmpty()) {
            return
        }
        shopcartRealm().executeTransaction(
            ShopcartUpdateItemTransaction(
                service = this,
                shopcartSkuList = shopcartSkuList,
                targetType = targetType,
                value = value,
                cardId = cardId,
                productId = productId
            )
        )
    }

    override fun batchUpdateItem(
        cardId: String,
        productId: Long?,
        value: Any?,
        targetType: ModifyTargetType,
        colorIds: List<Int>,
        currentColorId: Int,
        currentColorSkuList: List<ShopcartSku>
    ) {
        // Returns early when there are no colours, no product or no current-colour rows to apply
        // the change to.
        if (colorIds.isEmpty() || productId == null || currentColorSkuList.isEmpty()) {
            return
        }
        val condition = lazy(BatchUpdateItemCondition)
        val pricePrecision = lazy(BatchUpdateItemPricePrecision)
        val product = lazy(BatchUpdateItemProduct(productId))

        // An empty ObjectRef that is shared with the transaction below.
        val productPriceStrategyParam = Ref.ObjectRef<PriceStrategyParam?>()

        // The lazy values are only resolved inside the transaction
        shopcartRealm().executeTransaction(
            BatchUpdateItemTransaction(
                service = this,
                cardId = cardId,
                currentColorSkuList = currentColorSkuList,
                productId = productId,
                colorIds = colorIds,
                currentColorId = currentColorId,
                product = product,
                targetType = targetType,
                condition = condition,
                value = value,
                priceStrategyParam = productPriceStrategyParam,
                pricePrecision = pricePrecision
            )
        )
    }

    /**
     * Builds the shopcart rows for one color of a product, as for a batch action. The shopcart must
     * already have an id, otherwise this throws.
     */
    internal fun getShopcartColorSkuList(realmShare: RealmShare?, product: Product, shopcart: PurchaseOrderShoppingCart, colorId: Int): List<ShopcartSku> {
        val cardId = shopcart.id!!
        val productId = product.id
        val skus = mutableListOf<ShopcartSku>()
        // operation reads rows through the realm it is given but passes realmShare on to the
        // calculators. With no share, the calculators get null while the rows are read from
        // shopcartRealm().
        val operation = { realm: Realm ->
            // 查询包装信息
            val globalUnit = CalculatorFactory.generateUnitCalculator(getOrderType()).getGlobalUnit(cardId, productId, ModifyLevel.ModifyLevelColor, colorId.toLong(), realmShare)
            val globalUnitPackingId = globalUnit.then(product.getUnitPackingIds().firstOrNull())
            val packing: UnitPacking? = if (globalUnitPackingId != null) RealmCastHelper.unitPackingCast(realm.where(UnitPackingRealmObject::class.java).equalTo("id", globalUnitPackingId).findFirst()) else null

            // 查询购物车信息
            val shopcartSkuResults =
                realm.where(getShopcartSkuClass())
                    .equalTo(getShopcartSkuCardIdKey(), cardId)
                    .equalTo("itemId", productId)
                    .equalTo("skuAttributes.id", colorId)
                    .findAll()

            // 计算颜色价格
            val globalPrice = CalculatorFactory.generatePriceCalculator(getOrderType()).getGlobalPrice(cardId, productId, ModifyLevel.ModifyLevelColor, colorId.toLong(), realmShare)
            val price = globalPrice?.let { BigDecimalUtil.updateByPrecisionAndStrategy(it, PrecisionAndStrategy.PRECISION_PRICE) }

            // 查询sku信息
            val skuResults = realm.where(SkuRealmObject::class.java)
                .equalTo("productId", productId)
                .equalTo("color.id", colorId)
                .sort("sort", Sort.ASCENDING)
                .findAll()

            // 查询库存信息
            val skuStockResults = realm.where(SkuStockRealmObject::class.java)
                .equalTo("warehouse_id", shopcart.warehouseId)
                .equalTo("productId", productId)
                .findAll()

            // 查询改价信息
            val productPriceStrategyParam = PriceStrategyParam(
                shopcart.customerId,
                null,
                productId,
                globalUnitPackingId,
                shopcart.shopId,
                colorId,
                product.quantityRangeGroupId,
                null,
                product
            )
            val condition = GlobalModify(cardId, productId)
            skus.addAll(
                getShopcartSkuList(
                    productDimension = ProductDimension.TWO,
                    unitPacking = packing,
                    sale = BigDecimal.ONE,
                    price = price,
                    standardSalePrice = product.purchasePrice,
                    allSkus = skuResults,
                    allSkuStock = skuStockResults,
                    saleShopcartSkus = shopcartSkuResults,
                    priceStrategyParam = productPriceStrategyParam,
                    globalModify = condition,
                    realmShare = realmShare ?: RealmShare(realm),
                    fromBatchAction = true,
                    shopcart = shopcart
                )
            )
        }

        // With no share, a transaction is opened on shopcartRealm(). A share already in a
        // transaction is used as it is; otherwise this method begins and commits a transaction on
        // the share. The share is never closed here.
        if (realmShare == null) {
            shopcartRealm().executeTransaction {
                operation(it)
            }
        } else {
            if (realmShare.realm.isInTransaction) {
                operation(realmShare.realm)
            } else {
                realmShare.realm.beginTransaction()
                operation(realmShare.realm)
                realmShare.realm.commitTransaction()
            }
        }
        return skus
    }

    /**
     * Applies one edit to an in-memory ShopcartSku and always returns true. value must match the
     * target: BigDecimal for sale, price and set-number, and UnitPacking for unit; otherwise a
     * ClassCastException is thrown. The remark takes value.toString(), so a null value becomes the
     * text "null". Increase and decrease change the quantity by exactly one, and other targets
     * change nothing.
     */
    internal inline fun updateShopcartSkuByModifyType(modifyTargetType: ModifyTargetType, priceDiscountCondition: PriceDiscountCondition, shopcartSku: ShopcartSku, value: Any?): Boolean {

        when (modifyTargetType) {
            ModifyTargetType.ModifyTypeRemark ->
                shopcartSku.remark = value.toString()
            ModifyTargetType.ModifyTypeSale -> {
                shopcartSku.sale = value as BigDecimal
            }
            ModifyTargetType.ModifyTypePrice -> {
                shopcartSku.price = value as BigDecimal
                shopcartSku.priceChanged = true
            }

            ModifyTargetType.ModifyTypeUnit -> {
                shopcartSku.unitPacking = value as UnitPacking
                shopcartSku.unitChanged = true
            }
            ModifyTargetType.ModifyTypeIncreaseNumber ->
                shopcartSku.quantity = shopcartSku.quantity.add(BigDecimal.ONE)
            ModifyTargetType.ModifyTypeDecreaseNumber ->
                shopcartSku.quantity = shopcartSku.quantity.subtract(BigDecimal.ONE)

            ModifyTargetType.ModifyTypeSetNumber ->
                shopcartSku.quantity = value as BigDecimal

            else -> {
            }
        }
        return true
    }

    /**
     * Deletes every row of the cart, including zero-quantity and tagged rows. With no share it
     * uses its own realm. Otherwise it joins the share's open transaction or begins and commits
     * one, then closes the share if closeAfterAction is set.
     */
    override fun deleteAllShopcartSkuByCardId(cardId: String, realmShare: RealmShare?) {

        val f: (Realm) -> Unit = { realm: Realm ->
            val skuList = realm.where(shopcartSkuClass)
                    .equalTo(shopcartSkuCardIdKey, cardId)
                    .findAll()
            skuList.deleteAllFromRealm()
        }
        if (realmShare == null) {
            RealmDBManager.getInstance().realmInstance.use { it.executeTransaction { realm -> f(realm) } }
        } else {
            if (realmShare.realm.isInTransaction)
                f(realmShare.realm)
            else {
                realmShare.realm.beginTransaction()
                f(realmShare.realm)
                realmShare.realm.commitTransaction()
            }
            if (realmShare.closeAfterAction)
                realmShare.realm.close()
        }
    }


    /**
     * Returns the distinct skuIds of all the cart's rows in first-seen order, zero-quantity rows
     * included. A row with a null skuId throws. The result is never null.
     */
    override fun getShopcartSkuIds(cardId: String?): List<Long>? {
        RealmDBManager.getInstance().realmInstance.use {
            val list = arrayListOf<Long>()
            val skuList = it.where(shopcartSkuClass)
                    .equalTo(shopcartSkuCardIdKey, cardId)
                    .findAll()

            skuList?.forEach {
                val skuId = it.skuId!!
                if (!list.contains(skuId))//同一个skuId只加入一次
                    list.add(skuId)
            }
            return list
        }
    }

    /**
     *<h1>相关的元素改变之后将相关的sku更新</h1>
     */
    override fun updateWhenRelativeElementChanged(realmShare: RealmShare?, cardId: String?, productId: Long?, attributeId: Int?, level: ModifyLevel, modifyTargetType: ModifyTargetType) {
        // Recomputes the stored totals of a cart's rows after a change. It covers all rows of the
        // cart, or only those of productId, narrowed further to rows carrying attributeId when
        // that is non-zero; 0 and null both mean every attribute. A null cardId does nothing. Rows
        // are updated in place and written back, with the same share handling as
        // deleteAllShopcartSkuByCardId.
        if (cardId == null) return

        val f = {realm: Realm ->
            val shopcart = realm.where(shopcartClass)
                    .equalTo("id", cardId)
                    .equalTo("userId", userId)
                    .findFirst()
            var skuQuerySearch = realm.where(shopcartSkuClass)
                    .equalTo(shopcartSkuCardIdKey, cardId)
            if (productId != null)//具体到某个款
                skuQuerySearch = skuQuerySearch.equalTo("itemId", productId)
            if (attributeId != null)
                if (attributeId != 0)
                    skuQuerySearch = skuQuerySearch.equalTo("skuAttributes.id", attributeId)
            val skuList = skuQuerySearch.findAll()
            L.e("updateWhenRelativeElementChanged" + skuList.size)
            updateWhenRelativeElementChangedInternal(skuList, modifyTargetType)

            realm.insertOrUpdate(skuList)


        }
        if (realmShare == null) {
            RealmDBManager.getInstance().realmInstance.use { it.executeTransaction { realm -> f(realm) } }
        } else {
            if (realmShare.realm.isInTransaction)
                f(realmShare.realm)
            else {
                realmShare.realm.beginTransaction()
                f(realmShare.realm)
                realmShare.realm.commitTransaction()
            }
            if (realmShare.closeAfterAction)
                realmShare.realm.close()
        }
    }


    /**
     * 全量更新的时候封装以下操作,可能是全部更新也可能具体到具体的几个属性
     */
    internal fun updateWhenRelativeElementChangedInternal(shopcartSkuList: List<PurchaseOrderShoppingCartSku>, modifyTargetType: ModifyTargetType) {
        // The four precision strategies are fetched only if the list has at least one row.
        val salePricePrecision: PrecisionAndStrategy by lazy(UpdateWhenChangedSalePricePrecision)
        val pricePrecision: PrecisionAndStrategy by lazy(UpdateWhenChangedPricePrecision)
        val subTotalQuantityPrecision: PrecisionAndStrategy by lazy(UpdateWhenChangedSubTotalQuantityPrecision)
        val subTotalPricePrecision: PrecisionAndStrategy by lazy(UpdateWhenChangedSubTotalPricePrecision)

        shopcartSkuList.forEach { shopcartSku: PurchaseOrderShoppingCartSku ->

            val unitNumber = BigDecimal.valueOf(shopcartSku.unitNumber!!)
            val quantity = BigDecimal.valueOf(shopcartSku.quantity!!)
            val sale = BigDecimal.valueOf(shopcartSku.sale!!)
            val skuPrice = BigDecimal.valueOf(shopcartSku.price!!)
            // totalQuantity is quantity × unitNumber, dealPrice is sale × price, and totalPrice is
            // totalQuantity × dealPrice. Example: quantity 3, unitNumber 2, sale 0.8 and price
            // 12.5 give totalQuantity 6, dealPrice 10 and totalPrice 60 before rounding.
            // unitNumber, quantity, sale and price must all be set, or a !! throws.
            val rawDealPrice = sale * skuPrice
            val price = BigDecimalUtil.updateByPrecisionAndStrategy(rawDealPrice, salePricePrecision)
            val totalQuantity = BigDecimalUtil.updateByPrecisionAndStrategy(quantity * unitNumber, subTotalQuantityPrecision)
            var totalPrice = totalQuantity * price
            totalPrice = BigDecimalUtil.updateByPrecisionAndStrategy(totalPrice, subTotalPricePrecision)

            // The stored price is rounded only after dealPrice has been computed from the
            // unrounded value.
            shopcartSku.price = BigDecimalUtil.updateByPrecisionAndStrategy(skuPrice, pricePrecision).toDouble()


            shopcartSku.totalQuantity = totalQuantity.toDouble()
            shopcartSku.totalPrice = totalPrice.toDouble()
            shopcartSku.dealPrice = price.toDouble()

        }
    }

    /**
     * The product and the cart-level GlobalModify that ShopcartUpdateItemTransaction prices with.
     */
    internal fun getProductById(productId: Long?): Product = ProductProvider(productId)()

    internal fun getGlobalModify(cardId: String): GlobalModify = GlobalModifyProvider(cardId, null)()

    /**
     * Builds the shopcart preview: groups the cart's SKU rows by product and colour and
     * computes the totals shown for each product.
     */
    override fun getPreviewDataList(cardId: String): ShopcartPreview? {
        // Returns null when the cart has no non-zero rows. Products are taken in the order their
        // itemIds first appear among the rows. A product missing from the local product table is
        // skipped.
        return RealmDBManager.getInstance().realmInstance.use { realm ->
            val resultList = getShopcartSkuQuery(realm, cardId).findAll()
            if (resultList == null || resultList.isEmpty()) return@use null
            val itemIds = arrayListOf<Long>()
            resultList.forEach {
                if (it.itemId != null && !itemIds.contains(it.itemId)) {
                    itemIds.add(it.itemId!!)
                }
            }
            val products by lazy { mutableListOf<ProductItem>() }
            val allUnitPacking by lazy {
                realm.where(UnitPackingRealmObject::class.java).findAll()
            }
            val pricePrecision: PrecisionAndStrategy by lazy(PreviewPricePrecision)
            val quantityPrecision: PrecisionAndStrategy by lazy(PreviewQuantityPrecision)
            val subTotalQuantityPrecision: PrecisionAndStrategy by lazy(PreviewSubTotalQuantityPrecision)
            val subTotalPricePrecision: PrecisionAndStrategy by lazy(PreviewSubTotalPricePrecision)
            for (itemId in itemIds) {
                val product = realm.where(ProductRealmObject::class.java).equalTo("id", itemId).findFirst()
                    ?: continue
                val productShopcartSkus =
                    resultList.where().equalTo("itemId", itemId).findAll() ?: continue
                if (productShopcartSkus.isEmpty()) continue
                // Holds per-unit quantity totals for this product, keyed by unit id in first-seen
                // order. They become the product's subtitle.
                val productUnitQuantityMap by lazy { linkedMapOf<Long, MutableTuple2<String, Double>>() }
                // 根据product.colors遍历查询，获取对应颜色，然后再根据size构建ColorClothingItem
                val colorItems by lazy { arrayListOf<ColorClothingItem>() }
                var productTotalPrice = BigDecimal.ZERO
                var productDiscount = ""
                var productPrice = ""
                var productOriginalPrice = ""
                // The dimension count sets the layout: 0 uses one row for the whole product, 1
                // gives one colour entry per colour row, and 2 gives one colour entry with a size
                // list.
                when (product.dimension.size) {
                    // 只有商品信息的时候
                    0 -> {
                        // For a product with no dimension only the first row is read. Its
                        // totalPrice is the product total, and its discount, deal price and
                        // original price fill the product-level fields, which stay empty for
                        // coloured products.
                        val sku = productShopcartSkus.first()!!
                        productDiscount =
                            DiscountConvertUtils.getDiscountTitle(BigDecimal.valueOf(sku.sale.then(1.0)), "")
                        productPrice = bigDecimalToString(BigDecimal.valueOf(sku.dealPrice.then(0.0)), pricePrecision)
                        productTotalPrice = BigDecimal.valueOf(sku.totalPrice.then(0.0))
                        val unit = sku.unitId?.let { allUnitPacking.where().equalTo("id", it).findFirst() }
                        unit?.id?.let {
                            productUnitQuantityMap.put(it, MutableTuple2(unit?.name.then(""), sku.quantity.then(0.0)))
                        }
                        productOriginalPrice =
                            bigDecimalToString(BigDecimal.valueOf(sku.price.then(0.0)), pricePrecision)
                    }
                    else -> {
                        // 有颜色属性
                        product.colors.forEach { attribute ->
                            var sku =
                                productShopcartSkus.where().equalTo("skuAttributes.id", attribute.id)
                                    .equalTo("skuAttributes.attributeTypeId", 1L).findFirst()
                            // The colour's first row is matched by the colour id and a type-1
                            // attribute. It supplies the colour's unit, discount and price. A
                            // colour with no such row is skipped.
                            if (sku == null) return@forEach
                            val unit = sku.unitId?.let {
                                allUnitPacking.where().equalTo("id", it).findFirst()
                            }
                            val unitId = unit?.id
                            when {
                                product.dimension.size == 2 -> {
                                    // 二维
                                    val skus = productShopcartSkus.where().equalTo("skuAttributes.id", attribute.id)
                                        .equalTo("skuAttributes.attributeTypeId", 2L)
                                        .sort("sort", Sort.ASCENDING).findAll()
                                    // A colour's size rows are those that also carry a type-2
                                    // attribute, in sort order. If there are none, the colour is
                                    // skipped.
                                    if (skus == null || skus.isEmpty()) return@forEach
                                    val skuItems = arrayListOf<SkuItem>()
                                    var subTotalPrice = 0.0
                                    var colorQuantity = 0.0
                                    // Each size row adds its quantity and totalPrice to the
                                    // colour's sums. Its size name is its first attribute of type
                                    // 2.
                                    skus.forEach {
                                        val size = it.skuAttributes?.firstOrNull { attr ->
                                            attr.attributeTypeId == 2L
                                        }?.name
                                        val sizeUnitName = it.unitId?.let { unitId ->
                                            allUnitPacking.where().equalTo("id", unitId).findFirst()
                                        }?.name
                                        val quantity = bigDecimalToString(
                                            BigDecimal.valueOf(it.quantity.then(0.0)),
                                            quantityPrecision
                                        )
                                        val discount =
                                            DiscountConvertUtils.getDiscountTitle(BigDecimal.valueOf(it.sale.then(0.0)), "")
                                        val price =
                                            bigDecimalToString(BigDecimal.valueOf(it.dealPrice.then(0.0)), pricePrecision)
                                        colorQuantity += it.quantity.then(0.0)
                                        subTotalPrice += it.totalPrice.then(0.0)
                                        skuItems.add(SkuItem(size, sizeUnitName, quantity, discount, price))
                                    }
                                    productTotalPrice = productTotalPrice.add(
                                        BigDecimal.valueOf(
                                            subTotalPrice.then(
                                                0.0
                                            )
                                        )
                                    )
                                    // The colour's whole quantity is added under the unit of the
                                    // colour's first row, even for sizes stored in another unit.
                                    // Example: two colours in the same unit with 4 and 6 pieces
                                    // give one entry of 10.
                                    if (unitId != null) {
                                        if (productUnitQuantityMap.containsKey(unitId)) {
                                            val entry = productUnitQuantityMap.get(unitId)
                                            if (entry != null) {
                                                entry._2 = colorQuantity.then(0.0) + entry._2!!
                                            }
                                            productUnitQuantityMap.put(
                                                unitId,
                                                entry!!
                                            )
                                        } else {
                                            productUnitQuantityMap.put(
                                                unitId,
                                                MutableTuple2(unit?.name.then(""), colorQuantity.then(0.0))
                                            )
                                        }
                                    }
                                    val colorName = attribute.name
                                    val unitName = unit?.name
                                    val productColorDiscount = DiscountConvertUtils.getDiscountTitle(BigDecimal.valueOf(sku.sale.then(0.0)), "")
                                    val productColorPrice =
                                        bigDecimalToString(BigDecimal.valueOf(sku.dealPrice.then(0.0)), pricePrecision)
                                    // sizeCount is the number of size rows found for the colour.
                                    val sizeCount = skus.size.toString()
                                    val totalQuantity = bigDecimalToString(
                                        BigDecimal.valueOf(colorQuantity.then(0.0)),
                                        quantityPrecision
                                    )
                                    val totalPrice =
                                        bigDecimalToString(BigDecimal.valueOf(subTotalPrice.then(0.0)), pricePrecision)
                                    val subTitle =
                                        "共${bigDecimalToString(
                                            BigDecimal.valueOf(
                                                colorQuantity.then(
                                                    0.0
                                                )
                                            ), quantityPrecision
                                        )}${unit?.name.then("")}"
                                    colorItems.add(
                                        ColorClothingItem(
                                            colorName,
                                            unitName,
                                            productColorDiscount,
                                            productColorPrice,
                                            sizeCount,
                                            totalQuantity,
                                            totalPrice,
                                            subTitle,
                                            skuItems
                                        )
                                    )
                                }
                                // A one-dimension product reads the single colour row for
                                // quantity, total and price. It reports sizeCount "0" and has no
                                // size items.
                                product.dimension.size == 1 -> {
                                    // 一维
                                    productTotalPrice = productTotalPrice.add(
                                        BigDecimal.valueOf(
                                            sku.totalPrice.then(
                                                0.0
                                            )
                                        )
                                    )
                                    if (unitId != null) {
                                        if (productUnitQuantityMap.containsKey(unitId)) {
                                            val entry = productUnitQuantityMap.get(unitId)
                                            if (entry != null) {
                                                entry._2 = sku.quantity.then(0.0) + entry._2!!
                                            }
                                            productUnitQuantityMap.put(
                                                unitId,
                                                entry!!
                                            )
                                        } else {
                                            productUnitQuantityMap.put(
                                                unitId,
                                                MutableTuple2(unit?.name.then(""), sku.quantity.then(0.0))
                                            )
                                        }
                                    }

                                    val colorName = attribute.name
                                    val unitName = unit?.name
                                    val productColorDiscount = DiscountConvertUtils.getDiscountTitle(
                                        BigDecimal.valueOf(
                                            sku.sale.then(0.0)
                                        ), ""
                                    )
                                    val productColorPrice =
                                        bigDecimalToString(BigDecimal.valueOf(sku.dealPrice.then(0.0)), pricePrecision)
                                    val sizeCount = BigDecimal.ZERO.toString()
                                    val totalQuantity =
                                        bigDecimalToString(BigDecimal.valueOf(sku.quantity.then(0.0)), quantityPrecision)
                                    val totalPrice =
                                        bigDecimalToString(BigDecimal.valueOf(sku.totalPrice.then(0.0)), pricePrecision)
                                    val subTitle = "共${bigDecimalToString(
                                        BigDecimal.valueOf(
                                            sku.quantity.then(
                                                0.0
                                            )
                                        ), quantityPrecision
                                    )}${unit?.name.then("")}"
                                    colorItems.add(
                                        ColorClothingItem(
                                            colorName,
                                            unitName,
                                            productColorDiscount,
                                            productColorPrice,
                                            sizeCount,
                                            totalQuantity,
                                            totalPrice,
                                            subTitle,
                                            mutableListOf<SkuItem>()
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
                // 设置product数量
                val subTitleBuilder =
                    StringBuilder().append("共 ")
                // The subtitle starts with its fixed prefix, then adds " q unit" for the first
                // unit and ", q unit" for each later one, with quantities at the subtotal-quantity
                // precision. The unit name follows the number with no space.
                productUnitQuantityMap.values.forEachIndexed { index, tuple ->
                    if (index != 0) subTitleBuilder.append(", ") else subTitleBuilder.append(" ")
                    subTitleBuilder.append("${bigDecimalToString(BigDecimal.valueOf(tuple._2), subTotalQuantityPrecision)}${tuple._1}")
                }
                // The product total is shown at the subtotal-price precision, and the image is the
                // first one of the product's images.
                val productItem = ProductItem(
                    product.id,
                    product.item_ref,
                    GlobalHelper.getFirstImage(product.itemImages),
                    bigDecimalToString(productTotalPrice, subTotalPricePrecision),
                    subTitleBuilder.toString(),
                    colorItems,
                    productDiscount,
                    productPrice,
                    productOriginalPrice
                )
                products.add(
                    productItem
                )
            }
            return@use ShopcartPreview(products)
        }
    }

    override fun getTipDataList(cardId: String, type: Int, map: Map<String, OrderBillCheckSku>?): TipFilter? {
        TODO("not implemented")
    }

    override fun preOrderCheck(cardId: String?): Observable<BaseResponse<*>> {
        TODO("not implemented")
    }

    override fun preOrderSkuCheck(cardId: String, customerId: Long, warehouseId: Long): Observable<BaseResponse<*>> {
        TODO("not implemented")
    }

    override fun getDefaultUnit(): UnitPack {
        TODO("not implemented")
    }

    /**
     * Combines the cart's setting with the summed totalPrice of its non-zero rows, rounded to
     * PRECISION_TOTAL_PRICE. The result is always a PurchaseShopcartPayMessage cast to T, so a
     * caller expecting another subtype gets a ClassCastException where it uses the value.
     */
    override fun <T : BaseShopcartPayMessage> getShopcartPayMessage(cardId: String?): T {
        var shopcartPayMessage = PurchaseShopcartPayMessage()
        // The setting is read first, in a realm of its own that is closed before the sum's realm
        // is opened.
        var shopcartSetting = getShopcartSettingFromDb(cardId)
        RealmDBManager.getInstance().realmInstance.use { realmInstance ->
            val items = getShopcartSkuQuery(realmInstance, cardId).findAll()
            shopcartPayMessage.shopcartSetting = shopcartSetting as PurchaseShopcartSetting
            items?.let {
                val d = BigDecimal.valueOf(it.sum("totalPrice").toDouble())
                // 14: precision strategy for total prices
                shopcartPayMessage.totalPrice = BigDecimalUtil.updateByPrecisionAndStrategy(d, PrecisionAndStrategy.PRECISION_TOTAL_PRICE)
            }
        }
        return shopcartPayMessage as T
    }

    override fun <T : BaseShopcartProductMessage> getShopcartProductMessage(cardId: String?): T {
        val requestList: MutableList<PurchaseSkuRequest> = ArrayList()
        RealmDBManager.getInstance().realmInstance.use { realmInstance ->
            val items = getShopcartSkuQuery(realmInstance, cardId).findAll()
            // The `!!` fields (itemId, dealPrice, unitNumber, unitId, quantity, sale) must be set,
            // or the row throws NullPointerException. deal_price and price both equal
            // dealPrice × unitNumber, so 12.5 × 2 = 25. sale is 1 − sale, so a sale of 0.2
            // gives 0.8. delivery_quantity is always zero.
            items?.forEach { sku ->
                val purchaseOrderSkuRequest = PurchaseSkuRequest(
                        sku.itemId!!,
                        sku.skuId,
                        null,
                        null,
                        null,
                        deal_price = BigDecimal.valueOf(sku.dealPrice!!).multiply(BigDecimal.valueOf(sku.unitNumber!!)),
                        unit_id = sku.unitId!!,
                        unit_number = BigDecimal.valueOf(sku.unitNumber!!),
                        quantity = BigDecimal.valueOf(sku.quantity!!),
                        delivery_quantity = BigDecimal.ZERO,
                        sale = BigDecimal.ONE.subtract(BigDecimal.valueOf(sku.sale!!)),
                        price = BigDecimal.valueOf(sku.dealPrice!!).multiply(BigDecimal.valueOf(sku.unitNumber!!)),
                        remark = sku.remark)
                // The tag id is set only when the row has one, and docdetailtagId must parse as a
                // Long.
                if (sku.docdetailtagId != null) {
                    purchaseOrderSkuRequest.docdetailtag_id = sku.docdetailtagId?.toLong()
                }
                requestList.add(purchaseOrderSkuRequest)
            }
        }
        return PurchaseShopcartProductMessage(requestList) as T

    }

    /**
     * Loads a PurchaseOrder into a docType 3 cart with the given cartId so it can be edited; other
     * order types are ignored. In one transaction every existing docType 3 cart of this user is
     * deleted first, then the rows and the header are written and the totals recomputed.
     */
    override fun editOrder(order: IOrder, cartId: String) {
        if (order is PurchaseOrder) {
            RealmDBManager.getInstance().realmInstance.use { instance ->
                instance.executeTransaction { realm ->
                    realm.where(getShopcartClass()).equalTo("docType", 3).equalTo("userId", getUserId()).findAll()
                            ?.forEach {
                                it?.let {
                                    // The deletion receives the transaction's realm, so its
                                    // deletes run on the realm of the transaction that is already
                                    // open.
                                    deleteShopcartByCardId(RealmShare(realm), it.id!!)
                                }
                            }
                    val settings: MutableList<PurchaseOrderShoppingCartSku> = ArrayList()
                    order.purchaseOrderProducts.forEach { product ->
                        if (product == null) return@forEach
                        // Unlike copyToShopCart, this keeps products that are missing locally;
                        // only null products are skipped.
                        product.skus.forEach {
                            val sku = PurchaseOrderShoppingCartSku()
                            sku.id = generateUUId()
                            sku.purchaseorderId = cartId
                            sku.itemId = it.productId
                            sku.skuId = it.skuId
                            sku.warehouseId = order.warehouse.id
                            sku.unitId = it.unitPacking.id
                            sku.unitNumber = it.unitPacking.number.toDouble()
                            sku.quantity = it.quantity.toDouble()
                            sku.price = it.originPrice.toDouble()
                            sku.sale = it.dealDiscount.toDouble()
                            sku.remark = it.remark
                            sku.priceChange = it.priceChange.toInt()
                            val attrs: MutableList<Long> = ArrayList()
                            if (it.firstSkuAttribute?.id != null) {
                                attrs.add(it.firstSkuAttribute.id)
                            }
                            if (it.secondSkuAttribute?.id != null) {
                                attrs.add(it.secondSkuAttribute.id)
                            }
                            if (it.thirdSkuAttribute?.id != null) {
                                attrs.add(it.thirdSkuAttribute.id)
                            }
                            // The attribute rows are copied into a new RealmList in query-result
                            // order. Ids with no local row are dropped.
                            val retList = realm.where(SkuAttributeRealmObject::class.java).`in`("id", attrs.toTypedArray()).findAll()
                            val frozenList = retList?.let { it1 -> RealmList<SkuAttributeRealmObject>().apply { addAll(it1) } }
                            sku.skuAttributes = frozenList
                            settings.add(sku)
                        }
                    }
                    L.e("insert skus count is: #" + settings.size)
                    realm.insertOrUpdate(settings)
                    realm.insertOrUpdate(PurchaseOrderShoppingCart().apply {
                        id = cartId
                        docType = 3
                        this.shopId = order.shop.id
                        this.warehouseId = order.warehouse.id
                        this.customerId = order.supplier.id
                        userId = getUserId()
                        this.staffId = order.staff.id
                        this.quantity = order.totalNumber.toDouble()
                        this.skuDealFee = order.totalPriceBeforeAdjust.toDouble()
                        this.dueFee = order.totalPriceAfterAdjust.toDouble()
                        this.payFee = order.payFee.toDouble()
                        this.remark = order.remark
                        this.payStatus = order.payStatus.code
                        this.deliveryStatus = order.deliveryStatus.code
                        this.deliveryWay = order.deliveryWay.code
                        this.settleWay = order.payType.code
                        // Example: tags 4, 7 and 9 map to "4,", "7," and "9", which join to
                        // "4,7,9".
                        val orderTagIds: String = order.orderTags.mapIndexed { index, orderTag ->
                            val stringBuilder = StringBuilder()
                            stringBuilder.append(orderTag.id.toString())
                            if (index != order.orderTags.size - 1) {
                                stringBuilder.append(",")
                            }
                            stringBuilder.toString()
                        }.joinToString("")
                        this.orderTagIds = orderTagIds
                        // createdAt is the time of loading, not the order's own time.
                        this.createdAt = System.currentTimeMillis()
                    })
                    // Fills dealPrice, totalQuantity and totalPrice for every row of the cart
                    // inside the same transaction.
                    updateWhenRelativeElementChanged(RealmShare(realm), cartId, null, null)
                }
            }
        }
    }

    /**
     * Reads the editable header of a cart into a ShopcartEditMessage. A missing cart returns the
     * message untouched. customerId, settleWay, payStatus and deliveryStatus must be set, or a !!
     * throws.
     */
    override fun getShopcartEditMessage(cardId: String): ShopcartEditMessage {
        val shopcartEditMessage = ShopcartEditMessage()

        RealmDBManager.getInstance().realmInstance.use { realm ->

            val doc = realm
                .where(getShopcartClass())
                .equalTo("id", cardId)
                .findFirst() ?: return shopcartEditMessage

            shopcartEditMessage.apply {
                clientId = doc.customerId!!
                clientType = -2
                payType = PayType.valueOf(doc.settleWay!!)
                payStatus = PayStatus.valueOf(doc.payStatus!!)
                remark = doc.remark
                doc.orderTagIds?.let {
                    if (it.isNotEmpty())
                        orderTags = AppServiceManager.getOrderService()
                            .getOrderTagByIds(it.split(",").filter { it.isNotEmpty() }.map { it.toLong() }, RealmShare(realm))
                }

                totalPriceAfterAdjust = doc.dueFee.then(0.0).toBigDecimal()
                deliveryStatus = OrderDeliveryStatus.valueOf(doc.deliveryStatus!!)

                // The three flags are derived: cash payment, any delivery status other than None,
                // and any pay status other than None.
                cashEnable = payType == PayType.Cash
                isDelivery = deliveryStatus != OrderDeliveryStatus.None
                isSettled = payStatus != PayStatus.None
            }


            // totalPriceBeforeAdjust sums totalPrice over every row of the cart, zero-quantity
            // rows included, at PRECISION_TOTAL_PRICE. totalPriceAfterAdjust is the stored dueFee,
            // or 0.
            val sumResults = realm.where(getShopcartSkuClass())
                    .equalTo(getShopcartSkuCardIdKey(), cardId).findAll()

            sumResults?.let {
                shopcartEditMessage.totalPriceBeforeAdjust = BigDecimalUtil.updateByPrecisionAndStrategy(BigDecimal.valueOf(it.sum("totalPrice").toDouble()), PrecisionAndStrategy.PRECISION_TOTAL_PRICE)
            }


        }
        return shopcartEditMessage
    }

    override fun setRecord(targetType: ModifyTargetType, value: Any, colorId: Int) {
        TODO("not implemented")
    }

    override fun removeRecord(targetType: ModifyTargetType, value: Any, colorId: Int) {
        TODO("not implemented")
    }

    override fun getRecord(targetType: ModifyTargetType, colorId: Int): Double? {
        TODO("not implemented")
    }

    /**
     * Parks the user's docType 1 cart by switching it to docType 2. Only the first match changes,
     * and nothing happens when there is none.
     */
    override fun pendingShopcart() {
        RealmDBManager.getInstance().realmInstance.use {
            it.executeTransaction { transactionRealm ->

                transactionRealm.where(getShopcartClass())
                    .equalTo("docType", 1)
                    .equalTo("userId", userId)
                    .findFirst()?.run {
                        this.docType = 2
                        transactionRealm.insertOrUpdate(this)
                    }
            }
        }
    }

    /**
     * Removes this user's docType 1 carts that never got a customer, with their sku rows and
     * modify records.
     */
    override fun deleteInvalidShopcart() {
        RealmDBManager.getInstance().realmInstance.use {
            it.executeTransaction { transactionRealm ->
                transactionRealm.where(getShopcartClass())
                    .equalTo("docType", 1)
                    .equalTo("userId", userId)
                    .isNull("customerId").findAll()?.let { carts ->
                        carts.map { cart -> cart.id }.forEach { id -> deleteCartDetails(transactionRealm, id) }
                        // The rows and modify records are deleted by id first, because the ids are
                        // read from the carts that are removed here.
                        carts.deleteAllFromRealm()
                    }
            }
        }
    }

    /**
     * Records one sale, price or unit change at product, colour or SKU level, applies it to the
     * matching rows and recomputes their totals, all in one transaction on its own realm. A record
     * is identified by cart, item, attribute, target, pricePriority, priceModelId and priceModel.
     * An existing record has its value replaced; otherwise a new one is inserted.
     */
    override fun addOrUpdateModifyRecord(
        map: HashMap<String, String>,
        type: ModifyTargetType,
        level: ModifyLevel,
        realmShare: RealmShare?
    ) {
        RealmDBManager.getInstance().realmInstance.use {
            it.executeTransaction { transactionRealm ->

                val cartId = map["shopcartModifyCartId"]
                val itemId = map["shopcartModifyItemId"]?.toLong()
                val attributeId =
                    map["shopcartModifyAttributeId"]?.toInt()
                // A missing value becomes null and is written as null into both the record and the
                // rows.
                val value = map["shopcartModifyValue"]?.toDouble()
                // The price only counts as changed when no priority was passed in
                val isDefaultPricePriority = map["shopcartModifyPricePriority"] == null
                // Without a priority the Modify priority is used. priceModelId defaults to 0 and
                // priceModel to an empty string.
                val pricePriority = map["shopcartModifyPricePriority"]?.toInt()
                    ?: PricePriority.Modify.code
                val priceModelId = map["shopcartModifyPriceModelId"]?.toLong() ?: 0L

                val priceModel = map["shopcartModifyPriceModel"] ?: ""


                var attributeFinalId = attributeId
                // Product-level records are always stored with attributeId 0, as is any record
                // given no attribute id.
                if (attributeFinalId == null || level == ModifyLevel.ModifyLevelProduct)
                    attributeFinalId = 0

                //1.add或update
                transactionRealm.where(getShopcartModifyClass()).equalTo("cartId", cartId)
                    .equalTo("itemId", itemId)
                    .equalTo("attributeId", attributeFinalId)
                    .equalTo("target", type.target)
                    .equalTo("pricePriority", pricePriority)
                    .equalTo("priceModelId", priceModelId).equalTo("priceModel", priceModel)
                    .findFirst()?.apply {
                        changeValue = value
                        transactionRealm.insertOrUpdate(this)
                    } ?: transactionRealm.insert(PurchaseModifyInfo().apply {
                    id = generateUUId()
                    this.itemId = itemId
                    this.cartId = cartId
                    this.attributeId = attributeFinalId
                    // attributeTypeId stores the level number, which getModifyInfoMap uses to find
                    // the most specific record. An updated record keeps the level it was created
                    // with.
                    attributeTypeId = level.level
                    target = type.target
                    changeValue = value
                    this.pricePriority = pricePriority
                    this.priceModelId = priceModelId
                    this.priceModel = priceModel

                })

                //2.删除下级修改
                transactionRealm.where(getShopcartModifyClass()).equalTo("cartId", cartId)
                    .equalTo("itemId", itemId)
                    .greaterThan("attributeTypeId", level.level)
                    .equalTo("target", type.target)
                    .equalTo("pricePriority", pricePriority)
                    .findAll().deleteAllFromRealm()

                // Records at deeper levels for the same item, target and priority were just
                // removed, so older colour or SKU records cannot override this change in
                // getModifyInfoMap. The rows to change are the item's rows, narrowed to the
                // attribute when it is non-zero.
                var shopcartPurchaseSkuSet =
                    transactionRealm.where(getShopcartSkuClass()).equalTo(getShopcartSkuCardIdKey(), cartId)
                        .equalTo("itemId", itemId)

                if (attributeFinalId != null && attributeFinalId != 0) {
                    shopcartPurchaseSkuSet =
                        shopcartPurchaseSkuSet.equalTo("skuAttributes.id", attributeFinalId)
                }
                //3.批量改值
                val shopcartPurchaseSkuList = shopcartPurchaseSkuSet.findAll()
                var unitPacking: UnitPackingRealmObject? = null
                shopcartPurchaseSkuList.forEach {
                    when (type) {
                        ModifyTargetType.ModifyTypeSale -> {
                            it.sale = value
                        }
                        ModifyTargetType.ModifyTypePrice -> {
                            it.price =
                                value
                            if (isDefaultPricePriority) {
                                it.priceChange = 1
                            }
                        }
                        ModifyTargetType.ModifyTypeUnit -> {
                            it.unitId =
                                value?.toLong()
                            it.unitChange = 1
                            // The packing is looked up once from the first row and reused, which
                            // works because every row gets the same unit id. An unknown id leaves
                            // unitNumber null.
                            if (unitPacking == null) {
                                unitPacking = transactionRealm.where(UnitPackingRealmObject::class.java)
                                    .equalTo("id", it.unitId).findFirst()
                            }
                            it.unitNumber = unitPacking?.number
                        }
                        else -> {
                        }
                    }
                }
                transactionRealm.insertOrUpdate(shopcartPurchaseSkuList)
                // The recomputation below uses the same cart, item and attribute filter as this
                // step, and it joins this transaction through the shared realm.
                L.e("addOrUpdateModifyRecord" + shopcartPurchaseSkuList.size)

                //4.相关数据变化
                updateWhenRelativeElementChanged(
                    RealmShare(
                        transactionRealm
                    ), cartId, itemId, attributeFinalId, level, type
                )

            }
        }
    }

    /**
     * Deletes all modify records of the cart in its own transaction. The rows keep the values
     * those records set.
     */
    override fun deleteModifyRecordByCardId(cardId: String, realmShare: RealmShare?) {
        RealmDBManager.getInstance().realmInstance.use {
            it.executeTransaction { transactionRealm ->

                transactionRealm.where(getShopcartModifyClass()).equalTo("cartId", cardId)
                        .findAll().deleteAllFromRealm()
            }
        }
    }

    /**
     * Updates only the header fields whose keys are present in map and always stamps updatedAt. A
     * missing cart, or a cart owned by another user, is left alone.
     */
    override fun updateShopcart(map: HashMap<String, String>, cardId: String?) {
        shopcartRealm().executeTransaction(object : Realm.Transaction {
            override fun execute(realm: Realm) {
                val managerShopcart = realm.where(shopcartClass).equalTo("userId", userId).equalTo("id", cardId)
                        .findFirst()
                managerShopcart?.let { shopcart ->
                    // An empty value clears the numeric id fields
                    if (map.containsKey("shopcartCustomerId"))
                        shopcart.customerId = if (map["shopcartCustomerId"].isNullOrEmpty()) null else map["shopcartCustomerId"]!!.toLong()
                    if (map.containsKey("shopcartShopId"))
                        shopcart.shopId = if (map["shopcartShopId"].isNullOrEmpty()) null else map["shopcartShopId"]!!.toLong()
                    if (map.containsKey("shopcartWarehouseId"))
                        shopcart.warehouseId = if (map["shopcartWarehouseId"].isNullOrEmpty()) null else map["shopcartWarehouseId"]!!.toLong()
                    if (map.containsKey("shopcartDocType"))
                        // docType is cleared only by a null value; otherwise its string must parse
                        // as an Int.
                        shopcart.docType = if (map["shopcartDocType"] == null) null else map["shopcartDocType"]!!.toInt()
                    if (map.containsKey("shopcartUserId"))
                        // The shopcartUserId key sets staffId.
                        shopcart.staffId = if (map["shopcartUserId"].isNullOrEmpty()) null else map["shopcartUserId"]!!.toLong()
                    if (map.containsKey("shopcartRemark"))
                        shopcart.remark = map["shopcartRemark"]
                    if (map.containsKey("shopcartTagIds"))
                        shopcart.orderTagIds = map["shopcartTagIds"]
                    if (map.containsKey("shopcartDeliveryWay"))
                        shopcart.deliveryWay = if (map["shopcartDeliveryWay"].isNullOrEmpty()) null else map["shopcartDeliveryWay"]!!.toInt()
                    shopcart.updatedAt = System.currentTimeMillis()
                    realm.insertOrUpdate(shopcart)
                }
            }

        })
    }


    /**
     * Deletes the cart's rows whose itemId is in the list, so the ids are product ids. A null list
     * does nothing.
     */
    override fun deleteShopcartSku(cardSkuIds: List<Long>?, cardId: String) {
        cardSkuIds?: return
        shopcartRealm().executeTransaction(object : Realm.Transaction {
            override fun execute(realm: Realm) {
                realm.where(shopcartSkuClass).equalTo(shopcartSkuCardIdKey, cardId)
                        .`in`("itemId", cardSkuIds.toTypedArray())
                        .findAll()
                        .deleteAllFromRealm()
            }

        })
    }

    override fun updateItemByAutoTag(shopcartId: String, productId: Long?, value: Any?, targetType: ModifyTargetType, shopcartSkuList: MutableList<ShopcartSku>) {
    }
}
