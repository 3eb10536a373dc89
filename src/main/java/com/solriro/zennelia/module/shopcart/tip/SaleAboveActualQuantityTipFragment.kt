/*
 * Supplies the fixed column titles, messages and tip type that BaseCommonShopcartTipFragment shows
 * for cart items whose purchase count exceeds the actual sellable count.
 */
package com.solriro.zennelia.module.shopcart.tip

import com.solriro.zennelia.R

class SaleAboveActualQuantityTipFragment : BaseCommonShopcartTipFragment() {
    override fun getLeftTitle(): String? {
        return "货号/颜色"
    }

    override fun getMidTitle(): String? {
        return "购买数"
    }

    override fun getRightTitle(): String? {
        return "实际可售数"
    }

    companion object {
        fun getInstance(): SaleAboveActualQuantityTipFragment {
            return SaleAboveActualQuantityTipFragment()
        }
    }

    override fun getMessageThree(): String? {
        return "*可售数 - 锁定库存数 = 实际可售数"
    }

    override fun getMessageOne(productNum: Int): String {
        // The count is inserted as given, so getMessageOne(3) yields a message naming 3 items.
        return "购物车中有${productNum}件商品购买数大于实际可销售，无法下单。"
    }

    override fun getMessageTwo(): String {
        // getString reads a resource, so this needs the fragment to be attached to a context.
        return getString(R.string.shopcart_action_tip_above_actual_quantity)
    }

    override fun getTipType(): Int {
        return 1002
    }
}
