/*
 * Shows a dialog that lists the unit packings of the presenter's selected product, lets the user
 * check one, and applies it on confirm. The applied packing goes either straight to the given
 * shopcart SKUs or out as a batch modify action for the product or colour. The shared field
 * position ties the parts together: init sets it to the row matching def, a row tap changes it,
 * and getSelectPacket reads it, falling back to def. ClothingPacketDialogAttributeSelectListener
 * writes the same position and makes the same presenter calls from outside.
 */
package com.solriro.zennelia.module.shopcart.clothing.choose

import android.annotation.SuppressLint
import android.content.Context
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatDialog
import android.widget.ListView
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.BindView

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.R
import com.solriro.zennelia.domain.model.part1.product.ProductDimension
import com.solriro.zennelia.domain.model.part1.product.UnitPacking
import com.solriro.zennelia.domain.model.part2.base.ShopcartSku
import com.solriro.zennelia.domain.model.part3.order.OrderType
import com.solriro.zennelia.domain.service.shopcart.ModifyLevel
import com.solriro.zennelia.domain.service.shopcart.ModifyTargetType
import com.solriro.zennelia.module.base.BaseViewHolder
import com.solriro.zennelia.module.base.MBaseAdapter
import com.solriro.zennelia.module.shopcart.clothing.presenter.IClothingShopcartPresenter
import com.solriro.zennelia.utils.BigDecimalUtil

import com.jakewharton.rxbinding2.view.RxView

import java.util.ArrayList
import java.util.concurrent.TimeUnit

class ClothingPacketDialog(
    private val mContext: Context,
    internal val mLevel: ModifyLevel,
    private val def: UnitPacking? = null,
    internal val mTargetAttributeId: Long,
    internal val mPresenter: IClothingShopcartPresenter?,
    internal val shopcartSkuList:List<ShopcartSku>? = null,
    private val productDimension: ProductDimension? = null
) {

    /**
     * -1 means no row is checked, so getSelectPacket returns def. It stays -1 when def is null or
     * its id is not among the loaded packings.
     */
    internal var position = -1
    /**
     * Holds the row labels, index-aligned with packetList, so one row index picks both the label
     * and the packing. Both fields are declared above init, so they exist before init fills them.
     */
    private var list: MutableList<String> = ArrayList<String>()
    private var packetList: MutableList<UnitPacking> = ArrayList()
    private var dialog: AppCompatDialog? = null
    /**
     * If position is a valid index, the packing at that index is returned; otherwise def is
     * returned, which may be null. For example, with two packings and position 2, def is returned.
     */
    internal fun getSelectPacket(): UnitPacking? {
        return if (position >= 0 && packetList.size > position) {
            packetList[position]
        } else {
            def
        }
    }

    init {
        // The ids come from the presenter's selected product. A null result leaves the list empty,
        // so only def can be selected.
        val unitPackings = AppServiceManager.getUnitPackingService().unitPackingsOfIds(
            mPresenter?.selectedProduct?.unitPackingIds?.toTypedArray()
        )
        if (unitPackings != null) {
            packetList.addAll(unitPackings)
        }
        packetList?.let {
            it.forEachIndexed() { index,packing->
                    if (def != null && packing.id == def.id) {
                    position = index
                }
                    // Each label is the packing name followed by "(x" and the quantity as
                    // formatted by BigDecimalUtil.
                    list.add(String.format("%s(x%s)", packing.name, BigDecimalUtil.unitPackToStringByPrecision(packing)))
            }
        }
        val type = mPresenter?.orderType
        var title = ""
        // The title depends on the modify level; any other level leaves it empty.
        when (mLevel) {
            ModifyLevel.ModifyLevelProduct -> title = "所有批量修改单位"
            ModifyLevel.ModifyLevelColor ->  title = "当前选中颜色批量修改单位"
            ModifyLevel.ModifyLevelSku ->  title = "修改单位"
            else ->{}
        }
        // getListView reads list, so this must run after the loop above has filled it. Cancel has
        // a null listener and only closes the dialog.
        dialog = AlertDialog.Builder(mContext)
            .setTitle(title)
            .setView(getListView())
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(
                R.string.confirm
            ) { di, i ->
                val packet = getSelectPacket()
                // Nothing happens when no row is checked and def is null.
                if (packet != null  ) {
                    // Inventory orders update the SKUs directly at every level. shopcartSkuList
                    // must be non-null here, or the !! throws.
                    if (OrderType.Inventory == mPresenter?.orderType) {
                        mPresenter?.updateItem(
                            getSelectPacket(),
                            ModifyTargetType.ModifyTypeUnit,
                            shopcartSkuList!!
                        )

                    }else{
                        if ( mLevel == ModifyLevel.ModifyLevelSku) {
                            mPresenter?.let { presenter ->
                               presenter?.updateItem(
                                    getSelectPacket(),
                                    ModifyTargetType.ModifyTypeUnit,
                                    shopcartSkuList!!
                                )
                            }
                        }else {
                            // Product and colour levels send a string map. A null id becomes the
                            // text "null" through Kotlin's nullable toString.
                            mPresenter?.let { presenter ->
                                presenter.changeModifyAction(hashMapOf(
                                    "shopcartModifyItemId" to presenter.selectedProduct?.id.toString(),
                                    "shopcartModifyValue" to getSelectPacket()?.id.toString() ,
                                    "shopcartModifyCartId" to presenter.shopcartId.toString(),
                                    "shopcartModifyAttributeId" to mTargetAttributeId.toString()
                                ),
                                    ModifyTargetType.ModifyTypeUnit, mLevel)
                            }
                        }
                    }
                }
            }
            .create()
    }

    fun getListView(): ListView {
        val v = View.inflate(mContext, R.layout.item_dialog_listview, null) as ListView
        v.adapter = object : MBaseAdapter<String, ViewHolder>(list, mContext, R.layout.item_text_check) {
            override fun getHolder(view: View?, viewType: Int): ViewHolder {
                return ViewHolder(view!!)
            }

            @SuppressLint("CheckResult")
            override fun getItemView(holder: ViewHolder, item: String) {
                holder.itemTitle.setText(item)
                // Only the row whose index equals position shows the check mark.
                holder.itemChecked.setVisibility(if (holder.position == position) View.VISIBLE else View.GONE)
                // A new click subscription is made on every bind. throttleFirst drops repeat taps
                // that come within 500 ms of the first.
                RxView.clicks(holder.itemLayout)
                    .throttleFirst(500L, TimeUnit.MILLISECONDS)
                    .subscribe({
                          // The tapped index is stored for the confirm handler. All rows are then
                          // rebound, so the check mark moves to the tapped row.
                          position = holder.position
                          notifyDataSetChanged()
                    })
            }
        }
        return v
    }

    fun show() {
        dialog?.show()
    }

    fun hide() {
        // hide only makes the dialog invisible and keeps it alive, so a later show can reuse it
        // with the same selection.
        dialog?.hide()
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {

        @BindView(R.id.item_title)
        lateinit var itemTitle: TextView
        @BindView(R.id.item_checked)
        lateinit var itemChecked: ImageView
        @BindView(R.id.item_layout)
        lateinit var itemLayout: RelativeLayout

    }
}
