/*
 * Opens a numeric keyboard editor for changing an item quantity as soon as the object is
 * constructed, so there is no separate show call. The keyboard number type and precision come from
 * the quantity precision in PrecisionAndStrategyHelper. The current value is prefilled from msg,
 * and the confirmed text goes to the caller's callback.
 */
package com.solriro.zennelia.module.shopcart.clothing.choose

import android.content.Context
import com.solriro.common.DigitalKeyBoardConfigBuilder
import com.solriro.zennelia.domain.model.part1.product.PriceDiscountCondition
import com.solriro.zennelia.domain.model.part3.order.OrderType
import com.solriro.zennelia.module.shopcart.base.negativeNumberEnable
import com.solriro.zennelia.module.shopcart.clothing.presenter.IClothingShopcartPresenter
import com.solriro.zennelia.module.shopcart.clothing.presenter.SaleShopcartPresenter
import com.solriro.zennelia.ui.widget.logic.attachview.AttachKeyBoardConfig
import com.solriro.zennelia.ui.widget.logic.attachview.AttachKeyBoardViewActivity
import com.solriro.zennelia.ui.widget.logic.attachview.AttachKeyBoardViewEditorAdapter
import com.solriro.zennelia.utils.PrecisionAndStrategyHelper

class ClothingNumberDialog(var mContext: Context, var mPresenter: IClothingShopcartPresenter, val callback: AttachKeyBoardViewEditorAdapter, val msg: String = "") {
    init {
        // keyboard number type depends on quantity precision and whether negative quantities are allowed
        val i = if (PrecisionAndStrategyHelper.getQuantityPrecision().precision > 0) {
            1
        } else {
            // The cast runs only for sale orders, because || stops early on other types; a sale
            // presenter that is not a SaleShopcartPresenter then throws ClassCastException.
            if (mPresenter.orderType != OrderType.Sale || negativeNumberEnable(PriceDiscountCondition(), mPresenter as SaleShopcartPresenter)) {
                2
            } else {
                3
            }
        }
        // Precision is read again here, so the keyboard gets the same value that chose its number
        // type.
        AttachKeyBoardViewActivity.openEditor(mContext, AttachKeyBoardConfig.Builder()
                .setTitleLeftContent("取消")
                .setHintContent("修改数量")
                .setTitleRightContent("完成")
                .setEditContent(msg)
                .setNeedCloseAttachView(true)
                .setNeedCloseKeyBoard(true)
                .setKeyBoardConfig(DigitalKeyBoardConfigBuilder
                        .builder()
                        .setNumberType(i)
                        .setPrecision(PrecisionAndStrategyHelper.getQuantityPrecision().precision)
                        .setOperation(true)
                        .build())
                .create(), callback)
    }
}
