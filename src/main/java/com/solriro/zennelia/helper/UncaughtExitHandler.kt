/*
 * On an uncaught exception, finishes and removes every Activity in the app's activity stack, then
 * kills the current process.
 */
package com.solriro.zennelia.helper

import com.solriro.zennelia.application.App

/**
 * 未捕获异常的直接退出
 */
internal object UncaughtExitHandler : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(t: Thread, e: Throwable) {
        // 结束堆栈中的所有Activity
        val iterator = App.getApp().activityStack.iterator()
        while (iterator.hasNext()) {
            iterator.next().finish()
            // Removing through the iterator empties the stack while iterating without a
            // ConcurrentModificationException.
            iterator.remove()
        }
        android.os.Process.killProcess(android.os.Process.myPid())
        System.exit(1)
        System.gc()
    }
}
