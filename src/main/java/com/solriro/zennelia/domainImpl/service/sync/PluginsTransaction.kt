/*
 * Realm transaction that inserts or updates plugin objects parsed from the reply's data array,
 * leaving stored plugins absent from the reply in place.
 */
package com.solriro.zennelia.domainImpl.service.sync

import com.google.gson.JsonObject
import com.solriro.zennelia.domainImpl.db.RealmCastHelper
import io.realm.Realm

class PluginsTransaction(private val jsonObject: JsonObject) : Realm.Transaction {

    override fun execute(realm: Realm) {
        val result = jsonObject.get("data")
        realm.insertOrUpdate(RealmCastHelper.jsonToPluginsRealmObject(result.asJsonArray))
    }
}
