/*
 * Loads a bundled local H5 settings page inside a WebFragment and answers the page's requests
 * natively: purchasing packages, queuing data syncs, creating staff, scanning barcodes and picking
 * or capturing images. On create, the intent's VALUE_INT selects an entry route, and getUrl builds
 * a file URL to index.html carrying token, host and entryURL. Intercepted navigations go to
 * H5SettingProtocol, and results return to the page through JavaScript calls such as
 * scanCodeCallback and titleImageCallback. Sync requests collect in syncSet and are sent to
 * FineGritSyncService in one batch in onDestroy. Back handling asks the page first.
 */
package com.solriro.zennelia.module.main.more;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.common.utils.JsonUtils;
import com.solriro.zennelia.common.utils.StatusBarUtils;
import com.solriro.zennelia.domain.bean.ZenneliaPackageInfo;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.domain.service.sync.SynchronizeType;
import com.solriro.zennelia.domainImpl.http.RetrofitManager;
import com.solriro.zennelia.domainImpl.http.gsonConverter.CustomConverterFactory;
import com.solriro.zennelia.helper.MatisseHelper;
import com.solriro.zennelia.module.account.packagelist.OnlinePayActivity;
import com.solriro.zennelia.module.base.BaseActivity;
import com.solriro.zennelia.module.base.OnProgressRequestCallback;
import com.solriro.zennelia.module.common.FragmentLoadActivity;
import com.solriro.zennelia.module.common.FragmentLoadConfig;
import com.solriro.zennelia.module.main.more.bean.CameraAndAlbum;
import com.solriro.zennelia.module.main.more.staff.NewStaffByWeChatMiniProgramActivity;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.service.FineGritSyncService;
import com.solriro.zennelia.ui.web.H5SettingProtocol;
import com.solriro.zennelia.ui.web.IWebProtocolParser;
import com.solriro.zennelia.ui.web.WebConfigBuilder;
import com.solriro.zennelia.ui.web.WebFragment;
import com.solriro.zennelia.ui.web.WebViewListenerAdapter;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;
import com.zhihu.matisse.Matisse;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 描述:用于加载H5的设置网页
 */
public class H5SettingActivity extends BaseActivity {

    /**
     * Source-only marker restricting urlType arguments to the eight page constants declared below.
     */
    @IntDef({CHILD_ACCOUNT, SIZE, UNIT, COLOR, NORMAL, MAIL, PRINT, MAIL_BUY_CHILD_ACCOUNT})
    @Retention(value = RetentionPolicy.SOURCE)
    public @interface UrlType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface EntryType {
    }

    /**
     * Page selectors passed as the VALUE_INT extra; getUrl maps each to an entryURL route, and
     * NORMAL or any other value, including the -1 used when the extra is absent, adds no entryURL.
     */
    public static final int CHILD_ACCOUNT = 0X0001;
    public static final int SIZE = 0X0002;
    public static final int UNIT = 0X0003;
    public static final int COLOR = 0x0004;
    public static final int NORMAL = 0X0005;
    public static final int MAIL = 0X0006;
    public static final int PRINT = 0X0007;
    public static final int MAIL_BUY_CHILD_ACCOUNT = 0X0008;

    @BindView(R.id.status_bar)
    View statusBar;

    /**
     * Built in onActivityCreate with this activity as its target and consulted for every
     * intercepted URL in overrideUrlLoading.
     */
    private IWebProtocolParser h5SettingProtocol;
    private int urlType;
    private WebFragment webFragment;
    private String baseUrl; //当前的网页地址

    public static final String MAIL_FROM_FLUTTER = "mail_from_flutter";

    /**
     * Names of SynchronizeType constants; being a set, repeated requests for the same type
     * collapse into one entry before onDestroy sends them.
     */
    private HashSet<String> syncSet; //需要在activity关闭后需要同步的细分数据

