/*
 * Holds the settings for a web view screen, built through the nested Builder. The Builder starts
 * with defaults, and its chained setters change them. build() passes the Builder to the private
 * constructor, whose init copies each value into the internal m-prefixed fields. Both classes are
 * Parcelable through @Parcelize, which writes only primary-constructor properties, so the outer
 * object's parcel carries the builder.
 */
package com.solriro.zennelia.ui.web

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * @ClassName: WebConfigBuilder.kt
 */
@Parcelize
class WebConfigBuilder private constructor(val builder: Builder) : Parcelable {
    /**
     * These are vars, so they can be changed after build without affecting the builder. They start
     * as copies of its values.
     */
    internal var mHardwareAccelerateEnable: Boolean
    internal var mProgressEnable: Boolean
    internal var mJavaScriptEnable: Boolean
    internal var mUrl: String?
    internal var mUrlArgs: HashMap<String, String>?
    internal var mCacheEnable: Boolean
    internal var mWebListener: IWebViewListener?
    internal var mRefreshEnable: Boolean

    /**
     * Assignment copies references, so mUrlArgs and mWebListener point to the same map and
     * listener objects as the builder.
     */
    init {
        mHardwareAccelerateEnable = builder.hardwareAccelerateEnable
        mProgressEnable = builder.progressEnable
        mJavaScriptEnable = builder.javaScriptEnable
        mUrl = builder.url
        mUrlArgs = builder.urlArgs
        mCacheEnable = builder.cacheEnable
        mWebListener = builder.webListener
        mRefreshEnable = builder.refreshEnable
    }

    @Parcelize
    class Builder : Parcelable {
        /**
         * Defaults: hardware acceleration, progress and JavaScript are on; cache and refresh are
         * off; url, args and listener are null.
         */
        internal var url: String? = null
            /**
             * The private setter means only the fluent methods below can change the value from
             * outside.
             */
            private set
        internal var urlArgs: HashMap<String, String>? = null
            private set
        internal var hardwareAccelerateEnable = true
            private set
        internal var progressEnable = true
            private set
        internal var javaScriptEnable = true
            private set
        internal var cacheEnable = false
            private set
        internal var refreshEnable = false
            private set
        internal var webListener: IWebViewListener? = null
            private set
        /**
         * Each setter overwrites any earlier value and returns this, so calls can be chained in
         * any order.
         */
        fun url(url: String): Builder {
            this.url = url
            return this
        }

        fun urlArgs(urlArgs: HashMap<String, String>): Builder {
            this.urlArgs = urlArgs
            return this
        }

        fun hardwareAccelerateEnable(hardwareAccelerateEnable: Boolean): Builder {
            this.hardwareAccelerateEnable = hardwareAccelerateEnable
            return this
        }

        fun progressEnable(progressEnable: Boolean): Builder {
            this.progressEnable = progressEnable
            return this
        }

        fun javaScriptEnable(javaScriptEnable: Boolean): Builder {
            this.javaScriptEnable = javaScriptEnable
            return this
        }

        fun cacheEnable(cacheEnable: Boolean): Builder {
            this.cacheEnable = cacheEnable
            return this
        }

        fun refreshEnable(refreshEnable: Boolean): Builder {
            this.refreshEnable = refreshEnable
            return this
        }

        fun webListenerImpl(mWebListener: IWebViewListener): Builder {
            webListener = mWebListener
            return this
        }

        /**
         * Each call makes a new instance from the builder's current values. Later builder changes
         * still show through the builder property but not in the already-copied m-fields.
         */
        fun build(): WebConfigBuilder {
            return WebConfigBuilder(this)
        }

    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

}
