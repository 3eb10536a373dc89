/*
 * Holds what every cart service shares: subclasses fill in the cart class, order type and sku link
 * field, and this base uses them to find the signed-in user's cart. A cart counts as current when
 * its userId matches the user and its docType is 1.
 */
package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.domain.model.part3.order.OrderType
import com.solriro.zennelia.domain.service.shopcart.IShopcartService
import com.solriro.zennelia.domain.service.shopcart.shopcartRealm
import com.solriro.zennelia.domainImpl.db.RealmDBManager

import io.realm.RealmModel

import java.util.UUID

abstract class BaseShopcartServiceImpl<T : RealmModel> : IShopcartService<T> {

    abstract fun getOrderType(): OrderType

    abstract fun getShopcartClass(): Class<T>

    abstract fun getShopcartSkuCardIdKey(): String

    // Property forms of the getters above, as the cart classes and their transactions read them.
    val orderType: OrderType @JvmName("orderTypeValue") get() = getOrderType()
    /**
     * Each property gets its own JvmName, because its default getter would share a JVM signature
     * with the method of the same name.
     */
    val shopcartClass: Class<T> @JvmName("shopcartClassValue") get() = getShopcartClass()
    val shopcartSkuCardIdKey: String @JvmName("shopcartSkuCardIdKeyValue") get() = getShopcartSkuCardIdKey()
    val userId: Long @JvmName("userIdValue") get() = getUserId()

    fun getUserId(): Long {
        return AppServiceManager.getUserInfoService().user.id
    }

    fun generateUUId(): String {
        return UUID.randomUUID().toString()
    }

    /**
     * Uses the realm from shopcartRealm and returns the first match, or null when the user has
     * none.
     */
    fun getCurrentShopcart(): T? =
        shopcartRealm().where(getShopcartClass()).equalTo("userId", getUserId()).equalTo("docType", 1)
            .findFirst()

    /**
     * Opens its own Realm instance and closes it through use, so only a count leaves the block and
     * no live object does.
     */
    override fun shopcartOrderExist() =
        RealmDBManager.getInstance().realmInstance.use {
            it.where(getShopcartClass()).equalTo("userId", getUserId())
                .equalTo("docType", 1).count() > 0
        }
}
