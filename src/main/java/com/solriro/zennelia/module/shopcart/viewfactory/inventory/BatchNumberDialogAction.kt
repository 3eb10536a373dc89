/*
 * Opens a ClothingNumberDialog filled in with the fragment's current batchNumber text. On confirm,
 * it applies the typed quantity as a set-number change through the fragment's presenter. In multi
 * mode, batchUpdateItem gets the selected color ids and the current color id along with the SKUs.
 * Otherwise updateItem gets only the current shopcart SKUs.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.inventory

import com.solriro.zennelia.domain.service.shopcart.ModifyTargetType
import com.solriro.zennelia.module.shopcart.clothing.choose.ClothingNumberDialog
import com.solriro.zennelia.ui.widget.logic.attachview.AttachKeyBoardViewEditorAdapter
import com.solriro.zennelia.utils.BigDecimalUtil
import java.math.BigDecimal

internal class BatchNumberDialogAction(
  private val fragment: NewInventoryShopcartProductFragment
) : () -> Unit {
  override fun invoke() {
    ClothingNumberDialog(fragment.mContext, fragment.mPresenter,
        object : AttachKeyBoardViewEditorAdapter() {
          override fun onConfirmClick(content: String?): String {
            // Null or empty input skips every update, but the superclass result is still returned
            // to the dialog.
            if (content?.isNotEmpty() == true) {
              // Parsed with the fragment's quantityPrecision, with BigDecimal.ZERO passed as the
              // default.
              val count = BigDecimalUtil.stringToBigDecimal(content, BigDecimal.ZERO,
                  fragment.quantityPrecision)
              if (fragment.multiMode) {
                fragment.mPresenter.batchUpdateItem(count, ModifyTargetType.ModifyTypeSetNumber,
                    fragment.getSelectColorIds(), fragment.mColorId, fragment.currentShopcartSkus)
              } else {
                fragment.mPresenter.updateItem(count, ModifyTargetType.ModifyTypeSetNumber,
                    fragment.currentShopcartSkus)
              }
            }
            return super.onConfirmClick(content)
          }
        }, fragment.batchNumber.text.toString())
  }
}
