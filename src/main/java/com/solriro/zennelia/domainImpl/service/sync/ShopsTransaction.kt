/*
 * Realm transaction that deletes every stored shop, then copies the shops parsed from the reply's
 * data array into Realm.
 */
package com.solriro.zennelia.domainImpl.service.sync

import com.google.gson.JsonObject
import com.solriro.zennelia.domainImpl.db.RealmCastHelper
import com.solriro.zennelia.domainImpl.db.ShopRealmObject
import io.realm.Realm

/**
 * shops请求更新Realm
 */
class ShopsTransaction(private val result: JsonObject) : Realm.Transaction {

    override fun execute(realm: Realm) {
        //更新之前先删除
        realm.where(ShopRealmObject::class.java)
            .findAll().deleteAllFromRealm()

        val jsonElement = result.get("data")
        // copyToRealmOrUpdate requires ShopRealmObject to declare a primary key and throws
        // otherwise.
        realm.copyToRealmOrUpdate(RealmCastHelper.jsonToShopRealmObjects(jsonElement.asJsonArray))
    }
}
