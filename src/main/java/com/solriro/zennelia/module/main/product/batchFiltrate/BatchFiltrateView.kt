/*
 * Refresh view contract for batch filtering that pages LayoutPageResults and adds a success
 * callback.
 */
package com.solriro.zennelia.module.main.product.batchFiltrate

import com.solriro.zennelia.domain.model.part3.page.LayoutPageResults
import com.solriro.zennelia.module.base.BaseRefreshView

interface BatchFiltrateView : BaseRefreshView<LayoutPageResults>{
    /**
     * 成功
     */
    fun success()
}
