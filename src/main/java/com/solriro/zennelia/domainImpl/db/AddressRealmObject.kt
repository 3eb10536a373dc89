/*
 * Realm-persisted address, keyed by a nullable id, with names and ids for country, province and
 * city plus contact details. The class is open because Realm needs to subclass its model classes.
 */
package com.solriro.zennelia.domainImpl.db

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class AddressRealmObject : RealmObject() {
    var address: String? = null
    var addressDesc: String? = null
    var addressableId: Long? = null
    var cityId: Long? = null
    var cityName: String? = null
    /**
     * Defaults to -1 instead of null when no client type is set.
     */
    var clientType: Int = -1
    var countryId: Long? = null
    var countryName: String? = null
    @PrimaryKey
    var id: Long? = null
    var isDefault = false
    var name: String? = null
    var phone: String? = null
    var provinceId: Long? = null
    var provinceName: String? = null
}
