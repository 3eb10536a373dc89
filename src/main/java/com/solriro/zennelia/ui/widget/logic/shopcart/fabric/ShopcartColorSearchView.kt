/*
 * Colour search bar that switches between an idle state, where the sort button shows, and an
 * editing state, where the cancel button shows. The text field is resized on every switch.
 * ClearEditText state changes call enterState. The cancel button, the clear action and outside
 * calls to recoveryState reset the text, keyboard, focus and buttons. addEnable decides whether
 * the add button shows and how much width updateWidth reserves. The host supplies click handlers,
 * text watchers and the cancel callback through the setters.
 */
package com.solriro.zennelia.ui.widget.logic.shopcart.fabric

import android.annotation.SuppressLint
import android.content.Context
import android.support.v4.content.ContextCompat
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.solriro.zennelia.R
import com.solriro.zennelia.common.utils.DensityUtil
import com.solriro.zennelia.common.utils.SystemUtils
import com.solriro.zennelia.ui.widget.base.ClearEditText
import com.solriro.zennelia.ui.widget.base.StateButton

class ShopcartColorSearchView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private lateinit var btnCancel: StateButton

    private lateinit var btnSort: StateButton

    private lateinit var btnAdd: StateButton

    private lateinit var editText: ClearEditText

    var addEnable: Boolean = false
        set(value) {
            field = value
            if (value) {
                btnAdd.visibility = View.VISIBLE
                updateWidth()
            }
        }

    private var listener: SearchCancelListener? = null

    init {
        setup()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setup() {
        val view = LayoutInflater.from(context).inflate(R.layout.widget_shopcart_color_search, this, true)
        btnCancel = view.findViewById(com.solriro.duokexiao.R.id.search_cancel)!!
        btnSort = view.findViewById(R.id.search_sort)!!
        btnAdd = view.findViewById(R.id.search_add)!!
        editText = view.findViewById(R.id.et_search)!!

        // The bounds give a 15×15 dp icon offset 10 dp from the left edge. setCompoundDrawables
        // uses these bounds as set, not the icon's intrinsic size.
        var drawable = ContextCompat.getDrawable(context, R.mipmap.search_icon_gray)
        drawable?.setBounds(
            DensityUtil.dip2px(context, 10f), 0,
            DensityUtil.dip2px(context, 25f), DensityUtil.dip2px(context, 15f)
        )
        editText.setCompoundDrawables(drawable, null, null, null)

        val deleteWidth = DensityUtil.dip2px(context, 15f)
        editText.setDrawable(
            ContextCompat.getDrawable(context, R.mipmap.ic_search_delete),
            deleteWidth,
            deleteWidth
        )

        editText.hint = "搜索颜色"

        // Returning false lets normal touch handling still run. The cursor hidden by recoveryState
        // comes back on the next touch.
        editText.setOnTouchListener { _, _ ->
            editText.setCursorVisible(true)
            return@setOnTouchListener false
        }

        editText.setListener(object : ClearEditText.ClearListener {
            override fun onClear() {
                // Clearing through the field's own delete icon resets everything and notifies the
                // cancel listener, the same as pressing cancel.
                recoveryState(true)
            }

            override fun onStateChanged(changed: Boolean) {
                if (changed) {
                    enterState()
                }
            }
        })

        btnCancel.setOnClickListener {
            recoveryState(true)
        }

        // Runs while addEnable is still false, so the initial width reserves the smaller 50 dp.
        updateWidth()
    }

    fun setSortClickListener(listener: OnClickListener) {
        btnSort.setOnClickListener(listener)
    }

    fun setAddClickListener(listener: OnClickListener) {
        btnAdd.setOnClickListener(listener)
    }

    fun setSearchCancelListener(listener: SearchCancelListener) {
        this.listener = listener
    }

    fun addTextChangeListener(textWatcher: TextWatcher) {
        editText.addTextChangedListener(textWatcher)
    }

    private fun enterState() {
        btnAdd.visibility = if (addEnable) View.VISIBLE else View.GONE
        btnSort.visibility = View.GONE
        btnCancel.visibility = View.VISIBLE

        updateWidth()
    }

    fun recoveryState(trigCancel: Boolean) {
        // Watchers added through addTextChangeListener also see this reset to empty text.
        editText.setText("")
        SystemUtils.hideKeyBoardWidthDelay(editText)
        editText.setCursorVisible(false)
        editText.clearFocus()
        btnCancel.visibility = View.GONE
        btnSort.visibility = View.VISIBLE

        btnAdd.visibility = if (addEnable) View.VISIBLE else View.GONE

        updateWidth()

        // Passing false resets the view silently. With no listener set, nothing is notified.
        if (trigCancel && listener != null) {
            listener!!.onCancel()
        }
    }

    // Stretches the search field over the screen width minus the space kept for the side buttons
    private fun updateWidth() {
        val w = if (addEnable) DensityUtil.dip2px(context, 140f)
        else DensityUtil.dip2px(context, 50f)

        // The cast throws ClassCastException if the field's layout params are not
        // RelativeLayout.LayoutParams.
        val params = editText.layoutParams as RelativeLayout.LayoutParams
        // If dip2px scales by 3 and the screen is 1080 px, addEnable true gives 1080 - (60 + 420)
        // = 600 px. False gives 1080 - (60 + 150) = 870 px.
        params.width = DensityUtil.getScreenW(context) - (DensityUtil.dip2px(context, 20f) + w)

        editText.layoutParams = params
    }
}
