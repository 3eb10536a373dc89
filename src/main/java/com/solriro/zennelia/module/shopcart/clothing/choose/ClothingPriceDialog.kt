/*
 * Opens a numeric keyboard editor for a cart unit price as soon as the object is constructed, and
 * turns the confirmed text into a price change through the presenter. At the SKU level the change
 * goes straight to updateItem for the one shopcartSku. At any other level it goes through
 * doSetPrice, which packs the item, cart and attribute ids into a string map for
 * changeModifyAction. doSetDiscount sends the same map with the sale target, and together with
 * selectItemConfig it lets the editor adapter and hint listener in this package act through this
 * dialog.
 */
package com.solriro.zennelia.module.shopcart.clothing.choose

import android.content.Context

import com.solriro.common.DigitalKeyBoardConfigBuilder
import com.solriro.zennelia.domain.model.part2.base.ShopcartSku
import com.solriro.zennelia.domain.model.part3.order.OrderType
import com.solriro.zennelia.domain.service.shopcart.ModifyLevel
import com.solriro.zennelia.domain.service.shopcart.ModifyTargetType
import com.solriro.zennelia.module.shopcart.clothing.presenter.IClothingShopcartPresenter
import com.solriro.zennelia.ui.widget.logic.SelectItemConfig
import com.solriro.zennelia.ui.widget.logic.attachview.AttachKeyBoardConfig
import com.solriro.zennelia.ui.widget.logic.attachview.AttachKeyBoardViewActivity
import com.solriro.zennelia.ui.widget.logic.attachview.AttachKeyBoardViewEditorAdapter
import com.solriro.zennelia.utils.BigDecimalUtil
import com.solriro.zennelia.utils.PrecisionAndStrategyHelper

import java.math.BigDecimal
import java.math.BigDecimal.ZERO

class ClothingPriceDialog(private val mContext: Context,
                          internal val mLevel: ModifyLevel,
                          private val mTargetAttributeId: Long,
                          internal val mPresenter: IClothingShopcartPresenter?,
                          internal val shopcartSku: ShopcartSku? = null) {
    /**
     * Must be assigned before ClothingPriceEditorAdapter or ClothingPriceHintClickListener reads
     * it, because reading an unassigned lateinit property throws; the editor opened in init never
     * reads it.
     */
    lateinit var selectItemConfig: SelectItemConfig

    init {
        mPresenter?.orderType
        // the price editor always opens in the sale flow
        val type = OrderType.Sale
        AttachKeyBoardViewActivity.openEditor(mContext, AttachKeyBoardConfig.Builder()
                .setTitleLeftContent("取消")
                .setHintContent("单价:")
                .setTitleRightContent("完成")
                .setNeedCloseAttachView(true)
                .setNeedCloseKeyBoard(true)
                .setEditContent(if (shopcartSku == null) "" else BigDecimalUtil.bigDecimalToString(shopcartSku?.price, PrecisionAndStrategyHelper.getPricePrecision()))
                .setKeyBoardConfig(DigitalKeyBoardConfigBuilder.builder().setNumberType(1).setPrecision(PrecisionAndStrategyHelper.getPricePrecision().precision).setOperation(true).build()).create(), object : AttachKeyBoardViewEditorAdapter() {
            override fun onConfirmClick(content: String?): String {
                // The SKU level force-unwraps shopcartSku, so it needs a SKU passed in; the text
                // is parsed even when empty, with the current SKU price as the other argument.
                if (mLevel == ModifyLevel.ModifyLevelSku) {
                    mPresenter?.updateItem(BigDecimalUtil.stringToBigDecimal(content, shopcartSku?.price, PrecisionAndStrategyHelper.getPricePrecision()), ModifyTargetType.ModifyTypePrice, listOf(shopcartSku!!))
                } else {
                    // Other levels ignore an empty confirmation, so no change is sent.
                    if (!content.isNullOrEmpty()) {
                        doSetPrice(BigDecimalUtil.stringToBigDecimal(content, ZERO, PrecisionAndStrategyHelper.getPricePrecision()))
                    }
                }
                return super.onConfirmClick(content)
            }
        })
    }

    internal fun doSetPrice(price: BigDecimal) {
        // The keys are fixed strings read by changeModifyAction; the ids go through toString, so a
        // missing selected product or cart id becomes the text "null".
        mPresenter?.changeModifyAction(hashMapOf("shopcartModifyItemId" to mPresenter?.selectedProduct?.id.toString(),
                "shopcartModifyValue" to price.toPlainString(),
                "shopcartModifyCartId" to mPresenter?.shopcartId.toString(),
                "shopcartModifyAttributeId" to mTargetAttributeId.toString())

                , ModifyTargetType.ModifyTypePrice, mLevel)
    }

    /**
     * Builds the same map as doSetPrice but tags it as a sale change; the value is written in
     * plain notation, so 1E+1 is sent as "10".
     */
    internal fun doSetDiscount(discount: BigDecimal) {
        mPresenter?.changeModifyAction(hashMapOf("shopcartModifyItemId" to mPresenter?.selectedProduct?.id.toString(),
                "shopcartModifyValue" to discount.toPlainString(),
                "shopcartModifyCartId" to mPresenter?.shopcartId.toString(),
                "shopcartModifyAttributeId" to mTargetAttributeId.toString())
                , ModifyTargetType.ModifyTypeSale, mLevel)
    }
}
