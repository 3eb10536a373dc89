/*
 * Swipe callbacks: one when dragging starts, one when the swipe completes.
 */
package com.solriro.zennelia.module.shopcart.search;

/**
 * 退出搜索状态回调接口
 *
 *
 */

interface SwipeFinishedListener {

    void onSwipeStart();

    void onSwipeFinishResult();
}
