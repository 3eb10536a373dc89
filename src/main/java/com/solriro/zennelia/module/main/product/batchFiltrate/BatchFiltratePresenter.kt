/*
 * Loads paged, layout-described lists for a batch-selection screen and submits batch operations on
 * the chosen records. Each query method builds an RxJava Observable that calls a service from
 * AppServiceManager, wraps the LayoutPageResults in a BaseResponse with code 0, or -1 when the
 * page is null, applies RxUtils.applySchedulers and feeds an OnStateRequestCallback bound to a
 * StateContainer, which passes the page to view.onResult. Each batch method forwards a parameter
 * map to BatchOperationSession and reports view.success only when the response result equals the
 * integer 100. setSession must precede getBatchListData and setBatchOperationSession must precede
 * any batch call.
 */
package com.solriro.zennelia.module.main.product.batchFiltrate

import android.text.TextUtils

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.application.session.customer.BatchSession
import com.solriro.zennelia.application.session.product.BatchOperationSession
import com.solriro.zennelia.common.utils.L
import com.solriro.zennelia.domain.model.part2.base.SearchKey
import com.solriro.zennelia.domain.model.part3.page.LayoutPageQuery
import com.solriro.zennelia.domain.model.part3.page.LayoutPageResults
import com.solriro.zennelia.domain.response.BaseResponse
import com.solriro.zennelia.module.base.BaseDomainPresenter
import com.solriro.zennelia.module.base.OnProgressRequestCallback
import com.solriro.zennelia.module.base.OnStateRequestCallback
import com.solriro.zennelia.module.base.StateContainer
import com.solriro.zennelia.rxBus.RxUtils

import io.reactivex.Observable
import io.reactivex.ObservableEmitter

class BatchFiltratePresenter : BaseDomainPresenter<BatchFiltrateView>() {

    /**
     * Nullable, so getBatchListData sends no request until setSession has been called.
     */
    private var session: BatchSession? = null

    fun setSession(session: BatchSession) {
        this.session = session
    }

    /**
     * lateinit, so any batch method called before setBatchOperationSession throws
     * UninitializedPropertyAccessException at the first access.
     */
    private lateinit var batchOperationSession: BatchOperationSession


    /**
     * Delegates the whole query to the session's getBatchList and hands the page straight to
     * view.onResult. The safe calls mean that when the session is null, or getBatchList returns
     * null, nothing is subscribed and the view gets no result.
     */
    fun getBatchListData(container: StateContainer, searchKey: SearchKey?, pageQuery: LayoutPageQuery?, type: Int?) {
        val subscriber = object : OnStateRequestCallback<BaseResponse<LayoutPageResults>>(container) {
            override fun onResponse(response: BaseResponse<LayoutPageResults>) {
                view?.onResult(response.result)
            }
        }

        session?.run {
            getBatchList(searchKey, pageQuery, type)?.compose(RxUtils.applySchedulers())?.subscribe(subscriber)
        }
        // The disposable is registered whether or not a subscription actually happened above.
        addDisposable(subscriber.disposable)
    }

    fun setBatchOperationSession(batchOperationSession: BatchOperationSession) {
        this.batchOperationSession = batchOperationSession
    }

    /**
     * The callback is built from the view rather than a StateContainer. Success is signalled only
     * when the result, read as an Int, is exactly 100. For example, 100 calls view.success, while
     * 0 or 99 produce no callback from this method.
     */
    fun batchUp(params: Map<String, Any>) {
        val subscriber = object : OnProgressRequestCallback<BaseResponse<*>>(view) {

            override fun onResponse(response: BaseResponse<*>) {
                if (response.result as Int == 100) {
                  view?.success()
                }
            }
        }

        // The cast only widens the map's declared key and value types to the nullable form the
        // session method accepts.
        batchOperationSession.batchUp(params as Map<String?, Any?>)?.compose(RxUtils.applySchedulers())?.subscribe(subscriber)
        addDisposable(subscriber.disposable)
    }

