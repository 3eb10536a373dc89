/*
 * Renders a ShopcartLabelRemarkCircle off-screen and wraps the result as a Drawable, for places
 * that need the dots as an image rather than a view.
 */
package com.solriro.zennelia.ui.widget.base

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import com.solriro.zennelia.common.utils.ViewUtils

import kotlin.jvm.JvmStatic

class ShopcartLabelRemarkCircleHelp {

    companion object {

        /**
         * 生成商品标签备注标记圆点的 Drawable
         * @param mContext context
         * @param orientation LinearLayout.HORIZONTAL/LinearLayout.VERTICAL
         * @param type 类型列表，见 ShopcartLabelRemarkCircle.LABEL / ShopcartLabelRemarkCircle.REMARK
         */
        @JvmStatic
        fun circleDrawable(mContext: Context, orientation: Int, type: List<Int>): Drawable {
            val remarkCircle = ShopcartLabelRemarkCircle(mContext)
            // An empty type list throws here, from updateView.
            remarkCircle.updateView(orientation, type)
            val imgBitmap = ViewUtils.convertViewToBitmap(remarkCircle)
            val drawable = BitmapDrawable(mContext.resources, imgBitmap)
            // Bounds are set to the bitmap's intrinsic size so the drawable can be drawn directly
            // without the caller sizing it.
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            return drawable
        }
    }

}
