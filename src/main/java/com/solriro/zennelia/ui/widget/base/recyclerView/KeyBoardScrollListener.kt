/*
 * Hides the soft keyboard as soon as the RecyclerView it is attached to starts being dragged or
 * settles into a scroll.
 */
package com.solriro.zennelia.ui.widget.base.recyclerView

import android.support.v7.widget.RecyclerView

import com.solriro.zennelia.common.utils.SystemUtils

/**
 * 滑动自动隐藏键盘
 */
class KeyBoardScrollListener : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Any state other than idle, dragging or settling, triggers hiding, so hideKeyBoard can
        // run more than once per gesture.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            SystemUtils.hideKeyBoard(recyclerView)
        }
    }
}
