/*
 * Lets a header shrink and grow with vertical drags while the list is near its top.
 * dispatchTouchEvent follows each drag and sets the height of the IHiddenHeadView given to
 * setHiddenView. On release it snaps the header open or closed with a Scroller, and computeScroll
 * passes the scroller's values to the header on each redraw. setHiddenView must run before the
 * first touch, because headView is lateinit.
 */
package com.solriro.zennelia.ui.widget.base

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.AccelerateInterpolator
import android.widget.Scroller
import com.solriro.zennelia.common.utils.DensityUtil

/**
 * 标题栏收缩的RecyclerView
 */

class HiddenHeadRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyle: Int = 0) : RecyclerView(context, attrs, defStyle) {

    /**
     * The header's full height, 44dp in pixels; it is both the open height and the clamp passed
     * with every update.
     */
    private val headHeight: Int
    private var hiddenEnable: Boolean = false

    lateinit var headView: IHiddenHeadView
    private var downX: Float = 0f
    private var downY: Float = 0f
    private val scroller: Scroller

    init {
        this.hiddenEnable = true
        scroller = Scroller(context, AccelerateInterpolator())
        headHeight = DensityUtil.dip2px(context, 44f)
    }

    fun setHiddenView(headView: IHiddenHeadView) {
        this.headView = headView
        hideHeadView()
    }

    private fun hideHeadView() {
        val start = headView!!.headerVisibleHeight
        // A header taller than headHeight animates down to headHeight, otherwise to 0; for
        // example, 30 px of 44 visible closes to 0 over 100 ms.
        val end = if (start > headHeight) headHeight else 0
        scroller.startScroll(0, start, 0, end - start, 100)
        invalidate()
    }

    private fun showHeadView() {
        // Nothing sets this back to true, so once the header has been shown every later touch goes
        // straight to RecyclerView.
        hiddenEnable = false
        val start = headView!!.headerVisibleHeight
        val end = headHeight
        scroller.startScroll(0, start, 0, end - start, 100)
        invalidate()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (!hiddenEnable) return super.dispatchTouchEvent(ev)
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                setEnabled(true)
                if ((layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() < 2) {
                    // On release, more than half showing opens the header: with headHeight 44, a
                    // height of 23 opens it and 22 closes it.
                    if (headView!!.headerVisibleHeight > headHeight / 2)
                        showHeadView()
                    else
                        hideHeadView()
                } else {
                    // Further down the list, the header collapses at once with no animation.
                    headView!!.updateHeaderHeight(0f, headHeight)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val moveY = ev.y - downY
                val moveX = ev.x - downX
                // Only mostly vertical drags change the header, and only while the first visible
                // item has position 0 or 1.
                if ((layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() < 2 && Math.abs(moveX) < Math.abs(moveY)) {
                    if (headView!!.headerVisibleHeight >= 0 && moveY > 0 && headView!!.headerVisibleHeight < headHeight) {
                        // A downward drag sets the height to a seventh of the finger distance, so
                        // 70 px down gives 10 px.
                        headView!!.updateHeaderHeight(moveY / OFFSET_RADIO, headHeight)
                        return super.dispatchTouchEvent(ev)
                    }
                    if (moveY < 0 && headView!!.headerVisibleHeight > 0) {
                        // An upward drag disables the view and consumes the event, setting the
                        // height to headHeight minus a seventh of the distance; releasing
                        // re-enables the view.
                        setEnabled(false)
                        headView!!.updateHeaderHeight(headHeight + moveY / OFFSET_RADIO, headHeight)
                        return true
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            // While the animation runs, each frame applies the scroller's current y as the header
            // height.
            headView!!.updateHeaderHeight(scroller.currY.toFloat(), headHeight)
            postInvalidate()
        }
        super.computeScroll()
    }

    companion object {

        private val OFFSET_RADIO = 7f
    }


}
