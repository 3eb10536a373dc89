/*
 * Configures the shared tip screen for returns below the minimum returnable count. Besides the
 * messages and three column titles, it names its own layout, and its note gives the returnable
 * count as warning stock minus current stock.
 */
package com.solriro.zennelia.module.shopcart.tip

import com.solriro.zennelia.R

class SaleReturnBelowStockTipFragment : BaseCommonShopcartTipFragment() {

    companion object {
        /**
         * Each access creates a new fragment instead of returning a shared one.
         */
        val instance: SaleReturnBelowStockTipFragment
            get() = SaleReturnBelowStockTipFragment()
    }

    override fun getLayoutId(): Int = R.layout.fragment_shopcart_tip_common

    override fun getTipType(): Int = 1005

    override fun getMessageOne(productNum: Int): String? {
        return "购物车中有${productNum}件商品退货数小于最小可退数，不满足退货条件。"
    }

    override fun getMessageTwo(): String? {
        return getString(R.string.shopcart_action_tip_return_below_stock)
    }

    override fun getMessageThree(): String? {
        return "*预警库存数 - 当前库存数 = 可退数"
    }

    override fun getLeftTitle(): String? {
        return "货号/颜色"
    }

    override fun getMidTitle(): String? {
        return "退货数"
    }

    override fun getRightTitle(): String? {
        return "可退数"
    }

}