    /**
     * Values the page passes to syncProperty; each maps to exactly one SynchronizeType name added
     * to syncSet.
     */
    public static final String SYNC_PRODUCT_PROPERTY = "syncProductProperty";
    public static final String SYNC_PRODUCT_MARK = "syncProductMark";
    public static final String SYNC_PRODUCT_MARK_CONFIG = "syncProductMarkConfig";
    public static final String SYNC_PRODUCT_GROUP = "syncProductGroup";
    public static final String SYNC_COLOR = "syncColor";
    public static final String SYNC_SIZE = "syncSize";
    public static final String SYNC_UNIT = "syncUnit";
    public static final String SYNC_PRICE_CONFIG = "syncPriceConfig";
    public static final String SYNC_PRICE = "syncPrice";
    public static final String SYNC_PRICE_LEVEL = "syncPriceLevel";
    public static final String SYNC_PRICE_STRATEGY = "syncPriceStrategy";
    public static final String SYNC_BARCODE = "syncBarcode";
    public static final String SYNC_CLIENT_GROUP = "syncClientGroup";
    public static final String SYNC_CLIENT_LEVEL = "syncClientLevel";
    public static final String SYNC_STAFF_LIST = "syncStaffList";
    public static final String SYNC_PAYMENT_WAY = "syncPaymentWay";   //收款方式
    public static final String SYNC_SHOP = "syncShop";
    public static final String SYNC_WAREHOUSE = "syncWarehouse";
    public static final String SYNC_SALE_ORDER_BILL = "syncSaleOrderBill";
    public static final String SYNC_SALE_ORDER_BILL_OF_PRICE_ADJUST = "syncSaleOrderBillOfPriceAdjust";
    public static final String SYNC_SALE_ORDER_BILL_OF_TAB = "syncSaleOrderBillOfTab";
    public static final String SYNC_SALE_ORDER_BILL_OF_OTHER = "syncSaleOrderBillOfOther";
    public static final String SYNC_DELIVERY_ORDER_BILL = "syncDeliveryOrderBill";
    public static final String SYNC_DELIVERY_ORDER_BILL_OF_OTHER = "syncDeliveryOrderBillOfOther";
    public static final String SYNC_PERMISSION = "syncPermission";


    /**
     * Starts the page with only the page type; buy later forwards a null ENTRY_TYPE_INT because
     * none was set here.
     */
    public static void JumpH5SettingActivity(Context context, @UrlType int urlType) {
        Intent intent = new Intent(context, H5SettingActivity.class);
        intent.putExtra("VALUE_INT", urlType);
        context.startActivity(intent);
    }

    /**
     * Same as above but also stores entryType, which buy copies into the OnlinePayActivity intent.
     */
    public static void JumpH5SettingActivity(Context context, @UrlType int urlType, @EntryType String entryType) {
        Intent intent = new Intent(context, H5SettingActivity.class);
        intent.putExtra("VALUE_INT", urlType);
        intent.putExtra("ENTRY_TYPE_INT", entryType);
        context.startActivity(intent);
    }


    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        syncSet = new HashSet<>();
        // A missing extra yields -1, which getUrl treats like NORMAL and which matches neither
        // CHILD_ACCOUNT nor PRINT.
        urlType = getIntent().getIntExtra("VALUE_INT", -1);
        // syncSet, urlType and the protocol must exist before initWebView, because getUrl reads
        // urlType and may add to syncSet, and page callbacks use the protocol.
        h5SettingProtocol = new H5SettingProtocol("h5", this);
        receiveEvent();
        setupStatus();
        initWebView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void onReceiveEvent(int eventCode, BaseEvent event) {
        super.onReceiveEvent(eventCode, event);
        // A mail refresh event closes this page, which also triggers the pending sync flush in
        // onDestroy.
        if (eventCode == Event.EVENT_WEB_MAIL_REFRESH) {
            finish();
        }

        if (eventCode == Event.EVENT_H5_SCAN_RESULT) {
            // The scan result is placed inside a single-quoted JS string literal, so backslashes
            // are doubled first and quotes and line breaks escaped after; for example a'b becomes
            // a\'b, and a null result is concatenated as the text null.
            String scanBar = (String) event.getData();
            // 转义后再放入JS字符串
            String safeBar = scanBar == null ? null : scanBar.replace("\\", "\\\\").replace("'", "\\'")
                    .replace("\n", "\\n").replace("\r", "\\r");
            // Hands the escaped barcode to the page's scanCodeCallback function.
            webFragment.loadUrl("javascript:scanCodeCallback('" + safeBar + "')");
        }
    }

