/*
 * Opens a number dialog seeded with the fragment's current batch number text and applies the
 * confirmed value as a set-number change. The text is parsed at the fragment's quantity precision.
 * A negative result is dropped unless the presenter allows negatives. The change then goes to the
 * selected colors in multi mode, or to the current skus otherwise.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.sale.clothing

import android.text.TextUtils
import com.solriro.zennelia.domain.model.part1.product.PriceDiscountCondition
import com.solriro.zennelia.domain.service.shopcart.ModifyTargetType
import com.solriro.zennelia.module.shopcart.base.negativeNumberEnable
import com.solriro.zennelia.module.shopcart.clothing.choose.ClothingNumberDialog
import com.solriro.zennelia.module.shopcart.clothing.presenter.SaleShopcartPresenter
import com.solriro.zennelia.ui.widget.logic.attachview.AttachKeyBoardViewEditorAdapter
import com.solriro.zennelia.utils.BigDecimalUtil
import java.math.BigDecimal

internal class NumberDialogOpener(private val fragment: SaleShopcartProductFragment) : () -> Unit {
    override fun invoke() {
        ClothingNumberDialog(fragment.mContext, fragment.mPresenter, object : AttachKeyBoardViewEditorAdapter() {
            override fun onConfirmClick(content: String?): String {
                // Empty input changes nothing but still returns the adapter's default result.
                if (!TextUtils.isEmpty(content)) {
                    // ZERO is passed as the default value and quantityPrecision sets the scale of
                    // the parsed number.
                    val number = BigDecimalUtil.stringToBigDecimal(content, BigDecimal.ZERO, fragment.quantityPrecision)
                    // With negatives disabled, an entry such as -2 is discarded without updating
                    // anything.
                    if (!negativeNumberEnable(PriceDiscountCondition(), fragment.mPresenter as SaleShopcartPresenter) && number < BigDecimal.ZERO) {
                        return super.onConfirmClick(content)
                    }
                    // Multi mode sends the selected color ids along with the current color and
                    // skus, so one entry can set the number across several colors.
                    if (fragment.multiMode) {
                        fragment.mPresenter.batchUpdateItem(number, ModifyTargetType.ModifyTypeSetNumber, fragment.getSelectColorIds(), fragment.mColorId, fragment.currentShopcartSkus)
                    } else {
                        fragment.mPresenter.updateItem(number, ModifyTargetType.ModifyTypeSetNumber, fragment.currentShopcartSkus)
                    }
                }
                return super.onConfirmClick(content)
            }
        }, fragment.batchNumber.text.toString())
    }
}
