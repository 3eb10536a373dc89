package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.RealmShare
import com.solriro.zennelia.common.utils.L
import com.solriro.zennelia.domain.bean.AllPriceBean
import com.solriro.zennelia.domain.model.part1.client.Customer
import com.solriro.zennelia.domain.model.part1.product.Product
import com.solriro.zennelia.domain.model.part2.base.PurchaseType
import com.solriro.zennelia.domain.model.part2.base.ShopcartSku
import com.solriro.zennelia.domain.model.part3.order.IOrder
import com.solriro.zennelia.domain.model.part3.order.purchase.PurchaseOrder
import com.solriro.zennelia.domain.service.shopcart.ModifyLevel
import com.solriro.zennelia.domain.service.shopcart.ModifyTargetType
import com.solriro.zennelia.domain.service.shopcart.PurchaseClothingShopcartService
import com.solriro.zennelia.domainImpl.db.ProductRealmObject
import com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCart
import com.solriro.zennelia.domainImpl.db.PurchaseOrderShoppingCartSku
import com.solriro.zennelia.domainImpl.db.RealmDBManager
import com.solriro.zennelia.domainImpl.db.SkuAttributeRealmObject
import io.realm.RealmList

import java.util.ArrayList
import java.util.HashMap

/**
 * Purchase shopcart service for clothing.
 * Copies a purchase order into a shopcart; several operations are not implemented yet.
 */
class PurchaseClothingShopcartServiceImpl : BasePurchaseShopcartServiceImpl(), PurchaseClothingShopcartService<PurchaseOrderShoppingCart> {

    override fun copyToShopCart(order: IOrder, cartId: String, isOnlyCopyProducts: Boolean) {
        // Only purchase orders are copied. Any other order returns without writing anything.
        if (order !is PurchaseOrder) return
        val purchaseOrder = order
        val purchaseCart = PurchaseOrderShoppingCart()
        // A fresh suffix is added to the caller's id, so each copy makes a new cart and never
        // overwrites one under cartId. For example, "c1" becomes "c1_" followed by a new UUID.
        val toCartId = "${cartId}_${generateUUId()}"
        RealmDBManager.getInstance().realmInstance.use {
            it.executeTransaction { realm ->
                val products = purchaseOrder.purchaseOrderProducts
                val cartSkuList = ArrayList<PurchaseOrderShoppingCartSku>()
                products.forEach {
                    // Products missing from the local product table are skipped along with all
                    // their skus, so the cart can hold fewer skus than the order.
                    if (realm.where(ProductRealmObject::class.java).equalTo("id", it.id).findFirst() != null) {
                        it.skus.forEach {
                            val sku = PurchaseOrderShoppingCartSku()
                            // Each sku row gets its own new id, so insertOrUpdate always adds rows
                            // and never merges them into rows of another cart.
                            sku.id = generateUUId()
                            sku.purchaseorderId = toCartId
                            sku.itemId = it.productId
                            sku.skuId = it.skuId
                            sku.warehouseId = it.warehouseId
                            sku.unitId = it.unitId
                            sku.unitNumber = it.unitNumber.toDouble()
                            sku.quantity = it.quantity.toDouble()
                            sku.price = it.originPrice.toDouble()
                            sku.sale = it.dealDiscount.toDouble()
                            sku.remark = it.remark
                            sku.priceChange = it.priceChange.toInt()

                            // Only the attributes that are set are collected, up to three. The
                            // query keeps only ids that exist locally.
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
                // Skus and cart are written in one transaction. An exception anywhere rolls back
                // both, so a cart is never left without its skus.
                realm.insertOrUpdate(cartSkuList)

                with(purchaseCart) {
                    id = toCartId
                    docType = 1
                    userId = this@PurchaseClothingShopcartServiceImpl.userId
                    createdAt = System.currentTimeMillis()
                    customerId = purchaseOrder.supplier.id
                    // A products-only copy takes shop, warehouse and staff from the current user
                    // and uses immediate delivery. It copies no totals, payment or tags from the
                    // order.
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

                // This runs last, on the same realm and inside the transaction, so it sees the
                // skus and cart just inserted.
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

    override fun getClientPriceList(cardId: String?, product: Product?, shopcartSku: ShopcartSku?, customer: Customer?, mLevel: ModifyLevel, mTargetAttributeId: Long): List<AllPriceBean> {
        TODO("not implemented")
    }

    override fun isProductModifyEquals(cardId: String?, product: Product): HashMap<String, String>? {
        TODO("not implemented")
    }

    override fun recoveryModifyInfo(cardId: String?, product: Product) {
        TODO("not implemented")
    }
}
