/*
 * Looks up the three row views of ClothingPacketDialog.ViewHolder by id and assigns them to its
 * lateinit fields. findRequiredViewAsType throws if a view is missing or has the wrong type.
 */
package com.solriro.zennelia.module.shopcart.clothing.choose

import android.support.annotation.UiThread
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.Utils

import com.solriro.zennelia.R

class ClothingPacketDialogViewHolderBinding @UiThread
constructor(target: ClothingPacketDialog.ViewHolder, view: View) : Unbinder {
    private var target: ClothingPacketDialog.ViewHolder? = null

    init {
        this.target = target

        target.itemTitle = Utils.findRequiredViewAsType(view, R.id.item_title, "field 'itemTitle'", TextView::class.java)
        target.itemChecked = Utils.findRequiredViewAsType(view, R.id.item_checked, "field 'itemChecked'", ImageView::class.java)
        target.itemLayout = Utils.findRequiredViewAsType(view, R.id.item_layout, "field 'itemLayout'", RelativeLayout::class.java)
    }

    override fun unbind() {
        // A second unbind throws IllegalStateException. The first only drops the holder reference,
        // and the views stay assigned on the holder.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

    }
}
