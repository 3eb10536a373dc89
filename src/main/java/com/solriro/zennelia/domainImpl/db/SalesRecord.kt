/*
 * Realm row keyed by a nullable string Id, holding a type, a value, a colour number and a record
 * flag.
 */
package com.solriro.zennelia.domainImpl.db

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class SalesRecord : RealmObject() {
    @PrimaryKey
    var Id: String? = null
    var type: String? = null
    var value: Double = 0.0
    var colorId: Int = 0
    var isRecord: Boolean = false
}
