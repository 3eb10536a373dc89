/*
 * Confirm handler for a custom discount typed into the keyboard editor. It applies the parsed
 * value through the given ClothingDiscountDialog, at SKU scope through updateItem and otherwise
 * through doSetDiscount. It then saves or clears a remembered sale-type record on the sale
 * clothing cart service.
 */
package com.solriro.zennelia.module.shopcart.clothing.choose

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.domain.service.shopcart.ModifyLevel
import com.solriro.zennelia.domain.service.shopcart.ModifyTargetType
import com.solriro.zennelia.module.shopcart.base.parseDiscount
import com.solriro.zennelia.ui.widget.logic.attachview.AttachKeyBoardViewEditorAdapter

class DiscountEditorCallback(private val dialog: ClothingDiscountDialog) : AttachKeyBoardViewEditorAdapter() {
    /**
     * Null or empty input skips both the update and the record step.
     */
    override fun onConfirmClick(content: String?): String {
        if (!content.isNullOrEmpty()) {
            if (dialog.mLevel == ModifyLevel.ModifyLevelSku) {
                dialog.mPresenter?.updateItem(parseDiscount(content), ModifyTargetType.ModifyTypeSale, listOf(dialog.shopcartSku!!))
            } else {
                dialog.doSetDiscount(parseDiscount(content))
            }
            // The record is kept only when remberSelect and showRember are both true. Any other
            // combination removes the record for the same parsed value.
            if (dialog.selectItemConfig.remberSelect && dialog.selectItemConfig.showRember) {
                AppServiceManager.getSaleClothingShopcartService().setRecord(ModifyTargetType.ModifyTypeSale, parseDiscount(content
                        ?: "").toPlainString(), 0)
            } else {
                AppServiceManager.getSaleClothingShopcartService().removeRecord(ModifyTargetType.ModifyTypeSale, parseDiscount(content
                        ?: "").toPlainString(), 0)

            }

        }
        return super.onConfirmClick(content)
    }
}
