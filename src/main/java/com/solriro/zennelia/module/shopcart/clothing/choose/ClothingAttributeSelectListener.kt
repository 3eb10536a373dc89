/*
 * Applies a tag chosen in the bottom attribute selector. It writes the chosen index into the
 * dialog's shared position, resolves the mark through the dialog and sends it to the dialog's
 * presenter. It then hands the choice to ClothingHelper.setRecord. The dialog's level decides
 * which presenter method runs.
 */
package com.solriro.zennelia.module.shopcart.clothing.choose

import com.solriro.zennelia.domain.model.part2.sales.ItemMark
import com.solriro.zennelia.domain.service.shopcart.ModifyLevel
import com.solriro.zennelia.domain.service.shopcart.ModifyTargetType
import com.solriro.zennelia.module.shopcart.helper.ClothingHelper

import kotlin.jvm.internal.Ref

//标签选择
class ClothingAttributeSelectListener(private val dialog: ClothingAttributeDialog,
                                      private val rememberSelected: Ref.BooleanRef) : OnAttributeSelectListener {
    /**
     * When selectPostion is -1, no presenter call is made and selectAttribute stays EMPTY, but the
     * recording step below still runs.
     */
    override fun onAttributeSelected(bottomAttributeChangeModel: BottomAttributeChangeModel) {
        var selectAttribute = ItemMark.EMPTY
        if (bottomAttributeChangeModel.selectPostion != -1) {
            dialog.position = bottomAttributeChangeModel.selectPostion!!
            selectAttribute = dialog.getSelectAttribute()
            // At SKU level the SKUs are updated directly; every other level goes through the
            // colour-level tag update.
            when (dialog.mLevel) {
                ModifyLevel.ModifyLevelSku -> {
                    dialog.mPresenter!!.updateItem(selectAttribute, ModifyTargetType.ModifyTypeTag, dialog.shopcartSkus)
                }
                else -> {
                    dialog.mPresenter!!.updateItemColorLevelTag(selectAttribute, ModifyTargetType.ModifyTypeTag, dialog.shopcartSkus)
                }
            }

        }
        // Only the first SKU's attributeIds are used; with no SKUs or empty ids, nothing is
        // recorded.
        val skuSpecsId = if (dialog.shopcartSkus.isNotEmpty()) dialog.shopcartSkus[0].attributeIds else null
        if (!skuSpecsId.isNullOrEmpty()) {
            // Choosing no tag, or making no selection, clears remberSelect before the record is
            // written.
            if (selectAttribute == ItemMark.EMPTY) {
                bottomAttributeChangeModel.remberSelect = false
            }
            // The first id is converted with toInt and passed to setRecord together with the tag
            // target type and the resolved mark.
            ClothingHelper.setRecord(bottomAttributeChangeModel, ModifyTargetType.ModifyTypeTag, selectAttribute, skuSpecsId[0].toInt())
        }
    }
}