    /**
     * 处理沉浸式状态栏
     */
    private void setupStatus() {
        // The status bar placeholder only shows on KitKat and later, where it takes the system
        // status bar height.
        statusBar.setVisibility(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? View.VISIBLE : View.GONE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The cast requires the placeholder's parent in activity_web_view to be a
            // LinearLayout.
            LinearLayout.LayoutParams statusBarParams = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
            statusBarParams.height = StatusBarUtils.getStatusBarHeight(mContext);
            statusBar.setLayoutParams(statusBarParams);
        }
    }

    private void initWebView() {
        // App id and app version sent with the page as URL arguments through the web config.
        HashMap<String, String> urlArgs = new HashMap<>(2);
        urlArgs.put("solriro-appid", AppServiceManager.getVersionService().getAppId());
        urlArgs.put("solriro-appversion", "3.1.4");
        // JavaScript must stay enabled because every native-to-page exchange in this class runs
        // through javascript: URLs or evaluateJavascript.
        WebConfigBuilder webConfig = new WebConfigBuilder.Builder()
                .url(getUrl(urlType))
                .urlArgs(urlArgs)
                .cacheEnable(true)
                .javaScriptEnable(true)
                .progressEnable(true)
                .refreshEnable(false)
                .hardwareAccelerateEnable(true)
                .webListenerImpl(new WebViewListenerAdapter() {
                    @Override
                    public void overrideUrlLoading(@NotNull WebView webView, @NotNull String url) {
                        super.overrideUrlLoading(webView, url);
                        // Forwards each intercepted navigation to this activity's protocol check
                        // after the adapter's default handling.
                        H5SettingActivity.this.overrideUrlLoading(webView, url);
                    }
                })
                .build();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        webFragment = WebFragment.Companion.newInstance(webConfig);
        // The fragment is only attached when newInstance returned one; webFragment is still read
        // later with null checks.
        if (null != webFragment) {
            fragmentTransaction.replace(R.id.container, webFragment).commit();
        }
    }

    /**
     * 拼接网页常用的配置参数
     * token、host 及 entryURL
     */
    private String getUrl(int urlType) {
        // The page is served from files copied under the app's private files directory, not from
        // the network.
        File indexFile = new File(getFilesDir(), "/local_h5_url/dist/index.html");
        String local_url = Uri.fromFile(indexFile).toString();
        // The company token travels in the query string so the page can authenticate its own
        // requests.
        String url = local_url + "?debug=0&token=" + AppServiceManager.getUserInfoService().getConfigInfo().getCompanyToken();
        // After host is appended, the next step drops the final character of the whole string,
        // which is the last character of the host value.
        url = url + "&host=" + RetrofitManager.DEF_BASE_URL;
        //去掉末尾的一个字符
        url = url.substring(0, url.length() - 1);
        // Appends the page route; MAIL_BUY_CHILD_ACCOUNT also adds from=flutter.
        switch (urlType) {
            case UNIT:
                url = url + "&entryURL=/unit/unit";
                break;
            case COLOR:
                url = url + "&entryURL=/color/color";
                break;
            case CHILD_ACCOUNT:
                url = url + "&entryURL=/childAccount/childAccount";
                break;
            case SIZE:
                url = url + "&entryURL=/size/size";
                break;
            case MAIL:
                url = url + "&entryURL=/mail/mail";
                break;
            case PRINT:
                url = url + "&entryURL=/printer_new/printer/printer_new";
                break;
            case MAIL_BUY_CHILD_ACCOUNT:
                url = url + "&entryURL=/mail/product-purchase/2" + "&from=flutter";
                break;
            case NORMAL:
            default:
                break;
        }
        // The token value is masked before logging, e.g. token=abc123&host=x is logged as
        // token=***&host=x.
        Log.e(getTAG(), String.format("H5当前加载网页地址是:%s", url.replaceAll("token=[^&]*", "token=***")));
        // Opening the child account page always queues a permission sync, flushed when the
        // activity is destroyed.
        if (urlType == CHILD_ACCOUNT) {
            syncPermission();
        }
        // Stores the final URL so it is kept as the current page address.
        baseUrl = url;
        return url;
    }


