/*
 * Shows a single-choice dialog for changing the sale discount of cart items at product, color or
 * single-SKU scope, as set by mLevel. Picking the no-discount row applies a discount of one at
 * once, while the custom row opens a numeric keyboard editor whose confirmed text goes through
 * parseDiscount. SKU scope sends the value to the presenter's updateItem for the one shopcartSku.
 * The other scopes go through doSetDiscount, which packs product, cart and attribute ids into a
 * modify request. The dialog is built in init, so show only displays it.
 */
package com.solriro.zennelia.module.shopcart.clothing.choose

import android.content.Context
import android.support.v7.app.AlertDialog
import android.text.InputType
import android.text.TextUtils
import android.widget.ArrayAdapter
import com.solriro.common.DigitalKeyBoardConfigBuilder
import com.solriro.zennelia.R
import com.solriro.zennelia.domain.model.part2.base.ShopcartSku
import com.solriro.zennelia.domain.model.part3.order.OrderType
import com.solriro.zennelia.domain.service.shopcart.ModifyLevel
import com.solriro.zennelia.domain.service.shopcart.ModifyTargetType
import com.solriro.zennelia.module.shopcart.base.parseDiscount
import com.solriro.zennelia.module.shopcart.clothing.presenter.IClothingShopcartPresenter
import com.solriro.zennelia.ui.widget.logic.SelectItemConfig
import com.solriro.zennelia.ui.widget.logic.attachview.AttachKeyBoardConfig
import com.solriro.zennelia.ui.widget.logic.attachview.AttachKeyBoardViewActivity
import com.solriro.zennelia.ui.widget.logic.attachview.AttachKeyBoardViewEditorAdapter
import com.solriro.zennelia.ui.widget.logic.attachview.IShopcartInputFiledProvider
import java.math.BigDecimal

/*
* 修改商品折扣
* */
class ClothingDiscountDialog(
        private val mContext: Context,
        internal val mLevel: ModifyLevel,
        private val mTargetAttributeId: Long,
        internal val mPresenter: IClothingShopcartPresenter?,
        internal val shopcartSku: ShopcartSku? = null,
        private val sale: String = ""
) {

    /**
     * Created in init; the safe call in show skips display while it is null.
     */
    private var dialog: AlertDialog? = null

    /**
     * Not assigned in this class, yet DiscountEditorCallback and NoDiscountSelectListener read it,
     * so it must be set before either runs or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var selectItemConfig: SelectItemConfig

    init {
        val type = mPresenter?.orderType ?: OrderType.Sale
        val titleList = mutableListOf<String>()
        val discountList = mutableListOf<BigDecimal>()

        // Any level other than the three handled gets an empty title.
        val title = when (mLevel) {
            ModifyLevel.ModifyLevelProduct -> {
                "所有批量修改折扣"
            }
            ModifyLevel.ModifyLevelColor -> {
                "当前选中颜色批量修改折扣"
            }
            ModifyLevel.ModifyLevelSku -> {
                "修改折扣"
            }
            else -> ""
        }

        // titleList and discountList line up by index: row 0 "无折扣" maps to BigDecimal.ONE, while
        // row 1 "自定义折扣" has no discount entry, so it must be caught by its text before
        // discountList is indexed.
        titleList.add("无折扣")
        discountList.add(BigDecimal.ONE)
        titleList.add("自定义折扣")
        // Checked item -1 starts with no row selected, and each tap acts at once with no confirm
        // step; for example, tapping row 0 reads discountList[0], which is 1, and applies it.
        dialog = AlertDialog.Builder(mContext)
                .setTitle(title)
                .setSingleChoiceItems(ArrayAdapter(mContext, R.layout.item_dialog_textview, titleList), -1, { di, i ->
                    if (TextUtils.equals(titleList[i], "自定义折扣")) {
                        showDiscountChangeDialog()
                    } else {
                          // SKU scope needs shopcartSku to be non-null, since the !! throws
                          // otherwise.
                          if (mLevel == ModifyLevel.ModifyLevelSku) {
                              mPresenter?.updateItem(discountList[i], ModifyTargetType.ModifyTypeSale, listOf(shopcartSku!!))
                          } else {
                              this@ClothingDiscountDialog.doSetDiscount(discountList[i])
                          }
                    }
                    // Runs after either branch, so this list closes while the custom editor opens.
                    di.dismiss()
                })
                .setNegativeButton(R.string.cancel, null)
                .create()
    }

    /**
     * The editor is prefilled with sale, and its confirm handler repeats the scope split used for
     * the list rows.
     */
    private fun showDiscountChangeDialog() {
        AttachKeyBoardViewActivity.openEditor(mContext, AttachKeyBoardConfig.Builder()
                .setTitleLeftContent("取消")
                .setHintContent("折扣:")
                .setEditHintContent("请输入数字1-99")
                .setTitleRightContent("完成")
                .setNeedCloseAttachView(true)
                .setNeedCloseKeyBoard(true)
                .setEditContent(sale)
                .setKeyBoardConfig(DigitalKeyBoardConfigBuilder.builder()
                        .setNumberType(3)
                        .setOperation(false)
                        .build())
                .setInputFieldProvider(object : IShopcartInputFiledProvider {
                    override fun getInputType(): Int {
                        return InputType.TYPE_CLASS_TEXT
                    }
                })
                .create(), object : AttachKeyBoardViewEditorAdapter() {

            // Null or empty content changes nothing, and the parent result is returned in every
            // case.
            override fun onConfirmClick(content: String?): String {
                if (!content.isNullOrEmpty()) {
                    if (mLevel == ModifyLevel.ModifyLevelSku)
                        mPresenter?.updateItem(parseDiscount(content), ModifyTargetType.ModifyTypeSale, listOf(shopcartSku!!))
                    else doSetDiscount(parseDiscount(content))
                }
                return super.onConfirmClick(content)
            }
        })
    }

    /**
     * Nothing is sent when mPresenter is null. Every map value is a string: a missing selected
     * product yields "null" as the item id, and toPlainString writes the discount without exponent
     * notation, so 0.85 stays "0.85".
     */
    internal fun doSetDiscount(discount: BigDecimal) {
        mPresenter?.apply {
            val selectProduct = selectedProduct
            changeModifyAction(hashMapOf("shopcartModifyItemId" to selectProduct?.id.toString(),
                    "shopcartModifyValue" to discount.toPlainString(),
                    "shopcartModifyCartId" to shopcartId.toString(),
                    "shopcartModifyAttributeId" to mTargetAttributeId.toString()),
                    ModifyTargetType.ModifyTypeSale,
                    mLevel)
        }
    }

    /**
     * Can be called again to redisplay the same dialog instance.
     */
    fun show() {
        dialog?.show()
    }
}
