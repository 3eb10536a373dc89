/*
 * Wraps order-related network calls and local Realm lookups behind OrderService. The two check
 * calls serialize the request to JSON, block on the Retrofit call inside Observable.create, and
 * reshape the result's "data" array before emitting once. The Realm lookups share one pattern: a
 * block closure fills a result, run either on a fresh Realm from RealmDBManager that use closes,
 * or on a caller-supplied RealmShare that is closed only when closeAfterAction is set. shareOrder
 * downloads an image instead and decodes it onto the response passed in.
 */
package com.solriro.zennelia.domainImpl.service.order

import android.graphics.BitmapFactory
import com.google.gson.JsonObject
import com.solriro.zennelia.RealmShare
import com.solriro.zennelia.common.utils.JsonUtils
import com.solriro.zennelia.common.utils.Preconditions
import com.solriro.zennelia.domain.BusinessException
import com.solriro.zennelia.domain.model.part2.base.OrderTag
import com.solriro.zennelia.domain.model.part2.sales.ItemMark
import com.solriro.zennelia.domain.model.part3.order.OrderFeeState
import com.solriro.zennelia.domain.model.part3.order.OrderType
import com.solriro.zennelia.domain.model.part3.order.ShareResponse
import com.solriro.zennelia.domain.request.ReturnOrderCheckRequest
import com.solriro.zennelia.domain.response.BaseResponse
import com.solriro.zennelia.domain.response.ReturnOrderCheckResponse
import com.solriro.zennelia.domain.response.SaleOrderBillCheckRequest
import com.solriro.zennelia.domain.response.SaleOrderBillCheckSku
import com.solriro.zennelia.domain.response.SaleOrderBillCheckSkuList
import com.solriro.zennelia.domain.service.order.OrderService
import com.solriro.zennelia.domainImpl.db.OrderFeeTypeRealmObject
import com.solriro.zennelia.domainImpl.db.OrderSkuTagRealmObject
import com.solriro.zennelia.domainImpl.db.OrderTagRealmObject
import com.solriro.zennelia.domainImpl.db.RealmCastHelper
import com.solriro.zennelia.domainImpl.db.RealmDBManager
import com.solriro.zennelia.domainImpl.http.RetrofitManager
import io.reactivex.Observable
import io.realm.Realm
import okhttp3.MediaType
import okhttp3.RequestBody
import java.io.IOException
import java.math.BigDecimal

