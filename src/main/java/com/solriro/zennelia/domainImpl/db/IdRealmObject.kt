/*
 * Realm record that stores nothing but a Long primary key.
 */
package com.solriro.zennelia.domainImpl.db

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class IdRealmObject constructor(id: Long = 0): RealmObject() {
    @PrimaryKey
    var id: Long = id
}
