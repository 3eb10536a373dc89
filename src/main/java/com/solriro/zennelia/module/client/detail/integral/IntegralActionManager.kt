package com.solriro.zennelia.module.client.detail.integral

import com.solriro.zennelia.R
import com.solriro.zennelia.rxBus.BaseEvent
import com.solriro.zennelia.rxBus.RxBus

/**
 * Posts point events on RxBus. The codes must match the receivers' when branches;
 * ClientIntegralActivity reacts only to 21004.
 */
object IntegralActionManager {

    fun integralAdjust() {
        RxBus.getInstance().post(BaseEvent(21001,
                AdjustIntegralValue(R.string.integral_adjust, 0)))
    }

    fun integralIncrease() {
        RxBus.getInstance().post(BaseEvent(21002,
                AdjustIntegralValue(R.string.integral_increase, 1)))
    }

    fun integralDecrease() {
        RxBus.getInstance().post(BaseEvent(21003,
                AdjustIntegralValue(R.string.integral_decrease, 2)))
    }

    /**
     * Carries no payload; receivers reload the list.
     */
    fun integralUpdateList() {
        RxBus.getInstance().post(BaseEvent<Any>(21004))
    }
}
