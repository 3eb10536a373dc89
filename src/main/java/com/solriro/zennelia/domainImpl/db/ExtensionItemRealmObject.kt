/*
 * Realm record holding one key/value entry, with itemId and extensionId kept as plain numbers
 * rather than object links.
 */
package com.solriro.zennelia.domainImpl.db

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ExtensionItemRealmObject : RealmObject() {
    @PrimaryKey
    var id: Long? = null
    var name: String? = null
    var key: String? = null
    var value: String? = null
    var itemId:Long? = null
    var extensionId:Long? = null
}
