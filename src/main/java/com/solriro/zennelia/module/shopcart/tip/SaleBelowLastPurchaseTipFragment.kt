/*
 * Supplies BaseSalePriceTipFragment with tip data by asking the shopping-cart service for tip code
 * 1001 on the presenter's cart, narrowed by its checkSku value.
 */
package com.solriro.zennelia.module.shopcart.tip

import android.os.Bundle

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.domain.model.part3.order.tip.TipFilter

class SaleBelowLastPurchaseTipFragment : BaseSalePriceTipFragment() {
    companion object {
        fun getInstance(): SaleBelowLastPurchaseTipFragment {
            return SaleBelowLastPurchaseTipFragment()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun getTipFilter(): TipFilter? {
        // The !! makes a null shopcartId throw a NullPointerException here instead of passing null
        // on to the service.
        return AppServiceManager.getSaleClothingShopcartService().getTipDataList(
            presenter.shopcartId!!,
            1001,
            presenter.checkSku
        )
    }
}
