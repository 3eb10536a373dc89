/*
 * Rx click consumer that ignores the emitted value and opens the Flutter container activity with
 * 3, using the login activity's context.
 */
package com.solriro.zennelia.module.account.user

import com.solriro.zennelia.module.main.more.FlutterContainerActivity

import io.reactivex.functions.Consumer

/**
 * 用于适配简单的flutter跳转
 */
class FlutterJumpConsumer<T>(private val activity: LoginActivity) : Consumer<Any> {
    override fun accept(t: Any?) {
        FlutterContainerActivity.JumpFlutterContainerActivity(activity.mContext, 3)
    }

}
