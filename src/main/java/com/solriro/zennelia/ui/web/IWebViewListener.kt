/*
 * Callbacks a web view host receives for URL redirection and for page load start and finish, using
 * the com.tencent.smtt.sdk WebView class.
 */
package com.solriro.zennelia.ui.web

import android.graphics.Bitmap
import com.tencent.smtt.sdk.WebView

interface IWebViewListener {
    /**
     * 重定向地址
     */
    fun overrideUrlLoading(webView: WebView, url: String)

    /**
     * 页面开始加载
     */
    fun onPageStart(webView: WebView, url: String, favicon: Bitmap?)

    /**
     * 页面完成加载
     */
    fun onPageFinished(webView: WebView, url: String)
}
