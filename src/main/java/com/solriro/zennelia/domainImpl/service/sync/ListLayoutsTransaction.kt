/*
 * Realm transaction that refreshes stored layouts and filters from a JSON reply, sparing seven
 * customer and supplier detail keys.
 */
package com.solriro.zennelia.domainImpl.service.sync

import com.google.gson.JsonObject
import com.solriro.zennelia.domainImpl.db.LayoutAndFilterJsonRealmObject
import com.solriro.zennelia.domainImpl.db.RealmCastHelper
import io.realm.Realm

/**
 * @param result 列表视图网络请求
 */
class ListLayoutsTransaction(private val result: JsonObject) : Realm.Transaction {

    override fun execute(realm: Realm) {
        // 先删除除客户/供应商详情以外的数据
        realm.where(LayoutAndFilterJsonRealmObject::class.java)
            .notEqualTo("key", "customer_detail_sale_history")
            .notEqualTo("key", "customer_detail_product_history")
            .notEqualTo("key", "customer_detail_cash_history")
            .notEqualTo("key", "customer_detail_balance_list")
            .notEqualTo("key", "supplier_detail_sale_history")
            .notEqualTo("key", "supplier_detail_product_history")
            .notEqualTo("key", "supplier_detail_cash_history")
            .findAll().deleteAllFromRealm()

        // Unlike the other transactions here, this one passes the whole JsonObject, not its data
        // member.
        realm.insertOrUpdate(RealmCastHelper.jsonToLayoutAndFilterJsonRealmObject(result))
    }
}
