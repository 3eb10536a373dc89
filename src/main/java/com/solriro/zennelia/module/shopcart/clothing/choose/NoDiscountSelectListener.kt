/*
 * Confirm handler for choosing no discount. It first saves or clears a remembered sale-type record
 * for a discount of one on the sale clothing cart service. It then applies BigDecimal.ONE through
 * the owning ClothingDiscountDialog, with updateItem at SKU scope and doSetDiscount otherwise.
 */
package com.solriro.zennelia.module.shopcart.clothing.choose

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.common.utils.L
import com.solriro.zennelia.domain.service.shopcart.ModifyLevel
import com.solriro.zennelia.domain.service.shopcart.ModifyTargetType
import com.solriro.zennelia.ui.widget.logic.OnSelectItemHintClickListener
import java.math.BigDecimal

class NoDiscountSelectListener(private val dialog: ClothingDiscountDialog) : OnSelectItemHintClickListener {

    override fun onConfirmClicked(selectItem: Int) {
        // -1 means no row was chosen, so the record and the cart stay unchanged.
        if (selectItem == -1) {
            return
        }
        L.e("无折扣 ${dialog.selectItemConfig.remberSelect}")

        // Saved only when both flags are true; otherwise it is removed, so unticking remember
        // clears an earlier record.
        if (dialog.selectItemConfig.remberSelect && dialog.selectItemConfig.showRember) {
            AppServiceManager.getSaleClothingShopcartService().setRecord(ModifyTargetType.ModifyTypeSale, BigDecimal.ONE.toPlainString(), 0)
        } else {

            AppServiceManager.getSaleClothingShopcartService().removeRecord(ModifyTargetType.ModifyTypeSale, BigDecimal.ONE.toPlainString(), 0)
        }
        if (dialog.mLevel == ModifyLevel.ModifyLevelSku) {
            dialog.mPresenter?.updateItem(BigDecimal.ONE, ModifyTargetType.ModifyTypeSale, listOf(dialog.shopcartSku!!))
        } else {
            dialog.doSetDiscount(BigDecimal.ONE)
        }

    }

    /**
     * Cancel changes neither the record nor the cart.
     */
    override fun onCancelClicked() {

    }
}
