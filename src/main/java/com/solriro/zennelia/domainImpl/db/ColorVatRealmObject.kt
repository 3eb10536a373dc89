/*
 * Realm record grouping a list of VAT records under one color id and product id, keyed by a
 * string.
 */
package com.solriro.zennelia.domainImpl.db

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ColorVatRealmObject : RealmObject() {
    @PrimaryKey
    var id: String? = null
    var colorId: Int? = null
    var productId: Long? = null
    var vats:RealmList<VatRealmObject>? = null
}
