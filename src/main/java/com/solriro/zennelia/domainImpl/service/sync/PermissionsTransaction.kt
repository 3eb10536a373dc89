package com.solriro.zennelia.domainImpl.service.sync

import com.google.gson.JsonObject
import com.solriro.zennelia.domainImpl.db.PermissionsRealmObject
import com.solriro.zennelia.domainImpl.db.RealmCastHelper
import io.realm.Realm

class PermissionsTransaction(private val jsonObject: JsonObject) : Realm.Transaction {

    override fun execute(realm: Realm) {
        val result = jsonObject.get("data")
        // The stored rows are replaced, so permissions absent from data do not stay stored.
        realm.where(PermissionsRealmObject::class.java).findAll().deleteAllFromRealm()
        realm.insertOrUpdate(RealmCastHelper.jsonToPermissionsRealmObject(result.asJsonArray))
    }
}
