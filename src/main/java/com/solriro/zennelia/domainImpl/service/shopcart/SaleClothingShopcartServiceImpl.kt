/*
 * Keeps the sale shopcart in Realm: a SalesOrderShoppingCart header per cart,
 * SalesOrderShoppingCartSku lines tied to it by cart id, SalesModifyInfo records of hand changes
 * per product, colour or SKU level, and SalesRecord values remembered per type and colour. Edits
 * write price, sale, unit or quantity onto lines and then run
 * updateWhenRelativeElementChangedInternal, which rebuilds dealPrice, totalQuantity and
 * totalPrice; the counts, previews, pay and product messages only sum those stored fields, so a
 * line is right only after that recompute. Many methods take a RealmShare so they can join a
 * caller's open Realm and transaction. Checkout runs preOrderSkuCheck, whose server answer is then
 * fed to getTipActivityType and getTipDataList.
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
import com.solriro.zennelia.domain.model.part1.product.Price
import com.solriro.zennelia.domain.model.part1.product.PriceDiscountCondition
import com.solriro.zennelia.domain.model.part1.product.PriceStrategyParam
import com.solriro.zennelia.domain.model.part1.product.PriceType
import com.solriro.zennelia.domain.model.part1.product.Product
import com.solriro.zennelia.domain.model.part1.product.ProductDimension
import com.solriro.zennelia.domain.model.part1.product.ProductPriceStrategyType
import com.solriro.zennelia.domain.model.part1.product.SalePriceType
import com.solriro.zennelia.domain.model.part1.product.UnitPacking
import com.solriro.zennelia.domain.model.part2.base.BaseShopcartPayMessage
import com.solriro.zennelia.domain.model.part2.base.BaseShopcartProductMessage
import com.solriro.zennelia.domain.model.part2.base.BaseShopcartSetting
import com.solriro.zennelia.domain.model.part2.base.ClothingCountMessage
import com.solriro.zennelia.domain.model.part2.base.DeliveryState
import com.solriro.zennelia.domain.model.part2.base.DeliveryWay
import com.solriro.zennelia.domain.model.part2.base.GlobalModify
import com.solriro.zennelia.domain.model.part2.base.PayStatus
import com.solriro.zennelia.domain.model.part2.base.PayType
import com.solriro.zennelia.domain.model.part2.base.SaleShopcartPayMessage
import com.solriro.zennelia.domain.model.part2.base.SaleShopcartProductMessage
import com.solriro.zennelia.domain.model.part2.base.SaleShopcartSetting
import com.solriro.zennelia.domain.model.part2.base.ShopcartClothColorDetail
import com.solriro.zennelia.domain.model.part2.base.ShopcartColor
import com.solriro.zennelia.domain.model.part2.base.ShopcartEditMessage
import com.solriro.zennelia.domain.model.part2.base.ShopcartSku
import com.solriro.zennelia.domain.model.part2.base.StorageWay
import com.solriro.zennelia.domain.model.part2.sales.ItemMark
import com.solriro.zennelia.domain.model.part3.order.IOrder
import com.solriro.zennelia.domain.model.part3.order.OrderDeliveryStatus
import com.solriro.zennelia.domain.model.part3.order.pending.PendingOrder
import com.solriro.zennelia.domain.model.part3.order.preview.ColorClothingItem
import com.solriro.zennelia.domain.model.part3.order.preview.ProductItem
import com.solriro.zennelia.domain.model.part3.order.preview.ShopcartPreview
import com.solriro.zennelia.domain.model.part3.order.preview.SkuItem
import com.solriro.zennelia.domain.model.part3.order.sale.SaleOrder
import com.solriro.zennelia.domain.model.part3.order.tip.ColorFilter
import com.solriro.zennelia.domain.model.part3.order.tip.IgnoreTipType
import com.solriro.zennelia.domain.model.part3.order.tip.ProductFilter
import com.solriro.zennelia.domain.model.part3.order.tip.SaleOrderTipSimpleSku
import com.solriro.zennelia.domain.model.part3.order.tip.SizeFilter
import com.solriro.zennelia.domain.model.part3.order.tip.TIP_ABOVE_ACTUAL_QUANTITY
import com.solriro.zennelia.domain.model.part3.order.tip.TIP_BELOW_LAST_PURCHASE_PRICE
import com.solriro.zennelia.domain.model.part3.order.tip.TIP_BELOW_MiN_SALE_PRICE
import com.solriro.zennelia.domain.model.part3.order.tip.TIP_OVER
import com.solriro.zennelia.domain.model.part3.order.tip.TIP_RETURN_ABOVE_BUY
import com.solriro.zennelia.domain.model.part3.order.tip.TIP_RETURN_BELOW_STOCK
import com.solriro.zennelia.domain.model.part3.order.tip.TIP_RETURN_OVERDUE
import com.solriro.zennelia.domain.model.part3.order.tip.TIP_RETURN_REPLENISH
import com.solriro.zennelia.domain.model.part3.order.tip.TipFilter
import com.solriro.zennelia.domain.model.part3.order.tip.UnitPack
import com.solriro.zennelia.domain.request.SaleSkuRequest
import com.solriro.zennelia.domain.response.BaseResponse
import com.solriro.zennelia.domain.response.OrderBillCheckSku
import com.solriro.zennelia.domain.response.SaleOrderBillCheckRequest
import com.solriro.zennelia.domain.response.SaleOrderBillCheckSku
import com.solriro.zennelia.domain.response.Sku
import com.solriro.zennelia.domain.service.shopcart.ModifyLevel
import com.solriro.zennelia.domain.service.shopcart.ModifyTargetType
import com.solriro.zennelia.domain.service.shopcart.SaleClothingShopcartService
import com.solriro.zennelia.domain.service.shopcart.TypeCommon
import com.solriro.zennelia.domain.service.shopcart.TypeEdit
import com.solriro.zennelia.domain.service.shopcart.TypePending
import com.solriro.zennelia.domain.service.shopcart.shopcartRealm
import com.solriro.zennelia.domainImpl.db.ClientVipRealmObject
import com.solriro.zennelia.domainImpl.db.ColorRealmObject
import com.solriro.zennelia.domainImpl.db.PricePriority
import com.solriro.zennelia.domainImpl.db.ProductRealmObject
import com.solriro.zennelia.domainImpl.db.RealmCastHelper
import com.solriro.zennelia.domainImpl.db.RealmDBManager
import com.solriro.zennelia.domainImpl.db.SalesModifyInfo
import com.solriro.zennelia.domainImpl.db.SalesOrderShoppingCart
import com.solriro.zennelia.domainImpl.db.SalesOrderShoppingCartSku
import com.solriro.zennelia.domainImpl.db.SalesRecord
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
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * Sale shopcart service for clothing: the Realm sale cart. It has the purchase cart's shape (open,
 * pending and editing carts by docType, modify records per level, colour and count messages,
 * preview, pay and product messages) with the sale rules: the price comes from the customer's price
 * level and the price strategy, each line carries a `sale` factor taken from the line, a global sale
 * or the customer's VIP discount, a return is a negative quantity (kept at zero unless the company
 * allows returns), and checkout runs through the tips and the pre-order stock check.
 */
@Suppress("UNCHECKED_CAST")
class SaleClothingShopcartServiceImpl : BaseSaleShopcartServiceImpl(), SaleClothingShopcartService<SalesOrderShoppingCart> {

    // region queries

    /**
     * The cart's lines that hold a quantity.
     */
    internal fun getShopcartSkuQuery(realm: Realm, cardId: String?): RealmQuery<SalesOrderShoppingCartSku> {
        // Lines at quantity 0 are left out, so counts, totals, previews and the order lines built
        // on this query skip rows that were zeroed rather than deleted, such as the extra lines
        // editShopcartSkuQuantity sets to zero.
        return realm.where(getShopcartSkuClass())
            .equalTo(getShopcartSkuCardIdKey(), cardId)
            .notEqualTo("quantity", 0.0)
    }

    /**
     * Also the lines without a quantity that carry a tag (the untagged half of a split line).
     */
    private fun getShopcartSkuQueryWithTag(realm: Realm, cardId: String?): RealmQuery<SalesOrderShoppingCartSku> {
        // The grouped OR keeps a zero-quantity line only when it carries a docdetailtagId. Without
        // beginGroup and endGroup the or() would no longer sit under the cart id filter, and
        // tagged lines of other carts could be pulled in.
        return realm.where(getShopcartSkuClass())
            .equalTo(getShopcartSkuCardIdKey(), cardId)
            .beginGroup()
            .notEqualTo("quantity", 0.0)
            .or()
            .isNotNull("docdetailtagId")
            .endGroup()
    }

    /**
     * Matches the current user as well as the id, so a cart id that belongs to another user yields
     * null and the callers stop early.
     */
    private fun getCart(realm: Realm, cardId: String?): SalesOrderShoppingCart? =
        realm.where(getShopcartClass()).equalTo("userId", getUserId()).equalTo("id", cardId).findFirst()

    /**
     * Reads through the shared Realm (closing it when the share says so) or through an instance of
     * its own.
     */
    private fun <R> read(realmShare: RealmShare?, block: (Realm) -> R): R = when {
        // With no share, a fresh instance is opened and closed by use around the block. Nothing
        // managed may leave the block, because Realm objects become invalid once their instance is
        // closed.
        realmShare == null -> RealmDBManager.getInstance().realmInstance.use(block)
        // closeAfterAction hands the shared instance to this call, which closes it after the
        // block; otherwise the caller keeps ownership and it stays open.
        realmShare.closeAfterAction -> realmShare.realm.use(block)
        else -> block(realmShare.realm)
    }

    /**
     * The dimension is the number of attribute axes: none for a plain product, one for colour
     * only, two for colour and size. Any size above one is treated as TWO.
     */
    private fun productDimension(product: Product): ProductDimension = when {
        product.dimension.isNullOrEmpty() -> ProductDimension.NONE
        product.dimension.size == 1 -> ProductDimension.ONE
        else -> ProductDimension.TWO
    }

    /**
     * Goes through the Double's string form, so 0.1 becomes exactly 0.1 rather than the long
     * binary expansion BigDecimal(double) would give. Null becomes zero, which is why Realm sum
     * results and nullable stock fields can be passed straight in.
     */
    private fun decimal(value: Number?): BigDecimal = BigDecimal((value ?: 0.0).toDouble().toString())

    // endregion

    // region cart

    override fun createShopcart(): SalesOrderShoppingCart {
        // Builds the header in memory and inserts it in its own transaction. The returned object
        // is the unmanaged original, so later changes to it are not saved unless they are written
        // again.
        val userInfo = AppServiceManager.getUserInfoService()
        // A sale cart starts on the walk-in customer, whom the cart screens read back as the
        // current customer.
        val customer = AppServiceManager.getCustomerService().defaultCustomer()
        val shopcart = SalesOrderShoppingCart().apply {
            id = generateUUId()
            docType = TypeCommon
            createdAt = System.currentTimeMillis()
            userId = getUserId()
            shopId = userInfo.user.shop_id
            warehouseId = userInfo.warehouse.id
            // Both the sale warehouse and the return warehouse start on the user's warehouse, so
            // returns are stocked back where the sale ships from until updateShopcart changes
            // shopcartRefundWarehouseId.
            recevieWarehouseId = userInfo.warehouse.id
            receiveWay = StorageWay.StorageNow.code
            staffId = userInfo.staff.id
            paymentStaffId = userInfo.staff.id
            // defaultCustomer may give null, in which case the cart has no customer and
            // hasChooseClient reports false.
            customerId = customer?.id
            // clientLevel holds the customer's VIP id. getClientVipDiscount and the price strategy
            // both read it, so it must change whenever customerId does.
            clientLevel = customer?.vipId
            deliveryWay = DeliveryWay.PickUpNow.code
            remark = ""
        }
        RealmDBManager.getInstance().realmInstance.use { it.executeTransaction { realm -> realm.insert(shopcart) } }
        return shopcart
    }

    override fun getOrCreateShopcart(): String {
        // If the user has several open carts, findFirst returns just one of them; with none, a new
        // cart is created and its id returned.
        val cardId = RealmDBManager.getInstance().realmInstance.use { realm ->
            realm.where(getShopcartClass()).equalTo("docType", TypeCommon).equalTo("userId", getUserId()).findFirst()?.id
        }
        // createShopcart opens its own transaction, so it runs after the lookup's Realm is closed.
        return cardId ?: createShopcart().id!!
    }

