/*
 * Hosts one web page in an X5 WebView whose behaviour comes from a WebConfigBuilder. newInstance
 * stores the config both in a field and in the arguments bundle, and onCreate falls back to the
 * bundle when the field is empty because the fragment was recreated. onCreateView builds the view
 * tree (an optional SwipeRefreshLayout around the WebView and an optional thin progress bar over
 * it) and configures the settings and clients. onViewCreated then loads the configured URL.
 * Navigation, page start and page finish go to the config's listener, and onDestroyView destroys
 * the WebView and clears every view field, so later loadUrl calls do nothing.
 */
package com.solriro.zennelia.ui.web

import android.graphics.Bitmap
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

/**
 * Shows one web page in an X5 WebView, set up from a [WebConfigBuilder]: JavaScript, cache,
 * hardware acceleration, a thin progress bar while loading, pull-to-refresh, extra request
 * headers ([WebConfigBuilder.mUrlArgs]) and a listener that takes over URL loading.
 *
 * With a listener, every navigation goes to [IWebViewListener.overrideUrlLoading], which decides
 * whether to load it (the protocol parsers handle their own schemes there).
 */
class WebFragment : Fragment() {

    /**
     * Set directly by newInstance. After the system recreates the fragment through the empty
     * constructor, it is null until onCreate restores it from the arguments.
     */
    private var config: WebConfigBuilder? = null
    /**
     * Non-null only between onCreateView and onDestroyView; loadUrl and onRefreshWebView do
     * nothing outside that window.
     */
    private var webView: WebView? = null
    private var progressBar: ProgressBar? = null
    private var refreshLayout: SwipeRefreshLayout? = null

    companion object {
        private const val KEY_CONFIG = "web_config"

        @JvmStatic
        fun newInstance(config: WebConfigBuilder): WebFragment {
            val fragment = WebFragment()
            fragment.config = config
            // The Parcelable copy in the arguments survives fragment recreation, which the plain
            // field does not.
            fragment.arguments = Bundle().apply { putParcelable(KEY_CONFIG, config) }
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (config == null) {
            config = arguments?.getParcelable(KEY_CONFIG)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val context = inflater.context
        val root = FrameLayout(context)
        val web = WebView(context)
        webView = web
        val cfg = config
        // With refresh enabled, the WebView sits inside the SwipeRefreshLayout, and a pull calls
        // onRefreshWebView(null), which reloads the current page.
        if (cfg != null && cfg.mRefreshEnable) {
            val refresh = SwipeRefreshLayout(context)
            refresh.addView(web, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            refresh.setOnRefreshListener { onRefreshWebView(null) }
            refreshLayout = refresh
            root.addView(refresh, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        } else {
            root.addView(web, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        // A missing config still gets the progress bar. Only an explicit mProgressEnable of false
        // leaves it out, and then progressBar stays null, so onProgressChanged skips it.
        if (cfg == null || cfg.mProgressEnable) {
            val progress = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
            progress.max = 100
            progress.visibility = View.GONE
            progressBar = progress
            // Two dp in pixels, at least one: density 1.5 gives 3 px, and density 0.4 gives 0.8,
            // which truncates to 0 and is raised to 1.
            val height = (2 * resources.displayMetrics.density).toInt().coerceAtLeast(1)
            // Added after the WebView, so the FrameLayout draws it above the top edge of the page.
            root.addView(progress, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height))
        }
        setupWebView(web, cfg)
        return root
    }

    private fun setupWebView(web: WebView, cfg: WebConfigBuilder?) {
        val settings = web.settings
        // JavaScript defaults to on when there is no config. Caching is on only when the config
        // asks for it, so a null config loads with LOAD_NO_CACHE.
        settings.javaScriptEnabled = cfg?.mJavaScriptEnable ?: true
        settings.domStorageEnabled = true
        settings.cacheMode = if (cfg?.mCacheEnable == true) WebSettings.LOAD_DEFAULT else WebSettings.LOAD_NO_CACHE
        // The software layer is used only when a config explicitly turns hardware acceleration
        // off.
        if (cfg != null && !cfg.mHardwareAccelerateEnable) {
            web.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        web.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Reads the fragment's config at call time. Without a listener it returns false
                // and the WebView loads the URL itself. With a listener it returns true, so the
                // WebView does not navigate, and the listener must load the URL if the page is to
                // change.
                val listener = config?.mWebListener ?: return false
                listener.overrideUrlLoading(view, url)
                return true
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                config?.mWebListener?.onPageStart(view, url, favicon)
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Ends the pull-to-refresh spinner that a pull started.
                refreshLayout?.isRefreshing = false
                config?.mWebListener?.onPageFinished(view, url)
            }
        }
        web.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                progressBar?.let {
                    it.progress = newProgress
                    // Shown for 0 to 99 and hidden at 100, so the bar disappears once the page
                    // reports full progress.
                    it.visibility = if (newProgress in 0..99) View.VISIBLE else View.GONE
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loaded here rather than in onCreateView, so setupWebView has already installed the
        // clients and webView is set.
        config?.mUrl?.let { loadUrl(it) }
    }

    /**
     * Loads a page with the configured headers; "javascript:" URLs run in the current page.
     */
    fun loadUrl(url: String?) {
        // With no WebView yet or any more, or with a null or empty URL, nothing is loaded.
        val web = webView ?: return
        if (url.isNullOrEmpty()) return
        val headers = config?.mUrlArgs
        // A javascript: URL is always sent without the extra headers, even when they are
        // configured.
        if (headers != null && !url.startsWith("javascript:")) {
            web.loadUrl(url, headers)
        } else {
            web.loadUrl(url)
        }
    }

    fun getWebView(): WebView? = webView

    /**
     * Loads the given URL (the page's new address, e.g. with a changed date range), or reloads the
     * current page when it is null.
     */
    fun onRefreshWebView(url: String?) {
        // An empty string is treated like null and reloads the page.
        if (url.isNullOrEmpty()) {
            webView?.reload()
        } else {
            loadUrl(url)
        }
    }

    override fun onDestroyView() {
        webView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            it.destroy()
        }
        // Cleared so that calls or callbacks arriving between views find no stale views, and the
        // next onCreateView starts fresh.
        webView = null
        progressBar = null
        refreshLayout = null
        super.onDestroyView()
    }
}
