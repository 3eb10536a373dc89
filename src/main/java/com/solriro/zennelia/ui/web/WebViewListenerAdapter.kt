/*
 * Gives every IWebViewListener callback an empty body, so a subclass overrides only the events it
 * needs.
 */
package com.solriro.zennelia.ui.web

import android.graphics.Bitmap
import com.tencent.smtt.sdk.WebView

open class WebViewListenerAdapter:IWebViewListener{
    override fun onPageFinished(webView: WebView, url: String) {
    }

    override fun overrideUrlLoading(webView: WebView, url: String) {
    }

    override fun onPageStart(webView: WebView, url: String, favicon: Bitmap?) {
    }
}
