/*
 * Holds the SKU list for one itemId and colorId pair in Realm, keyed by a string Id.
 */
package com.solriro.zennelia.domainImpl.db

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ItemSku : RealmObject() {
    @PrimaryKey
    var Id: String = ""
    var itemId: Int = 0
    var colorId: Int = 0
    var skus: RealmList<SkuRealmObject> = RealmList()
}
