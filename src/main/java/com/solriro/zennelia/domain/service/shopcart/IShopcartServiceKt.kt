/*
 * Defines three cart type codes and keeps one file-level Realm for cart work. shopcartRealm
 * fetches an instance from RealmDBManager when none is held or the held one is closed, logs both
 * configured file names, and returns it. clearShopCartRealm closes an open instance and drops it,
 * so the next shopcartRealm call fetches a new one.
 */
@file:JvmName("IShopcartServiceKt")

package com.solriro.zennelia.domain.service.shopcart

import android.annotation.SuppressLint
import com.solriro.zennelia.common.utils.L
import com.solriro.zennelia.domainImpl.db.RealmDBManager
import io.realm.Realm

/**
 * 购物车的三种身份
 * 1. TypeCommon：普通，聚焦于商品：如购物车，普通调拨购物车，综合实施载体等
 * 2. TypePending：挂单，聚焦于单据属性，为单据混沌的，如处于挂单列表、销售拆单类型
 * 3. TypeEdit：编辑，聚焦于订单：如订单编辑，订单查询界面。
 */
const val TypeCommon = 1
const val TypePending = 2
const val TypeEdit = 3

@SuppressLint("StaticFieldLeak")
private var cartRealm: Realm? = null

fun shopcartRealm(): Realm {
    if (cartRealm != null) {
        if (cartRealm!!.isClosed) {
            cartRealm = RealmDBManager.getInstance().realmInstance
        }
    }
    else {
        //初次创建时，不使用synchronized
        cartRealm = RealmDBManager.getInstance().realmInstance
    }
    L.i(
            "current realmDbName:" + RealmDBManager.getInstance().realmInstance.configuration.realmFileName +
                    "shopcartRealm:" + cartRealm?.configuration?.realmFileName
    )
    return cartRealm!!
}

fun clearShopCartRealm(){
    if(cartRealm != null) {
        if (cartRealm != null && !cartRealm!!.isClosed) {
            cartRealm!!.close()
        }
        // Nulled even when already closed, so later calls take the fetch branch.
        cartRealm = null
    }
}
