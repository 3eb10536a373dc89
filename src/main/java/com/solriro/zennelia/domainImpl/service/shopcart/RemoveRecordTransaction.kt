/*
 * Realm transaction that clears the record flag on the first SalesRecord whose type equals the
 * target's nickName and whose colorId matches.
 */
package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.domain.service.shopcart.ModifyTargetType
import com.solriro.zennelia.domainImpl.db.SalesRecord
import io.realm.Realm

/**
 * RemoveRecord 的 Realm 事务实现
 */
class RemoveRecordTransaction(
    private val targetType: ModifyTargetType,
    private val colorId: Int
) : Realm.Transaction {
    override fun execute(realm: Realm) {
        val salesRecord = realm.where(SalesRecord::class.java)
            .equalTo("type", targetType.nickName)
            .equalTo("colorId", colorId)
            .findFirst()
        // If no record matches, nothing changes. Only the first match is updated, even when
        // several exist.
        salesRecord?.isRecord = false
    }
}
