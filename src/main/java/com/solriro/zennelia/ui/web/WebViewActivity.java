/*
 * Hosts a WebFragment that loads the URL passed in the launching intent, with the app id and
 * version name appended as query parameters and also handed over as extra URL arguments. The
 * static launchers fill the intent; onActivityCreate sizes the status bar spacer and then
 * initWebView chooses toolbar or spacer, builds the web config and puts the fragment in the
 * container. URL overrides reported by the fragment come back through overrideUrlLoading to a
 * lazily created WebViewProtocol, which decides whether the URL is loaded. The back key and back
 * press step through web history before leaving the screen, and the methods marked
 * @JavascriptInterface give page script an alert dialog, a toast and progress control.
 */
package com.solriro.zennelia.ui.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.BuildConfig;
import com.solriro.zennelia.R;
import com.solriro.zennelia.common.utils.StatusBarUtils;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.module.base.BaseActivity;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public class WebViewActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    ToolbarCompat toolbarCompat;
    @BindView(R.id.status_bar)
    View statusBar;

    private WebFragment webFragment;

    private WebViewProtocol webViewProtocol;

    /**
     * Sets only WEB_URL, so initWebView hides the toolbar and shows the status bar spacer instead.
     */
    public static void newIntent(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("WEB_URL", url);
        context.startActivity(intent);
    }

    /**
     * The WEB_TOOLBAR extra is tested with hasExtra, so its presence alone selects the toolbar
     * layout, and the title is shown as given.
     */
    public static void newIntentWithToolbar(Context context, String url, String toolbarTitle) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("WEB_URL", url);
        intent.putExtra("WEB_TOOLBAR", toolbarTitle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        // Initial visibility only: initWebView runs later in this method and sets it again from
        // the intent extras.
        statusBar.setVisibility(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? View.VISIBLE : View.GONE);
        //适配状态栏透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The cast requires the spacer's parent to be a LinearLayout; its height becomes the
            // system status bar height so page content starts below a translucent bar.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
            layoutParams.height = StatusBarUtils.getStatusBarHeight(mContext);
            statusBar.setLayoutParams(layoutParams);
        }

        getWindow().setFormat(PixelFormat.TRANSPARENT);

        initWebView();
    }

    @SuppressWarnings("ConstantConditions")
    private void initWebView() {
        // After this branch, exactly one of the toolbar and the spacer is visible.
        if (getIntent().hasExtra("WEB_TOOLBAR")) {
            toolbarCompat.setVisibility(View.VISIBLE);
            toolbarCompat.setTitle(getIntent().getStringExtra("WEB_TOOLBAR"));
            statusBar.setVisibility(View.GONE);
        } else {
            toolbarCompat.setVisibility(View.GONE);
            statusBar.setVisibility(View.VISIBLE);
        }

        // Both launchers set WEB_URL, and the value is parsed directly below.
        String url = getIntent().getStringExtra("WEB_URL");
        // Capacity 2 for the two entries; the map is passed to the config as urlArgs, separate
        // from the query parameters added below.
        final HashMap<String, String> map = new HashMap<>(2);
        map.put("solriro-appid", AppServiceManager.getVersionService().getAppId());
        map.put("solriro-appversion", BuildConfig.VERSION_NAME);

        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter("version", BuildConfig.VERSION_NAME);
        builder.appendQueryParameter("project", AppServiceManager.getVersionService().getAppId());
        Log.e("URL", builder.build().toString());
        // The listener set here is how the fragment hands intercepted URLs back to this activity.
        WebConfigBuilder webConfigBuilder = new WebConfigBuilder.Builder()
                .url(builder.build().toString())
                .urlArgs(map)
                .javaScriptEnable(false)
                .cacheEnable(true)
                .javaScriptEnable(true)
                .progressEnable(true)
                .refreshEnable(false)
                .hardwareAccelerateEnable(false)
                .webListenerImpl(new WebViewListenerAdapter() {
                    @Override
                    public void overrideUrlLoading(@NotNull WebView view, @NotNull String url) {
                        super.overrideUrlLoading(view, url);
                        // Runs after the adapter's default handling, so the activity's protocol
                        // check comes last.
                        WebViewActivity.this.overrideUrlLoading(view, url);
                    }
                })
                .build();

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        webFragment = WebFragment.Companion.newInstance(webConfigBuilder);
        // replace removes any fragment already in the container; commit schedules the change
        // rather than applying it immediately.
        fragmentTransaction.replace(com.instabug.all.R.id.container, webFragment).commit();
    }

    /**
     * The protocol object is created on the first intercepted URL and bound to that WebView; later
     * calls reuse it, and the URL is loaded only when parseProtocol returns true.
     */
    private void overrideUrlLoading(WebView view, String url) {
        if (webViewProtocol == null) {
            webViewProtocol = new WebViewProtocol("obj-c", view, WebViewActivity.this);
        }
        if (webViewProtocol.parseProtocol(url)) {
            view.loadUrl(url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        WebView webView = webFragment.getWebView();
        // The key is consumed only when the page has history; otherwise default handling runs and
        // may end in onBackPressed.
        if (webView != null && keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            //如果webview可以回退，就webview回退
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @JavascriptInterface
    public void alert(String m) {
        new AlertDialog.Builder(this).setMessage(m)
                .setPositiveButton(R.string.confirm, null)
                .show();
    }

    /**
     * Empty body: a call from script has no effect.
     */
    @JavascriptInterface
    public void invalidate() {

    }

    @JavascriptInterface
    public void toast(String msg) {
        // Null or empty messages are dropped without a toast.
        if (!TextUtils.isEmpty(msg)) ToastUtils.showShort(this, msg);
    }

    @JavascriptInterface
    public void showProgressDialog() {
        // Delegates to BaseActivity's progress display, paired with hideProgressDialog below.
        showProgress(false);
    }

    @JavascriptInterface
    public void hideProgressDialog() {
        hideProgress();
    }

    /**
     * Same rule as onKeyDown: go back in web history while possible, otherwise let the activity
     * close as usual.
     */
    @Override
    public void onBackPressed() {
        WebView webView = webFragment.getWebView();
        if (webView != null && webView.canGoBack()) {
            //如果webview可以回退，就webview回退
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
