/*
 * Extension functions that give any View Rx-based click handlers and keyboard-driven visibility.
 */
@file:JvmName("ViewExtendKt")

package com.solriro.zennelia.helper

import android.view.View

import com.solriro.zennelia.rxBus.RxUtils

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

fun View.rxClick(timeDelay: Long = 300L, block: () -> Unit): Disposable {
    // Clicks pass through RxUtils.clicks with a default interval of 300, and stream errors go to
    // CrashReportUtil. Callers keep the returned Disposable so they can dispose it.
    return RxUtils.clicks(this, timeDelay).subscribe(Consumer { block() }, Consumer { throwable ->
        CrashReportUtil.recErrorMsg(throwable)
    })
}

fun View.rxLongClick(block: () -> Unit): Disposable {
    return RxUtils.longClicks(this).subscribe(Consumer { block() })
}

/**
 *  软键盘打开关闭的支持
 */
fun View.handleKeyboard(rootView: View) {
    rootView.addOnLayoutChangeListener(
            View.OnLayoutChangeListener { _, _, top, _, bottom, _, oldTop, _, oldBottom ->
                //当布局变化时候回调
                //如果高度差小于-1，说明键盘弹出
                val keyboardHeight = bottom - oldBottom
                // Compares the root view's new bottom with its old one. A drop from 1800 to 1000
                // gives -800 and hides this view as the keyboard opens, a rise shows it again, and
                // changes from -1 to 1 are ignored.
                if (keyboardHeight < -1) {
                    visibility = View.GONE
                } else if (keyboardHeight > 1) {
                    //键盘收起
                    visibility = View.VISIBLE
                }
            })
}
