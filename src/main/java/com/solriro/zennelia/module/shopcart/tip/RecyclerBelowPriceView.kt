/*
 * Inflates the cart tip row used for below-price items and exposes its reference text, two
 * attribute texts and divider to callers through getters. initView runs from the init block, so
 * every lateinit field is bound before any getter can be read.
 */
package com.solriro.zennelia.module.shopcart.tip

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.solriro.zennelia.R

class RecyclerBelowPriceView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var tvItemRef: TextView
    private lateinit var tvItemFirstAttr: TextView
    private lateinit var tvItemSecondAttr: TextView
    private lateinit var line: View


    init {
        initView()
    }

    fun initView() {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_shopcart_tip_pirce_below, null)
        // The !! checks make a missing id fail while the view is being constructed instead of when
        // a caller first touches it.
        tvItemRef = view.findViewById(R.id.tvItemRef)!!
        tvItemFirstAttr = view.findViewById(R.id.tvItemFirstAttr)!!
        tvItemSecondAttr = view.findViewById(R.id.tvItemSecondAttr)!!
        line = view.findViewById(R.id.line)!!
        addView(view)
    }

    val refTextView: TextView
        get() = tvItemRef

    val firstAttrTextView: TextView
        get() = tvItemFirstAttr

    val secondAttrTextView: TextView
        get() = tvItemSecondAttr

    val lineView: View
        get() = line
}
