/*
 * Applies a unit packing chosen in a bottom attribute picker, using the state of a
 * ClothingPacketDialog instead of its own. It writes the picked index into the dialog's position,
 * then sends the update to the presenter the same way the dialog's confirm button does for
 * non-inventory orders. Finally it records the choice through ClothingHelper.
 */
package com.solriro.zennelia.module.shopcart.clothing.choose

import com.solriro.zennelia.domain.service.shopcart.ModifyLevel
import com.solriro.zennelia.domain.service.shopcart.ModifyTargetType
import com.solriro.zennelia.module.shopcart.helper.ClothingHelper

import kotlin.jvm.internal.Ref

class ClothingPacketDialogAttributeSelectListener(
    private val dialog: ClothingPacketDialog,
    private  val remberSelected: Ref.BooleanRef
) : OnAttributeSelectListener {


    override fun onAttributeSelected(  bottomAttributeChangeModel: BottomAttributeChangeModel) {
        // selectPostion -1 means nothing was picked, so a 0 is recorded in place of a packing.
        if (bottomAttributeChangeModel.selectPostion != -1  ) {
            dialog.position=bottomAttributeChangeModel.selectPostion
            // An index that is out of range falls back to the dialog's def. If def is also null,
            // nothing is updated and nothing is recorded.
            dialog.getSelectPacket()?.let {
                // Unlike the confirm button, this does not check the order type, so only the level
                // decides between a direct SKU update and a batch action.
                if ( dialog.mLevel == ModifyLevel.ModifyLevelSku) {
                    dialog.mPresenter?.let { presenter ->
                        presenter.updateItem(
                            dialog.getSelectPacket(),
                            ModifyTargetType.ModifyTypeUnit,
                           dialog.shopcartSkuList!!
                        )
                    }
                }else {
                     dialog.mPresenter?.let { presenter ->
                         presenter.changeModifyAction(hashMapOf(
                             "shopcartModifyItemId" to presenter.selectedProduct?.id.toString(),
                             "shopcartModifyValue" to dialog.getSelectPacket()?.id.toString() ,
                             "shopcartModifyCartId" to presenter.shopcartId.toString(),
                             "shopcartModifyAttributeId" to dialog.mTargetAttributeId.toString()
                         ),
                         ModifyTargetType.ModifyTypeUnit, dialog.mLevel)
                     }
                }

                ClothingHelper.setRecord(
                    bottomAttributeChangeModel, ModifyTargetType.ModifyTypeUnit,
                    it,
                    0
                )
            }
        }else{
            ClothingHelper.setRecord(bottomAttributeChangeModel,
                ModifyTargetType.ModifyTypeUnit,0,0
            )
        }
    }
}
