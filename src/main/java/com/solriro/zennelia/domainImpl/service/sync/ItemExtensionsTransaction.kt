/*
 * Realm transaction that wipes all extensions objects, then inserts those parsed from the reply's
 * data array.
 */
package com.solriro.zennelia.domainImpl.service.sync

import com.google.gson.JsonObject
import com.solriro.zennelia.domainImpl.db.ExtensionsRealmObject
import com.solriro.zennelia.domainImpl.db.RealmCastHelper
import io.realm.Realm

class ItemExtensionsTransaction(private val jsonObject: JsonObject) : Realm.Transaction {

    override fun execute(realm: Realm) {
        // 先删除对应Realm
        val extensionsRealmObjects =
            realm.where(ExtensionsRealmObject::class.java).findAll()
        extensionsRealmObjects?.deleteAllFromRealm()

        // If data is missing or not an array, this throws. Under executeTransaction the throw
        // cancels the whole transaction, the delete included.
        val result = jsonObject.get("data")
        realm.insertOrUpdate(RealmCastHelper.jsonToExtensionsRealmObjects(result.asJsonArray))
    }

}
