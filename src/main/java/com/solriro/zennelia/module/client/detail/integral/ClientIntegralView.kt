/*
 * Callback through which ClientIntegralPresent delivers a loaded IntegralResponse to the screen.
 */
package com.solriro.zennelia.module.client.detail.integral

import com.solriro.zennelia.domain.model.part1.client.IntegralResponse
import com.solriro.zennelia.module.base.BaseView

interface ClientIntegralView : BaseView {
    fun onSuccess(integralResponse: IntegralResponse)
}
