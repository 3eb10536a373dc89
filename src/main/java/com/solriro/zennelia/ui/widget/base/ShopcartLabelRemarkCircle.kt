/*
 * Draws two 12dp dots in a row or column: the first is colored when the types include LABEL and
 * the second when they include REMARK. A type that is absent leaves its dot transparent, so the
 * view keeps the same size whichever types are set. updateView rebuilds the children on every
 * call.
 */
package com.solriro.zennelia.ui.widget.base

import android.content.Context
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout

import cn.udesk.DensityUtil

import com.solriro.zennelia.R

/**
 *商品标签备注标记圆点
 */
class ShopcartLabelRemarkCircle @JvmOverloads constructor(private val mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(mContext, attrs, defStyleAttr) {

    /**
     * 更新view
     *@param direction LinearLayout.HORIZONTAL 水平布局 ;LinearLayout.VERTICAL 垂直布局;
     * @param types 显示类型列表，可包含 LABEL（标签）和 REMARK（备注）
     */
    fun updateView(direction: Int, types: List<Int>) {

        // An empty type list throws here rather than drawing two invisible dots.
        if (types.isEmpty()) {
            throw IllegalAccessException("未设置类型")
        }

        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        orientation = direction

        // Clearing first keeps repeated calls from stacking extra dots.
        removeAllViews()

        val labelCir = CircleView(mContext)
        labelCir.layoutParams = LinearLayout.LayoutParams(DensityUtil.dip2px(mContext, 12f), DensityUtil.dip2px(mContext, 12f))
        labelCir.setColor(if (types.contains(LABEL)) ContextCompat.getColor(mContext, R.color.blueAFF) else ContextCompat.getColor(mContext, R.color.transparent))
        addView(labelCir)

        val remarkCir = CircleView(mContext)
        val p = LinearLayout.LayoutParams(DensityUtil.dip2px(mContext, 12f), DensityUtil.dip2px(mContext, 12f))
        // The gap goes before the second dot along the chosen axis, and any direction other than
        // HORIZONTAL gets a top margin; horizontally the total width is 12 + 6 + 12 = 30dp.
        if (orientation == HORIZONTAL) {
            p.setMargins(DensityUtil.dip2px(mContext, 6f), 0, 0, 0)
        } else {
            p.setMargins(0, DensityUtil.dip2px(mContext, 6f), 0, 0)
        }
        remarkCir.layoutParams = p
        remarkCir.setColor(if (types.contains(REMARK)) ContextCompat.getColor(mContext, R.color.yellowA00) else ContextCompat.getColor(mContext, R.color.transparent))
        addView(remarkCir)

    }

    companion object {
        const val LABEL = 1 // 标签
        const val REMARK = 2 // 备注
    }
}
