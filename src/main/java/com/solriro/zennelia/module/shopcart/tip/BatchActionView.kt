/*
 * A FrameLayout that inflates a layout holding a left label and two check boxes and adds that
 * layout as its only child. Construction runs initView, so the three read-only accessors are
 * usable immediately afterwards.
 */
package com.solriro.zennelia.module.shopcart.tip

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView

import com.solriro.zennelia.R

class BatchActionView
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var tvLeft: TextView
    private lateinit var cbError: CheckBox
    private lateinit var cbRight: CheckBox

    init {
        initView()
    }

    fun initView() {
        // Inflating with a null parent drops the root's XML layout params; FrameLayout then
        // applies its defaults when the view is added.
        val rootView = LayoutInflater.from(context).inflate(R.layout.layout_shopcart_tip_action, null)
        // !! throws NullPointerException if the layout lacks this id.
        tvLeft = rootView.findViewById(R.id.tvLeft)!!
        cbError = rootView.findViewById(R.id.cbError)!!
        cbRight = rootView.findViewById(R.id.cbRight)!!
        addView(rootView)
    }

    val textLeft: TextView get() = tvLeft

    val checkBoxError: CheckBox get() = cbError

    val checkBoxRight: CheckBox get() = cbRight
}
