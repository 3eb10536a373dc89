/*
 * Realm color record, which ClientReturnSku links to through its color field.
 */
package com.solriro.zennelia.domainImpl.db

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ColorRealmObject : RealmObject() {
    @PrimaryKey
    var id: Int? = null
    var name: String = ""
    var sort: Int = 0
}
