/*
 * Posts integral events on the shared RxBus for subscribers to act on.
 */
package com.solriro.zennelia.module.client.detail.integral

import com.solriro.zennelia.R
import com.solriro.zennelia.rxBus.BaseEvent
import com.solriro.zennelia.rxBus.Event
import com.solriro.zennelia.rxBus.RxBus

object IntegralActionManager {

    fun integralAdjust() {
        // Each adjust event carries an AdjustIntegralValue made of a title string resource and a
        // distinct code: 0 here, 1 for increase and 2 for decrease.
        RxBus.getInstance().post(BaseEvent(Event.EVENT_INTEGRAL_ADJUST,
                AdjustIntegralValue(R.string.integral_adjust, 0)))
    }

    fun integralIncrease() {
        RxBus.getInstance().post(BaseEvent(Event.EVENT_INTEGRAL_INCREASE,
                AdjustIntegralValue(R.string.integral_increase, 1)))
    }

    fun integralDecrease() {
        RxBus.getInstance().post(BaseEvent(Event.EVENT_INTEGRAL_DECREASE,
                AdjustIntegralValue(R.string.integral_decrease, 2)))
    }

    fun integralUpdateList() {
        // Carries no payload, and ClientIntegralActivity reacts by starting its refresh again.
        RxBus.getInstance().post(BaseEvent<Any>(Event.EVENT_INTEGRAL_UPDATE_LIST))
    }
}
