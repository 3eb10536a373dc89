/*
 * Queries every UnitPackingRealmObject in the given Realm when invoked, returning live results
 * tied to that Realm instance's thread.
 */
package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.domainImpl.db.UnitPackingRealmObject

import io.realm.Realm
import io.realm.RealmResults

internal class PreviewAllUnitPacking(private val realm: Realm) : () -> RealmResults<UnitPackingRealmObject> {
    override fun invoke(): RealmResults<UnitPackingRealmObject> {
       return realm.where(UnitPackingRealmObject::class.java)
                .findAll()
    }
}
