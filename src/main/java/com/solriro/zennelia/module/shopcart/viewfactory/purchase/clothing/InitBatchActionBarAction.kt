/*
 * Opens the number dialog to set one quantity for the whole batch, prefilled with the batch number
 * field's current text. On confirm, the entry is turned into a BigDecimal at the fragment's
 * quantity precision and sent to the presenter as a set-number change. In multi mode it covers the
 * selected colors; otherwise it covers only the current SKUs.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.purchase.clothing

import com.solriro.zennelia.domain.service.shopcart.ModifyTargetType
import com.solriro.zennelia.module.shopcart.clothing.choose.ClothingNumberDialog
import com.solriro.zennelia.ui.widget.logic.attachview.AttachKeyBoardViewEditorAdapter
import com.solriro.zennelia.utils.BigDecimalUtil
import java.math.BigDecimal

/**
 * 批量设置数量
 */
internal class InitBatchActionBarAction(private val fragment: PurchaseShopcartProductFragment) :
    () -> Unit {
    override fun invoke() {
        ClothingNumberDialog(fragment.mContext, fragment.mPresenter, object : AttachKeyBoardViewEditorAdapter() {
            override fun onConfirmClick(content: String?): String {
                // Null or empty input sends no update, but the adapter's default result is still
                // returned.
                if (!content.isNullOrEmpty()) {
                    // Rounding to the fragment's quantity precision keeps the value in step with
                    // how quantities are shown.
                    val decimal = BigDecimalUtil.stringToBigDecimal(content, BigDecimal.ZERO, fragment.quantityPrecision)
                    if (fragment.multiMode) {
                        fragment.mPresenter.batchUpdateItem(decimal,
                                ModifyTargetType.ModifyTypeSetNumber,
                                fragment.getSelectColorIds(),
                                fragment.mColorId,
                                fragment.currentShopcartSkus)
                    } else {
                        fragment.mPresenter.updateItem(decimal,
                                ModifyTargetType.ModifyTypeSetNumber,
                                fragment.currentShopcartSkus)
                    }
                }
                // The default result is returned whether or not an update was sent.
                return super.onConfirmClick(content)
            }
        }, fragment.batchNumber.text.toString())
    }
}
