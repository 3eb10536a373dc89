/*
 * Configures the shared tip screen for returns past their valid period. It supplies a headline
 * counting those products, an action message, a return deadline description and the left column
 * title.
 */
package com.solriro.zennelia.module.shopcart.tip

import com.solriro.zennelia.R

class SaleReturnOverdueTipFragment : BaseCommonShopcartTipFragment() {

    companion object {
        /**
         * A new fragment is constructed on every access.
         */
        val instance: SaleReturnOverdueTipFragment
            get() = SaleReturnOverdueTipFragment()
    }

    override fun getTipType(): Int = 1006

    override fun getMessageOne(productNum: Int): String? {
        return "购物车有${productNum}件商品退货时间超过有效期，不满足退货条件。"
    }

    override fun getMessageTwo(): String? {
        return getString(R.string.shopcart_action_tip_return_below_stock)
    }

    override fun getDescribe(): String? {
        return "退货截止日期"
    }

    override fun getLeftTitle(): String? {
        return "货号/颜色"
    }

}
