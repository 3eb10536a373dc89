/*
 * Stores one SKU line of an inventory cart in Realm, tied to its cart by the inventoryCartId
 * string rather than by a Realm link.
 */
package com.solriro.zennelia.domainImpl.db

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class InventoryCartSku : RealmObject() {
    @PrimaryKey
    var Id: String = ""
    var warehouseId: Int = 0
    var itemId: Int = 0
    var beforeQuantity: Int = 0
    /**
     * Nullable, so a line not yet counted differs from a count of zero.
     */
    var afterQuantity: Int? = null //盘点后数量
    var diffrenceQuantity: Int = 0
    var skuId: Int = 0
    var unitId: Int = 0
    var createdAt: Long = 0
    var price: Double = 0.0
    var inventoryCartId: String = ""
    var skuAttributes: RealmList<SkuAttributeRealmObject>? = null
}
