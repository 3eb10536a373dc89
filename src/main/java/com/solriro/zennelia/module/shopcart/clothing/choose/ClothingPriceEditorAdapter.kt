/*
 * Handles confirming the price editor for a ClothingPriceDialog: non-empty text is applied as a
 * price change, then saved or cleared as the remembered price.
 */
package com.solriro.zennelia.module.shopcart.clothing.choose

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.domain.service.shopcart.ModifyLevel
import com.solriro.zennelia.domain.service.shopcart.ModifyTargetType
import com.solriro.zennelia.ui.widget.logic.attachview.AttachKeyBoardViewEditorAdapter
import com.solriro.zennelia.utils.BigDecimalUtil
import com.solriro.zennelia.utils.PrecisionAndStrategyHelper

import java.math.BigDecimal.ZERO

class ClothingPriceEditorAdapter(private val dialog: ClothingPriceDialog) : AttachKeyBoardViewEditorAdapter() {
    override fun onConfirmClick(content: String?): String {
        // Empty text changes nothing and leaves any remembered price untouched.
        if (!content.isNullOrEmpty()) {
            if (dialog.mLevel == ModifyLevel.ModifyLevelSku) {
                // At the SKU level dialog.shopcartSku must be set, since it is force-unwrapped.
                dialog.mPresenter?.updateItem(BigDecimalUtil.stringToBigDecimal(content, dialog.shopcartSku?.price, PrecisionAndStrategyHelper.getPricePrecision()), ModifyTargetType.ModifyTypePrice, listOf(dialog.shopcartSku!!))
            } else {
                dialog.doSetPrice(BigDecimalUtil.stringToBigDecimal(content, ZERO, PrecisionAndStrategyHelper.getPricePrecision()))
            }
            // The value is remembered only when the remember option is both shown and ticked, and
            // in every other case the matching record is removed; dialog.selectItemConfig must
            // already be assigned.
            if (dialog.selectItemConfig.showRember && dialog.selectItemConfig.remberSelect)
                AppServiceManager.getSaleClothingShopcartService().setRecord(ModifyTargetType.ModifyTypePrice,
                        BigDecimalUtil.stringToBigDecimal(content, dialog.shopcartSku?.price
                                ?: ZERO, PrecisionAndStrategyHelper.getPricePrecision()),
                        0)
            else {
                AppServiceManager.getSaleClothingShopcartService().removeRecord(ModifyTargetType.ModifyTypePrice,
                        BigDecimalUtil.stringToBigDecimal(content, dialog.shopcartSku?.price
                                ?: ZERO, PrecisionAndStrategyHelper.getPricePrecision()),
                        0)
            }
        }
        return super.onConfirmClick(content)
    }
}
