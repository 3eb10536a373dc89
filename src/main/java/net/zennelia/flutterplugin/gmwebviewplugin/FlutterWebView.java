/*
 * Embeds a Tencent SDK WebView in Flutter as a platform view and links it to Dart over a
 * MethodChannel named after the view id. Dart sends "loadUrl" and "evalJS" calls to load pages or
 * run scripts. The initial URL and each loaded URL set ownOrigin. While browsing, mailto, sms, geo
 * and tel links go to system activities. "native-asyn::" navigations go to Dart as "asyncFuncCall"
 * only when the shown page has that origin. dispose detaches the channel and then destroys the
 * view.
 */
package net.zennelia.flutterplugin.gmwebviewplugin;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformView;

import java.util.Map;

public class FlutterWebView implements PlatformView, MethodChannel.MethodCallHandler {
    private final WebView webView;
    private final MethodChannel methodChannel;
    /** Scheme, host and port of the last URL that Dart opened; only its pages may call Dart. */
    private String ownOrigin;

    FlutterWebView(Context context, BinaryMessenger messenger, int id, Map<String, Object> params) {
        webView = new WebView(context);
        webView.setPadding(0, 0, 0, 0);
        // Remote debugging is turned on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled(
                (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setMinimumFontSize(1);
        webView.getSettings().setMinimumFontSize(1);
        // Drops JavaScript interfaces registered under these names so that page scripts cannot
        // reach them.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibilityTraversal");
        webView.removeJavascriptInterface("accessibility");
        webView.setHorizontalScrollBarEnabled(false);
        webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);

        Log.i("gm","native controller: net.zennelia.net/webview_"+id);
        // The id suffix gives each view its own channel, so the Dart side must use the same name.
        methodChannel = new MethodChannel(messenger, "net.zennelia.net/webview_" + id);
        methodChannel.setMethodCallHandler(this);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("gm",url);
                // These links go to whichever activity handles them. Returning true stops the
                // WebView from loading them, and a missing handler is only logged.
                if (url.startsWith("mailto:") || url.startsWith("sms:") || url.startsWith("geo:") || url.startsWith("tel:")) {
                    try {
                        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        Log.w("gm", "No activity to handle " + url);
                    }
                    return true;
                }
                if (url.startsWith("native-asyn::")) {
                    // The check uses the page now shown, not the target URL. If ownOrigin is null
                    // because nothing has been loaded yet, equals is false and the call is
                    // dropped.
                    if (origin(view.getUrl()).equals(ownOrigin)) {
                        // Everything after the prefix is passed to Dart as it is:
                        // "native-asyn::abc" sends "abc", and the null callback ignores Dart's
                        // reply.
                        String asyncCall = url.substring("native-asyn::".length());
                        methodChannel.invokeMethod("asyncFuncCall", asyncCall,null);
                    }
                    // True is returned even for rejected calls, so the pseudo-URL is never loaded.
                    return true;
                }
                // All other URLs are loaded by the WebView itself.
                return false;
            }
        });
        // Without initialUrl nothing is shown, and ownOrigin stays null until Dart calls loadUrl.
        if (params != null && params.containsKey("initialUrl")) {
            ownOrigin = origin((String) params.get("initialUrl"));
            webView.loadUrl((String) params.get("initialUrl"));
        }
    }

    @Override
    public View getView() {
        return webView;
    }

    @Override
    public void dispose() {
        // The handler is detached first, so Dart calls that arrive later never reach the destroyed
        // view.
        methodChannel.setMethodCallHandler(null);
        webView.destroy();
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // Arguments are cast to String, and unknown methods are answered with notImplemented.
        switch (call.method) {
            case "loadUrl":
                loadUrl((String) call.arguments, result);
                break;
            case "evalJS":
                evaluateJavaScript((String) call.arguments, result);
                break;
            default:
                result.notImplemented();
        }
    }

    private void loadUrl(String url, MethodChannel.Result result) {
        // Each load replaces the origin that is allowed to call Dart. Success is reported at once,
        // not when the page finishes loading.
        ownOrigin = origin(url);
        webView.loadUrl(url);
        result.success(null);
    }

    private static String origin(String url) {
        Uri uri = Uri.parse(url == null ? "" : url);
        return uri.getScheme() + "://" + uri.getAuthority();
    }

    private void evaluateJavaScript(String jsString, final MethodChannel.Result result) {
        // The exception is thrown out of onMethodCall, also for scripts made only of whitespace,
        // and result is never answered.
        if (jsString == null || jsString.trim().isEmpty())
            throw new UnsupportedOperationException("JavaScript string cannot be null");

        webView.evaluateJavascript(jsString, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                if (result != null) {
                    // Dart receives the script's value exactly as the WebView delivers it.
                    result.success(value);
                }
            }
        });
    }
}
