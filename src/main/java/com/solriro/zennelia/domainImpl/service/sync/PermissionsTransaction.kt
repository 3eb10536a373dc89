/*
 * Realm transaction that inserts or updates permission objects parsed from the reply's data array.
 * Nothing is deleted first, so stored rows absent from the reply remain.
 */
package com.solriro.zennelia.domainImpl.service.sync

import com.google.gson.JsonObject
import com.solriro.zennelia.domainImpl.db.RealmCastHelper
import io.realm.Realm

class PermissionsTransaction(private val jsonObject: JsonObject) : Realm.Transaction {

    override fun execute(realm: Realm) {
        val result = jsonObject.get("data")
        realm.insertOrUpdate(RealmCastHelper.jsonToPermissionsRealmObject(result.asJsonArray))
    }
}
