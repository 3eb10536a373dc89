/*
 * Shows an alert dialog that lists item marks, with EMPTY first and then the company-configured
 * marks, and checks the mark that all the given cart SKUs share. The init block fills
 * attributeList and the parallel name list, works out the starting position, then builds the
 * dialog once. The list adapter and getSelectAttribute both read the shared position field.
 * Callers outside the class may also set position before reading the selection. Confirm sends the
 * selected mark to the presenter's updateItem with the tag target type, and show and hide act on
 * the same built dialog.
 */
package com.solriro.zennelia.module.shopcart.clothing.choose

import android.content.Context
import android.content.DialogInterface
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
import com.solriro.zennelia.domain.model.part2.base.ShopcartSku
import com.solriro.zennelia.domain.model.part2.sales.ItemMark
import com.solriro.zennelia.domain.service.shopcart.ModifyLevel
import com.solriro.zennelia.domain.service.shopcart.ModifyTargetType
import com.solriro.zennelia.helper.rxClick
import com.solriro.zennelia.module.base.BaseViewHolder
import com.solriro.zennelia.module.base.MBaseAdapter
import com.solriro.zennelia.module.shopcart.clothing.presenter.IClothingShopcartPresenter

class ClothingAttributeDialog(
        private val mContext: Context,
        internal val mLevel: ModifyLevel,
        internal val shopcartSkus: List<ShopcartSku>,
        internal val mPresenter: IClothingShopcartPresenter?,
        private val productDimension: ProductDimension? = null) {

    /**
     * Index into attributeList of the selected mark; -1 means nothing is selected, and
     * getSelectAttribute then returns EMPTY.
     */
    internal var position = -1
    /**
     * attributeList and list line up by index: list holds each mark's name, and adapter row N
     * stands for attributeList[N].
     */
    private val attributeList = mutableListOf<ItemMark>()
    private val list = mutableListOf<String>()
    private var dialog : AppCompatDialog? = null

    init {
        val empty = ItemMark.EMPTY
        // EMPTY always sits at index 0, so the first row means no tag.
        attributeList.add(empty)
        if (!AppServiceManager.getCompanyConfigInfo().itemMarkList.isNullOrEmpty()) {
            val itemMarkList = AppServiceManager.getCompanyConfigInfo().itemMarkList
            attributeList.addAll(itemMarkList)
        }
        // Example: tags [A, EMPTY, A] filter to [A, A] and give A; [A, B] gives null, so no row is
        // checked; tags that are all null or EMPTY give EMPTY, which checks row 0; no SKUs gives
        // null.
        val tagType = if (shopcartSkus.isNotEmpty()) {
            val filterSkus = shopcartSkus.filter { it.tag != null && it.tag != ItemMark.EMPTY }
            //没有，则为无标签。如果多个SKU的标签不一致，则返回NULL
            if (!filterSkus.isNullOrEmpty()) {
                val markType = filterSkus[0].tag
                if (filterSkus.all { it.tag == markType }) {
                    markType
                } else {
                    null
                }
            } else {
                ItemMark.EMPTY
            }
        } else {
            null
        }

        // If a mark appears twice, the later index wins; position stays -1 when tagType is null or
        // not in the list.
        for(index in 0 until attributeList.size){
            val attributeType = attributeList[index]
            if (tagType == attributeType) position = index
            list.add(attributeType.name)
        }

        mPresenter?.orderType

        // Cancel only closes the dialog.
        dialog = AlertDialog.Builder(mContext)
                .setView(getListView())
                .setTitle("修改标签")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, object : DialogInterface.OnClickListener {
                    override fun onClick(di: DialogInterface, i: Int) {
                        // The selection is read when confirm is clicked, so it reflects the last
                        // row tapped.
                        mPresenter?.updateItem(getSelectAttribute(),ModifyTargetType.ModifyTypeTag, shopcartSkus)
                    }
                })
                .create()
    }

    private fun getListView(): ListView {
        val root = View.inflate(mContext, R.layout.item_dialog_listview, null) as ListView
        root.adapter = object : MBaseAdapter<String, ClothingAttributeDialog.ViewHolder>(list, mContext, R.layout.item_text_check) {
            override fun getHolder(convertView: View?, type: Int): ClothingAttributeDialog.ViewHolder {
                if (convertView == null) throw NullPointerException()
                return ClothingAttributeDialog.ViewHolder(convertView)
            }

            override fun getItemView(holder: ClothingAttributeDialog.ViewHolder, item: String) {
                holder.itemTitle.text = item
                // Only the row whose holder position equals the shared position shows its check
                // mark.
                holder.itemChecked.visibility = if (holder.position == position) View.VISIBLE else View.GONE
                holder.itemLayout.rxClick {
                    // Storing the tapped index and redrawing every row moves the check mark off
                    // the previously selected row.
                    position = holder.position
                    notifyDataSetChanged()
                }
            }
        }
        return root
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        @BindView(R.id.item_title)
        lateinit var itemTitle: TextView
        @BindView(R.id.item_checked)
        lateinit var itemChecked: ImageView
        @BindView(R.id.item_layout)
        lateinit var itemLayout: RelativeLayout
    }

    /**
     * A negative or out-of-range position falls back to EMPTY instead of throwing.
     */
    internal fun getSelectAttribute():ItemMark {
        return if (position < 0 || attributeList.size <= position) ItemMark.EMPTY else attributeList.get(position)!!
    }

    fun show() {
        dialog?.show()
    }

    fun hide(){
        dialog?.hide()
    }

}
