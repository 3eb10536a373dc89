/*
 * Hosts a web page in a WebFragment and acts as the native side of a bridge between page script
 * and the app. initWebView adds app id and version values to the page URL and config, and sends
 * every intercepted navigation to overrideUrlLoading, where a MaskProtocolParser decides whether
 * the URL should load. Page script can call the methods marked @JavascriptInterface. Replies go
 * back through userJavascript, which calls the page's nativeCallback function with a callback code
 * and a JSON value. The back button goes to the page through nativeCall once setRegisterCBInfo has
 * registered a callback; otherwise it steps back through web history and then closes the activity.
 */
package com.solriro.zennelia.module.client.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.solriro.zennelia.R;
import com.solriro.zennelia.bean.H5InteractionSaveImageBean;
import com.solriro.zennelia.bean.H5InteractionShareBean;
import com.solriro.zennelia.common.utils.FileUtils;
import com.solriro.zennelia.common.utils.JsonUtils;
import com.solriro.zennelia.common.utils.L;
import com.solriro.zennelia.common.utils.StatusBarUtils;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.domainImpl.http.RetrofitManager;
import com.solriro.zennelia.module.base.BaseActivity;
import com.solriro.zennelia.module.common.FragmentLoadActivity;
import com.solriro.zennelia.module.common.FragmentLoadConfig;
import com.solriro.zennelia.module.main.more.MultifunctionBarcodeFragment;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.web.MaskProtocolParser;
import com.solriro.zennelia.ui.web.WebConfigBuilder;
import com.solriro.zennelia.ui.web.WebFragment;
import com.solriro.zennelia.ui.web.WebViewListenerAdapter;
import com.tencent.smtt.sdk.WebView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

public class MaskWebViewActivity extends BaseActivity {

    /**
     * Spacer view at the top of the layout; onActivityCreate sizes it and changeStatusBarColor
     * recolours it.
     */
    @BindView(R.id.status_bar)
    View statusBar;
    /**
     * Created in initWebView; the back handling and the reply paths reach the WebView through it,
     * so they depend on initWebView having run.
     */
    private WebFragment webFragment;
    /**
     * Created lazily on the first intercepted URL and reused for every later one.
     */
    private MaskProtocolParser maskProtocolParser;
    /**
     * Set by setRegisterCBInfo; while true, onBackPressed calls the page's nativeCall with
     * registerCBCode instead of navigating.
     */
    private boolean isRegisterCB;
    private String registerCBCode;
    /**
     * Mask payload from the MASK_DATA extra; it is null when the one-argument newIntent was used,
     * and then updateMaskData sends nothing.
     */
    private String maskJson;
    /**
     * Only these exact lowercase strings change the status bar colour.
     */
    private static final String COLOR_BLACK = "black";
    private static final String COLOR_WHITE = "white";


    /**
     * Carries only the page URL under WEB_URL, so the activity starts with no mask data.
     */
    public static Intent newIntent(Context context, String weburl) {

        Intent intent = new Intent(context, MaskWebViewActivity.class);
        intent.putExtra("WEB_URL", weburl);
        return intent;

    }