    override fun getShopcartSettingFromDb(cardId: String?): BaseShopcartSetting? {
        val setting = SaleShopcartSetting()
        RealmDBManager.getInstance().realmInstance.use { realm ->
            val shopcart = realm.where(getShopcartClass()).equalTo("id", cardId).findFirst() ?: return@use
            setting.apply {
                shopId = shopcart.shopId
                warehouseId = shopcart.warehouseId
                customerId = shopcart.customerId
                userId = shopcart.userId
                staffId = shopcart.staffId
                remark = shopcart.remark
                // The cart keeps the payment staff and the return warehouse as plain numbers, 0
                // when unset.
                flowStaffId = shopcart.paymentStaffId.takeIf { it != 0L }
                refundWarehouseId = shopcart.recevieWarehouseId.takeIf { it != 0L }
                // receiveWay is stored as an int code and turned back into the enum here;
                // createShopcart and updateShopcart fall back to StorageNow's code when they set
                // it.
                refundStorageWay = StorageWay.valueOf(shopcart.receiveWay)
                addressId = shopcart.addressId
                // The address lookup is given the open Realm through RealmShare, so it reads in
                // the same instance before use closes it.
                clientAddress = shopcart.addressId?.let { AppServiceManager.getAddressService().getAddressById(RealmShare(realm), it) }
                deliveryRemark = shopcart.deliveryRemark
                // deliveryStatus and deliveryWay are nullable on the cart; when unset, the setting
                // keeps its own defaults for them.
                shopcart.deliveryStatus?.let { deliveryStatus = DeliveryState.valueOf(it) }
                shopcart.deliveryWay?.let { deliveryWay = DeliveryWay.valueOf(it) }
                val orderTagIds = shopcart.orderTagIds
                if (!orderTagIds.isNullOrEmpty()) {
                    orderTags = AppServiceManager.getOrderService()
                        .getOrderTagByIds(orderTagIds.split(",").filter { it.isNotEmpty() }.map { it.toLong() }, RealmShare(realm))
                }
            }
        }
        // With no cart for cardId the setting keeps its defaults.
        return setting
    }

    /**
     * A key that is present sets its field; an empty (or "null") value clears a nullable id.
     */
    override fun updateShopcart(map: HashMap<String, String>, cardId: String?) {
        // Runs on shopcartRealm() without closing it. An unknown cardId, or a cart of another
        // user, ends the transaction without writing anything.
        shopcartRealm().executeTransaction { realm ->
            val shopcart = getCart(realm, cardId) ?: return@executeTransaction
            // A value toLongOrNull cannot parse, such as "abc", becomes null and so removes the
            // customer from the cart.
            map["shopcartCustomerId"]?.let { shopcart.customerId = it.toLongOrNull() }
            if (map.containsKey("shopcartCustomerId") || map.containsKey("shopcartClientLevel")) {
                // The VIP level belongs to the customer, so a new customer without one clears it.
                shopcart.clientLevel = map["shopcartClientLevel"]?.toLongOrNull()
            }
            map["shopcartShopId"]?.let { shopcart.shopId = it.toLongOrNull() }
            map["shopcartWarehouseId"]?.let { shopcart.warehouseId = it.toLongOrNull() }
            // The return warehouse and payment staff are plain longs, so an unparsable value
            // writes 0, which getShopcartSettingFromDb turns back into null.
            map["shopcartRefundWarehouseId"]?.let { shopcart.recevieWarehouseId = it.toLongOrNull() ?: 0L }
            // An unparsable storage way falls back to StorageNow's code rather than leaving the
            // old value.
            map["shopcartRefundStorageWay"]?.let { shopcart.receiveWay = it.toIntOrNull() ?: StorageWay.StorageNow.code }
            // Changing docType moves the cart between the open, pending and editing lists that the
            // lookups by docType in this class search.
            map["shopcartDocType"]?.let { shopcart.docType = it.toIntOrNull() }
            // The seller is the cart's staff; the cart itself stays with its user.
            map["shopcartUserId"]?.let { shopcart.staffId = it.toLongOrNull() }
            map["shopcartFlowStaffId"]?.let { shopcart.paymentStaffId = it.toLongOrNull() ?: 0L }
            map["shopcartRemark"]?.let { shopcart.remark = it }
            map["shopcartTagIds"]?.let { shopcart.orderTagIds = it }
            map["shopcartDeliveryWay"]?.let { shopcart.deliveryWay = it.toIntOrNull() }
            map["shopcartAddressId"]?.let { shopcart.addressId = it.toLongOrNull() }
            // updatedAt is the field getPendingMessage sorts pending carts on, so every update
            // moves this cart to the front there.
            shopcart.updatedAt = System.currentTimeMillis()
            realm.insertOrUpdate(shopcart)
        }
    }

    /**
     * True when the cart is missing or has no line with a non-zero quantity; lines zeroed but kept
     * in the table do not count.
     */
    override fun isShopcartEmpty(cardId: String): Boolean {
        val realm = shopcartRealm()
        return realm.where(getShopcartClass()).equalTo("id", cardId).findFirst() == null ||
                getShopcartSkuQuery(realm, cardId).findFirst() == null
    }

    /**
     * Reports whether the cart has a customer id; a missing cart also gives false.
     */
    override fun hasChooseClient(cardId: String): Boolean = RealmDBManager.getInstance().realmInstance.use { realm ->
        realm.where(getShopcartClass()).equalTo("id", cardId).findFirst()?.customerId != null
    }

    /**
     * Left empty when the cart has no customer or the customer service finds none; otherwise it
     * holds the customer's fields as converted by toMap.
     */
    override fun getShopcartClientMessage(cardId: String?): HashMap<String, String?> {
        val customerInfo = hashMapOf<String, String?>()
        val customerId = shopcartRealm().where(getShopcartClass()).equalTo("id", cardId).findFirst()?.customerId
        if (customerId != null) {
            AppServiceManager.getCustomerService().customerOfId(customerId)?.toMap()?.let { customerInfo.putAll(it) }
        }
        return customerInfo
    }

    /**
     * Two doTransaction calls run one after the other: first the header with its modify records,
     * then every line of the cart, both through the realmShare passed in.
     */
    override fun deleteShopcartByCardId(realmShare: RealmShare?, cardId: String) {
        val block: (Realm) -> Unit = {
            it.where(getShopcartModifyClass()).equalTo("cartId", cardId).findAll().deleteAllFromRealm()
            it.where(getShopcartClass()).equalTo("id", cardId).findFirst()?.deleteFromRealm()
        }
        block.doTransaction(realmShare)
        deleteAllShopcartSkuByCardId(cardId, realmShare)
    }

    override fun deleteShopcartSkuByProductId(realmShare: RealmShare?, productIds: List<Long>, cardId: String) {
        deleteShopcartSku(productIds, cardId)
    }

    /**
     * Takes product ids: every line of those products leaves the cart.
     */
    override fun deleteShopcartSku(cardSkuIds: List<Long>?, cardId: String) {
        // A null list returns before any transaction is opened.
        cardSkuIds ?: return
        shopcartRealm().executeTransaction { realm ->
            realm.where(getShopcartSkuClass()).equalTo(getShopcartSkuCardIdKey(), cardId)
                .`in`("itemId", cardSkuIds.toTypedArray()).findAll().deleteAllFromRealm()
        }
    }

    override fun deleteAllShopcartSkuByCardId(cardId: String, realmShare: RealmShare?) {
        val block: (Realm) -> Unit = {
            it.where(getShopcartSkuClass()).equalTo(getShopcartSkuCardIdKey(), cardId).findAll().deleteAllFromRealm()
        }
        block.doTransaction(realmShare)
    }

    /**
     * Distinct SKU ids over all lines of the cart, zero-quantity ones included, since no quantity
     * filter is applied.
     */
    override fun getShopcartSkuIds(cardId: String?): List<Long>? = RealmDBManager.getInstance().realmInstance.use { realm ->
        realm.where(getShopcartSkuClass()).equalTo(getShopcartSkuCardIdKey(), cardId).findAll()
            .mapNotNull { it.skuId }.distinct()
    }

    override fun getSkuIdsByProductId(productId: Long?): List<Long>? = RealmDBManager.getInstance().realmInstance.use { realm ->
        realm.where(SkuRealmObject::class.java).equalTo("productId", productId).findAll().map { it.id }
    }

    override fun getDefaultUnit(): UnitPack = RealmDBManager.getInstance().realmInstance.use { realm ->
        // The company's default packing, else the base unit (number 1).
        val unit = realm.where(UnitPackingRealmObject::class.java).equalTo("udefault", 1).findFirst()
            ?: realm.where(UnitPackingRealmObject::class.java).equalTo("number", 1.0).sort("sort", Sort.ASCENDING).findFirst()
        // With neither packing present the unit has no id or name and a number of 1.0, so
        // quantities shown in it equal base quantities.
        UnitPack(unit?.id, unit?.number ?: BigDecimal.ONE.toDouble(), unit?.name)
    }

    // endregion

    // region pending

    override fun pendingShopcart() {
        // Only the user's open cart changes: it becomes TypePending, after which
        // getOrCreateShopcart no longer finds it and makes a new one.
        RealmDBManager.getInstance().realmInstance.use {
            it.executeTransaction { realm ->
                realm.where(getShopcartClass()).equalTo("docType", TypeCommon).equalTo("userId", getUserId()).findFirst()?.run {
                    docType = TypePending
                    updatedAt = System.currentTimeMillis()
                    realm.insertOrUpdate(this)
                }
            }
        }
    }

    override fun getCurrentPending(): PendingOrder? {
        val current = getCurrentShopcart() ?: return null
        // Null when there is no current cart; otherwise the current cart's summary is built in a
        // Realm that closes afterwards.
        return RealmDBManager.getInstance().realmInstance.use { getPendingOrderByShopcart(it, current) }
    }

    /**
     * Newest first by createdAt; each pending cart becomes a summary built while the Realm is
     * still open.
     */
    override fun getAllPending(): MutableList<PendingOrder>? = RealmDBManager.getInstance().realmInstance.use { realm ->
        realm.where(getShopcartClass()).equalTo("docType", TypePending).equalTo("userId", getUserId())
            .sort("createdAt", Sort.DESCENDING).findAll()
            .mapNotNull { getPendingOrderByShopcart(realm, it) }.toMutableList()
    }

    /**
     * "N 款、total" over the lines with a quantity, under the customer's name.
     */
    private fun getPendingOrderByShopcart(realm: Realm, shopcart: SalesOrderShoppingCart): PendingOrder {
        // The customer name is null when the cart has no customer or the customer service cannot
        // find it.
        val customerName = shopcart.customerId?.let { AppServiceManager.getCustomerService().customerOfId(it)?.name }
        val skus = getShopcartSkuQuery(realm, shopcart.id).findAll()
        // Counts distinct products, not lines: three sizes of one shirt give a count of 1.
        val count = skus.mapNotNull { it.itemId }.distinct().size
        val priceMsg = "$count 款、" + BigDecimalUtil.bigDecimalToString(decimal(skus.sum("totalPrice")), PrecisionAndStrategy.PRECISION_TOTAL_PRICE)
        // A cart whose createdAt is unset shows the current time instead.
        return PendingOrder(orderType, shopcart.id, customerName, priceMsg,
            DateUtils.formatDateSlash2(shopcart.createdAt.then(System.currentTimeMillis())))
    }

    /**
     * The date comes from the most recently updated pending cart, falling back to its createdAt.
     * With no pending carts, pendingCount is 0 and pendingDate is an empty string.
     */
    override fun getPendingMessage(): HashMap<String, String?> = RealmDBManager.getInstance().realmInstance.use { realm ->
        val pending = realm.where(getShopcartClass()).equalTo("docType", TypePending).equalTo("userId", getUserId())
            .sort("updatedAt", Sort.DESCENDING).findAll()
        val last = pending.firstOrNull()
        hashMapOf<String, String?>("pendingCount" to pending.size.toString(),
            "pendingDate" to (last?.updatedAt ?: last?.createdAt)?.let { DateUtils.formatDateSlash(it) }.then(""))
    }

    override fun recoveryOrderByPending(cardId: String?) {
        RealmDBManager.getInstance().realmInstance.use {
            it.executeTransaction { realm ->
                // The open cart gives way to the pending one in the same transaction.
                realm.where(getShopcartClass()).equalTo("docType", TypeCommon).equalTo("userId", getUserId()).findAll()
                    .map { cart -> cart.id!! }.forEach { id -> deleteShopcartByCardId(RealmShare(realm), id) }
                // Deletion and promotion share one transaction, so either both are saved or
                // neither. If cardId matches no pending cart of this user, the open cart is still
                // deleted and no cart becomes open.
                realm.where(getShopcartClass()).equalTo("docType", TypePending).equalTo("userId", getUserId())
                    .equalTo("id", cardId).findFirst()?.run {
                        docType = TypeCommon
                        realm.insertOrUpdate(this)
                    }
            }
        }
    }

    override fun removePendingOrder(cardId: String?) {
        // The !! throws on a null cardId; otherwise the header, modify records and lines are
        // deleted.
        deleteShopcartByCardId(null, cardId!!)
    }

