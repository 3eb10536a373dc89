/*
 * Loads a customer's integral flow from the customer service, one page at a time, and hands the
 * result to the attached ClientIntegralView.
 */
package com.solriro.zennelia.module.client.detail.integral

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.domain.model.part1.client.IntegralResponse
import com.solriro.zennelia.domain.response.BaseResponse
import com.solriro.zennelia.domainImpl.http.ParamsBuilder
import com.solriro.zennelia.module.base.BaseDomainPresenter
import com.solriro.zennelia.module.base.OnStateRequestCallback
import com.solriro.zennelia.rxBus.RxUtils
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshContainer

class ClientIntegralPresent : BaseDomainPresenter<ClientIntegralView>() {

    fun getIntegralDetail(id: Long, container: RefreshContainer) {
        val callback = object : OnStateRequestCallback<BaseResponse<IntegralResponse>>(container) {
            override fun onResponse(response: BaseResponse<IntegralResponse>) {
                // If no view is attached, the ?. operator skips the call and the result is
                // discarded.
                view?.onSuccess(response.result)
            }
        }

        // The paging values come from the container's refreshConfig, which the activity resets
        // before each call, so page holds the first-page index.
        val params = ParamsBuilder()
                .put("page", container.refreshConfig.pagerIndex)
                .put("per_page", container.refreshConfig.pagerSize)
                .build()
        AppServiceManager.getCustomerService()
                .obtainIntegralFlow(id, params)
                .compose(RxUtils.applySchedulers())
                .subscribe(callback)
    }
}
