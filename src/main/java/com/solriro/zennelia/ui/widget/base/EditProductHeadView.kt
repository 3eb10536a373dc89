/*
 * Supplies a collapsible header as an IHiddenHeadView. It inflates an edit-product layout at full
 * screen width, exposes that layout and its edit button, and resizes the layout's height whenever
 * the owning list calls updateHeaderHeight.
 */
package com.solriro.zennelia.ui.widget.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.solriro.zennelia.R
import com.solriro.zennelia.common.utils.DensityUtil

class EditProductHeadView(context: Context) : LinearLayout(context, null, 0), IHiddenHeadView {
    lateinit var editButton: LongStripButton
    lateinit var headerLayout: LinearLayout

    init {
        setup()
    }

    private fun setup() {
        val paramsWidth = DensityUtil.getScreenW(context)
        val params = LinearLayout.LayoutParams(paramsWidth, ViewGroup.LayoutParams.MATCH_PARENT)
        headerLayout = LayoutInflater.from(context)
                .inflate(R.layout.layout_shopcart_clothing_product_edit_product, null) as LinearLayout
        addView(headerLayout, params)
        // The inflated layout must contain a LongStripButton with id btn_edit; if it does not, the
        // non-null assertion throws during construction.
        editButton = headerLayout.findViewById<LongStripButton>(R.id.btn_edit)!!
    }

    override fun updateHeaderHeight(height: Float, maxHeight: Int) {
        var height = height
        if (height < 0) height = 0f
        val layoutparams = headerLayout.layoutParams as LinearLayout.LayoutParams
        // The height is clamped to 0..maxHeight and then truncated: with a max of 44, 50.7 gives
        // 44, -3 gives 0 and 20.9 gives 20.
        layoutparams.height = (if (height < maxHeight) height else maxHeight.toFloat()).toInt()
        headerLayout.layoutParams = layoutparams
    }

    /**
     * This is the laid-out height, so it can lag a new layoutParams height until the next layout
     * pass.
     */
    override val headerVisibleHeight: Int
        get() = headerLayout.height

}