    // endregion

    // region copy and edit an order

    override fun copyToShopCart(order: IOrder, cartId: String, isOnlyCopyProducts: Boolean) {
        // Orders that are not SaleOrder are ignored without any error.
        if (order !is SaleOrder) return
        // A fresh suffix makes every copy a new cart.
        writeOrder(order, "${cartId}_${generateUUId()}", TypeCommon, isOnlyCopyProducts)
    }

    override fun editOrder(order: IOrder, cardId: String) {
        if (order !is SaleOrder) return
        // Writes the order as the user's editing cart under cardId, keeping its header fields and
        // totals.
        writeOrder(order, cardId, TypeEdit, false)
    }

    /**
     * Writes the order's lines and header as a cart of the given docType. An edit replaces the
     * user's earlier editing carts; a products-only copy takes shop, warehouse and staff from the
     * current user and no totals, payment or tags from the order.
     */
    private fun writeOrder(order: SaleOrder, toCartId: String, docType: Int, onlyProducts: Boolean) {
        val userInfo = AppServiceManager.getUserInfoService()
        RealmDBManager.getInstance().realmInstance.use {
            it.executeTransaction { realm ->
                if (docType == TypeEdit) {
                    // Earlier editing carts of the user are deleted, with their lines and modify
                    // records, before the new one is written. After this runs, the new cart is the
                    // user's only TypeEdit cart.
                    realm.where(getShopcartClass()).equalTo("docType", TypeEdit).equalTo("userId", getUserId()).findAll()
                        .map { cart -> cart.id!! }.forEach { id -> deleteShopcartByCardId(RealmShare(realm), id) }
                }
                // Lines are collected first and written in one insertOrUpdate before the header.
                val cartSkus = mutableListOf<SalesOrderShoppingCartSku>()
                order.saleOrderProducts.forEach { product ->
                    // Products missing from the local store are left out with their lines.
                    if (product == null || realm.where(ProductRealmObject::class.java).equalTo("id", product.id).findFirst() == null) return@forEach
                    // Each order SKU becomes one cart line with a fresh id, so a SKU split over
                    // several order lines stays split in the cart.
                    product.skus.forEach { orderSku ->
                        cartSkus.add(SalesOrderShoppingCartSku().apply {
                            id = generateUUId()
                            salesorderId = toCartId
                            itemId = orderSku.productId
                            skuId = orderSku.skuId
                            warehouseId = order.warehouse.id
                            unitId = orderSku.unitPacking.id
                            unitNumber = orderSku.unitPacking.number.toDouble()
                            quantity = orderSku.quantity.toDouble()
                            // price takes the order's origin price and sale its deal discount. The
                            // recompute at the end then rebuilds dealPrice and the totals from
                            // those two values rather than copying the order's figures.
                            price = orderSku.originPrice.toDouble()
                            sale = orderSku.dealDiscount.toDouble()
                            remark = orderSku.remark
                            // priceChange carries over, so a price locked on the order stays
                            // locked in the cart and updateShopcartProductPrice skips it.
                            priceChange = orderSku.priceChange.toInt()
                            saleWay = orderSku.saleWay
                            evMethod = orderSku.evMethod
                            evValue = orderSku.evValue?.toDouble()
                            docdetailtagId = orderSku.docDetailTagId?.toIntOrNull()
                            // Up to three attribute ids are collected, skipping missing ones. The
                            // line links the matching managed attribute objects, so an id missing
                            // from the local store simply produces one link fewer.
                            val attributeIds = listOfNotNull(orderSku.firstSkuAttribute?.id, orderSku.secondSkuAttribute?.id, orderSku.thirdSkuAttribute?.id)
                            skuAttributes = RealmList<SkuAttributeRealmObject>().apply {
                                addAll(realm.where(SkuAttributeRealmObject::class.java).`in`("id", attributeIds.toTypedArray()).findAll())
                            }
                        })
                    }
                }
                L.e("insert skus count is: #${cartSkus.size}")
                realm.insertOrUpdate(cartSkus)
                // insertOrUpdate replaces any cart already stored under this id, so editing the
                // same order twice rewrites its header.
                realm.insertOrUpdate(SalesOrderShoppingCart().apply {
                    id = toCartId
                    this.docType = docType
                    userId = getUserId()
                    createdAt = System.currentTimeMillis()
                    customerId = order.customer.id
                    clientLevel = order.customer.vipId
                    // A products-only copy takes shop, warehouse and staff from the current user,
                    // but customer and VIP level still come from the order.
                    if (onlyProducts) {
                        shopId = userInfo.user.shop_id
                        warehouseId = userInfo.warehouse.id
                        recevieWarehouseId = userInfo.warehouse.id
                        staffId = userInfo.staff.id
                        paymentStaffId = userInfo.staff.id
                        deliveryWay = DeliveryWay.PickUpNow.code
                        remark = ""
                    } else {
                        shopId = order.shop.id
                        warehouseId = order.warehouse.id
                        // A missing refund warehouse or flow staff falls back to the order's own
                        // warehouse or staff.
                        recevieWarehouseId = (order.refundWarehouse ?: order.warehouse).id
                        staffId = order.staff.id
                        paymentStaffId = (order.flowStaff ?: order.staff).id
                        addressId = order.receiveAddress?.id
                        // These header figures are copied from the order as they stand; nothing in
                        // this method recomputes them from the lines.
                        quantity = order.totalNumber.toDouble()
                        skuFee = order.skuFee.toDouble()
                        skuDealFee = order.totalPriceBeforeAdjust.toDouble()
                        dueFee = order.totalPriceAfterAdjust.toDouble()
                        payFee = order.payFee.toDouble()
                        remark = order.remark
                        deliveryRemark = order.deliveryRemark
                        payStatus = order.payStatus.code
                        deliveryStatus = order.deliveryStatus.code
                        deliveryWay = order.deliveryWay.code
                        settleWay = order.payType.code
                        // Joined by commas, the format getShopcartSettingFromDb and
                        // getShopcartEditMessage split again.
                        orderTagIds = order.orderTags.joinToString(",") { tag -> tag.id.toString() }
                    }
                })
                // Prices and totals of the new lines, on the same Realm inside the transaction.
                updateWhenRelativeElementChanged(RealmShare(realm), toCartId, null, null)
            }
        }
    }

    override fun getShopcartEditMessage(cardId: String): ShopcartEditMessage {
        val message = ShopcartEditMessage()
        RealmDBManager.getInstance().realmInstance.use { realm ->
            val doc = realm.where(getShopcartClass()).equalTo("id", cardId).findFirst() ?: return message
            message.apply {
                // customerId, settleWay and payStatus must be set on the cart: each !! throws when
                // one of them is null.
                clientId = doc.customerId!!
                clientType = -1
                payType = PayType.valueOf(doc.settleWay!!)
                payStatus = PayStatus.valueOf(doc.payStatus!!)
                deliveryStatus = doc.deliveryStatus?.let { OrderDeliveryStatus.valueOf(it) }
                remark = doc.remark
                doc.orderTagIds?.takeIf { it.isNotEmpty() }?.let {
                    orderTags = AppServiceManager.getOrderService()
                        .getOrderTagByIds(it.split(",").filter { id -> id.isNotEmpty() }.map { id -> id.toLong() }, RealmShare(realm))
                }
                // A cart with no dueFee shows an adjusted total of 0.
                totalPriceAfterAdjust = BigDecimal.valueOf(doc.dueFee.then(0.0))
                cashEnable = payType == PayType.Cash
                // Delivery counts as on only when a status exists and is not None; any pay status
                // other than None counts as settled.
                isDelivery = deliveryStatus != null && deliveryStatus != OrderDeliveryStatus.None
                isSettled = payStatus != PayStatus.None
            }
            // The pre-adjust total is summed fresh from every line of the cart, zero-quantity ones
            // included; after a recompute those lines carry a totalPrice of 0.
            message.totalPriceBeforeAdjust = BigDecimalUtil.updateByPrecisionAndStrategy(
                BigDecimal.valueOf(realm.where(getShopcartSkuClass()).equalTo(getShopcartSkuCardIdKey(), cardId).findAll().sum("totalPrice").toDouble()), PrecisionAndStrategy.PRECISION_TOTAL_PRICE)
        }
        return message
    }

    // endregion

    // region modify records

    override fun addOrUpdateModifyRecord(map: HashMap<String, String>, type: ModifyTargetType, level: ModifyLevel, realmShare: RealmShare?) {
        // There is one record per cart, product, attribute, target, pricePriority and price model:
        // an existing one gets the new value, otherwise one is inserted. Lower-level records for
        // the same target and priority are then deleted, and the value is written onto the
        // matching lines, which are recomputed. Example: a product-level price of 80 with no
        // priority removes that product's colour- and SKU-level price records, and every line of
        // the product gets price 80 and priceChange 1.
        val block: (Realm) -> Unit = { realm ->
            val cartId = map["shopcartModifyCartId"]
            val itemId = map["shopcartModifyItemId"]?.toLong()
            val value = map["shopcartModifyValue"]?.toDouble()
            // The price counts as changed by hand only when no priority came with it.
            val isDefaultPricePriority = map["shopcartModifyPricePriority"] == null
            val pricePriority = map["shopcartModifyPricePriority"]?.toInt() ?: PricePriority.Modify.code
            val priceModelId = map["shopcartModifyPriceModelId"]?.toLong() ?: 0L
            val priceModel = map["shopcartModifyPriceModel"] ?: ""
            // A product-level change is kept under attribute 0.
            val attributeId = if (level == ModifyLevel.ModifyLevelProduct) 0 else map["shopcartModifyAttributeId"]?.toInt() ?: 0

            realm.where(getShopcartModifyClass()).equalTo("cartId", cartId).equalTo("itemId", itemId)
                .equalTo("attributeId", attributeId).equalTo("target", type.target).equalTo("pricePriority", pricePriority)
                .equalTo("priceModelId", priceModelId).equalTo("priceModel", priceModel)
                .findFirst()?.apply {
                    // An existing record only takes the new value; its level and ids stay as first
                    // written.
                    changeValue = value
                    realm.insertOrUpdate(this)
                } ?: realm.insert(SalesModifyInfo().apply {
                id = generateUUId()
                this.cartId = cartId
                this.itemId = itemId
                this.attributeId = attributeId
                // attributeTypeId holds the level number that getModifyInfoMap walks from high to
                // low and that the deletion below compares against.
                attributeTypeId = level.level
                target = type.target
                changeValue = value
                this.pricePriority = pricePriority
                this.priceModelId = priceModelId
                this.priceModel = priceModel
            })
            // A change replaces the ones below its level.
            realm.where(getShopcartModifyClass()).equalTo("cartId", cartId).equalTo("itemId", itemId)
                .greaterThan("attributeTypeId", level.level).equalTo("target", type.target)
                .equalTo("pricePriority", pricePriority).findAll().deleteAllFromRealm()

            var query = realm.where(getShopcartSkuClass()).equalTo(getShopcartSkuCardIdKey(), cartId).equalTo("itemId", itemId)
            if (attributeId != 0) {
                // skuAttributes.id matches lines linked to that attribute, so a colour id selects
                // every size of that colour.
                query = query.equalTo("skuAttributes.id", attributeId)
            }
            val lines = query.findAll()
            val unitPacking = if (type == ModifyTargetType.ModifyTypeUnit)
                realm.where(UnitPackingRealmObject::class.java).equalTo("id", value?.toLong()).findFirst() else null
            lines.forEach {
                // Only sale, price and unit are copied onto the lines; for other targets the
                // record is kept and the lines are only recomputed.
                when (type) {
                    ModifyTargetType.ModifyTypeSale -> it.sale = value
                    ModifyTargetType.ModifyTypePrice -> {
                        it.price = value
                        // A price that arrives with a pricePriority is not marked as set by hand,
                        // so a later updateShopcartProductPrice may price the line again.
                        if (isDefaultPricePriority) it.priceChange = 1
                    }
                    ModifyTargetType.ModifyTypeUnit -> {
                        it.unitId = value?.toLong()
                        it.unitChange = 1
                        // unitNumber comes from the packing found with the value as its id. An
                        // unknown id leaves unitNumber null, which the recompute reads as 1.
                        it.unitNumber = unitPacking?.number
                    }
                    else -> {
                    }
                }
            }
            realm.insertOrUpdate(lines)
            updateWhenRelativeElementChanged(RealmShare(realm), cartId, itemId, attributeId, level, type)
        }
        // The whole sequence of record, cleanup, line update and recompute runs as one block, on
        // the caller's Realm when a share is given.
        block.doTransaction(realmShare)
    }