    /**
     * Chooses between two sale product queries. With no searchKey and an empty searchType, the
     * overdue flag is used. Otherwise the search query runs and isOverdue is ignored. For example,
     * searchKey null with searchType "" takes the first branch, and searchKey null with searchType
     * "x" takes the second with a null key.
     */
    fun getSaleProducts(container: StateContainer, pageQuery: LayoutPageQuery, searchKey: SearchKey?, isOverdue: Boolean, searchType: String) {

        val subscriber = object : OnStateRequestCallback<BaseResponse<*>>(container) {
            override fun onResponse(response: BaseResponse<*>) {
                // Unlike getCustomers and getSuppliers, the page reaches the view through the base
                // presenter's execute with an Executable rather than a direct view call.
                execute(object : BaseDomainPresenter.Executable<BatchFiltrateView> {
                    override fun execute(view: BatchFiltrateView?) {
                        view?.onResult(response.result as LayoutPageResults)
                    }
                })
            }
        }
        // The service call runs inside the create lambda, so it happens once per subscription on
        // the scheduler that applySchedulers selects, not at the moment this method is called.
        Observable.create { e: ObservableEmitter<BaseResponse<*>> ->
            if (searchKey == null && TextUtils.isEmpty(searchType)) {
                // A null page becomes response code -1 with a null result, so the cast in
                // onResponse then receives null.
                AppServiceManager.getProductService().saleProductAnalysisPageOfQuery(pageQuery, isOverdue).let { results ->
                    e.onNext(BaseResponse.create(results, if (results == null) -1 else 0, ""))
                    e.onComplete()
                }
            } else {
                // The page is tagged with the search key's key. The tag is null when searchKey is
                // null but searchType is not empty.
                AppServiceManager.getProductService().saleProductAnalysisPageOfQuery(pageQuery, searchKey).let { results ->
                    results?.tag = searchKey?.key
                    e.onNext(BaseResponse.create(results, if (results == null) -1 else 0, ""))
                    e.onComplete()
                }
            }
        }.compose(RxUtils.applySchedulers()).subscribe(subscriber)
        addDisposable(subscriber.disposable)
    }

    fun getPurchaseProducts(container: StateContainer, pageQuery: LayoutPageQuery, searchKey: SearchKey?, searchType: String) {
        // This callback receives container.container, the inner field, while every other query
        // method passes the StateContainer itself.
        val subscriber = object : OnStateRequestCallback<BaseResponse<*>>(container.container) {
            override fun onResponse(response: BaseResponse<*>) {
                L.i("求搜索到的内容是进货单")
                view?.onResult(response.result as LayoutPageResults)
            }
        }
        // Same two-branch pattern as getSaleProducts, but there is no overdue flag, so the
        // unfiltered branch passes only pageQuery.
        Observable.create { e: ObservableEmitter<BaseResponse<*>> ->
            if (searchKey == null && TextUtils.isEmpty(searchType)) {
                AppServiceManager.getProductService().purchaseProductAnalysisPageOfQuery(pageQuery).let { results ->
                    e.onNext(BaseResponse.create(results, if (results == null) -1 else 0, ""))
                    e.onComplete()
                }
            } else {
                // The search branch tags the page with searchKey's key, exactly as in the sale
                // product query.
                AppServiceManager.getProductService().purchaseProductAnalysisPageOfQuery(pageQuery, searchKey).let { results ->
                    results?.tag = searchKey?.key
                    e.onNext(BaseResponse.create(results, if (results == null) -1 else 0, ""))
                    e.onComplete()
                }
            }
        }.compose(RxUtils.applySchedulers()).subscribe(subscriber)
        addDisposable(subscriber.disposable) }


