package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.domainImpl.db.UnitPackingRealmObject

import io.realm.Realm
import io.realm.RealmResults

/**
 * Queries every unit packing in the given Realm; the results stay bound to that Realm's thread.
 */
internal class PreviewAllUnitPacking(private val realm: Realm): () -> RealmResults<UnitPackingRealmObject> {
  override fun invoke(): RealmResults<UnitPackingRealmObject> {
    return realm.where(UnitPackingRealmObject::class.java).findAll()
  }
}