    /**
     * The value of the nearest record at or above the requested level: the highest level up to
     * attributeTypeId that holds the attribute, falling back level by level to the product level
     * (attribute 0).
     */
    override fun getModifyInfoMap(map: HashMap<String, String>, type: ModifyTargetType, realmShare: RealmShare?): HashMap<String, String> {
        val shopcartId = map["shopcartId"]
        val itemId = map["shopcartProductId"]?.toLong()
        val attributeId = map["shopcartModifyAttributeId"]?.toInt()
        // The !! throws when the map lacks shopcartModifyAttributeTypeId; that key decides the
        // highest level searched.
        val attributeTypeId = map["shopcartModifyAttributeTypeId"]!!.toInt()
        read(realmShare) { realm ->
            val records = realm.where(getShopcartModifyClass()).equalTo("cartId", shopcartId).equalTo("itemId", itemId)
                .lessThanOrEqualTo("attributeTypeId", attributeTypeId).equalTo("target", type.target).findAll()
            // With no record at or below the level, the map comes back unchanged, so a
            // shopcartModifyValue the caller put in survives.
            val maxTypeId = records.maxOfOrNull { it.attributeTypeId ?: 0 } ?: return@read
            // Example: asking at level 2 for attribute 7, with records at level 1 for attribute 5
            // and at level 0, gives a maxTypeId of 1. Level 1 has no record for 7, so the product
            // record at level 0 answers.
            for (typeId in maxTypeId downTo 0) {
                val record = records.where().equalTo("attributeTypeId", typeId)
                    .equalTo("attributeId", if (typeId == 0) 0 else attributeId).findFirst()
                if (record != null) {
                    // changeValue is a nullable Double, so 80 is written as "80.0" and a missing
                    // value as "null".
                    map["shopcartModifyValue"] = record.changeValue.toString()
                    break
                }
            }
        }
        return map
    }

    override fun deleteModifyRecordByCardId(cardId: String, realmShare: RealmShare?) {
        val block: (Realm) -> Unit = { it.where(getShopcartModifyClass()).equalTo("cartId", cardId).findAll().deleteAllFromRealm() }
        block.doTransaction(realmShare)
    }

    /**
     * When a price is remembered (setRecord with ModifyTypePrice) and the product's lines in the
     * cart hold another one: both prices ("shopcartProductModifyPrice" in the cart,
     * "shopcartRecordPrice" remembered). Null when they agree or the product is not in the cart.
     */
    override fun isProductModifyEquals(cardId: String?, product: Product): HashMap<String, String>? {
        // Compares with the price remembered for colour 0 only; with no remembered price there is
        // nothing to compare and null is returned.
        val record = getRecord(ModifyTargetType.ModifyTypePrice, 0) ?: return null
        return RealmDBManager.getInstance().realmInstance.use { realm ->
            val line = getShopcartSkuQuery(realm, cardId).equalTo("itemId", product.id).findFirst() ?: return@use null
            val precision = PrecisionAndStrategyHelper.getPricePrecision()
            val cartPrice = BigDecimalUtil.updateByPrecisionAndStrategy(decimal(line.price), precision)
            val recordPrice = BigDecimalUtil.updateByPrecisionAndStrategy(decimal(record), precision)
            // Both sides are rounded to the price precision and compared with compareTo, so 80 and
            // 80.00 count as equal where BigDecimal.equals would not.
            if (cartPrice.compareTo(recordPrice) == 0) null else hashMapOf(
                "shopcartProductModifyPrice" to BigDecimalUtil.bigDecimalToString(cartPrice, precision),
                "shopcartRecordPrice" to BigDecimalUtil.bigDecimalToString(recordPrice, precision))
        }
    }

    /**
     * Puts the product back on the everyday rules: its hand-made changes go (modify records, locked
     * prices and units), the remembered price and sale (setRecord) apply to the whole product, and
     * its lines are priced again.
     */
    override fun recoveryModifyInfo(cardId: String?, product: Product) {
        cardId ?: return
        // Only records at Modify priority go; records written with another pricePriority stay and
        // keep feeding the global price.
        shopcartRealm().executeTransaction { realm ->
            realm.where(getShopcartModifyClass()).equalTo("cartId", cardId).equalTo("itemId", product.id)
                .equalTo("pricePriority", PricePriority.Modify.code).findAll().deleteAllFromRealm()
            realm.where(getShopcartSkuClass()).equalTo(getShopcartSkuCardIdKey(), cardId).equalTo("itemId", product.id).findAll().forEach {
                // Clearing both lock flags lets updateShopcartProductPrice price these lines
                // again; the lines are managed, so the change is saved when the transaction
                // commits.
                it.priceChange = 0
                it.unitChange = 0
            }
        }
        // These writes run after the first transaction has committed, each through
        // addOrUpdateModifyRecord at product level, so they reach every line of the product. A
        // remembered price sent this way has no pricePriority, so its lines are marked priceChange
        // 1 again and the repricing below leaves them alone.
        listOf(ModifyTargetType.ModifyTypePrice, ModifyTargetType.ModifyTypeSale).forEach { type ->
            getRecord(type, 0)?.let {
                addOrUpdateModifyRecord(hashMapOf("shopcartModifyCartId" to cardId, "shopcartModifyItemId" to product.id.toString(),
                    "shopcartModifyAttributeId" to "0", "shopcartModifyValue" to it.toString()), type, ModifyLevel.ModifyLevelProduct)
            }
        }
        // The docType is read back so the repricing query matches this cart's list. A missing cart
        // falls to TypeCommon, and then the repricing finds nothing unless an open cart has that
        // id.
        updateShopcartProductPrice(cardId, shopcartRealm().where(getShopcartClass()).equalTo("id", cardId).findFirst()?.docType ?: TypeCommon)
    }

    // endregion

    // region records

    override fun setRecord(targetType: ModifyTargetType, value: Any, colorId: Int) {
        // Keyed by type nickname and colour, there is one remembered value per pair; the first
        // write creates it with a fresh id.
        shopcartRealm().executeTransaction { realm ->
            val record = realm.where(SalesRecord::class.java).equalTo("type", targetType.nickName).equalTo("colorId", colorId).findFirst()
                ?: SalesRecord().apply {
                    Id = generateUUId()
                    type = targetType.nickName
                    this.colorId = colorId
                }
            // Marks and packings are kept by id, numbers as they are written.
            record.value = when (value) {
                is ItemMark -> value.id.toDouble()
                is UnitPacking -> value.id.toDouble()
                is Number -> value.toDouble()
                else -> value.toString().toDouble()
            }
            // isRecord is the flag the auto-tag lookup filters on, so a remembered tag is used
            // only while it is set.
            record.isRecord = true
            realm.insertOrUpdate(record)
        }
    }

    override fun removeRecord(targetType: ModifyTargetType, value: Any, colorId: Int) {
        // Only the type and colour are handed to the transaction; value is not passed on.
        shopcartRealm().executeTransaction(RemoveRecordTransaction(targetType, colorId))
    }

    /**
     * The transaction writes its result into the reference, and that result is cast to Double? on
     * the way out.
     */
    override fun getRecord(targetType: ModifyTargetType, colorId: Int): Double? {
        val changeValue = Ref.ObjectRef<Any?>()
        shopcartRealm().executeTransaction(RecordValueTransaction(targetType, colorId, changeValue))
        return changeValue.element as Double?
    }

    // endregion

    // region customer

    /**
     * The VIP level's discount as the change it makes to `sale` (-0.1 for 90%), or null.
     */
    override fun getClientVipDiscount(id: Long?): Double? {
        id ?: return null
        // A discount string that does not parse gives null through toBigDecimalOrNull, the same
        // result as a customer without a level.
        return RealmDBManager.getInstance().realmInstance.use { realm ->
            realm.where(ClientVipRealmObject::class.java).equalTo("id", id).findFirst()?.discount?.toBigDecimalOrNull()?.subtract(BigDecimal.ONE)?.toDouble()
        }
    }

    /**
     * Every line of the cart takes the sale 1 + customSale and is totalled again.
     */
    override fun chooseClientToDiscount(cartId: String?, customSale: Double?) {
        // A null cart id does nothing. The precisions are passed as lazy values, so each is looked
        // up only if the transaction reads it.
        cartId ?: return
        shopcartRealm().executeTransaction(ChooseClientDiscountTransaction(this, cartId, customSale,
            lazy(ChooseClientSalePricePrecisionProvider), lazy(ChooseClientSubTotalQuantityPrecisionProvider),
            lazy(ChooseClientSubTotalPricePrecisionProvider), lazy(ChooseClientPricePrecisionProvider)))
    }

    /**
     * The prices the customer levels give the product (or the line), each with its level's discount.
     */
    override fun getClientPriceList(cardId: String?, product: Product?, shopcartSku: ShopcartSku?, customer: Customer?, mLevel: ModifyLevel, mTargetAttributeId: Long): MutableList<AllPriceBean> {
        // Without a product the list is empty, and no price calculator is created.
        product ?: return mutableListOf()
        val condition by lazy(ClientPriceListCondition)
        // At product level no colour is given; otherwise the line's first attribute id is used,
        // falling back to mTargetAttributeId when there is no line or no attribute.
        val colorId = if (mLevel == ModifyLevel.ModifyLevelProduct) null else
            shopcartSku?.attributeIds?.firstOrNull()?.toInt() ?: mTargetAttributeId.toInt()
        // The line's unit wins over the product's first packing, and the line's quantity goes in
        // so quantity-range pricing can pick its band.
        val param = PriceStrategyParam(customer?.id, customer?.vipId, product.id, shopcartSku?.unitPacking?.id ?: product.unitPackingIds.firstOrNull(),
            AppServiceManager.getUserInfoService().user.shop_id, colorId, product.quantityRangeGroupId, shopcartSku?.quantity, product)
        // No RealmShare is passed to the calculator, so it reads the prices without joining a
        // caller's Realm.
        return CalculatorFactory.generatePriceCalculator(orderType).getStrategyPriceByClientLevel(null, condition.priceStrategyType, param).toMutableList()
    }

    // endregion

    // region sku rows

    override fun getShopcartProductCountMessage(cardId: String?, productId: Long?, docType: Int, onlyCount: Boolean): ClothingCountMessage {
        // A null product id or cart id throws IllegalStateException through error().
        val productId = productId ?: error("商品Id空指针")
        val cardId = cardId ?: error("getShopcartProductCountMessage unknown cardId")
        // onlyCount skips the product lookup and the per-SKU work and returns only the summed
        // quantity of lines with a quantity, under an UnKnown dimension.
        if (onlyCount) {
            return ClothingCountMessage(ProductDimension.UnKnown).apply {
                totalQuantity = decimal(getShopcartSkuQuery(shopcartRealm(), cardId).equalTo("itemId", productId).findAll().sum("quantity"))
            }
        }
        val product = AppServiceManager.getProductService().simpleProductOfId(productId)
        val dimension = productDimension(product)
        val message = ClothingCountMessage(dimension)
        val shopcartColors by lazy(ShopcartProductCountShopcartColors)
        RealmDBManager.getInstance().realmInstance.use { realm ->
            val shopcart = realm.where(getShopcartClass()).equalTo("docType", docType).equalTo("userId", getUserId())
                .equalTo("id", cardId).findFirst()
            // When no cart of this docType and user has the id, the message comes back with an
            // empty colour list whatever the dimension.
            if (shopcart == null) {
                message.shopcartColors = shopcartColors
                return message
            }
            var skuQuery = realm.where(SkuRealmObject::class.java).equalTo("productId", productId)
            // For a product with dimensions, SKUs without a colour are left out of every row.
            if (dimension != ProductDimension.NONE) skuQuery = skuQuery.isNotNull("color")
            val allSku = skuQuery.sort("sort", Sort.ASCENDING).findAll()
            // Stock is read for the cart's own warehouse only, so changing the warehouse changes
            // the figures shown.
            val allSkuStock = realm.where(SkuStockRealmObject::class.java).equalTo("warehouse_id", shopcart.warehouseId)
                .equalTo("productId", productId).findAll()
            // Tagged zero-quantity lines are kept so they can show as rows, but they add nothing
            // to totalQuantity.
            val allShopcartSkus = getShopcartSkuQueryWithTag(realm, cardId).equalTo("itemId", productId).findAll()
            message.totalQuantity = decimal(allShopcartSkus.sum("quantity"))
            if (dimension == ProductDimension.TWO) {
                // Colours follow the product's colour sort. For each colour, its SKU ids select
                // its stock rows, and its cart lines are found through their attribute link.
                product.colors.sortedBy { it?.sort }.forEach { color ->
                    val colorId = color?.id ?: return@forEach
                    val colorSkuIds = allSku.filter { it.color?.id == colorId }.map { it.id }
                    val colorCartSkus = allShopcartSkus.where().equalTo("skuAttributes.id", colorId).findAll()
                    // The colour's stock is the summed store_quantity of its SKUs in the cart's
                    // warehouse.
                    val store = allSkuStock.filter { colorSkuIds.contains(it.sku_id) }.sumByDouble { it.store_quantity }
                    // Passes the count of the colour's SKUs and the count of its cart lines,
                    // alongside the colour's cart quantity and stock.
                    shopcartColors.add(ShopcartColor(color.sort, colorId, color.name, decimal(colorCartSkus.sum("quantity")),
                        decimal(store), colorSkuIds.size, colorCartSkus.size, null, null))
                }
                message.shopcartColors = shopcartColors
            } else {
                // With one dimension or none, every SKU is listed at once. The unit is the
                // product-level global unit, falling back to the product's first packing.
                val unitId = CalculatorFactory.generateUnitCalculator(orderType)
                    .getGlobalUnit(cardId, productId, ModifyLevel.ModifyLevelProduct, 0L).then(product.unitPackingIds.firstOrNull())
                val unitPacking = unitId?.let { RealmCastHelper.unitPackingCast(realm.where(UnitPackingRealmObject::class.java).equalTo("id", it).findFirst()) }
                // The product-level global price, if any, is rounded to the price precision before
                // it reaches the rows.
                val price = CalculatorFactory.generatePriceCalculator(orderType)
                    .getGlobalPrice(cardId, productId, ModifyLevel.ModifyLevelProduct, 0L)?.let { BigDecimalUtil.updateByPrecisionAndStrategy(it, PrecisionAndStrategy.PRECISION_PRICE) }
                // colorId starts null; getShopcartSkuList sets it per SKU for one-dimension
                // products before pricing each row.
                val param = PriceStrategyParam(shopcart.customerId, shopcart.clientLevel, productId, unitId, shopcart.shopId, null,
                    product.quantityRangeGroupId, null, product)
                // New rows take the sale productSale works out, while rows with a line keep the
                // line's own sale.
                message.shopcartSkus = getShopcartSkuList(dimension, unitPacking, productSale(shopcart, cardId, productId, null), price,
                    product.standardPrice, allSku, allSkuStock, allShopcartSkus, param, GlobalModify(cardId, productId), RealmShare(realm), shopcart = shopcart)
            }
        }
        return message
    }

