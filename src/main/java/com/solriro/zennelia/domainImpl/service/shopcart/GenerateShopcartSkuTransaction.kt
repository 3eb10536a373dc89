/*
 * Inside a Realm transaction, looks up the unit packing whose id matches the SKU's unitId and
 * places the cast result in a shared reference cell.
 */
package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.domainImpl.db.RealmCastHelper
import com.solriro.zennelia.domainImpl.db.SalesOrderShoppingCartSku
import com.solriro.zennelia.domainImpl.db.UnitPackingRealmObject
import io.realm.Realm
import kotlin.jvm.internal.Ref

class GenerateShopcartSkuTransaction(
		private val skuUnit: Ref.ObjectRef<Any?>,
		private val sku: SalesOrderShoppingCartSku
)
	:Realm.Transaction {
	override fun execute(realm: Realm) {
		// The result goes into skuUnit.element because execute returns Unit. findFirst yields null
		// when no unit packing matches sku.unitId.
		skuUnit.element = RealmCastHelper.unitPackingCast(realm.where(UnitPackingRealmObject::class.java).equalTo("id", sku.unitId).findFirst())
	}

}
