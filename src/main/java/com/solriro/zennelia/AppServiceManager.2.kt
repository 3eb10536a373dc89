/*
 * Keeps one process-wide instance; creating it passes the context and ServiceRegister to
 * DomainRegisterManager, so registration runs once while appContext tracks the latest context
 * given.
 */
package com.solriro.zennelia

import android.content.Context
import com.solriro.zennelia.domain.DomainRegisterManager
import com.solriro.zennelia.domain.ServiceRegister

class AppServiceManagerKt private constructor(context: Context) {

    companion object {
        @Volatile
        private var instance: AppServiceManagerKt? = null
        /**
         * Null until the first initialize call, then replaced on every call, even after the
         * instance exists.
         */
        var appContext : Context ?= null
        fun initialize(context: Context) {
            // The context is always updated, the services are registered only once
            appContext = context
            if (instance != null) return
            instance = AppServiceManagerKt(context)
        }
    }

    init {
        DomainRegisterManager.initialize(context,ServiceRegister::class.java)
    }
}
