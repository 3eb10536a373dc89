/*
 * Wraps product-service lookups in RxJava Observables: product lists by product group, and paged
 * batch-filter results wrapped in a BaseResponse. Each Observable makes its service call inside
 * create, so the call runs only when something subscribes, on whatever scheduler the subscriber
 * chooses. Each one emits exactly one item and then completes.
 */
package com.solriro.zennelia.application.session.customer

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.application.session.BaseSession
import com.solriro.zennelia.domain.model.part1.product.Product
import com.solriro.zennelia.domain.model.part1.product.ProductGroup
import com.solriro.zennelia.domain.model.part2.base.SearchKey
import com.solriro.zennelia.domain.model.part3.page.LayoutPageQuery
import com.solriro.zennelia.domain.model.part3.page.LayoutPageResults
import com.solriro.zennelia.domain.response.BaseResponse

import io.reactivex.Observable

class BatchSession : BaseSession() {

    companion object {
        /**
         * This is the only type value for which getBatchList queries the service; any other type,
         * or null, gives a null result.
         */
        val COMMODITY_BATCH_FILTRATE = 1001
    }

    @Volatile
    private var instance: BatchSession? = null

    /**
     * Creates a BatchSession on the first call, using double-checked locking on the class object,
     * and returns that same instance on later calls.
     */
    fun getInstance(): BatchSession? {
        if (instance == null) {
            synchronized(BatchSession::class.java) {
                if (instance == null) {
                    instance = BatchSession()
                }
            }
        }
        return instance
    }

    /**
     * 根据商品组获取商品
     */
    fun getProductListByProductGroup(
        productGroup: ProductGroup,
        allSupportProductGroupIds: List<Long>
    ): Observable<List<Product>> {
        return Observable.create {
            // For the all-products group, products are fetched by the supplied list of supported
            // group ids instead of by the group itself.
            if (productGroup.isAllProductGroup) {
                it.onNext(
                    AppServiceManager.getProductService()
                        .getProductListByProductGroupIds(allSupportProductGroupIds)
                )
            } else {
                it.onNext(
                    AppServiceManager.getProductService()
                        .getProductListByProductGroup(productGroup)
                )
            }
            it.onComplete()
        }
    }

    fun getBatchList(
        key: SearchKey?,
        query: LayoutPageQuery?,
        type: Int?
    ): Observable<BaseResponse<LayoutPageResults>> {
        return Observable.create {
            val results =
                if (type == COMMODITY_BATCH_FILTRATE) {
                    // With no search key, the page query is sent with a false flag; with a key,
                    // the key object is passed along with the query.
                    if (key == null) {
                        AppServiceManager.getProductService().saleProductAnalysisPageOfQuery(query,false)
                    } else {
                        val resultsTemp =
                            AppServiceManager.getProductService().saleProductAnalysisPageOfQuery(query, key)
                        // The results are tagged with the key's key value; this is skipped when
                        // the service returns null.
                        resultsTemp?.setTag(key.key)
                        resultsTemp
                    }
                } else {
                    null
                }
            // The code is -1 when there is no result and 0 otherwise, and the message is always
            // empty. For example, type 1001 with a non-null service reply gives code 0, and type 5
            // gives null with code -1.
            it.onNext(BaseResponse.create(results, if (results == null) -1 else 0, ""))
            it.onComplete()
        }
    }

}