    /**
     * The sale of new lines: the global sale of the level, else the customer's VIP discount, else 1.
     */
    private fun productSale(shopcart: SalesOrderShoppingCart, cardId: String, productId: Long, colorId: Int?, realmShare: RealmShare? = null): BigDecimal {
        // A colour id asks for the colour-level global sale with that id, otherwise the product
        // level with id 0.
        val globalSale = CalculatorFactory.generateSaleCalculator(orderType).getGlobalSale(cardId, productId,
            if (colorId == null) ModifyLevel.ModifyLevelProduct else ModifyLevel.ModifyLevelColor, (colorId ?: 0).toLong(), realmShare)
        val vip = getClientVipDiscount(shopcart.clientLevel)?.let { BigDecimal(it.toString()) }
        // Example: with no global sale and a VIP discount that getClientVipDiscount gives as -0.1,
        // the sale is 1 + (-0.1) = 0.9.
        return globalSale.then(BigDecimalUtil.safeAdd(BigDecimal.ONE, vip)).then(BigDecimal.ONE)
    }

    /**
     * One row per SKU without a cart line, or one per cart line of the SKU.
     */
    internal fun getShopcartSkuList(productDimension: ProductDimension, unitPacking: UnitPacking?,
                                    sale: BigDecimal,
                                    price: BigDecimal?,
                                    standardPrice: BigDecimal?,
                                    allSkus: RealmResults<SkuRealmObject>,
                                    allSkuStock: RealmResults<SkuStockRealmObject>,
                                    saleShopcartSkus: RealmResults<SalesOrderShoppingCartSku>,
                                    priceStrategyParam: PriceStrategyParam,
                                    globalModify: GlobalModify,
                                    realmShare: RealmShare, fromBatchAction: Boolean = false, shopcart: SalesOrderShoppingCart): List<ShopcartSku> {
        val skuList = arrayListOf<ShopcartSku>()
        // The lazy condition and precision resolve on the first SKU and are shared by every row
        // after it; an empty SKU list never looks them up.
        val condition by lazy(ShopcartSkuListCondition)
        val pricePrecision by lazy(ShopcartSkuListPricePrecision)
        allSkus.forEach { sku ->
            val name = when (productDimension) {
                ProductDimension.TWO -> sku.size.name
                ProductDimension.ONE -> {
                    // The shared param is changed per SKU, so each row's strategy price uses that
                    // SKU's colour; after the loop it keeps the last SKU's colour.
                    priceStrategyParam.colorId = sku.attributeIds.firstOrNull()?.toInt()
                    sku.color.name
                }
                else -> ""
            }
            // Null when the warehouse has no stock row for the SKU; the row then shows zero for
            // every stock figure.
            val skuStock = allSkuStock.where().equalTo("sku_id", sku.id).findFirst()
            val shopcartSkus = saleShopcartSkus.where().equalTo("skuId", sku.id).findAll()
            // A SKU with no line still gets a row with quantity 0 and a fresh id, so every size
            // can be offered. A SKU split over several lines, for example by tag, gets one row per
            // line.
            if (shopcartSkus.isEmpty()) {
                skuList.add(generateShopcartSku(sku, name, sale, price, standardPrice, null, unitPacking, skuStock, realmShare,
                    globalModify, priceStrategyParam, pricePrecision, condition, fromBatchAction, shopcart))
            } else {
                shopcartSkus.forEach {
                    skuList.add(generateShopcartSku(sku, name, sale, price, standardPrice, it, unitPacking, skuStock, realmShare,
                        globalModify, priceStrategyParam, pricePrecision, condition, fromBatchAction, shopcart))
                }
            }
        }
        return skuList
    }

    private fun generateShopcartSku(skuRealm: SkuRealmObject, skuName: String, sale: BigDecimal, globalPrice: BigDecimal?,
                                    standardPrice: BigDecimal?, shopcartSku: SalesOrderShoppingCartSku?, unitPacking: UnitPacking?,
                                    skuStock: SkuStockRealmObject?, realmShare: RealmShare, globalModify: GlobalModify,
                                    priceStrategyParam: PriceStrategyParam, precision: PrecisionAndStrategy,
                                    condition: PriceDiscountCondition, fromBatchAction: Boolean, shopcart: SalesOrderShoppingCart): ShopcartSku {
        val quantity = shopcartSku?.quantity?.toBigDecimal() ?: BigDecimal.ZERO
        // The row's quantity goes into the shared param so quantity-range pricing can choose the
        // band for this row.
        priceStrategyParam.quantity = quantity
        // A batch action keeps the price of a line already in the cart, except under
        // quantity-range pricing, where the quantity can move the line into another band.
        val price = if (!fromBatchAction || shopcartSku == null || condition.priceStrategyType == ProductPriceStrategyType.QUANTITY_RANGE)
            // Example: under a batch action a line already in the cart skips this lookup and keeps
            // its stored price, unless the strategy is quantity range.
            getPriceByStrategy(condition, realmShare, precision, priceStrategyParam, globalModify, shopcartSku, globalPrice, standardPrice)
        else null
        // A line in the cart shows its own unit.
        val unit = shopcartSku?.let { line ->
            Ref.ObjectRef<Any?>().also { GenerateShopcartSkuTransaction(it, line).execute(realmShare.realm) }.element as UnitPacking?
        } ?: unitPacking
        // priceChanged follows the line's lock flag when there is a line; otherwise it is true
        // only when the price came from a global price. A line's own sale wins over the passed-in
        // sale. The stored line price is used only when no price was computed, and with neither
        // the !! throws. The warehouse comes from the stock row, else from the cart.
        return ShopcartSku(skuRealm.id,
            if (shopcartSku != null) shopcartSku.priceChange == 1 else price?.priceType == PriceType.CustomPrice,
            shopcartSku?.unitChange == 1,
            skuName,
            shopcartSku?.remark ?: "",
            shopcartSku?.let { AppServiceManager.getOrderService().getSkuTagById(it.docdetailtagId, realmShare) } ?: ItemMark.EMPTY,
            shopcartSku?.sale?.toBigDecimal() ?: sale,
            (price?.value ?: shopcartSku?.price?.toBigDecimal())!!,
            shopcartSku?.id ?: generateUUId(),
            skuStock?.warehouse_id ?: shopcart.warehouseId,
            skuRealm.productId,
            skuRealm.attributeIds.toList(),
            shopcartSku?.linkId ?: "",
            unit,
            quantity,
            decimal(skuStock?.onway_quantity),
            decimal(skuStock?.store_quantity),
            decimal(skuStock?.sold_quantity),
            decimal(skuStock?.pre_buy_quantity),
            decimal(skuStock?.pre_sale_quantity),
            skuRealm.sort)
    }

    /**
     * The price of a line: a price locked on the line, else the global (modified or historic)
     * price, else the price of the customer's level under the price strategy when the company sells
     * by level, else the standard price.
     */
    internal fun getPriceByStrategy(condition: PriceDiscountCondition,
                                    realmShare: RealmShare,
                                    precision: PrecisionAndStrategy?,
                                    param: PriceStrategyParam,
                                    globalModify: GlobalModify,
                                    cartSku: SalesOrderShoppingCartSku? = null,
                                    globalPrice: BigDecimal? = null,
                                    standardPrice: BigDecimal? = null): Price {
        val price = Price()
        // A lock needs both priceChange 1 and a stored price; a locked line whose price is null
        // falls through to the global price.
        if (cartSku?.price != null && cartSku.priceChange == 1) {
            price.priceType = PriceType.CustomPrice
            price.value = BigDecimalUtil.updateByPrecisionAndStrategy(cartSku.price!!.toBigDecimal(), precision)
        } else if (globalPrice != null) {
            price.priceType = PriceType.CustomPrice
            price.value = globalPrice
        } else if (condition.salePriceType == SalePriceType.Level) {
            price.priceType = PriceType.LevelPrice
            price.value = BigDecimalUtil.updateByPrecisionAndStrategy(
                CalculatorFactory.generatePriceCalculator(orderType).getStrategyPrice(realmShare, condition.priceStrategyType, param), precision)
        } else {
            price.priceType = PriceType.StandardSalePrice
            // The passed standard price wins, then the product's own, then zero.
            price.value = standardPrice.then(param.product?.standardPrice).then(BigDecimal.ZERO)
        }
        return price
    }

    override fun getShopcartColorDetail(cardId: String?, productId: Long?, colorId: Int?): ShopcartClothColorDetail? {
        // Each checkNotNull throws IllegalStateException when its argument is null.
        checkNotNull(cardId)
        checkNotNull(productId)
        checkNotNull(colorId)
        val result = ShopcartClothColorDetail()
        // A product missing from the local store throws instead of returning an empty detail.
        val product = AppServiceManager.getProductService().simpleProductOfId(productId) ?: throw IllegalStateException("can not find product!!")
        RealmDBManager.getInstance().realmInstance.use { realm ->
            val cart = getCart(realm, cardId) ?: return@use
            val color = realm.where(ColorRealmObject::class.java).equalTo("id", colorId).findFirst() ?: return@use
            val realmShare = RealmShare(realm)
            result.colorId = colorId
            result.name = color.name
            // The colour-level global unit is used if one was set, else the product's first
            // packing.
            val unitId = CalculatorFactory.generateUnitCalculator(orderType)
                .getGlobalUnit(cardId, productId, ModifyLevel.ModifyLevelColor, colorId.toLong(), realmShare).then(product.unitPackingIds.firstOrNull())
            result.unitPacking = unitId?.let { RealmCastHelper.unitPackingCast(realm.where(UnitPackingRealmObject::class.java).equalTo("id", it).findFirst()) }
            val shopcartSkus = realm.where(getShopcartSkuClass()).equalTo(getShopcartSkuCardIdKey(), cardId)
                .equalTo("itemId", productId).equalTo("skuAttributes.id", colorId).findAll()
            // Sums every line of the colour, zero-quantity ones included, and rounds to the
            // quantity subtotal precision.
            result.quantity = BigDecimalUtil.updateByPrecisionAndStrategy(decimal(shopcartSkus.sum("quantity")), PrecisionAndStrategyHelper.getQuantitySubTotalPrecision())
            val globalPrice = CalculatorFactory.generatePriceCalculator(orderType)
                .getGlobalPrice(cardId, productId, ModifyLevel.ModifyLevelColor, colorId.toLong(), realmShare)
                ?.let { BigDecimalUtil.updateByPrecisionAndStrategy(it, PrecisionAndStrategy.PRECISION_PRICE) }
            // Only SKUs of this colour are listed, in sort order, so the rows are the colour's
            // sizes.
            val skuRealms = realm.where(SkuRealmObject::class.java).equalTo("productId", productId).equalTo("color.id", colorId)
                .sort("sort", Sort.ASCENDING).findAll()
            // Stock is limited to the colour's SKUs in the cart's warehouse.
            val stocks = realm.where(SkuStockRealmObject::class.java).equalTo("warehouse_id", cart.warehouseId)
                .equalTo("productId", productId).`in`("sku_id", skuRealms.map { it.id }.distinct().toTypedArray()).findAll()
            result.storeQuantity = decimal(stocks.sumByDouble { it.store_quantity })
            // The colour's sale is the colour-level global sale, else the VIP discount, else 1.
            result.sale = productSale(cart, cardId, productId, colorId, realmShare)
            val param = PriceStrategyParam(cart.customerId, cart.clientLevel, productId, unitId, cart.shopId, colorId,
                product.quantityRangeGroupId, null, product)
            // Rows are built as for a two-dimension product, so each is named by its size.
            result.shopcartSkus = getShopcartSkuList(ProductDimension.TWO, result.unitPacking, result.sale, globalPrice,
                product.standardPrice, skuRealms, stocks, shopcartSkus, param, GlobalModify(cardId, productId), realmShare, shopcart = cart)
            // Counts rows, so a SKU split over several lines is counted once per line.
            result.count = result.shopcartSkus?.size ?: 0
        }
        return result
    }