    /**
     * Customer counterpart of the product queries. Because the page goes to view.onResult
     * directly, the view must accept the same LayoutPageResults shape for customers as for
     * products.
     */
    fun getCustomers(container: StateContainer, pageQuery: LayoutPageQuery, searchKey: SearchKey?, searchType: String) {

        val subscriber = object : OnStateRequestCallback<BaseResponse<*>>(container) {
            override fun onResponse(response: BaseResponse<*>) {
                view?.onResult(response.result as LayoutPageResults)
            }
        }

        Observable.create { e: ObservableEmitter<BaseResponse<*>> ->
            if (searchKey == null && TextUtils.isEmpty(searchType)) {
                AppServiceManager.getCustomerService().customerAnalysisPageOfQuery(pageQuery).let { results ->
                    e.onNext(BaseResponse.create(results, if (results == null) -1 else 0, ""))
                    e.onComplete()
                }
            } else {
                // The search variant takes the same pageQuery plus the key, so paging state is
                // shared between the filtered and unfiltered customer lists.
                AppServiceManager.getCustomerService().customerAnalysisPageOfQuery(pageQuery, searchKey).let { results ->
                    results?.tag = searchKey?.key
                    e.onNext(BaseResponse.create(results, if (results == null) -1 else 0, ""))
                    e.onComplete()
                }
            }
        }.compose(RxUtils.applySchedulers()).subscribe(subscriber)

        addDisposable(subscriber.disposable)
    }

    /**
     * Supplier counterpart of getCustomers. Its only difference is the service called, through
     * AppServiceManager.getSupplierService.
     */
    fun getSuppliers(container: StateContainer, query: LayoutPageQuery, searchKey: SearchKey?, searchType: String) {

        val subscriber = object : OnStateRequestCallback<BaseResponse<*>>(container) {
            override fun onResponse(response: BaseResponse<*>) {
                view?.onResult(response.result as LayoutPageResults)
            }
        }

        Observable.create { e: ObservableEmitter<BaseResponse<*>> ->
            if (searchKey == null && TextUtils.isEmpty(searchType)) {
                AppServiceManager.getSupplierService().supplierAnalysisPageOfQuery(query).let { results ->
                    e.onNext(BaseResponse.create(results, if (results == null) -1 else 0, ""))
                    e.onComplete()
                }
            } else {
                AppServiceManager.getSupplierService().supplierAnalysisPageOfQuery(query, searchKey).let { results ->
                    results?.tag = searchKey?.key
                    e.onNext(BaseResponse.create(results, if (results == null) -1 else 0, ""))
                    e.onComplete()
                }
            }
        }.compose(RxUtils.applySchedulers()).subscribe(subscriber)


        addDisposable(subscriber.disposable)
    }


    /**
     * Customer batch submission. Success handling is the same 100-only check as batchUp.
     */
    fun customersBatch(params: Map<String, Any>) {
        val subscriber = object : OnProgressRequestCallback<BaseResponse<*>>(view) {

            override fun onResponse(response: BaseResponse<*>) {
                if (response.result as Int == 100) {
                    view?.success()
                }
            }
        }

        // A null Observable from the session skips the subscription, so neither success nor an
        // error reaches the callback.
        batchOperationSession.customersBatch(params as Map<String?, Any?>)?.compose(RxUtils.applySchedulers())?.subscribe(subscriber)
        addDisposable(subscriber.disposable)
    }

    /**
     * Supplier batch submission, with the same 100-only success rule.
     */
    fun suppliersBatch(params: Map<String, Any>) {
        val subscriber = object : OnProgressRequestCallback<BaseResponse<*>>(view) {

            override fun onResponse(response: BaseResponse<*>) {
                if (response.result as Int == 100) {
                    view?.success()
                }
            }
        }

        batchOperationSession.suppliersBatch(params as Map<String?, Any?>)?.compose(RxUtils.applySchedulers())?.subscribe(subscriber)
        addDisposable(subscriber.disposable)
    }


    /**
     * Sale order batch submission, routed to salesordersBatch on the operation session.
     */
    fun salesordersBatch(params: Map<String, Any>) {
        val subscriber = object : OnProgressRequestCallback<BaseResponse<*>>(view) {

            override fun onResponse(response: BaseResponse<*>) {
                if (response.result as Int == 100) {
                    view?.success()
                }
            }
        }

        batchOperationSession.salesordersBatch(params as Map<String?, Any?>)?.compose(RxUtils.applySchedulers())?.subscribe(subscriber)
        addDisposable(subscriber.disposable)
    }