class OrderServiceImpl : OrderService {
    override fun returnOrderCheck(request: ReturnOrderCheckRequest): Observable<ReturnOrderCheckResponse> =
            Observable.create<ReturnOrderCheckResponse> {
                val body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(request))
                // blockingFirst runs the request synchronously on the subscribing thread; anything
                // thrown here reaches the subscriber as onError through Observable.create.
                val response = RetrofitManager.order().returnCheck(body).blockingFirst()
                val result = response.result
                val array = Preconditions.getJsonArray(result, "data")
                // skuIds is only replaced when a data array exists; otherwise the response is
                // emitted with whatever skuIds it already carried.
                if (array != null) {
                    val skuIdAvailableSaleOrderList = arrayListOf<Long>()
                    for (skuJson in array) {
                        // Each element must be an object with a numeric sku_id, or
                        // asJsonObject/asLong throws and the stream errors.
                        val skuId = skuJson.asJsonObject.get("sku_id").asLong
                        skuIdAvailableSaleOrderList.add(skuId)
                    }
                    response.skuIds = skuIdAvailableSaleOrderList
                }
                it.onNext(response)
                it.onComplete()
            }


    /**
     * Gives one entry per stored fee type except item_total_price, ordered by the sort field, each
     * starting at BigDecimal.ZERO; rows whose cast returns null are skipped.
     */
    override fun getSupportOrderFeeState(orderType: OrderType): MutableList<OrderFeeState> {
        val list = arrayListOf<OrderFeeState>()
        RealmDBManager.getInstance().realmInstance.use { realm ->
            realm.where(OrderFeeTypeRealmObject::class.java)
                    .notEqualTo("code", "item_total_price")
                    .sort("sort")
                    .findAll()
                    .map { RealmCastHelper.orderFeeTypeCast(it) }
                    .filterNotNull()
                    .forEach { list.add(OrderFeeState(it, BigDecimal.ZERO)) }
        }

        return list
    }

    override fun getOrderTagByIds(ids: List<Long>?, realmShare: RealmShare?): MutableList<OrderTag> {
        val list = arrayListOf<OrderTag>()
        if (ids != null) {
            // The closure appends into list, so list only holds results after block has run on
            // some Realm.
            val block: (Realm) -> Unit = { realm: Realm ->
                realm.where(OrderTagRealmObject::class.java)
                        .`in`("id", ids.toTypedArray())
                        .findAll()
                        .map { RealmCastHelper.orderTagCast(it) }
                        .filterNotNull()
                        .forEach { list.add(it) }
            }
            // 使用 RealmDBManager 的 Realm 实例
            if (realmShare == null) {
                // use closes this Realm once block returns, including when it throws.
                RealmDBManager.getInstance().realmInstance.use{
                    block(it)
                }
            } else {
                // 如果不用关闭就直接使用
                if (!realmShare.closeAfterAction) {
                    // The shared Realm stays open here; closing it remains the caller's job.
                    block(realmShare.realm)
                    return@getOrderTagByIds list
                }

                // 需要关闭就自动关闭
                realmShare.realm.use {
                    block(it)
                }
            }
        }
        return list
    }

    override fun getSkuTagById(id: Int?, realmShare: RealmShare?): ItemMark {
        var skuTag = ItemMark.EMPTY
        // Both null and -1 mean no tag, so ItemMark.EMPTY is returned without opening a Realm.
        if (id == null || id == -1) {
            return skuTag
        }
        val block: (Realm) -> Unit = { realm ->
            val result = realm.where(OrderSkuTagRealmObject::class.java).equalTo("id", id).findFirst()
            if (result != null) {
                // When no row has this id, skuTag keeps ItemMark.EMPTY.
                skuTag = RealmCastHelper.orderSkuTagCast(result)
            }
        }
        // 使用 RealmDBManager 的 Realm 实例
        if (realmShare == null) {
            RealmDBManager.getInstance().realmInstance.use{
                block(it)
            }
        } else {
            // 如果不用关闭就直接使用
            if (!realmShare.closeAfterAction) {
                // As in getOrderTagByIds, a shared Realm without closeAfterAction is used and left
                // open.
                block(realmShare.realm)
                return@getSkuTagById skuTag
            }

            // 需要关闭就自动关闭
            realmShare.realm.use {
                block(it)
            }
        }
        return skuTag
    }


    override fun shareOrder(response: ShareResponse): Observable<BaseResponse<ShareResponse>> {
        return RetrofitManager.saleOrder().shareOrder(response.share_pic_url).map {
            try {
                // An IOException while reading the body is printed and swallowed, leaving bitmap
                // unchanged while the result still reports code 0.
                val bytes = it.bytes()
                // decodeByteArray returns null for bytes it cannot decode, so bitmap may be null
                // even without an exception.
                response.bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            } catch (e: IOException) {
                e.printStackTrace()
            }
            BaseResponse.create(response, 0, "成功")
        }
    }

    override fun SaleOrderBillCheck(request: SaleOrderBillCheckRequest): Observable<BaseResponse<*>>  = Observable.create<BaseResponse<*>> {
        val body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(request))
        val response = RetrofitManager.saleOrder().saleOrderBillCheck(body).blockingFirst()
        // A non-success response turns into a BusinessException carrying the server code and
        // message, delivered as onError.
        if(!response.isSuccess)
            throw BusinessException(response.code,response.message)
        // The result must be a JsonObject; any other type fails the cast and errors the stream.
        val result = response.result as JsonObject
        val arrays = Preconditions.getJsonArray(result,"data")
        val list = arrayListOf<SaleOrderBillCheckSku>()
        // A missing data array still emits an empty SaleOrderBillCheckSkuList rather than failing.
        if (arrays != null) {
            arrays.forEach {
                val sku = JsonUtils.fromJson(it,SaleOrderBillCheckSku::class.java)
                list.add(sku)
            }
        }
        val data = SaleOrderBillCheckSkuList(list)
        // The parsed list is wrapped with the server's original code and message.
        it.onNext(BaseResponse.create(data, response.code, response.message))
        it.onComplete()
    }
}
