/*
 * Two-part selectable button. The constructor reads the text size, the left and right labels and
 * two colors from styled attributes, then setup inflates layout_multiple_button into this
 * LinearLayout and applies them to the two TextViews. Both labels share one ColorStateList scheme,
 * so each shows pressedColor while pressed. Callers reach the labels through
 * getLeftText/getRightText and receive clicks via setOnTextClick, which passes each half's
 * container click to a TextClickListener.
 */
package com.solriro.zennelia.ui.widget.base

import android.content.Context
import android.content.res.ColorStateList
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.solriro.zennelia.R

/**
 * 带选择状态的按钮
 */
class MultipleButton : LinearLayout {

    private var textSize = 0//默认14sp

    private var leftText = ""
    private lateinit var tvLeftText: TextView
    private lateinit var rlLeft: RelativeLayout

    private var rightText = ""

    private lateinit var tvRightText: TextView
    private lateinit var rlRight: RelativeLayout

    private var normalColor = 0
    private var pressedColor = 0

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        initView(context, attrs, defStyleAttr)
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.MultipleButton, defStyleAttr, 0)

        // Integer read, applied as sp in setup; the default 14 becomes 14sp.
        textSize = attributes.getInt(0, 14)

        // Both text attributes are required; a missing one makes getString return null and the !!
        // throw.
        leftText = attributes.getString(R.styleable.MultipleButton_leftText)!!
        rightText = attributes.getString(R.styleable.MultipleButton_rightText)!!

        normalColor = attributes.getColor(3, ContextCompat.getColor(context, R.color.white))

        pressedColor = attributes.getColor(4, ContextCompat.getColor(context, R.color.white_pressed))
        // Recycled only after the last read; setup then works from the fields, not the TypedArray.
        attributes.recycle()
        setup()
    }

    private fun setup() {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_multiple_button, this, true)

        tvLeftText = view.findViewById<View>(R.id.tvLeftTitle) as TextView
        rlLeft = view.findViewById<View>(R.id.rlLeft) as RelativeLayout

        tvRightText = view.findViewById<View>(R.id.tvRightTitle) as TextView
        rlRight = view.findViewById<View>(R.id.rlRight) as RelativeLayout

        tvLeftText.text = leftText

        tvLeftText.textSize = textSize.toFloat()

        tvRightText.text = rightText

        tvRightText.textSize = textSize.toFloat()

        setStateTextColor(tvLeftText, normalColor, pressedColor)
        setStateTextColor(tvRightText, normalColor, pressedColor)
    }

    /**
     * Returns the TextView itself, so callers can change its text or style after construction.
     */
    fun getLeftText() = tvLeftText

    fun getRightText() = tvRightText


    /**
     * Listeners go on the enclosing RelativeLayouts, so a tap anywhere in a half counts; calling
     * again replaces both previous listeners.
     */
    fun setOnTextClick(listener: TextClickListener) {
        rlLeft.setOnClickListener { listener.onLeftClick() }
        rlRight.setOnClickListener { listener.onRightClick() }
    }

    private fun setStateTextColor(textView: TextView, normalColor: Int, pressedColor: Int) {
        val states = arrayOfNulls<IntArray>(2)
        // ColorStateList matches specs in order, so the pressed spec must precede the plain
        // enabled one; an enabled, pressed view matches index 0 and shows pressedColor.
        states[0] = intArrayOf(android.R.attr.state_pressed, android.R.attr.state_enabled)
        states[1] = intArrayOf(android.R.attr.state_enabled)
        val colors = intArrayOf(pressedColor, normalColor)
        val csl = ColorStateList(states, colors)
        textView.setTextColor(csl)
    }

    interface TextClickListener {
        fun onLeftClick()

        fun onRightClick()
    }
}
