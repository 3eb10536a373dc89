/*
 * Realm record describing an extension through name, type, field, table and system strings, with
 * its timestamps kept as raw strings rather than dates.
 */
package com.solriro.zennelia.domainImpl.db

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ExtensionsRealmObject : RealmObject() {
    @PrimaryKey
    var id: Long? = null
    var name: String? = null
    var use: Int? = null
    var type: String? = null
    var field: String? = null
    var table: String? = null
    var system: String? = null
    var createdAt: String? = null
    var updatedAt: String? = null
    var deletedAt: String? = null
}
