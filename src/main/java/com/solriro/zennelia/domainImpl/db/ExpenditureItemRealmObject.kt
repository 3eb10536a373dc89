/*
 * Realm model for one expenditure item keyed by id, with a nullable parentId plus logo, price,
 * name and sort.
 */
package com.solriro.zennelia.domainImpl.db

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

//支出项目, 一级项目的 parentId 为 null
open class ExpenditureItemRealmObject : RealmObject() {
    @PrimaryKey
    var id: Long = 0
    var parentId: Long? = null
    var logo: String? = null
    var price: Double = 0.0
    var name: String? = null
    var sort: Int = 0
}
