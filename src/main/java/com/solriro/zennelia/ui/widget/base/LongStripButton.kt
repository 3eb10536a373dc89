/*
 * Builds a full-width strip button. The constructor reads styled attributes into fields, then
 * setup inflates layout_long_strip_button into this RelativeLayout. It copies the title, size,
 * color and a left icon onto the DrawableTextView and gives the whole view a pressed/normal color
 * background. The fields are only filled by initView, so setup must run after it, and nothing
 * changes them after construction.
 */
package com.solriro.zennelia.ui.widget.base

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.StateListDrawable
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import com.solriro.zennelia.R

import org.jetbrains.anko.backgroundDrawable

/**
 * 自定义长条形按钮
 */
class LongStripButton : RelativeLayout {

    private var leftImage = 0
    private lateinit var title: String
    private lateinit var tvTitle: DrawableTextView

    private var titleSize = 0
    private var titleColor = 0//文字颜色
    private var normalColor = 0
    private var pressedColor = 0

    private lateinit var rlBtn: RelativeLayout

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        initView(context, attrs, defStyleAttr)
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.LongStripButton, defStyleAttr, 0)

        leftImage = attributes.getResourceId(3, R.mipmap.ic_primary_add)

        // The title attribute is required: getString returns null when it is absent, and the !!
        // then throws during inflation.
        title = attributes.getString(R.styleable.LongStripButton_title)!!

        // Read as a plain integer and later applied through textSize, which takes sp, so the
        // default 14 gives 14sp.
        titleSize = attributes.getInt(1, 14)

        titleColor = attributes.getColor(2, ContextCompat.getColor(context, R.color.primary_pressed))

        normalColor = attributes.getColor(4, ContextCompat.getColor(context, R.color.white))

        pressedColor = attributes.getColor(5, ContextCompat.getColor(context, R.color.white_pressed))

        // Every attribute read happens before recycle, because the TypedArray must not be used
        // afterwards.
        attributes.recycle()

        setup()
    }

    private fun setup() {
        // With attachToRoot true, inflate returns this view itself, so the lookups below search
        // the inflated children.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_long_strip_button, this, true)

        rlBtn = view.findViewById<View>(R.id.rl_btn) as RelativeLayout

        tvTitle = view.findViewById<View>(R.id.tv_title) as DrawableTextView

        tvTitle.text = title
        tvTitle.textSize = titleSize.toFloat()
        tvTitle.setTextColor(titleColor)

        val drawable = ContextCompat.getDrawable(context, leftImage)
        tvTitle.setDrawable(0, drawable!!, drawable.intrinsicWidth, drawable.intrinsicHeight)

        val stateListDrawable = StateListDrawable()
        val normalDrawable = ColorDrawable(normalColor)
        val pressedDrawable = ColorDrawable(pressedColor)

        // StateListDrawable picks the first matching entry, so the pressed entry must come before
        // the enabled one or it would never show; the empty set last matches any state, so a
        // disabled view gets the normal color.
        stateListDrawable.addState(intArrayOf(android.R.attr.state_pressed, android.R.attr.state_enabled), pressedDrawable)
        stateListDrawable.addState(intArrayOf(android.R.attr.state_enabled), normalDrawable)
        stateListDrawable.addState(intArrayOf(), normalDrawable)
        backgroundDrawable = stateListDrawable
    }

}
