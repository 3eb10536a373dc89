/*
 * Realm transaction that finds the first SalesRecord whose type equals the target type's nickName
 * and whose colorId matches, then copies that record's value into changeValue. The copy happens
 * only when isRecord is true. If no record matches, or the flag is false, changeValue keeps the
 * caller's value.
 */
package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.domain.service.shopcart.ModifyTargetType
import com.solriro.zennelia.domainImpl.db.SalesRecord

import io.realm.Realm

import kotlin.jvm.internal.Ref

class RecordValueTransaction(private val targetType: ModifyTargetType,
                             private val colorId: Int,
                             private val changeValue: Ref.ObjectRef<Any?>): Realm.Transaction {

  override fun execute(realm: Realm) {
    val record = realm.where(SalesRecord::class.java)
        .equalTo("type", targetType.nickName)
        .equalTo("colorId", colorId)
        .findFirst()
    if (record?.isRecord == true) {
      changeValue.element = record.value
    }
  }

}
