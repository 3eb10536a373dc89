/*
 * Loads a page of customer analysis results off the caller's thread and passes it to the view.
 * getCustomers wraps the blocking service call in an Observable and packs the page into a
 * BaseResponse. The response code is 0 for a page and -1 for null. RxUtils applies the schedulers,
 * and a callback bound to the StateContainer receives the result.
 */
package com.solriro.zennelia.module.main.client.customer

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.domain.model.part2.base.SearchKey
import com.solriro.zennelia.domain.model.part3.page.LayoutPageQuery
import com.solriro.zennelia.domain.model.part3.page.LayoutPageResults
import com.solriro.zennelia.domain.response.BaseResponse
import com.solriro.zennelia.module.base.BaseDomainPresenter
import com.solriro.zennelia.module.base.OnStateRequestCallback
import com.solriro.zennelia.module.base.StateContainer
import com.solriro.zennelia.rxBus.RxUtils

import io.reactivex.Observable

class CustomerListPresenter : BaseDomainPresenter<CustomerListView>() {

    /**
     * A null key runs the unkeyed query. Otherwise the keyed query runs and the page is tagged
     * with key.key.
     */
    fun getCustomers(container: StateContainer, query: LayoutPageQuery, key: SearchKey?) {
        val stateRequestCallback: OnStateRequestCallback<BaseResponse<*>> =
            object : OnStateRequestCallback<BaseResponse<*>>(container) {
                override fun onResponse(response: BaseResponse<*>) {
                    // The result is cast to LayoutPageResults. With no view attached, nothing is
                    // delivered.
                    view?.onResult(response.result as LayoutPageResults)
                }
            }
        Observable.create<BaseResponse<*>> {
            val results = if(key == null){
                AppServiceManager.getCustomerService().customerAnalysisPageOfQuery(query)
            } else {
                // With a key, a null page result is passed on untagged, so it becomes code -1.
                AppServiceManager.getCustomerService().customerAnalysisPageOfQuery(query,key).let { pageResults ->
                    pageResults?.tag  = key.key
                    pageResults
                }
            }
            // The message is always empty, and only the code tells a null page from a real one.
            it.onNext(BaseResponse.create(results, if (results == null) -1 else 0, ""))
            it.onComplete()
        }.compose(
            RxUtils.applySchedulers()
        ).subscribe(stateRequestCallback)
        // The callback's disposable is registered with the presenter base so the request is
        // tracked with it.
        addDisposable(stateRequestCallback.disposable)
    }

}
