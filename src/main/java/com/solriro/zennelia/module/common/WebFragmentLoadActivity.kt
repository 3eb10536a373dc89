/*
 * Shows one web page inside a WebFragment under an optional toolbar. Callers start it with
 * startWebFragmentActivity, and onActivityCreate reads the extras it sets to configure the toolbar
 * and build the fragment. initWebView adds version and project query parameters to the URL and
 * attaches a listener that intercepts page navigation. The result goes into a fragment placed in
 * the container view. The listener can close the activity or pass URLs to a WebViewCommonProtocol
 * that is created on first use.
 */
package com.solriro.zennelia.module.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.Fragment
import android.util.Log
import android.view.View

import butterknife.BindView

import com.solriro.zennelia.AppServiceManager
import com.solriro.zennelia.module.base.BaseActivity
import com.solriro.zennelia.rxBus.BaseEvent
import com.solriro.zennelia.ui.web.WebConfigBuilder
import com.solriro.zennelia.ui.web.WebFragment
import com.solriro.zennelia.ui.web.WebViewCommonProtocol
import com.solriro.zennelia.ui.web.WebViewListenerAdapter
import com.solriro.zennelia.ui.widget.base.ToolbarCompat
import com.solriro.duokexiao.R
import com.tencent.smtt.sdk.WebView

class WebFragmentLoadActivity : BaseActivity(){

    @BindView(R.id.toolBar)
    lateinit var toolbar: ToolbarCompat

    var webFragment: WebFragment?=null
    private var webViewCommonProtocol: WebViewCommonProtocol? = null
    var title: String =""
    var url: String =""

    var hasTitle: Boolean = true

    companion object {
        const val TITLE = "title"
        const val URL = "url"
        const val HAS_TITLE = "has_title"
        /**
         * The extra keys are written as literals equal to TITLE, URL and HAS_TITLE, so renaming a
         * constant means changing these strings as well.
         */
        fun startWebFragmentActivity(context: Context, title: String, url: String, hasTitle: Boolean = true) {
            val intent = Intent(context, WebFragmentLoadActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("url", url)
            intent.putExtra("has_title", hasTitle)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onActivityCreate(savedInstanceState: Bundle?) {
        super.onActivityCreate(savedInstanceState)

        // Both extras must be present, because a missing title or url makes the !! throw here.
        title = intent.getStringExtra(TITLE)!!
        url = intent.getStringExtra(URL)!!
        // If the flag is missing, the toolbar stays visible, which matches the default of
        // startWebFragmentActivity.
        hasTitle = intent.getBooleanExtra("has_title", true)
        if (hasTitle) {
            toolbar.visibility = View.VISIBLE
            toolbar.setTitle(title)
        } else {
            toolbar.visibility = View.GONE
        }
        webFragment = initWebView(url)

        if (webFragment != null)
            supportFragmentManager
                    .beginTransaction()
                    .add(R.id.container, webFragment as Fragment)
                    .commit()


    }

    override fun getLayoutId() = com.solriro.zennelia.R.layout.activity_common_webfragment



    override fun onReceiveStickyEvent(eventCode: Int, baseEvent: BaseEvent<*>) {
        super.onReceiveStickyEvent(eventCode, baseEvent)


    }

    private fun initWebView(mUrl: String): WebFragment {
        val map = HashMap<String, String>(2)
        map["solriro-appid"] = AppServiceManager.getVersionService().getAppId()
        map["solriro-appversion"] = "3.1.4"

        val uri = Uri.parse(mUrl).buildUpon()
        uri.appendQueryParameter("version", "3.1.4")
        uri.appendQueryParameter("project", AppServiceManager.getVersionService().getAppId())
        Log.e("URL", uri.build().toString())
        return WebFragment.newInstance(WebConfigBuilder.Builder()
                .url(uri.build().toString())
                .urlArgs(map)
                .cacheEnable(true)
                .javaScriptEnable(true)
                .progressEnable(true)
                .refreshEnable(false)
                .hardwareAccelerateEnable(true)
                .webListenerImpl(object : WebViewListenerAdapter() {
                    override fun overrideUrlLoading(webView: WebView, url: String) {
                        super.overrideUrlLoading(webView, url)
                        // The page asks to close its window
                        if (url == "obj-c::closeWindows") {
                            finish()
                        }
                        // The protocol handler is built once, on the first intercepted URL, and
                        // then reused for the rest of the activity's life.
                        if (webViewCommonProtocol == null) {
                            webViewCommonProtocol = WebViewCommonProtocol("native-asyn", webView, this@WebFragmentLoadActivity)
                        }
                        // The URL is loaded into the same WebView only when parseProtocol returns
                        // true; otherwise this listener does not load it.
                        if (webViewCommonProtocol!!.parseProtocol(url)) {
                            webView.loadUrl(url)
                        }
                    }
                }).build())

    }
}
