/*
 * Produces a separate empty mutable ColorFilter list per call, starting every caller with no
 * filters.
 */
package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.domain.model.part3.order.tip.ColorFilter

internal object TipDataList6ColorFilters : Function0<MutableList<ColorFilter>> {
    override fun invoke(): MutableList<ColorFilter> {
        return mutableListOf()
    }
}