    override fun getShopcartColorSummary(cardId: String?, productId: Long?, colorIds: List<Int>): List<ShopcartColor> {
        val result = mutableListOf<ShopcartColor>()
        val realm = shopcartRealm()
        // Reads on shopcartRealm() without closing it; an unknown cart yields an empty list.
        val cart = getCart(realm, cardId) ?: return result
        val skuList = realm.where(SkuRealmObject::class.java).equalTo("productId", productId).findAll()
        val cartSkuList = getShopcartSkuQueryWithTag(realm, cart.id).equalTo("itemId", productId).findAll()
        val skuStockList = realm.where(SkuStockRealmObject::class.java).equalTo("warehouse_id", cart.warehouseId)
            .equalTo("productId", productId).findAll()
        colorIds.forEach { colorId ->
            val colorSkuIds = skuList.filter { it.color?.id == colorId }.map { it.id }
            val quantity = decimal(cartSkuList.where().equalTo("skuAttributes.id", colorId).findAll().sum("quantity"))
            val store = decimal(skuStockList.filter { colorSkuIds.contains(it.sku_id) }.sumByDouble { it.store_quantity })
            // Each colour reports only its cart quantity and stock, with the name "unknown", no
            // sort and zero counts; a colour with no SKUs gives zero for both.
            result.add(ShopcartColor(null, colorId, "unknown", quantity, store, 0, 0, null, null))
        }
        return result
    }

    // endregion

    // region updates

    /**
     * Applies one change to the given lines and writes them; a tag change first splits or merges
     * the line (see UpdateItemRealmTransaction).
     */
    override fun updateItem(cardId: String, productId: Long?, value: Any?, targetType: ModifyTargetType, shopcartSkuList: List<ShopcartSku>, realmShare: RealmShare?) {
        // An empty list returns before any transaction or Realm is touched.
        if (shopcartSkuList.isEmpty()) return
        val transaction = UpdateItemRealmTransaction(this, shopcartSkuList, targetType, value, cardId, productId)
        val block: (Realm) -> Unit = { transaction.execute(it) }
        // Without a share the block runs on shopcartRealm().
        block.doTransaction(realmShare ?: RealmShare(shopcartRealm()))
    }

    /**
     * A tag chosen for a whole colour goes to each of its lines in turn.
     */
    override fun updateItemColorLevelTag(cardId: String, productId: Long?, value: Any?, targetType: ModifyTargetType, shopcartSkuList: List<ShopcartSku>, realmShare: RealmShare?) {
        // Each row goes through its own updateItem call and transaction, so one row's change is
        // written before the next row is handled.
        shopcartSkuList.forEach { updateItem(cardId, productId, value, targetType, listOf(it), realmShare) }
    }

    override fun updateItemByAutoTag(shopcartId: String, productId: Long?, value: Any?, targetType: ModifyTargetType, shopcartSkuList: MutableList<ShopcartSku>) {
        if (shopcartSkuList.isEmpty()) return
        // Skips the transaction when there are no rows; the transaction holds this service to call
        // back into the auto-tag helpers below.
        shopcartRealm().executeTransaction(SaleClothingShopcartServiceImplUpdateItemByAutoTagTransaction(this, shopcartId, shopcartSkuList, productId, targetType, value))
    }

    /**
     * Applies the change to the current colour's rows and to the rows of every other chosen colour.
     */
    override fun batchUpdateItem(cardId: String, productId: Long?, value: Any?, targetType: ModifyTargetType, colorIds: List<Int>, currentColorId: Int, currentColorSkuList: List<ShopcartSku>) {
        // Nothing happens without chosen colours, a product id or rows of the current colour.
        if (colorIds.isEmpty() || productId == null || currentColorSkuList.isEmpty()) return
        val product = BatchUpdateItemProduct(productId)()
        shopcartRealm().executeTransaction { realm ->
            val shopcart = getCart(realm, cardId) ?: return@executeTransaction
            // rows starts with the current colour's rows and is handed to the block for every
            // other chosen colour; only ShopcartSku entries reach the update.
            val rows = mutableListOf<Any>().apply { addAll(currentColorSkuList) }
            colorIds.filter { it != currentColorId }.forEach {
                ShopcartColorSkuListBlock(this, cardId, productId, it, RealmShare(realm), product, shopcart, rows)(realm)
            }
            // All colours are updated by one UpdateItemRealmTransaction inside this single Realm
            // transaction, so they commit together.
            UpdateItemRealmTransaction(this, rows.filterIsInstance<ShopcartSku>(), targetType, value, cardId, productId).execute(realm)
        }
    }

    /**
     * Applies one change to a row. A return is a negative quantity; without returns allowed the
     * quantity stops at zero.
     */
    internal fun updateShopcartSkuByModifyType(targetType: ModifyTargetType, condition: PriceDiscountCondition, item: ShopcartSku, value: Any?): Boolean {
        // value must be a BigDecimal for sale, price and set-number, and a UnitPacking for unit;
        // any other type throws ClassCastException.
        when (targetType) {
            ModifyTargetType.ModifyTypeRemark -> item.remark = value?.toString()
            ModifyTargetType.ModifyTypeSale -> item.sale = value as BigDecimal
            ModifyTargetType.ModifyTypePrice -> {
                item.price = value as BigDecimal
                item.priceChanged = true
            }
            ModifyTargetType.ModifyTypeUnit -> {
                item.unitPacking = value as UnitPacking
                item.unitChanged = true
            }
            ModifyTargetType.ModifyTypeIncreaseNumber -> item.quantity = item.quantity.add(BigDecimal.ONE)
            // Example: a row at 0 decreased becomes -1, a return of one piece; with returns
            // disabled, the check below puts it back to 0.
            ModifyTargetType.ModifyTypeDecreaseNumber -> item.quantity = item.quantity.subtract(BigDecimal.ONE)
            ModifyTargetType.ModifyTypeSetNumber -> item.quantity = value as BigDecimal
            else -> {
            }
        }
        if (item.quantity.signum() < 0 && !condition.returnEnable) {
            item.quantity = BigDecimal.ZERO
        }
        // Returns true for every target type.
        return true
    }

    /**
     * As updateShopcartSkuByModifyType; an untagged row whose quantity changes also takes the tag
     * remembered for its colour (setRecord with ModifyTypeTag).
     */
    internal fun updateShopcartSkuByModifyTypeByAutoTag(cardId: String, productId: Long?, targetType: ModifyTargetType, condition: PriceDiscountCondition,
                                                         shopcart: SalesOrderShoppingCart, item: ShopcartSku, value: Any?, realmShare: RealmShare): Boolean {
        val changed = updateShopcartSkuByModifyType(targetType, condition, item, value)
        val quantityChange = targetType == ModifyTargetType.ModifyTypeIncreaseNumber ||
                targetType == ModifyTargetType.ModifyTypeDecreaseNumber || targetType == ModifyTargetType.ModifyTypeSetNumber
        // Only quantity changes on rows with no tag, or an empty one, take the remembered tag; a
        // row that already has a tag keeps it.
        if (quantityChange && (item.tag == null || item.tag!!.isEmpty)) {
            // A row without attributes looks up the record kept under colorId 0.
            val colorId = item.attributeIds?.firstOrNull()?.toInt() ?: 0
            realmShare.realm.where(SalesRecord::class.java).equalTo("type", ModifyTargetType.ModifyTypeTag.nickName)
                .equalTo("colorId", colorId).equalTo("isRecord", true).findFirst()?.let {
                    // The record stores the tag's id as a number, so it is turned back into an Int
                    // to find the tag.
                    item.tag = AppServiceManager.getOrderService().getSkuTagById(it.value.toInt(), realmShare)
                }
        }
        return changed
    }

    internal fun updateItemByAutoTagProduct(transaction: SaleClothingShopcartServiceImplUpdateItemByAutoTagTransaction): Product =
        ItemByAutoTagProductProvider(transaction)()

    internal fun updateItemByAutoTagGlobalModify(transaction: SaleClothingShopcartServiceImplUpdateItemByAutoTagTransaction): GlobalModify =
        ItemByAutoTagModifyProvider(transaction)()

    /**
     * Sets the quantities the tip screens choose, in the unit they give, on the first line of each
     * SKU; the SKU's other lines drop to zero.
     */
    override fun editShopcartSkuQuantity(cardId: String?, skuMap: Map<Long, SaleOrderTipSimpleSku>) {
        shopcartRealm().executeTransaction { realm ->
            val changed = mutableListOf<SalesOrderShoppingCartSku>()
            // Example: a SKU whose lines hold 3 and 2, oldest first, and a chosen quantity of 4
            // ends with 4 on the first line and 0 on the second.
            skuMap.forEach { (skuId, sku) ->
                realm.where(getShopcartSkuClass()).equalTo(getShopcartSkuCardIdKey(), cardId).equalTo("skuId", skuId)
                    .sort("createdAt", Sort.ASCENDING).findAll().forEachIndexed { index, line ->
                        line.quantity = if (index == 0) sku.quantity.then(0.0) else 0.0
                        // The unit is changed only on the first line, and only when the tip gives
                        // one.
                        if (index == 0 && sku.unitId != null) {
                            line.unitId = sku.unitId
                            line.unitNumber = sku.unitNumber
                        }
                        line.updatedAt = System.currentTimeMillis()
                        changed.add(line)
                    }
            }
            // The lines are managed, so setting their fields inside the transaction saves them,
            // and the recompute runs before commit.
            updateWhenRelativeElementChangedInternal(changed, ModifyTargetType.ModifyTypeUnKnown)
        }
    }

    /**
     * Prices every line of the cart again whose price is not locked: the global price of its colour
     * (or product), else the strategy or standard price, then its totals.
     */
    override fun updateShopcartProductPrice(cardId: String?, docType: Int) {
        // A null cardId throws instead of returning quietly.
        cardId ?: throw IllegalStateException("updateShopcartProductPrice unknown cardId")
        val condition by lazy(PriceDiscountConditionInitializer)
        val precision by lazy(PricePrecisionProvider)
        // Only a cart of this user with the given docType is repriced; otherwise nothing is
        // written.
        shopcartRealm().executeTransaction { realm ->
            val shopcart = realm.where(getShopcartClass()).equalTo("userId", getUserId()).equalTo("id", cardId)
                .equalTo("docType", docType).findFirst() ?: return@executeTransaction
            val realmShare = RealmShare(realm)
            // Lines locked with priceChange 1 are skipped and keep both their price and their
            // totals.
            val lines = realm.where(getShopcartSkuClass()).equalTo(getShopcartSkuCardIdKey(), cardId).notEqualTo("priceChange", 1).findAll()
            lines.forEach { line ->
                val productId = line.itemId ?: return@forEach
                // A line whose product is missing keeps its price but still goes through the
                // recompute below with the other lines.
                val product = AppServiceManager.getProductService().simpleProductOfId(productId) ?: return@forEach
                // The colour is the line's attribute of type 1; a line without one is priced at
                // product level.
                val colorId = line.skuAttributes?.firstOrNull { it.attributeTypeId == 1L }?.id?.toInt()
                val globalPrice = CalculatorFactory.generatePriceCalculator(orderType).getGlobalPrice(cardId, productId,
                    if (colorId == null) ModifyLevel.ModifyLevelProduct else ModifyLevel.ModifyLevelColor, (colorId ?: 0).toLong(), realmShare)
                    ?.let { BigDecimalUtil.updateByPrecisionAndStrategy(it, PrecisionAndStrategy.PRECISION_PRICE) }
                val param = PriceStrategyParam(shopcart.customerId, shopcart.clientLevel, productId, line.unitId, shopcart.shopId, colorId,
                    product.quantityRangeGroupId, line.quantity?.toBigDecimal(), product)
                // No cart line is passed, so no lock check applies and the line's stored price is
                // not used as a fallback.
                line.price = getPriceByStrategy(condition, realmShare, precision, param, GlobalModify(cardId, productId),
                    null, globalPrice, product.standardPrice).value.toDouble()
            }
            updateWhenRelativeElementChangedInternal(lines, ModifyTargetType.ModifyTypeUnKnown)
        }
    }