    /**
     * h5跳转url拦截
     */
    private void overrideUrlLoading(@NotNull WebView webView, @NotNull String url) {
        // Loads the URL in the same web view only when the protocol parser returns true; otherwise
        // the URL is not loaded here.
        if (h5SettingProtocol.parseProtocol(url)) {
            webView.loadUrl(url);
        }
    }

    /**
     * Receives a URL-encoded JSON array of package info, decodes it and opens the online payment
     * screen.
     */
    public void buy(String packages) {
        String decode = null;
        try {
            // If decoding fails, decode stays null and flows into logging and JSON parsing.
            decode = URLDecoder.decode(packages, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Log.e(getTAG(), decode);
        // Parses the decoded JSON into ZenneliaPackageInfo objects with Gson via JsonUtils.
        List<ZenneliaPackageInfo> packageInfoList = JsonUtils.fromJson(decode, new TypeToken<List<ZenneliaPackageInfo>>() {
        }.getType());
        Intent intent = new Intent(H5SettingActivity.this, OnlinePayActivity.class);
        // Copies both the entry type and page type from this activity's own intent, with 0 as the
        // page type fallback.
        intent.putExtra("ENTRY_TYPE_INT", getIntent().getStringExtra("ENTRY_TYPE_INT"));
        intent.putExtra("VALUE_INT", getIntent().getIntExtra("VALUE_INT", 0));
        startActivity(intent);
        // Posted as sticky after startActivity so OnlinePayActivity can still receive the package
        // list when it subscribes later.
        RxBus.getInstance().postSticky(new BaseEvent(Event.EVENT_PACKAGE_LIST, Tuple2.create(packageInfoList, 2)));
    }

    /**
     * 记录H5要求同步的数据类型，为空时同步全部数据
     *
     * @param dataType
     */
    public void syncProperty(String dataType) {
        // An empty or null type requests every config via AllConfig; an unknown non-empty type
        // matches no case and queues nothing.
        if (TextUtils.isEmpty(dataType)) {
            syncAll();
        } else {
            // Each case only adds a SynchronizeType name to syncSet; no sync runs until onDestroy.
            switch (dataType) {
                case SYNC_PRODUCT_PROPERTY:
                    syncProductProperty();
                    break;
                case SYNC_PRODUCT_MARK:
                    syncProductMark();
                    break;
                case SYNC_PRODUCT_MARK_CONFIG:
                    SyncProductMarkConfig();
                    break;
                case SYNC_PRODUCT_GROUP:
                    syncProductGroup();
                    break;
                case SYNC_COLOR:
                    syncColor();
                    break;
                case SYNC_SIZE:
                    syncSize();
                    break;
                case SYNC_UNIT:
                    syncUnit();
                    break;
                case SYNC_PRICE_CONFIG:
                    syncPriceConfig();
                    break;
                case SYNC_PRICE:
                    syncPrice();
                    break;
                case SYNC_PRICE_LEVEL:
                    syncPriceLevel();
                    break;
                case SYNC_PRICE_STRATEGY:
                    syncPriceStrategy();
                    break;
                case SYNC_BARCODE:
                    syncBarcode();
                    break;
                case SYNC_CLIENT_GROUP:
                    syncClientGroup();
                    break;
                case SYNC_CLIENT_LEVEL:
                    syncClientLevel();
                    break;
                case SYNC_STAFF_LIST:
                    syncStaffList();
                    break;
                case SYNC_SHOP:
                    syncShop();
                    break;
                case SYNC_WAREHOUSE:
                    syncWarehouse();
                    break;
                case SYNC_SALE_ORDER_BILL:
                    syncSaleOrderBill();
                    break;
                case SYNC_SALE_ORDER_BILL_OF_PRICE_ADJUST:
                    syncSaleOrderBillOfPriceAdjust();
                    break;
                case SYNC_SALE_ORDER_BILL_OF_TAB:
                    syncSaleOrderBillOfTab();
                    break;
                case SYNC_SALE_ORDER_BILL_OF_OTHER:
                    syncSaleOrderBillOfOther();
                    break;
                case SYNC_DELIVERY_ORDER_BILL:
                    syncDeliveryOrderBill();
                    break;
                case SYNC_DELIVERY_ORDER_BILL_OF_OTHER:
                    syncDeliveryOrderBillOfOther();
                    break;
                case SYNC_PERMISSION:
                    syncPermission();
                    break;
                case SYNC_PAYMENT_WAY:
                    syncPaymentWay();
                    break;
            }
        }
    }


    /**
     * 同步所有数据
     */
    private void syncAll() {
        // Every sync helper below follows this pattern, adding a single enum name, so calling any
        // of them twice keeps one entry.
        syncSet.add(SynchronizeType.AllConfig.name());
    }

    /**
     * 同步商品属性
     */
    private void syncProductProperty() {
        syncSet.add(SynchronizeType.ProductProperty.name());
    }

    /**
     * 商品标记
     */
    private void syncProductMark() {
        syncSet.add(SynchronizeType.ProductMark.name());
    }

    /**
     * 同步商品标记相关配置
     */
    private void SyncProductMarkConfig() {
        syncSet.add(SynchronizeType.ProductMarkConfig.name());
    }

    /**
     * 同步商品分组
     */
    private void syncProductGroup() {
        syncSet.add(SynchronizeType.ProductGroup.name());
    }

    private void syncColor() {
        syncSet.add(SynchronizeType.Color.name());
    }

    private void syncSize() {
        syncSet.add(SynchronizeType.Size.name());
    }

    private void syncUnit() {
        syncSet.add(SynchronizeType.Unit.name());
    }

    /**
     * 同步价格配置
     */
    private void syncPriceConfig() {
        syncSet.add(SynchronizeType.PriceConfig.name());
    }

    private void syncPrice() {
        syncSet.add(SynchronizeType.Price.name());
    }

    private void syncPriceLevel() {
        syncSet.add(SynchronizeType.PriceLevel.name());
    }

    private void syncPriceStrategy() {
        syncSet.add(SynchronizeType.PriceStrategy.name());
    }

    /**
     * 同步条码信息
     */
    private void syncBarcode() {
        syncSet.add(SynchronizeType.Barcode.name());
    }

    /**
     * 同步客户分组
     */
    private void syncClientGroup() {
        syncSet.add(SynchronizeType.ClientGroup.name());
    }

    /**
     * 同步客户等级
     */
    private void syncClientLevel() {
        syncSet.add(SynchronizeType.ClientLevel.name());
    }

    /**
     * 同步员工列表
     */
    private void syncStaffList() {
        syncSet.add(SynchronizeType.Staff.name());
    }

    /**
     * 同步门店列表
     */
    private void syncShop() {
        syncSet.add(SynchronizeType.Shop.name());
    }

    /**
     * 同步仓库列表
     */
    private void syncWarehouse() {
        syncSet.add(SynchronizeType.Warehouse.name());
    }

    /**
     * 同步销售开单所需数据
     */
    private void syncSaleOrderBill() {
        syncSet.add(SynchronizeType.SaleOrderBill.name());
    }

    /**
     * 同步销售开单附加费用数据
     */
    private void syncSaleOrderBillOfPriceAdjust() {
        syncSet.add(SynchronizeType.OrderFee.name());
    }

    /**
     * 同步销售开单订单标签数据
     */
    private void syncSaleOrderBillOfTab() {
        syncSet.add(SynchronizeType.OrderTag.name());
    }

    /**
     * 同步销售开单其他数据
     */
    private void syncSaleOrderBillOfOther() {
        syncSet.add(SynchronizeType.SaleOrderBillOfOther.name());
    }

    /**
     * 同步配送开单所需数据
     */
    private void syncDeliveryOrderBill() {
        syncSet.add(SynchronizeType.DeliveryOrderBill.name());
    }

    /**
     * 同步配送开单其他数据
     */
    private void syncDeliveryOrderBillOfOther() {
        syncSet.add(SynchronizeType.DeliveryOrderBillOfOther.name());
    }

    /**
     * 同步部分权限模块的数据
     */
    private void syncPermission() {
        syncSet.add(SynchronizeType.Permission.name());
    }

    /**
     * 同步收款方式
     */
    private void syncPaymentWay() {
        syncSet.add(SynchronizeType.PaymentWay.name());
    }

    //创建员工
    public void jumpStaffCreate(int id) {
        // Without a shop, -1 is passed as the SHOP_ID extra.
        jumpStaffCreate(id, -1);
    }

    public void jumpStaffCreate(int accountId, int shopId) {
        // Ids of zero or below show an error message and start nothing.
        if (!checkIsLegalAccount(accountId)) {
            showMessage("输入有误");
            return;
        }
        Intent intent = new Intent(mContext, NewStaffByWeChatMiniProgramActivity.class);
        intent.putExtra("VALUE_INT", accountId);
        intent.putExtra("SHOP_ID", shopId);
        startActivity(intent);
    }

    public void h5Scan() {
        // The barcode fragment is registered through FragmentLoadActivity.LoadFragment, then
        // receives its scan options as an event before FragmentLoadActivity is started.
        FragmentLoadConfig loadConfig = new FragmentLoadConfig(new MultifunctionBarcodeFragment());
        FragmentLoadActivity.LoadFragment(loadConfig);

        MultifunctionBarcodeFragment.FunctionConfig config = MultifunctionBarcodeFragment.newBuilder()
                .setSupportBanner(false)
                .setSupportAlbum(false)
                .setToolbarTitle("扫一扫")
                .setOrigin(4)
                .build();

        // Attaches the scan options (no banner, no album, title and origin 4) to the load config
        // so the fragment receives them.
        loadConfig.setEvent(new BaseEvent(Event.EVENT_FRAGMENT_BARCODE_CONFIG, config));

        mContext.startActivity(new Intent(mContext, FragmentLoadActivity.class));
    }


    CameraAndAlbum cameraAndAlbum = null;

    // 显示相机相册可调用界面
    public void showCameraAndAlbum(String cameraAndAlbumJson) {
        // Parses the page's JSON into cameraAndAlbum, kept in the field because onActivityResult
        // later reads its callback and size settings; callModel 1 calls toMatisse, 2 calls
        // takePhoto, 3 calls getAlertDialogBuilder, and any other value does nothing.
        cameraAndAlbum = CustomConverterFactory.createGson().fromJson(cameraAndAlbumJson, CameraAndAlbum.class);

        // 获取了json字串 配置好参数
        switch (cameraAndAlbum.getCallModel()) {
            case 1:
                MatisseHelper.toMatisse(H5SettingActivity.this, 1);
                break;
            case 2:
                MatisseHelper.takePhoto(H5SettingActivity.this);
                break;
            case 3:
                MatisseHelper.getAlertDialogBuilder(this, 1);
                break;
            default:
                break;
        }
    }


    // 图片压缩
    public static Bitmap scaleBitmapImage(Bitmap bitmap, CameraAndAlbum cameraAndAlbum) {
        // cameraAndAlbum is read before the bitmap null check, so it must be non-null even when
        // bitmap is null.
        int callBackModel = cameraAndAlbum.getCallBackModel();
        if (bitmap == null) {
            return null;
        }
        // callBackModel 1 returns the image unchanged, 2 resizes to the requested size and
        // optionally greys it, 3 only greys it, and any other value returns null.
        if (callBackModel == 1) {
            return bitmap;
        } else if (callBackModel == 2) {
            boolean colorless = cameraAndAlbum.getClaim().isColorless();
            int size_width = cameraAndAlbum.getClaim().getSize_width();
            int size_height = cameraAndAlbum.getClaim().getSize_height();

            float w = bitmap.getWidth();
            float h = bitmap.getHeight();
            Matrix matrix = new Matrix();
            // Scales to the exact requested size without keeping the aspect ratio; for example
            // 3000x2000 to 600x400 gives sx = sy = 0.2.
            float sx = (float) size_width / w;
            float sy = (float) size_height / h;
            matrix.postScale(sx, sy);
            Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, (int) w, (int) h, matrix, true);
            if (colorless) {
                return convertToBlackWhite(resizeBmp);
            }
            return resizeBmp;
        } else if (callBackModel == 3) {
            // 黑白处理
            return convertToBlackWhite(bitmap);
        }
        // Unrecognised callback models return null, which onActivityResult turns into an empty
        // result with code -1.
        return null;
    }

    //黑白程序处理
    public static Bitmap convertToBlackWhite(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Reads all pixels into one array in row order, so pixel (row i, column j) sits at width *
        // i + j.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        // Every output pixel gets full opacity, whatever its input alpha.
        int alpha = 0xFF << 24;
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                int grey = pixels[width * i + j];

                int red = ((grey & 0x00FF0000) >> 16);
                int green = ((grey & 0x0000FF00) >> 8);
                int blue = (grey & 0x000000FF);

                // Weighted luminance; for R=200, G=100, B=50 this gives 60 + 59 + 5.5 = 124.5,
                // truncated to 124 and written to all three channels.
                grey = (int) (red * 0.3 + green * 0.59 + blue * 0.11);
                grey = alpha | (grey << 16) | (grey << 8) | grey;
                pixels[width * i + j] = grey;
            }
        }
        // The grey pixels go into an RGB_565 bitmap, which keeps no alpha channel.
        Bitmap newBmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        newBmp.setPixels(pixels, 0, width, 0, 0, width, height);
        // Extracting a thumbnail at the same width and height keeps the image size unchanged.
        newBmp = ThumbnailUtils.extractThumbnail(newBmp, width, height);

