/*
 * Applies a price picked from a list of client prices to the cart, where each entry carries both a
 * price and a sale value and both are applied. The remember flags decide whether both values are
 * stored or removed as records before any change is sent. The dialog's level then decides whether
 * they go to updateItem for one SKU or through doSetPrice and doSetDiscount.
 */
package com.solriro.zennelia.module.shopcart.clothing.choose

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.common.utils.L
import com.solriro.zennelia.domain.bean.AllPriceBean
import com.solriro.zennelia.domain.service.shopcart.ModifyLevel
import com.solriro.zennelia.domain.service.shopcart.ModifyTargetType
import com.solriro.zennelia.ui.widget.logic.OnSelectItemHintClickListener
import com.solriro.zennelia.utils.BigDecimalUtil
import com.solriro.zennelia.utils.PrecisionAndStrategyHelper

import java.math.BigDecimal.ZERO

class ClothingPriceHintClickListener(private val dialog: ClothingPriceDialog, private val clientPriceList: List<AllPriceBean>) : OnSelectItemHintClickListener {
    override fun onConfirmClicked(selectItem: Int) {
        // -1 means nothing was picked; any other index must fall inside clientPriceList or the
        // lookup throws.
        if (selectItem == -1) {
            return
        }
        val allPriceBean = clientPriceList[selectItem]
        L.e("allPriceBean $allPriceBean ${dialog.selectItemConfig.remberSelect}")
        val sale = allPriceBean.sale
        // Price and sale are recorded or removed as a pair, in that order.
        if (dialog.selectItemConfig.remberSelect && dialog.selectItemConfig.showRember) {
            AppServiceManager.getSaleClothingShopcartService().setRecord(ModifyTargetType.ModifyTypePrice, allPriceBean.price.toPlainString(), 0)
            AppServiceManager.getSaleClothingShopcartService().setRecord(ModifyTargetType.ModifyTypeSale, sale.toPlainString(), 0)
        } else {
            AppServiceManager.getSaleClothingShopcartService().removeRecord(ModifyTargetType.ModifyTypePrice, allPriceBean.price.toPlainString(), 0)
            AppServiceManager.getSaleClothingShopcartService().removeRecord(ModifyTargetType.ModifyTypeSale, sale.toPlainString(), 0)
        }
        if (dialog.mLevel == ModifyLevel.ModifyLevelSku) {
            // Only the price is parsed to the price precision; the sale value is passed on
            // unchanged.
            val price = BigDecimalUtil.stringToBigDecimal(
                    allPriceBean.price.toPlainString(),
                    dialog.shopcartSku?.price,
                    PrecisionAndStrategyHelper.getPricePrecision())
            // Price is applied before sale, and both calls need dialog.shopcartSku to be non-null.
            dialog.mPresenter?.updateItem(price, ModifyTargetType.ModifyTypePrice, listOf(dialog.shopcartSku!!))

            dialog.mPresenter?.updateItem(sale, ModifyTargetType.ModifyTypeSale, listOf(dialog.shopcartSku!!))
        } else {
            dialog.doSetPrice(BigDecimalUtil.stringToBigDecimal(allPriceBean.price.toPlainString(), ZERO, PrecisionAndStrategyHelper.getPricePrecision()))
            dialog.doSetDiscount(sale)
        }
    }

    /**
     * Cancelling leaves the cart and the records untouched.
     */
    override fun onCancelClicked() {
    }
}