    override fun updateWhenRelativeElementChanged(realmShare: RealmShare?, cardId: String?, productId: Long?, attributeId: Int?, level: ModifyLevel, modifyTargetType: ModifyTargetType) {
        if (cardId == null) return
        // Narrows to the product, and to lines linked to attributeId when that is non-zero; level
        // takes no part in the query.
        val block: (Realm) -> Unit = { realm ->
            var query = realm.where(getShopcartSkuClass()).equalTo(getShopcartSkuCardIdKey(), cardId)
            if (productId != null) query = query.equalTo("itemId", productId)
            if (attributeId != null && attributeId != 0) query = query.equalTo("skuAttributes.id", attributeId)
            val lines = query.findAll()
            updateWhenRelativeElementChangedInternal(lines, modifyTargetType)
            realm.insertOrUpdate(lines)
        }
        // On the caller's Realm when a share is given, otherwise through doTransaction's own
        // handling.
        block.doTransaction(realmShare)
    }

    /**
     * dealPrice = sale × price (discount precision), totalQuantity = quantity × unitNumber,
     * totalPrice = totalQuantity × dealPrice, each rounded by its precision.
     */
    internal fun updateWhenRelativeElementChangedInternal(shopcartSkuList: List<SalesOrderShoppingCartSku>, modifyTargetType: ModifyTargetType) {
        // Each precision is looked up at most once per call and only when there is a line to work
        // on.
        val salePricePrecision: PrecisionAndStrategy by lazy(SaleClothingShopcartServiceImplUpdateWhenRelativeElementChangedInternalSalePricePrecision)
        val pricePrecision: PrecisionAndStrategy by lazy(SaleClothingShopcartServiceImplUpdateWhenRelativeElementChangedInternalPricePrecision)
        val subTotalQuantityPrecision: PrecisionAndStrategy by lazy(SaleClothingShopcartServiceImplUpdateWhenRelativeElementChangedInternalSubTotalQuantityPrecision)
        val subTotalPricePrecision: PrecisionAndStrategy by lazy(SaleClothingShopcartServiceImplUpdateWhenRelativeElementChangedInternalSubTotalPricePrecision)
        // Example with sale 0.9, price 100, quantity 2, unitNumber 6 and two-decimal precisions:
        // dealPrice 90.00, totalQuantity 12, totalPrice 1080.00.
        shopcartSkuList.forEach {
            // A missing price reads as 0, a missing sale as 1 (full price), a missing quantity as
            // 0 and a missing unitNumber as 1.
            val skuPrice = BigDecimal.valueOf(it.price.then(0.0))
            val dealPrice = BigDecimalUtil.updateByPrecisionAndStrategy(BigDecimal.valueOf(it.sale.then(1.0)) * skuPrice, salePricePrecision)
            val totalQuantity = BigDecimalUtil.updateByPrecisionAndStrategy(
                BigDecimal.valueOf(it.quantity.then(0.0)) * BigDecimal.valueOf(it.unitNumber.then(1.0)), subTotalQuantityPrecision)
            // dealPrice is computed from the price before it is rounded here, so both come from
            // the same stored value.
            it.price = BigDecimalUtil.updateByPrecisionAndStrategy(skuPrice, pricePrecision).toDouble()
            it.dealPrice = dealPrice.toDouble()
            it.totalQuantity = totalQuantity.toDouble()
            // totalPrice multiplies the already rounded totalQuantity and dealPrice, then rounds
            // again.
            it.totalPrice = BigDecimalUtil.updateByPrecisionAndStrategy(totalQuantity * dealPrice, subTotalPricePrecision).toDouble()
        }
    }

    // endregion

    // region messages

    /**
     * Totals of the cart (the open one when cardId is empty): money, quantity, products, the
     * quantity per unit, and whether it sells, returns or both.
     */
    override fun getShopcartCountMessage(cardId: String?): HashMap<String, String?> {
        var totalMoney = BigDecimal.ZERO
        var totalQuantity = BigDecimal.ZERO
        var allCount = 0
        var hasSell = false
        var hasRefund = false
        val unitQuantities = mutableListOf<Pair<String?, BigDecimal>>()
        RealmDBManager.getInstance().realmInstance.use { realm ->
            val cart = if (cardId.isNullOrEmpty())
                realm.where(getShopcartClass()).equalTo("docType", TypeCommon).equalTo("userId", getUserId()).findFirst()
            else getCart(realm, cardId)
            if (cart != null) {
                val lines = getShopcartSkuQuery(realm, cart.id).findAll()
                totalMoney = decimal(lines.sum("totalPrice"))
                totalQuantity = decimal(lines.sum("quantity"))
                // Counts distinct products, so sizes and colours of one product count once.
                allCount = lines.mapNotNull { it.itemId }.distinct().size
                // A cart with both positive and negative lines is a mixed sale and return, and
                // both flags are true.
                hasSell = lines.any { it.quantity.then(0.0) > 0 }
                hasRefund = lines.any { it.quantity.then(0.0) < 0 }
                val units = realm.where(UnitPackingRealmObject::class.java).findAll()
                // Quantities are grouped per unit id and summed in each line's own unit, not in
                // base units. Lines whose unit no longer exists are left out of the text but still
                // count in the totals.
                lines.filter { it.unitId != null }.groupBy { it.unitId!! }.forEach { (unitId, unitLines) ->
                    units.firstOrNull { it.id == unitId }?.let { unit ->
                        unitQuantities.add(unit.name to decimal(unitLines.sumByDouble { it.quantity.then(0.0) }))
                    }
                }
            }
        }
        // For example " 2 款 5 件, 1 箱".
        val precision = PrecisionAndStrategyHelper.getQuantityTotalPrecision()
        val value = StringBuilder(" $allCount 款")
        unitQuantities.forEachIndexed { index, (name, quantity) ->
            value.append(if (index != 0) ", " else " ").append("${BigDecimalUtil.bigDecimalToString(quantity, precision)} $name")
        }
        // shopcartTotalQuantity is the unrounded BigDecimal string and adds quantities across
        // different units.
        return hashMapOf("shopcartTotalMoney" to BigDecimalUtil.bigDecimalToString(totalMoney, PrecisionAndStrategy.PRECISION_TOTAL_PRICE),
            "shopcartTotalQuantity" to totalQuantity.toString(),
            "shopcartTotalCount" to allCount.toString(),
            "shopcartTotalValue" to value.toString(),
            "shopcartHasSellOnly" to (hasSell && !hasRefund).toString(),
            "shopcartHasRefundOny" to (hasRefund && !hasSell).toString(),
            "shopcartHasSellAndRefund" to (hasSell && hasRefund).toString())
    }

    override fun <T : BaseShopcartPayMessage> getShopcartPayMessage(cardId: String?): T {
        // The cast holds because getShopcartSettingFromDb always builds a SaleShopcartSetting.
        val message = SaleShopcartPayMessage(getShopcartSettingFromDb(cardId) as SaleShopcartSetting)
        RealmDBManager.getInstance().realmInstance.use { realm ->
            message.totalPrice = BigDecimalUtil.updateByPrecisionAndStrategy(
                BigDecimal.valueOf(getShopcartSkuQuery(realm, cardId).findAll().sum("totalPrice").toDouble()), PrecisionAndStrategy.PRECISION_TOTAL_PRICE)
        }
        // An unchecked cast: asking for any T other than SaleShopcartPayMessage fails at the
        // caller's use site.
        return message as T
    }

    /**
     * The order lines: prices per packing (price × unitNumber), the sale as the part taken off
     * (1 − sale), the tag when there is one.
     */
    override fun <T : BaseShopcartProductMessage> getShopcartProductMessage(cardId: String?): T {
        val requests = mutableListOf<SaleSkuRequest>()
        RealmDBManager.getInstance().realmInstance.use { realm ->
            getShopcartSkuQuery(realm, cardId).findAll().forEach { sku ->
                val unitNumber = BigDecimal.valueOf(sku.unitNumber!!)
                // Prices are sent per packing: price 10 on a line packed by 6 goes out as 60, and
                // a sale of 0.9 goes out as 0.1. The !! throw on a line that lacks unitNumber,
                // item, SKU, unit, quantity, price, dealPrice or sale. The empty tag's id is sent
                // as null.
                requests.add(SaleSkuRequest(
                    warehouse_id = sku.warehouseId,
                    item_id = sku.itemId!!,
                    sku_id = sku.skuId!!,
                    unit_id = sku.unitId!!,
                    unit_number = unitNumber,
                    quantity = BigDecimal.valueOf(sku.quantity!!),
                    price = BigDecimal.valueOf(sku.price!!).multiply(unitNumber),
                    deal_price = BigDecimal.valueOf(sku.dealPrice!!).multiply(unitNumber),
                    sale = BigDecimal.ONE.subtract(BigDecimal.valueOf(sku.sale!!)),
                    docdetailtag_id = sku.docdetailtagId?.takeIf { it != ItemMark.EMPTY.id.toInt() }?.toLong(),
                    remark = sku.remark,
                    sale_way = sku.saleWay,
                    empty_deviation_value = sku.evResult?.let { BigDecimal.valueOf(it) }))
            }
        }
        // The same unchecked cast as the pay message: T must be SaleShopcartProductMessage.
        return SaleShopcartProductMessage(requests) as T
    }

