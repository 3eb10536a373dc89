/*
 * Sends a point adjustment to the customer service for one client and reports success back to the
 * view. The adjustment kind and amount go in as "type" and "value" parameters. Only onResponse is
 * overridden, and it calls onAdjustSuccess.
 */
package com.solriro.zennelia.module.client.detail.integral

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.domain.response.BaseResponse
import com.solriro.zennelia.domainImpl.http.ParamsBuilder
import com.solriro.zennelia.module.base.BaseDomainPresenter
import com.solriro.zennelia.module.base.OnSimpleRequestCallback
import com.solriro.zennelia.rxBus.RxUtils

class AdjustIntegralInputPresent : BaseDomainPresenter<AdjustIntegralInputView>() {
    fun adjustIntegralRequest(id: Long, type: Int, value: Int) {
        AppServiceManager.getCustomerService()
                .adjustIntegrals(id, ParamsBuilder().put("type", type).put("value", value).build())
                .compose(RxUtils.applySchedulers())
                .subscribe(object : OnSimpleRequestCallback<BaseResponse<*>>() {
                    override fun onResponse(baseResponse: BaseResponse<*>) {
                        // The safe call skips the callback when no view is attached.
                        view?.onAdjustSuccess()
                    }
                })
    }
}
