/*
 * Acts as an Observable source for a pre-order stock check. It first blocks on a SKU stock sync.
 * Only if the sync reports 100 does it run PreOrderCheckRealmTransaction in a Realm transaction,
 * which may clear the shared stock flag. It then emits one BaseResponse with the sync result and
 * completes.
 */
package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.domain.DomainRegisterManager
import com.solriro.zennelia.domain.response.BaseResponse
import com.solriro.zennelia.domain.service.sync.SynchronizeType
import com.solriro.zennelia.domainImpl.db.RealmDBManager
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import kotlin.jvm.internal.Ref

/**
 * 下单前检查：先同步 SKU 库存，同步成功后在 Realm 事务中校验库存，
 * 结果通过 BaseResponse 发出。
 */
internal class PreOrderCheckSubscriber(
    val service: SaleClothingShopcartServiceImpl,
    val cardId: String
) : ObservableOnSubscribe<BaseResponse<*>> {

    override fun subscribe(e: ObservableEmitter<BaseResponse<*>>) {
        val dataSynchronizeService = DomainRegisterManager.getApi()
            .dataSynchronizeService
        // blockingFirst makes subscribe wait on the subscribing thread until the sync emits its
        // first value.
        val result = dataSynchronizeService.sync(setOf(SynchronizeType.SkuStock))
            .blockingFirst()
        // 同步结果为 100 表示成功
        val syncSuccess = result != null && result == 100
        // A Ref lets the transaction object flip this flag. It starts true, so only the check or a
        // failed sync marks stock short.
        val inventoryOk = Ref.BooleanRef()
        inventoryOk.element = true

        if (syncSuccess) {
            // use closes the Realm instance even if the transaction throws.
            RealmDBManager.getInstance().realmInstance.use { realm ->
                realm.executeTransaction(PreOrderCheckRealmTransaction(this, inventoryOk))
            }
        } else {
            inventoryOk.element = false
        }

        // For example, a sync result of 100 with the flag still true gives code 0 and an empty
        // message. Any other result gives -1 and the shortage message.
        e.onNext(
            BaseResponse.create(
                result,
                if (!inventoryOk.element) -1 else 0,
                if (!inventoryOk.element) "库存不足" else ""
            )
        )
        e.onComplete()
    }
}
