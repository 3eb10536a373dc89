/*
 * Sends batch operations to the product service and reads customer and staff group lists from the
 * group service. The batch methods cover products, customers, suppliers, sales orders, deleting
 * sales and purchase orders, disabling payments, and statements. Each batch method serializes its
 * map to JSON and wraps it in an OkHttp application/json request body. It then returns the product
 * service's Observable for that operation unchanged. The group accessors call the group service
 * directly and keep nothing in this session.
 */
package com.solriro.zennelia.application.session.product

import android.content.Context

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.common.utils.JsonUtils
import com.solriro.zennelia.domain.model.part1.product.Product
import com.solriro.zennelia.domain.model.part1.product.ProductGroup
import com.solriro.zennelia.domain.response.BaseResponse

import io.reactivex.Observable

import okhttp3.MediaType
import okhttp3.RequestBody

class BatchOperationSession(context: Context?) : AbstractProductInfoSession(context) {
    protected override fun submitImpl(): Observable<BaseResponse<Product>>? {
        return null
    }

    fun batchUp(map: Map<String?, Any?>): Observable<BaseResponse<Any>>? {
        // The whole map becomes the JSON body as given, so callers decide the keys and values the
        // service receives.
        val body = RequestBody.create(
            MediaType.parse("application/json"),
            JsonUtils.toJson(map)
        )
        return AppServiceManager.getProductService().batchUp(body)
    }
    /**
     * This method and the batch methods below build the body exactly as batchUp does; they differ
     * only in which product-service method receives it.
     */
    fun customersBatch(map: Map<String?, Any?>): Observable<BaseResponse<Any>>? {
        val body = RequestBody.create(
            MediaType.parse("application/json"),
            JsonUtils.toJson(map)
        )
        return AppServiceManager.getProductService().customersBatch(body)
    }
    fun suppliersBatch(map: Map<String?, Any?>): Observable<BaseResponse<Any>>? {
        val body = RequestBody.create(
            MediaType.parse("application/json"),
            JsonUtils.toJson(map)
        )
        return AppServiceManager.getProductService().suppliersBatch(body)
    }

    fun salesordersBatch(map: Map<String?, Any?>): Observable<BaseResponse<Any>>? {
        val body = RequestBody.create(
            MediaType.parse("application/json"),
            JsonUtils.toJson(map)
        )
        return AppServiceManager.getProductService().salesordersBatch(body)
    }
    fun deleteSalesordersBatch(map: Map<String?, Any?>): Observable<BaseResponse<Any>>? {
        val body = RequestBody.create(
            MediaType.parse("application/json"),
            JsonUtils.toJson(map)
        )
        return AppServiceManager.getProductService().deleteSalesordersBatch(body)
    }
    fun deletePurchaseordersBatch(map: Map<String?, Any?>): Observable<BaseResponse<Any>>? {
        val body = RequestBody.create(
            MediaType.parse("application/json"),
            JsonUtils.toJson(map)
        )
        return AppServiceManager.getProductService().deletePurchaseordersBatch(body)
    }
    fun paymentsDisableBatch(map: Map<String?, Any?>): Observable<BaseResponse<Any>>? {
        val body = RequestBody.create(
            MediaType.parse("application/json"),
            JsonUtils.toJson(map)
        )
        return AppServiceManager.getProductService().paymentsDisableBatch(body)
    }
    fun statementsBatch(map: Map<String?, Any?>): Observable<BaseResponse<Any>>? {
        val body = RequestBody.create(
            MediaType.parse("application/json"),
            JsonUtils.toJson(map)
        )
        return AppServiceManager.getProductService().statementsBatch(body)
    }

    /**
     * The getter queries the group service again on every read; nothing is cached here.
     */
    val customerType: List<ProductGroup>
        get() = AppServiceManager.getProductGroupService().childClientGroups()
    /**
     * Like customerType, this is fetched fresh from the group service on each access.
     */
    val staffType: List<ProductGroup>
        get() = AppServiceManager.getProductGroupService().childStaffGroups()

    fun customerGroups(): List<ProductGroup> {
        return AppServiceManager.getProductGroupService().customerGroups()
    }

    /**
     * Only the given group's id is used, to look up the customer groups under that parent.
     */
    fun customerGroupsOfParentId(type: ProductGroup): List<ProductGroup> {
        return AppServiceManager.getProductGroupService().customerGroupsOfParentId(type.id)
    }
}
