/*
 * Supplies BaseSalePriceTipFragment with tip data for code 1000 from the shopping-cart service,
 * passing only the presenter's cart id.
 */
package com.solriro.zennelia.module.shopcart.tip

import android.os.Bundle

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.domain.model.part3.order.tip.TipFilter

/**
 * 销售单购物车界面购物车最低销售价
 */
class SaleBelowMinSalePriceTipFragment :BaseSalePriceTipFragment(){

    companion object {
        fun getInstance(): SaleBelowMinSalePriceTipFragment{
            return SaleBelowMinSalePriceTipFragment()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun getTipFilter(): TipFilter? {
        // Unlike the 1001 request, no checkSku argument is passed, and shopcartId!! throws if the
        // presenter has no cart id yet.
        return AppServiceManager.getSaleClothingShopcartService().getTipDataList(presenter.shopcartId!!,
            1000)
    }
}
