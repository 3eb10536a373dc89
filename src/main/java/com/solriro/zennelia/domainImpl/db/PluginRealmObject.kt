/*
 * Stores a plugin record in Realm under a numeric id; every other field is nullable, including the
 * raw settings JSON string.
 */
package com.solriro.zennelia.domainImpl.db

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class PluginRealmObject : RealmObject() {
    @PrimaryKey
    var id: Long = 0
    var created_at: Long? = null
    var updated_at: Long? = null
    var deleted_at: Long? = null
    var name: String? = null
    var desc: String? = null
    var settingJson: String? = null
}