    /**
     * Same as the one-argument form but also stores maskData under MASK_DATA, which updateMaskData
     * later passes to the page.
     */
    public static Intent newIntent(Context context, String weburl, String maskData) {

        Intent intent = new Intent(context, MaskWebViewActivity.class);
        intent.putExtra("WEB_URL", weburl);
        intent.putExtra("MASK_DATA", maskData);
        return intent;

    }

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        // Below KitKat the spacer is hidden; from KitKat on it is shown at the system status bar
        // height, so the page begins below the status bar.
        statusBar.setVisibility(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? View.VISIBLE : View.GONE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
            lp.height = StatusBarUtils.getStatusBarHeight(mContext);
            statusBar.setLayoutParams(lp);
        }
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        initWebView();
        // maskJson is read after the fragment transaction is queued; it is only used later, when
        // the page asks for it through updateMaskData.
        maskJson = getIntent().getStringExtra("MASK_DATA");

    }

    private void initWebView() {
        String urlRequest = getIntent().getStringExtra("WEB_URL");

        // The app id and version go into this map as solriro-appid and solriro-appversion, and the
        // map is handed to the web config together with the URL.
        HashMap<String, String> urlArgs = new HashMap<>(2);
        urlArgs.put("solriro-appid", AppServiceManager.getVersionService().getAppId());
        String version = "3.1.4";
        urlArgs.put("solriro-appversion", version);
        // The same values are also appended as version and project query parameters; buildUpon
        // keeps any query already present, so a URL ending in ?x=1 becomes
        // ?x=1&version=...&project=<app id>.
        Uri.Builder uriRequest = Uri.parse(urlRequest).buildUpon();
        uriRequest.appendQueryParameter("version", version);
        uriRequest.appendQueryParameter("project", AppServiceManager.getVersionService().getAppId());
        Log.e("URL", uriRequest.build().toString());
        WebConfigBuilder builder = new WebConfigBuilder.Builder()
                .url(uriRequest.build().toString())
                .urlArgs(urlArgs)
                .cacheEnable(true)
                .javaScriptEnable(true)
                .progressEnable(true)
                .refreshEnable(false)
                .hardwareAccelerateEnable(true)
                .webListenerImpl(new WebViewListenerAdapter() {
                    // The adapter's default handling runs first, then the URL goes to the
                    // activity's bridge check.
                    @Override
                    public void overrideUrlLoading(@NotNull WebView view, @NotNull String url) {
                        super.overrideUrlLoading(view, url);
                        MaskWebViewActivity.this.overrideUrlLoading(view, url);
                    }
                })
                .build();
        // replace swaps any fragment in R.id.container for the new WebFragment; commit only
        // schedules the transaction, so the fragment's views come later.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        webFragment = WebFragment.Companion.newInstance(builder);
        ft.replace(R.id.container, webFragment).commit();


    }

    /**
     * parseProtocol decides the outcome: when it returns true the URL is loaded into the same
     * view, and when it returns false the load stops here.
     */
    private void overrideUrlLoading(WebView view, String url) {
        if (maskProtocolParser == null) {
            maskProtocolParser = new MaskProtocolParser("native-asyn", this);
        }
        boolean isContinue = maskProtocolParser.parseProtocol(url);
        if (isContinue) {
            view.loadUrl(url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the web view has history, the back key is consumed here, so onBackPressed is
        // reached by the key only when there is nothing to go back to or the view is null.
        WebView webview = webFragment.getWebView();
        if (webview != null) {
            if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
                webview.goBack();// 返回前一个页面
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @JavascriptInterface
    public void invalidate() {
    }

    @JavascriptInterface
    public void alert(String message) {
        new AlertDialog.Builder(this).setMessage(message).setPositiveButton(R.string.confirm, null).show();
    }

    @JavascriptInterface
    public void toast(String message) {
        if (TextUtils.isEmpty(message))
            return;
    }

    @JavascriptInterface
    public void showProgressDialog() {
        showProgress(false);
    }


    @JavascriptInterface
    public void hideProgressDialog() {
        hideProgress();
    }

    @Override
    public void onBackPressed() {
        // A registered callback takes priority over web history, and the activity stays open until
        // setRegisterCBInfo clears the flag. registerCBCode is inserted without quotes, so it must
        // already be valid script: a code written as 'close', quotes included, produces
        // nativeCall('close').
        if (isRegisterCB) {
            L.e("返回h5数据:" + "javascript:nativeCall(" + registerCBCode + ")");
            webFragment.loadUrl("javascript:nativeCall(" + registerCBCode + ")");
        } else {
            WebView webView = webFragment.getWebView();
            if (webView != null && webView.canGoBack()) {
                webView.goBack();// 返回前一个页面
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Stores the back-press state read by onBackPressed; passing false returns back handling to
     * web history and then to the activity.
     */
    public void setRegisterCBInfo(boolean isRegisterCB, String callbackCode) {
        this.isRegisterCB = isRegisterCB;
        this.registerCBCode = callbackCode;

    }

    /**
     * Sends maskJson unquoted as the data argument of nativeCallback, so it must be a valid script
     * literal such as a JSON object.
     */
    public void updateMaskData(String callbackCode) {
        if (maskJson != null) {
            userJavascript(maskJson, callbackCode);
        }
    }


    /**
     * Replies with a JSON object holding token, appVersion, a device description and projId.
     * masksToken is added only when the common service holds a non-empty one.
     */
    @JavascriptInterface
    public void updateUserData(String callbackCode) {
        HashMap<String, Object> map = new HashMap<>();


        map.put("token", AppServiceManager.getUserInfoService().getConfigInfo().getCompanyToken());
        map.put("appVersion", "3.1.4");
        map.put("deviceInfo", "设备名称: " + android.os.Build.BRAND +
                "-" + android.os.Build.MODEL + ",系统版本号:" + android.os.Build.VERSION.SDK_INT + "-" + android.os.Build.VERSION.RELEASE);

        // projId is parsed from the app id with Integer.valueOf, so an app id that is not decimal
        // integer text throws NumberFormatException here.
        map.put("projId", Integer.valueOf(AppServiceManager.getVersionService().getAppId()));
        if (!TextUtils.isEmpty(AppServiceManager.getCommonService().getMaskToken())) {
            map.put("masksToken", AppServiceManager.getCommonService().getMaskToken());
        }


        userJavascript(JsonUtils.mapToJson(map), callbackCode);
    }

    /**
     * The callback code is wrapped in single quotes and the JSON follows unquoted: callbackCode
     * cb1 with data {"a":1} becomes javascript:nativeCallback('cb1',{"a":1}). The result of the
     * evaluation is ignored.
     */
    private void userJavascript(String dataJson, String callbackCode) {

        String format = String.format("'%s',%s", callbackCode, dataJson);
        String jsScript = String.format("javascript:nativeCallback(%s)", format);
        L.e("返回h5数据：" + jsScript);
        webFragment.getWebView().evaluateJavascript(jsScript, value -> {
        });

    }

    /**
     * Opens the barcode scanner inside FragmentLoadActivity. The fragment is registered through
     * LoadFragment, the scanner options are attached to the config as a BaseEvent, and only then
     * is the host activity started.
     */
    @JavascriptInterface
    public void scan() {
        MultifunctionBarcodeFragment multifunctionBarcodeFragment = new MultifunctionBarcodeFragment();

        FragmentLoadConfig config = new FragmentLoadConfig(multifunctionBarcodeFragment);
        FragmentLoadActivity.LoadFragment(config);
        MultifunctionBarcodeFragment.FunctionConfig functionConfig = MultifunctionBarcodeFragment.newBuilder()
                .setSupportBanner(false)
                .setSupportAlbum(true)
                .setToolbarTitle("扫一扫")
                .setOrigin(4)
                .build();
        config.setEvent(new BaseEvent<>(Event.EVENT_FRAGMENT_BARCODE_CONFIG, functionConfig));
        mContext.startActivity(new Intent(mContext, FragmentLoadActivity.class));
    }

    /**
     * The JSON's type picks the image source. SaveContentPic downloads imageUrl. SaveImageData,
     * also accepted with a trailing space, decodes the imageData bytes. Any other type only shows
     * a toast, as does an empty URL or byte array. Both image paths save to /zennelia/pro/web.
     */
    @JavascriptInterface
    public void saveImage(String json) {
        H5InteractionSaveImageBean saveImage = JsonUtils.fromJson(json, H5InteractionSaveImageBean.class);
        if ("SaveContentPic".equals(saveImage.getType())) {
            if (TextUtils.isEmpty(saveImage.getImageUrl())) {
                ToastUtils.showShort(mContext, "图片资源不存在");
                return;
            }
            downloadImg(saveImage.getImageUrl());

        } else if ("SaveImageData".equals(saveImage.getType()) || "SaveImageData ".equals(saveImage.getType())) {
            if (saveImage.getImageData() == null || saveImage.getImageData().length == 0) {
                ToastUtils.showShort(mContext, "图片资源不存在");
                return;
            }
            FileUtils.saveBitmap(BitmapFactory.decodeByteArray(saveImage.getImageData(), 0, saveImage.getImageData().length), "/zennelia/pro/web");

        } else {
            ToastUtils.showShort(mContext, "保存图片的数据源类型未知");

        }

    }


    /**
     * map decodes the downloaded body into a Bitmap and onNext saves it; the subscription's
     * Disposable is added to the activity's disposables.
     */
    private void downloadImg(String imgUrl) {
        RetrofitManager.common().downloadImgFromNet(imgUrl)
                .map(new Function<ResponseBody, Bitmap>() {
                    @Override
                    public Bitmap apply(ResponseBody responseBody) throws Exception {
                        // finally closes the response body whether decoding succeeds or throws.
                        try {
                            // If decodeStream returns null, RxJava's map rejects the null value,
                            // so the chain ends in onError and shows the failure toast.
                            return BitmapFactory.decodeStream(responseBody.byteStream());
                        } finally {
                            responseBody.close();
                        }
                    }
                })
                .compose(RxUtils.applySchedulers())
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getDisposables().add(d);
                    }

                    @Override
                    public void onNext(Bitmap bitmap) {

                        FileUtils.saveBitmap(bitmap, "/zennelia/pro/web");
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(mContext, "图片保存失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @JavascriptInterface
    public void share(String json) {
        H5InteractionShareBean shareBean = JsonUtils.fromJson(json, H5InteractionShareBean.class);

    }

    /**
     * Strings other than exactly black or white leave the colour unchanged.
     */
    @JavascriptInterface
    public void changeStatusBarColor(String rgb) {
        if (COLOR_BLACK.equals(rgb)) {
            statusBar.setBackgroundColor(getResources().getColor(R.color.black));

        } else if (COLOR_WHITE.equals(rgb)) {
            statusBar.setBackgroundColor(getResources().getColor(R.color.white));
        }
    }


    /**
     * The layout must contain the status_bar view bound above and the container that initWebView
     * fills.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }


}
