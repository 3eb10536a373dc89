/*
 * Realm transaction that replaces all stored system config objects with those parsed from the
 * reply's data array.
 */
package com.solriro.zennelia.domainImpl.service.sync

import com.google.gson.JsonObject
import com.solriro.zennelia.domainImpl.db.RealmCastHelper
import com.solriro.zennelia.domainImpl.db.SystemConfigRealmObject
import io.realm.Realm

class ConfigSettingsTransaction(private val jsonObject: JsonObject) : Realm.Transaction {

    override fun execute(realm: Realm) {
        //先删除realm
        val systemConfigRealmObjects = realm.where(SystemConfigRealmObject::class.java).findAll()
        systemConfigRealmObjects?.let {
            for (systemConfigRealmObject in it) {
                // Each object's setting list is deleted on its own, because deleting the parent
                // objects does not remove the objects they link to.
                systemConfigRealmObject.setting?.deleteAllFromRealm()
            }
        }
        systemConfigRealmObjects!!.deleteAllFromRealm()

        val result = jsonObject.get("data")
        realm.insertOrUpdate(RealmCastHelper.jsonToSystemConfigRealmObjects(result.asJsonArray))
    }
}