        return newBmp;
    }

    // 按较长边不超过1500采样并缩放图片
    public Bitmap transformBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // First pass reads only the dimensions into options; no pixels are decoded.
        options.inJustDecodeBounds = true;
        Bitmap tempBitmap = BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        float w = options.outWidth;
        float h = options.outHeight;
        float maxSide = 1500f;
        float be = 1;
        // Only the longer side decides the factor; a square image takes neither branch, so it
        // keeps factor 1 and full size.
        if (w > h && w > maxSide) {
            be = w / maxSide;
        } else if (w < h && h > maxSide) {
            be = h / maxSide;
        }
        // Guards the factor so it never falls below one step.
        if (be <= 0)
            be = 1;
        // inSampleSize truncates the factor; for a 4000x3000 image be is about 2.67, so decoding
        // samples by 2 to about 2000x1500.
        options.inSampleSize = (int) be;
        tempBitmap = BitmapFactory.decodeFile(path, options);
        // Final exact resize by the untruncated factor; the 4000x3000 example ends at 1500x1125.
        return Bitmap.createScaledBitmap(tempBitmap, (int) (w / be), (int) (h / be), true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful Matisse pick is handled; other request codes and cancellations only
        // reach the superclass.
        if (requestCode == MatisseHelper.REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            List<String> paths = Matisse.obtainPathResult(data);
            // Uses only the first selected path.
            final String filePath = paths.get(0);

            // Sends the result string to the page's titleImageCallback when a web view exists; an
            // empty string is sent when processing produced nothing.
            OnProgressRequestCallback<BaseResponse<String>> responseCallback = new OnProgressRequestCallback<BaseResponse<String>>(this) {
                @Override
                public void onResponse(BaseResponse<String> response) {
                    String bs64 = response.getResult();
                    WebView web = null;
                    if (null != webFragment) {
                        web = webFragment.getWebView();
                    }
                    if (null != web) {
                        web.loadUrl("javascript:titleImageCallback('" + bs64 + "')");
                    }
                }
            };
            // Resizing, compression and Base64 encoding happen inside this Observable, with
            // threads chosen by RxUtils.applySchedulers.
            Observable.create(new ObservableOnSubscribe<BaseResponse<String>>() {
                @Override
                public void subscribe(ObservableEmitter<BaseResponse<String>> emitter) throws Exception {

                    File file = new File(filePath);
                    // Relies on cameraAndAlbum having been set by showCameraAndAlbum before the
                    // picker returned.
                    Bitmap bitmap = scaleBitmapImage(transformBitmap(filePath), cameraAndAlbum);
                    String jsonString = "";
                    if (bitmap != null) {
                        ByteArrayOutputStream baos = null;
                        try {
                            baos = new ByteArrayOutputStream();
                            // Compresses as JPEG at quality 60; width and height are reported from
                            // the processed bitmap, not the original file.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, baos);
                            float bw = bitmap.getWidth();
                            float bh = bitmap.getHeight();
                            byte[] byteArray = baos.toByteArray();//转为byte数组
                            HashMap<String, String> map = new HashMap<>(3);
                            // The JSON holds a data URI with unwrapped Base64 plus height and
                            // width as float strings, e.g. 1500.0.
                            map.put("pic", "data:image/jpeg;base64," + Base64.encodeToString(byteArray, Base64.NO_WRAP));
                            map.put("height", String.valueOf(bh));
                            map.put("width", String.valueOf(bw));
                            jsonString = JsonUtils.getGson().toJson(map);
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // The stream is closed and the bitmap recycled even when encoding
                            // throws, so the bitmap is not reused after this block.
                            if (baos != null) {
                                baos.close();
                            }
                            // 回收bitmap空间
                            if (!bitmap.isRecycled()) {
                                bitmap.recycle();
                            }
                        }
                    }
                    // An empty JSON string, from a null bitmap or a failed encode, is reported
                    // with code -1, otherwise 0.
                    emitter.onNext(BaseResponse.create(jsonString, TextUtils.isEmpty(jsonString) ? -1 : 0, ""));
                    emitter.onComplete();

                }
            }).compose(RxUtils.<BaseResponse<String>>applySchedulers()).subscribe(responseCallback);
            // The subscription is tracked so the activity's disposables can cancel it.
            getDisposables().add(responseCallback.getDisposable());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        WebView web = null;
        if (null != webFragment) {
            web = webFragment.getWebView();
        }

        // With web history, the back key steps back within the page and is consumed; otherwise
        // default key handling runs.
        if (null != web && web.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {//点击返回按钮的时候判断有没有上一页
            web.goBack(); // goBack()表示返回上一个的网页
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {

        // The set is copied because the intent extra needs an ArrayList of the queued enum names.
        ArrayList<String> syncList = new ArrayList<>();
        if (null != syncSet) {
            syncList.addAll(syncSet);
        }
        if (syncList.size() > 0) {
            Intent intent = new Intent(mContext, FineGritSyncService.class);
            // FineGritSyncService receives all queued types in one start; nothing starts when the
            // set is empty.
            intent.putStringArrayListExtra("ENUM_NAMES", syncList);
            startService(intent);
        }

        // Leaving the print page posts an event so listeners can refresh print templates.
        if (urlType == PRINT) {
            RxBus.getInstance().post(new BaseEvent(Event.EVENT_UPDATE_PRINT_TEMPLATE));
        }

        // The sync and print notifications run before the superclass teardown.
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        WebView web = null;
        if (null != webFragment) {
            web = webFragment.getWebView();
        }
        if (null != web) {
            WebView finalWeb = web;
            // Asks the page via deviceBackButtonAction whether to close; when webFragment or its
            // web view is null, nothing happens.
            web.evaluateJavascript("javascript:window.deviceBackButtonAction()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    // evaluateJavascript returns the value JSON-encoded, so a returned string
                    // view-back arrives with its quotes; only that closes the activity, any other
                    // value steps back in the web view.
                    if (s.equals("\"view-back\"")) {
                        H5SettingActivity.super.onBackPressed();
                    } else {
                        finalWeb.goBack();
                    }
                }
            });
        }
    }

    /**
     * Only positive account ids count as valid; zero and negatives are rejected.
     */
    private boolean checkIsLegalAccount(int accountID) {
        //判断是否是合法的账号
        return accountID > 0;
    }

}