    override fun getPreviewDataList(cardId: String): ShopcartPreview? {
        return RealmDBManager.getInstance().realmInstance.use { realm ->
            val lines = getShopcartSkuQuery(realm, cardId).findAll()
            // Null when the cart has no line with a quantity.
            if (lines.isEmpty()) return@use null
            // Products and precisions are lazy, so they are created or looked up only when a line
            // needs them.
            val products by lazy(PreviewProductItems)
            val allUnitPacking by lazy(PreviewAllUnitPacking(realm))
            val pricePrecision: PrecisionAndStrategy by lazy(PreviewPricePrecision)
            val discountPricePrecision: PrecisionAndStrategy by lazy(PreviewDiscountPricePrecision)
            val quantityPrecision: PrecisionAndStrategy by lazy(PreviewQuantityPrecision)
            val subTotalQuantityPrecision: PrecisionAndStrategy by lazy(PreviewSubTotalQuantityPrecision)
            val subTotalPricePrecision: PrecisionAndStrategy by lazy(PreviewSubTotalPricePrecision)
            // Looks the unit up among all packings; an unknown id gives null.
            fun unitName(unitId: Long?) = unitId?.let { allUnitPacking.where().equalTo("id", it).findFirst()?.name }
            fun tagName(line: SalesOrderShoppingCartSku) = AppServiceManager.getOrderService().getSkuTagById(line.docdetailtagId, RealmShare(realm))
                .takeIf { !it.isEmpty }?.name ?: ""
            // Products appear in the order their first line is met; a product missing from the
            // local store is left out.
            lines.mapNotNull { it.itemId }.distinct().forEach { itemId ->
                val product = realm.where(ProductRealmObject::class.java).equalTo("id", itemId).findFirst() ?: return@forEach
                // A product's lines are ordered by their sort field.
                val productLines = lines.where().equalTo("itemId", itemId).sort("sort", Sort.ASCENDING).findAll()
                // Quantity per unit, in the order the units come.
                val unitQuantity by lazy(PreviewProductUnitQuantityMapInitializer)
                // Lines without a unit add nothing. The first line of a unit creates its entry
                // with the unit name, or an empty name when unknown, starting at 0.
                fun addUnitQuantity(line: SalesOrderShoppingCartSku) {
                    val unitId = line.unitId ?: return
                    val entry = unitQuantity[unitId] ?: MutableTuple2(unitName(unitId).then(""), 0.0).also { unitQuantity[unitId] = it }
                    entry._2 = entry._2!! + line.quantity.then(0.0)
                }
                val colorItems by lazy(EmptyColorClothingItems)
                var disCountMsg = ""
                var disCountPrice = ""
                var unitPrice = ""
                // A product without dimensions shows the sale, deal price and price of its first
                // line only.
                if (product.dimension.isEmpty()) {
                    val line = productLines.first()!!
                    disCountMsg = DiscountConvertUtils.getDiscountTitle(BigDecimal.valueOf(line.sale.then(1.0)), "")
                    disCountPrice = bigDecimalToString(BigDecimal.valueOf(line.dealPrice.then(0.0)), discountPricePrecision)
                    unitPrice = bigDecimalToString(BigDecimal.valueOf(line.price.then(0.0)), pricePrecision)
                    productLines.forEach { addUnitQuantity(it) }
                } else {
                    // Colours with no lines are skipped.
                    product.colors.forEach { color ->
                        val colorLines = productLines.where().equalTo("skuAttributes.id", color.id).findAll()
                        val first = colorLines.firstOrNull() ?: return@forEach
                        colorLines.forEach { addUnitQuantity(it) }
                        val colorQuantity = colorLines.sumByDouble { it.quantity.then(0.0) }
                        // One-dimension products get no size rows and a size count of "0";
                        // two-dimension ones get one row per line, named by its size attribute
                        // (type 2).
                        val skuItems = if (product.dimension.size < 2) mutableListOf<SkuItem>() else colorLines.map { line ->
                            SkuItem(line.skuAttributes?.firstOrNull { it.attributeTypeId == 2L }?.name, unitName(line.unitId),
                                bigDecimalToString(BigDecimal.valueOf(line.quantity.then(0.0)), quantityPrecision),
                                DiscountConvertUtils.getDiscountTitle(BigDecimal.valueOf(line.sale.then(1.0)), ""),
                                bigDecimalToString(BigDecimal.valueOf(line.dealPrice.then(0.0)), discountPricePrecision),
                                line.remark, tagName(line), skuId = line.skuId.then(0L).toInt())
                        }.toMutableList()
                        // Each colour row takes its unit, sale and deal price from its first line,
                        // while its quantity and total sum all its lines.
                        colorItems.add(ColorClothingItem(color.name, unitName(first.unitId),
                            DiscountConvertUtils.getDiscountTitle(BigDecimal.valueOf(first.sale.then(1.0)), ""),
                            bigDecimalToString(BigDecimal.valueOf(first.dealPrice.then(0.0)), discountPricePrecision),
                            if (product.dimension.size < 2) "0" else skuItems.size.toString(),
                            bigDecimalToString(BigDecimal.valueOf(colorQuantity), quantityPrecision),
                            bigDecimalToString(BigDecimal.valueOf(colorLines.sumByDouble { it.totalPrice.then(0.0) }), subTotalPricePrecision),
                            "共${bigDecimalToString(BigDecimal.valueOf(colorQuantity), quantityPrecision)}${unitName(first.unitId).then("")}",
                            skuItems, first.remark, tagName(first), skuId = first.skuId.then(0L).toInt(), unitId = first.unitId.then(0L).toInt()))
                    }
                }
                // Each unit's subtotal follows the prefix, the first after a space and the others
                // after ", ".
                val countMessage = StringBuilder("共 ")
                unitQuantity.values.forEachIndexed { index, tuple ->
                    countMessage.append(if (index != 0) ", " else " ")
                        .append("${bigDecimalToString(BigDecimal.valueOf(tuple._2!!), subTotalQuantityPrecision)}${tuple._1}")
                }
                // The product total sums totalPrice over all its lines, whatever their colour.
                products.add(ProductItem(product.id, product.item_ref, GlobalHelper.getFirstImage(product.itemImages),
                    bigDecimalToString(decimal(productLines.sum("totalPrice")), subTotalPricePrecision), countMessage.toString(),
                    colorItems, disCountMsg, disCountPrice, unitPrice))
            }
            ShopcartPreview(products)
        }
    }

    // endregion

    // region tips and checks

    /**
     * The lines the tip of this type is about (type 1000 to 1006), grouped by product and colour:
     * below the minimum sale price, below the last purchase price, more than can be sold, a return
     * of more than was bought, a return of replenished goods, a return of more than the stock
     * allows, a return past its date. The server's check of each SKU comes in map, keyed by SKU id.
     */
    override fun getTipDataList(cardId: String, type: Int, map: Map<String, OrderBillCheckSku>?): TipFilter? {
        // An unknown type returns null before any Realm is opened.
        val (productFilterList, colorFilterList) = when (type) {
            TIP_BELOW_MiN_SALE_PRICE -> TipDataList1ProductFilters to TipDataList1ColorFilters
            TIP_BELOW_LAST_PURCHASE_PRICE -> TipDataList2ProductFilters to TipDataList2ColorFilters
            TIP_ABOVE_ACTUAL_QUANTITY -> TipDataList3ProductFilters to TipDataList3ColorFilters
            TIP_RETURN_ABOVE_BUY -> TipDataList4ProductFilters to TipDataList4ColorFilters
            TIP_RETURN_REPLENISH -> TipDataList5ProductFilters to TipDataList5ColorFilters
            TIP_RETURN_BELOW_STOCK -> TipDataList6ProductFilters to TipDataList6ColorFilters
            TIP_RETURN_OVERDUE -> TipDataList7ProductFilters to TipDataList7ColorFilters
            else -> return null
        }
        val productFilters = productFilterList()
        // The date is formatted as yyyy-MM-dd so it compares as text with the first ten characters
        // of warningDate; dates in that form order the same way as text.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        // Every filter is reported in the default unit, because the quantities are summed in base
        // units.
        val defaultUnit = getDefaultUnit()
        RealmDBManager.getInstance().realmInstance.use { realm ->
            val lines = getShopcartSkuQuery(realm, cardId).findAll()
            lines.mapNotNull { it.itemId }.distinct().forEach { itemId ->
                val product = realm.where(ProductRealmObject::class.java).equalTo("id", itemId).findFirst() ?: return@forEach
                // The SKUs of the product that the tip is about, with their quantity in base units.
                val tipSkus = linkedMapOf<Long, Pair<BigDecimal, SaleOrderBillCheckSku?>>()
                // Lines are grouped per SKU, with quantities summed in base units through
                // totalQuantity; the deal price comes from the SKU's first line only.
                lines.where().equalTo("itemId", itemId).findAll().groupBy { it.skuId }.forEach { (skuId, skuLines) ->
                    skuId ?: return@forEach
                    // The server's check is looked up by the SKU id as a string and cast to the
                    // sale check type.
                    val check = map?.get(skuId.toString()) as SaleOrderBillCheckSku?
                    val quantity = decimal(skuLines.sumByDouble { it.totalQuantity.then(0.0) })
                    val dealPrice = decimal(skuLines.first().dealPrice)
                    // Returns are negative quantities, so the negated value is positive only for a
                    // return: returning 3 gives 3.
                    val returned = quantity.negate()
                    val isTip = when (type) {
                        // Example: selling 2 at a deal price of 45 against a minimum of 50 raises
                        // the tip; a minimum of 0 turns the check off.
                        TIP_BELOW_MiN_SALE_PRICE -> quantity.signum() > 0 && product.miniSalesPrice > 0 && dealPrice < decimal(product.miniSalesPrice)
                        TIP_BELOW_LAST_PURCHASE_PRICE -> check != null && quantity.signum() > 0 && dealPrice < decimal(check.purchasePrice)
                        TIP_ABOVE_ACTUAL_QUANTITY -> check != null && quantity > decimal(check.soldNum)
                        TIP_RETURN_ABOVE_BUY -> check != null && returned > decimal(check.returnNum)
                        TIP_RETURN_REPLENISH -> check != null && returned.signum() > 0 && check.supplementEnable
                        TIP_RETURN_BELOW_STOCK -> check != null && returned > decimal(check.minNum)
                        else -> check != null && returned.signum() > 0 && check.warningDate.isNotEmpty() && check.warningDate.take(10) < today
                    }
                    // A SKU that tips keeps its base quantity together with its server check for
                    // the filters built below.
                    if (isTip) tipSkus[skuId] = quantity to check
                }
                // A product with no tipping SKU adds no filter.
                if (tipSkus.isEmpty()) return@forEach
                // Only the tipping SKUs are loaded, in sort order, so colours and sizes are listed
                // in that order.
                val skuRealms = realm.where(SkuRealmObject::class.java).`in`("id", tipSkus.keys.toTypedArray()).sort("sort", Sort.ASCENDING).findAll()
                val colorFilters = colorFilterList()
                when (product.dimension.size) {
                    // A plain product becomes one filter without colours, using the first tipping
                    // SKU's quantity and id; return@forEach skips the summed filter below.
                    0 -> {
                        val (quantity, check) = tipSkus.values.first()
                        productFilters.add(ProductFilter(itemId, product.item_ref, quantity, defaultUnit.unitId, defaultUnit.unitName,
                            null, tipSkus.keys.first(), check))
                        return@forEach
                    }
                    1 -> skuRealms.forEach { sku ->
                        val (quantity, check) = tipSkus[sku.id]!!
                        colorFilters.add(ColorFilter(sku.color?.name, quantity, defaultUnit.unitId, defaultUnit.unitName, null, sku.id, check))
                    }
                    else -> skuRealms.groupBy { it.color?.id }.forEach { (_, colorSkus) ->
                        val sizeFilters = colorSkus.map { sku ->
                            val (quantity, check) = tipSkus[sku.id]!!
                            SizeFilter(sku.size?.name, quantity, defaultUnit.unitId, defaultUnit.unitName, sku.id, check)
                        }
                        // A colour's quantity is the sum of its sizes' quantities.
                        colorFilters.add(ColorFilter(colorSkus.first().color?.name, sizeFilters.fold(BigDecimal.ZERO) { sum, size -> sum + size.sizeTotalQuantity!! },
                            defaultUnit.unitId, defaultUnit.unitName, sizeFilters))
                    }
                }
                // The product's quantity sums every tipping SKU, across all colours.
                productFilters.add(ProductFilter(itemId, product.item_ref, tipSkus.values.fold(BigDecimal.ZERO) { sum, sku -> sum + sku.first },
                    defaultUnit.unitId, defaultUnit.unitName, colorFilters))
            }
        }
        return TipFilter(productFilters)
    }

    /**
     * The first tip, in the order of their codes, that has lines and is not ignored; TIP_OVER when
     * the cart can go on to checkout.
     */
    override fun getTipActivityType(cardId: String, map: Map<String, SaleOrderBillCheckSku>, ignoreTipType: IgnoreTipType): Int {
        // mapOf keeps insertion order, so the types are tried in the order listed, each building a
        // full getTipDataList; at most seven lists are built.
        val ignored = mapOf(
            TIP_BELOW_MiN_SALE_PRICE to ignoreTipType.ignoreBelowMinSalePrice,
            TIP_BELOW_LAST_PURCHASE_PRICE to ignoreTipType.ignoreBelowLastPurchasePrice,
            TIP_ABOVE_ACTUAL_QUANTITY to ignoreTipType.ignoreAboveActualQuantity,
            TIP_RETURN_ABOVE_BUY to ignoreTipType.ignoreReturnAboveBuy,
            TIP_RETURN_REPLENISH to ignoreTipType.ignoreReturnReplenish,
            TIP_RETURN_BELOW_STOCK to ignoreTipType.ignoreReturnBelowStock,
            TIP_RETURN_OVERDUE to ignoreTipType.ignoreReturnOverdue)
        // A type with no lines, or one set to be ignored, lets the next type be tried.
        return ignored.entries.firstOrNull { (type, ignore) ->
            !ignore && !getTipDataList(cardId, type, map)?.productFilters.isNullOrEmpty()
        }?.key ?: TIP_OVER
    }

    /**
     * Syncs the stock, then drops the lines whose stock in the cart's warehouse is short.
     */
    override fun preOrderCheck(cardId: String?): Observable<BaseResponse<*>> =
        Observable.create(PreOrderCheckSubscriber(this, checkNotNull(cardId)))

    /**
     * Asks the server to check the cart's SKUs (their quantity in base units) for the customer and
     * warehouse; the answer feeds getTipDataList.
     */
    override fun preOrderSkuCheck(cardId: String, customerId: Long, warehouseId: Long): Observable<BaseResponse<*>> {
        // Lines without a SKU id are skipped. Each SKU sends its summed base quantity via
        // toPlainString, so 12 goes out as "12" and never as "1.2E+1".
        val skus = RealmDBManager.getInstance().realmInstance.use { realm ->
            getShopcartSkuQuery(realm, cardId).findAll().filter { it.skuId != null }.groupBy { it.skuId!! }.map { (skuId, lines) ->
                Sku(skuId, decimal(lines.sumByDouble { it.totalQuantity.then(0.0) }).toPlainString())
            }.toMutableList()
        }
        // The reply is cast to the wider Observable type the interface declares.
        return AppServiceManager.getOrderService().SaleOrderBillCheck(SaleOrderBillCheckRequest(customerId, warehouseId, skus)) as Observable<BaseResponse<*>>
    }

    // endregion
}