    /**
     * Sale order batch deletion. The success check is identical, so the view cannot tell this
     * outcome from the other batch calls through success alone.
     */
    fun deleteSalesordersBatch(params: Map<String, Any>) {
        val subscriber = object : OnProgressRequestCallback<BaseResponse<*>>(view) {

            override fun onResponse(response: BaseResponse<*>) {
                if (response.result as Int == 100) {
                    view?.success()
                }
            }
        }

        batchOperationSession.deleteSalesordersBatch(params as Map<String?, Any?>)?.compose(RxUtils.applySchedulers())?.subscribe(subscriber)
        addDisposable(subscriber.disposable)
    }

    /**
     * Purchase order batch deletion, following the same pattern.
     */
    fun deletePurchaseordersBatch(params: Map<String, Any>) {
        val subscriber = object : OnProgressRequestCallback<BaseResponse<*>>(view) {

            override fun onResponse(response: BaseResponse<*>) {
                if (response.result as Int == 100) {
                    view?.success()
                }
            }
        }

        batchOperationSession.deletePurchaseordersBatch(params as Map<String?, Any?>)?.compose(RxUtils.applySchedulers())?.subscribe(subscriber)
        addDisposable(subscriber.disposable)
    }

    /**
     * Payment batch call through paymentsDisableBatch, with the same 100-only success rule.
     */
    fun paymentsDisableBatch(params: Map<String, Any>) {
        val subscriber = object : OnProgressRequestCallback<BaseResponse<*>>(view) {

            override fun onResponse(response: BaseResponse<*>) {
                if (response.result as Int == 100) {
                    view?.success()
                }
            }
        }

        batchOperationSession.paymentsDisableBatch(params as Map<String?, Any?>)?.compose(RxUtils.applySchedulers())?.subscribe(subscriber)
        addDisposable(subscriber.disposable)
    }

    /**
     * Statement batch call. As in the other batch methods, any result other than 100 leaves the
     * view without a success call.
     */
    fun statementsBatch(params: Map<String, Any>) {
        val subscriber = object : OnProgressRequestCallback<BaseResponse<*>>(view) {

            override fun onResponse(response: BaseResponse<*>) {
                if (response.result as Int == 100) {
                    view?.success()
                }
            }
        }

        batchOperationSession.statementsBatch(params as Map<String?, Any?>)?.compose(RxUtils.applySchedulers())?.subscribe(subscriber)
        addDisposable(subscriber.disposable)
    }

    /**
     * Passed as the second argument of the unfiltered sale order query in getOrderList. It starts
     * as null.
     */
    private var sellerId: String? = null

    /**
     * type picks the order service. 1005 and 15 query sale orders, and 1006 and 16 query purchase
     * orders. For example, type 16 with searchKey null and searchType "" calls the purchase order
     * batchPageOfQuery(pageQuery). Any other type, or null, leaves the result null and yields code
     * -1.
     */
    fun getOrderList(container: StateContainer, pageQuery: LayoutPageQuery, searchKey: SearchKey?, type: Int?, searchType: String) {
        val subscriber = object : OnStateRequestCallback<BaseResponse<*>>(container) {
            override fun onResponse(response: BaseResponse<*>) {
                execute(object : BaseDomainPresenter.Executable<BatchFiltrateView> {
                    override fun execute(view: BatchFiltrateView?) {
                        view?.onResult(response.result as LayoutPageResults)
                    }
                })
            }
        }

        Observable.create { e: ObservableEmitter<BaseResponse<*>> ->
            var result: LayoutPageResults? = null
            // A service exception is passed to onError. Execution then continues below, but the
            // create emitter drops the onNext and onComplete that follow a terminal event.
            try {
                // 1005 and 15 are sale order lists, 1006 and 16 purchase order lists
                when (type) {
                    1005 -> {
                        result = if (searchKey == null && TextUtils.isEmpty(searchType)) {
                            AppServiceManager.getSaleOrderService().batchPageOfQuery(pageQuery, sellerId)
                        } else {
                            AppServiceManager.getSaleOrderService().batchPageOfQuery(pageQuery, searchKey).apply { tag = searchKey?.key }
                        }
                    }

                    1006 -> {
                        result = if (searchKey == null && TextUtils.isEmpty(searchType)) {
                            AppServiceManager.getPurchaseOrderService().batchPageOfQuery(pageQuery)
                        } else {
                            AppServiceManager.getPurchaseOrderService().batchPageOfQuery(pageQuery, searchKey).apply { tag = searchKey?.key }
                        }
                    }

                    15 -> {
                        result = if (searchKey == null && TextUtils.isEmpty(searchType)) {
                            AppServiceManager.getSaleOrderService().batchPageOfQuery(pageQuery, sellerId)
                        } else {
                            AppServiceManager.getSaleOrderService().batchPageOfQuery(pageQuery, searchKey).apply { tag = searchKey?.key }
                        }
                    }

                    16 -> {
                        result = if (searchKey == null && TextUtils.isEmpty(searchType)) {
                            AppServiceManager.getPurchaseOrderService().batchPageOfQuery(pageQuery)
                        } else {
                            AppServiceManager.getPurchaseOrderService().batchPageOfQuery(pageQuery, searchKey).apply { tag = searchKey?.key }
                        }
                    }
                }

            } catch (e1: Exception) {
                e.onError(e1)
            }
                // Before emission, image display is switched off on every order page's row
                // template. This step is skipped when the page, its layout or its template is
                // null.
                result?.layout?.rowTemplate?.setHasImage(false)
                // This emits code 0 with the page, or -1 with null when no branch matched or the
                // query produced nothing.
                e.onNext(BaseResponse.create(result, if (result == null) -1 else 0, ""))
            e.onComplete()
        }.compose(RxUtils.applySchedulers()).subscribe(subscriber)
        addDisposable(subscriber.disposable)
    }

