/*
 * Configures the shared shop cart tip screen for returns whose quantity exceeds the purchased
 * quantity. It supplies a headline with the count of such products, an action message, a note that
 * the returnable count is the purchase count, and three column titles.
 */
package com.solriro.zennelia.module.shopcart.tip

import com.solriro.zennelia.R

class SaleReturnAboveBuyTipFragment : BaseCommonShopcartTipFragment() {

    companion object {
        /**
         * A getter, not a stored value: each access builds a new fragment.
         */
        val instance: SaleReturnAboveBuyTipFragment
            get() = SaleReturnAboveBuyTipFragment()
    }

    override fun getTipType(): Int = 1003

    override fun getMessageOne(productNum: Int): String? {
        return "购物车中有${productNum}件商品已超退，不满足退货条件。"
    }

    override fun getMessageTwo(): String? {
        return getString(R.string.shopcart_action_tip_return_above_buy)
    }

    override fun getMessageThree(): String? {
        return "*可退数为购买数"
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
