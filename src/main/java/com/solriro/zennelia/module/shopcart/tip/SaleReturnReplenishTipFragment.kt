/*
 * Configures the shared tip screen for replenishment products, which cannot be returned. It
 * supplies a headline with their count, an action message, a description label and a left title
 * naming only the product ref.
 */
package com.solriro.zennelia.module.shopcart.tip

import com.solriro.zennelia.R

class SaleReturnReplenishTipFragment : BaseCommonShopcartTipFragment() {

    companion object {
        /**
         * Every access returns a freshly constructed fragment.
         */
        val instance: SaleReturnReplenishTipFragment
            get() = SaleReturnReplenishTipFragment()
    }

    override fun getTipType(): Int = 1004

    override fun getMessageOne(productNum: Int): String? {
        return "购物车中有${productNum}件商品为补货商品，不满足退货条件。"
    }

    override fun getMessageTwo(): String? {
        return getString(R.string.shopcart_action_tip_return_below_stock)
    }

    override fun getDescribe(): String? {
        return "描述"
    }

    override fun getLeftTitle(): String? {
        return "货号"
    }

}
