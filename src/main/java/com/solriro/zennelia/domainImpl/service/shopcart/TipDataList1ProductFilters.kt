/*
 * Returns a new, empty mutable ProductFilter list on each invoke, so callers can fill it
 * independently.
 */
package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.domain.model.part3.order.tip.ProductFilter

internal object TipDataList1ProductFilters : Function0<MutableList<ProductFilter>> {
    override fun invoke(): MutableList<ProductFilter> {
        return mutableListOf()
    }
}
