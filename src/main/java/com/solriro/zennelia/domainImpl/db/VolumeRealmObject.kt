/*
 * Realm entity storing a volume entry keyed by id, name and sort order.
 */
package com.solriro.zennelia.domainImpl.db

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class VolumeRealmObject : RealmObject() {
    @PrimaryKey
    var id: Int? = null
    var name: String = ""
    var sort: Int = 0
}
