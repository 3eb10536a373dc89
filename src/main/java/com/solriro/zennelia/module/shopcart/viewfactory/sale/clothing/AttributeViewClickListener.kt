/*
 * Opens the product-level packing dialog when an attribute view is clicked, once the fragment
 * hands over the product's count message. The first sku's packing label, made of its name and
 * precision-formatted pack, is compared with every sku's label. When all skus share that label its
 * packing is preselected in the dialog, and otherwise the dialog opens with none.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.sale.clothing

import android.view.View
import com.solriro.zennelia.domain.service.shopcart.ModifyLevel
import com.solriro.zennelia.module.shopcart.clothing.choose.ClothingPacketDialog
import com.solriro.zennelia.utils.BigDecimalUtil

internal class AttributeViewClickListener(private val fragment: SaleShopcartProductFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.getCountMessage { product, countMessage ->
            val sku = countMessage.shopcartSkus?.first()
            // A null sku list leaves sku null, so the check below is not true and the packing
            // passed on is null.
            val selectedUnitPackingString = "${sku?.unitPacking?.name}(x${BigDecimalUtil.unitPackToStringByPrecision(sku?.unitPacking)})"
            // Preselect the unit packing only when every sku uses the same one
            val unitPacking = if (countMessage.shopcartSkus?.any { "${it.unitPacking?.name}(x${BigDecimalUtil.unitPackToStringByPrecision(it.unitPacking)})" != selectedUnitPackingString } == true) {
                null
            } else {
                sku?.unitPacking
            }
            ClothingPacketDialog(
                    fragment.mContext,
                    ModifyLevel.ModifyLevelProduct,
                    unitPacking,
                    fragment.mPresenter.productId!!,
                    fragment.mPresenter
            ).run {
                show()
            }
        }
    }

}
