/*
 * Reserves blank space equal to the display cutout height: a LinearLayout with a blank child whose
 * height comes from StatusBarUtils and whose width wraps content.
 */
package com.solriro.zennelia.ui.widget.base

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.solriro.zennelia.common.utils.StatusBarUtils

/**
 * @Description: 进行缺口屏的view空View替代
 */
class DisplayCutoutView
@JvmOverloads
constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var emptyView: View

    init {
        initView()
    }

    // The height is read when this runs; calling initView again adds one more blank child each
    // time.
    fun initView(){
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, StatusBarUtils.obtainCutoutHeight(context))
        emptyView = View(context)
        emptyView.layoutParams = params
        addView(emptyView)
    }
}
