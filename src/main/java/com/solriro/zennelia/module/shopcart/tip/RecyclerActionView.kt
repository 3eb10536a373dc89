/*
 * Builds one row of the cart tip list by inflating an item layout into this FrameLayout and
 * keeping references to its label texts, two check boxes and divider. Construction inflates the
 * row, so the read-only getters can hand those child views to callers, which fill and toggle them
 * directly.
 */
package com.solriro.zennelia.module.shopcart.tip

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView

import com.solriro.zennelia.R

class RecyclerActionView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var tvLeft: TextView
    private lateinit var tvBuy: TextView
    private lateinit var tvDescribe: TextView
    private lateinit var tvActual: TextView
    private lateinit var cbError: CheckBox
    private lateinit var cbRight: CheckBox
    private lateinit var line: View

    init {
        initView()
    }

    fun initView() {
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_item_shopcart_tip_action, null)
        // Each lookup uses !!, so a layout that lacks one of these ids fails at construction with
        // a NullPointerException rather than at first use.
        tvLeft = view.findViewById(R.id.tvLeft)!!
        tvBuy = view.findViewById(R.id.tvBuy)!!
        tvDescribe = view.findViewById(R.id.tvDescribe)!!
        tvActual = view.findViewById(R.id.tvActual)!!
        cbError = view.findViewById(R.id.cbError)!!
        cbRight = view.findViewById(R.id.cbRight)!!
        line = view.findViewById(R.id.line)!!
        addView(view)
    }

    val leftTextView: TextView
        get() = tvLeft

    val buyTextView: TextView
        get() = tvBuy

    val actualTextView: TextView
        get() = tvActual

    val errorCheckBox: CheckBox
        get() = cbError

    val rightCheckBox: CheckBox
        get() = cbRight

    val describeTextView: TextView
        get() = tvDescribe

    val lineView: View
        get() = line
}