    /**
     * type maps to three services: 1007/33 is the finance flow, 1008/34 is sale order analysis and
     * 1009/35 is purchase order analysis. There is no try block, so an exception thrown by a
     * service escapes the lambda and Observable.create delivers it to the subscriber's onError.
     */
    fun financialFlowPageOfQuery(container: StateContainer, pageQuery: LayoutPageQuery, searchKey: SearchKey?, type: Int, searchType: String) {
        val subscriber = object : OnStateRequestCallback<BaseResponse<*>>(container) {
            override fun onResponse(response: BaseResponse<*>) {
                view?.onResult(response.result as LayoutPageResults)
            }
        }

        Observable.create { e: ObservableEmitter<BaseResponse<*>> ->
            var result: LayoutPageResults? = null
            // 1007/33: finance flow, 1008/34: sale order analysis, 1009/35: purchase order analysis
            when (type) {
                1007, 33 -> {
                    // The unfiltered branch needs both no searchKey and an empty searchType. A
                    // non-empty searchType alone is enough to send the query down the search
                    // branch.
                    result = if (searchKey == null && TextUtils.isEmpty(searchType)) {
                        AppServiceManager.getFinanceFlowService().financialFlowPageOfQuery(pageQuery)
                    } else {
                        AppServiceManager.getFinanceFlowService().financialFlowPageOfQuery(pageQuery, searchKey).apply { tag = searchKey?.key }
                    }
                }
                1008, 34 -> {
                    result = if (searchKey == null && TextUtils.isEmpty(searchType)) {
                        AppServiceManager.getStatementService().saleOrderAnalysisPageOfQuery(pageQuery)
                    } else {
                        AppServiceManager.getStatementService().saleOrderAnalysisPageOfQuery(pageQuery, searchKey).apply { tag = searchKey?.key }
                    }
                }
                1009, 35 -> {
                    result = if (searchKey == null && TextUtils.isEmpty(searchType)) {
                        AppServiceManager.getStatementService().purchaseOrderAnalysisPageOfQuery(pageQuery)
                    } else {
                        AppServiceManager.getStatementService().purchaseOrderAnalysisPageOfQuery(pageQuery, searchKey).apply { tag = searchKey?.key }
                    }
                }
            }
            // An unmatched type, for example 1010, leaves result null, so the response carries
            // code -1 and the cast in onResponse receives null.
            e.onNext(BaseResponse.create(result, if (result == null) -1 else 0, ""))
            e.onComplete()
        }.compose(RxUtils.applySchedulers()).subscribe(subscriber)
        addDisposable(subscriber.disposable)
    }
}
