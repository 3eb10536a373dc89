/*
 * Callback the presenter invokes after an adjustment request succeeds.
 */
package com.solriro.zennelia.module.client.detail.integral

import com.solriro.zennelia.module.base.BaseView

interface AdjustIntegralInputView: BaseView{
    fun onAdjustSuccess()
}
