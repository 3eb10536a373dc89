/*
 * Runs a camera barcode scanner whose behaviour is chosen by a FunctionConfig that arrives as a
 * sticky RxBus event. onCreate subscribes to events, onReceiveStickyEvent stores the config, and
 * onViewCreated sizes the viewfinder mask and then installs one IBarcodeResolver chosen by the
 * config's origin. Every decoded string goes through that single resolver, whether it comes from
 * the camera via onResult or from an album image decoded with ZXing in onActivityResult. The
 * resolver then runs a transfer-order lookup, an account binding, a server scan that may lead to a
 * web-login dialog, or posts an H5 result event. Several of these paths finish the host activity
 * once their work ends.
 */
package com.solriro.zennelia.module.main.more;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.zennelia.camera.ui.widget.ViewFinderView;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.application.App;
import com.solriro.zennelia.application.session.user.AccountSession;
import com.solriro.zennelia.common.utils.DensityUtil;
import com.solriro.zennelia.common.utils.DeviceUtils;
import com.solriro.zennelia.common.utils.L;
import com.solriro.zennelia.common.utils.StatusBarUtils;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.domain.model.part2.base.ScanType;
import com.solriro.zennelia.domain.model.part3.order.transfer.OrderReceiveStatus;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.domain.response.ScanTypeResponse;
import com.solriro.zennelia.domain.response.TransferScanResponse;
import com.solriro.zennelia.helper.MatisseHelper;
import com.solriro.zennelia.module.base.OnProgressRequestCallback;
import com.solriro.zennelia.module.client.detail.MaskWebViewActivity;
import com.solriro.zennelia.module.common.BaseCameraFragment;
import com.solriro.zennelia.module.order.detail.transfer.TransferOrderDetailActivity;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.dialogfragment.BindViewHolder;
import com.solriro.zennelia.ui.dialogfragment.OnViewClickListener;
import com.solriro.zennelia.ui.dialogfragment.TDialog;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.zhihu.matisse.Matisse;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

public class MultifunctionBarcodeFragment extends BaseCameraFragment {
    /**
     * Allowed values for FunctionConfig.origin. The switch in setupView maps each value to one
     * resolver and throws IllegalArgumentException for any other value.
     */
    public static final int FUNCTION_COMPANY = 1;
    public static final int FUNCTION_TRANSFER = 2;
    public static final int FUNCTION_MORE = 3;
    public static final int FUNCTION_H5 = 4;

    @BindView(R.id.surface_view)
    SurfaceView mSurfaceView;
    @BindView(R.id.viewfinder_view)//切图，边框颜色以及动画
    ViewFinderView mFinderView;
    @BindView(R.id.toolbar)
    ToolbarCompat toolbar;
    /**
     * Set only from the sticky config event. If no event was received it stays null, and setupView
     * then skips the title, the album button and the resolver setup.
     */
    private FunctionConfig config;
    /**
     * The one handler that all scanned text is routed to, from both the camera and the album. It
     * is assigned by exactly one of the four *BarcodeResolve methods when setupView runs.
     */
    private IBarcodeResolver resolver;
    private static String[] whitelistUrls = new String[]{"alpha.example", "bravo.example", "charlie.example", "delta.example", "echo.example",
            "foxtrot.example", "golf.example", "hotel.example", "india.example", "juliet.example", "kilo.example", "lima.example"
            , "mike.example", "november.example", "oscar.example"};
    static Pattern pattern = Pattern.compile("(https|http)://[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]");
    /**
     * Lets only one transfer lookup run at a time. It is set before the request starts and cleared
     * in the callback's onFinish.
     */
    private volatile AtomicBoolean handing = new AtomicBoolean(false);

    @Override
    public void onResult(String content) {
        resolver.resolve(content);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The event subscription is made here, before onViewCreated, so a sticky config event can
        // reach onReceiveStickyEvent before setupView reads config.
        receiveEvent();
    }

    @Override
    protected void onReceiveStickyEvent(int code, BaseEvent event) {
        if (code == Event.EVENT_FRAGMENT_BARCODE_CONFIG) {
            // The cast assumes the payload for this event code is a FunctionConfig. Any other
            // payload type throws ClassCastException.
            config = (FunctionConfig) event.getData();
        }
    }


    @Override
    public SurfaceView getSurfaceView() {
        return mSurfaceView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setMaskView();
        setupView();
    }

    private void setupView() {
        if (config != null) toolbar.setTitle(config.toolbarTitle);
        toolbar.setRightTextColor(ContextCompat.getColor(mContext, R.color.white));
        toolbar.setLeftDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.toolbar_ic_back));
        toolbar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right toolbar button opens the album picker. Its result is handled in
                // onActivityResult, which checks for MatisseHelper.REQUEST_CODE_CHOOSE.
                MatisseHelper.toMatisse(MultifunctionBarcodeFragment.this, 1);
            }
        });

        if (config != null) {
            // The album button is shown only when the config enables it, but its label is set
            // either way.
            int rightVisibility = config.isSupportAlbum ? View.VISIBLE : View.GONE;
            toolbar.setRightButtonVisibility(rightVisibility);
            toolbar.setRightText("相册");
            toolbar.setTitle(config.toolbarTitle);
            boolean showOrHide = config.isSupportBanner;
            if (config.isSupportBanner) {
                setUpBanner(config.bannerUrl);
            }
            // The resolver is chosen here, once each time the view is created. Recreating the view
            // runs this again with the same stored config.
            switch (config.origin) {
                case FUNCTION_COMPANY:
                    companyBarcodeResolve();
                    break;
                case FUNCTION_TRANSFER:
                    transferBarcodeResolve();
                    break;
                case FUNCTION_MORE:
                    moreBarcodeResolve();
                    break;
                case FUNCTION_H5:
                    h5ScanBarcodeResolve();
                    break;
                default:
                    throw new IllegalArgumentException(" origin in FunctionConfig is illegal");
            }
        }

    }

    private void setUpBanner(List<String> bannerUrl) {
    }

    public void transformBarcodeToCenter() {
        // Adding CENTER_IN_PARENT to the existing params centres the viewfinder. The cast requires
        // the viewfinder's parent to be a RelativeLayout, otherwise it throws ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mFinderView.getLayoutParams();
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mFinderView.setLayoutParams(layoutParams);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_company_barcode;
    }

    /**
     * Gives callers a FunctionConfig builder without naming the nested class.
     */
    public static FunctionConfig.ConfigBuilder newBuilder() {
        return new FunctionConfig.ConfigBuilder();
    }

    /**
     * 内容的主机属于白名单中的地址才处理
     */
    private boolean isContainsUrl(String content) {
        // Returns false for null content, for strings with no parseable host, and for hosts that
        // are not in the list.
        if (content == null) {
            return false;
        }
        String host = Uri.parse(content.trim()).getHost();
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        // Matching ignores case and accepts either the listed domain itself or any subdomain of
        // it. For example, api.bravo.example matches bravo.example, but notbravo.example does not,
        // because endsWith requires the leading dot.
        host = host.toLowerCase(Locale.ROOT);
        for (String whilteUri : whitelistUrls) {
            String domain = whilteUri.toLowerCase(Locale.ROOT);
            if (host.equals(domain) || host.endsWith("." + domain)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Resolver for FUNCTION_MORE. Codes whose host is not on the list are dropped without any
     * feedback.
     */
    private void moreBarcodeResolve() {
        resolver = new IBarcodeResolver() {
            @Override
            public void resolve(String code) {
                L.d("扫描结果:" + code);
                if (isContainsUrl(code)) {
                    // Mask-team pages open in a web view and the scanner closes. Other well-formed
                    // http(s) URLs are sent to the server scan, and anything else is only shown as
                    // a toast.
                    if (code.contains("/mask-master.html") || code.contains("mask-friend.html")) {
                        //打开掩码组队urls
                        startActivity(MaskWebViewActivity.newIntent(mContext, code));
                        getActivity().finish();
                    } else if (pattern.matcher(code).matches()) {
                        scan(code);
                    } else {
                        ToastUtils.showShort(mContext, code);
                    }
                }
            }
        };
    }

    /**
     * Resolver for FUNCTION_H5. It passes the raw text on, and h5Scan does all the filtering.
     */
    private void h5ScanBarcodeResolve() {
        resolver = new IBarcodeResolver() {
            @Override
            public void resolve(String code) {
                h5Scan(code);
            }
        };
    }

    /**
     * Resolver for FUNCTION_TRANSFER. Every code is sent to the transfer lookup.
     */
    private void transferBarcodeResolve() {
        resolver = new IBarcodeResolver() {
            @Override
            public void resolve(String code) {
                transfer(code);
            }
        };
    }

    /**
     * Resolver for FUNCTION_COMPANY. Every code is used to bind the account.
     */
    private void companyBarcodeResolve() {
        resolver = new IBarcodeResolver() {
            @Override
            public void resolve(String code) {
                login(code);
            }
        };
    }

    private synchronized void transfer(String content) {
        // If a transfer request is already pending, new scans are dropped here. Repeated camera
        // frames of the same code therefore start only one request.
        if (handing.get()) {
            return;
        }
        handing.set(true);
        OnProgressRequestCallback<TransferScanResponse> callback = new OnProgressRequestCallback<TransferScanResponse>(this) {
            @Override
            public void onResponse(TransferScanResponse response) {
                Long orderId = response.getOrderId();
                // valueOf throws IllegalArgumentException if the server's status does not name an
                // OrderReceiveStatus constant.
                OrderReceiveStatus status = OrderReceiveStatus.valueOf(response.getStatus());
                // Any status other than Create opens the order detail and closes the scanner. An
                // order still in Create only shows a dialog, so the user stays on the scanner.
                if (status != OrderReceiveStatus.Create) {
                    Intent intent = new Intent(mContext, TransferOrderDetailActivity.class);
                    intent.putExtra("ORDER_ID", orderId);
                    mContext.startActivity(intent);
                    getActivity().finish();
                } else {
                    new AlertDialog.Builder(mContext).setMessage("此调货单尚未发货").setPositiveButton(R.string.confirm, null).show();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The flag is cleared in onFinish rather than onResponse, so transfer scans are
                // accepted again once the request ends.
                handing.set(false);
            }
        };
        AppServiceManager.getTransferOrderService().scanTransferCode(content)
                .compose(RxUtils.applySchedulers())
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(callback);
        // The disposable is added to the fragment's disposables so the request is tracked together
        // with the fragment's other subscriptions.
        getDisposables().add(callback.getDisposable());
    }

    private synchronized void scan(String content) {
        // hide() pauses the preview while the server classifies the code. show() brings it back
        // later, except when the code turns out to be a login code.
        hide();
        OnProgressRequestCallback<ScanTypeResponse> callback = new OnProgressRequestCallback<ScanTypeResponse>(this) {
            @Override
            public void onResponse(ScanTypeResponse response) {
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // A null response closes the scanner activity instead of resuming the scan.
                if (getResponse() == null) {
                    getActivity().finish();
                    return;
                }
                // A login code opens the confirmation dialog. Every other type resumes scanning
                // straight away.
                if (getResponse().getType() == ScanType.Login) {
                    showLoginWebTDialogFragment(getResponse());
                } else {
                    show();
                }
            }
        };
        AppServiceManager.getAccountService().scan(content)
                .compose(RxUtils.applySchedulers())
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(callback);
        getDisposables().add(callback.getDisposable());
    }

    public void showLoginWebTDialogFragment(ScanTypeResponse response) {
        // Opens a full-screen dialog asking the user to confirm a web login. Back can close it,
        // but touching outside cannot.
        new TDialog.Builder(getActivity().getSupportFragmentManager())
                .setLayoutRes(R.layout.fragment_login_web_dialog)//布局
                .setScreenWidthAspect(getActivity(), 1.0f)//占屏宽
                .setScreenHeightAspect(getActivity(), 1.0f)//占屏高
                .setAnimations(R.style.dialogAnim)//动画
                .setDimAmount(1.0f)//黑暗度
                .setBackgroundDrawable(new ColorDrawable(Color.WHITE))
                .setCancelable(true)//手指不能取消Dialog，按返回键能取消
                .setCancelableOutside(false)
                .addOnClickListener(R.id.tv_quit, R.id.btn_confirm_login, R.id.tv_cancel)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // The surface view is nulled on unbind, so this check stops the preview
                        // from restarting after the view is gone.
                        if (getSurfaceView() != null) {
                            show();
                        }
                    }
                })
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        // Cancel dismisses the dialog, which fires the dismiss listener and
                        // resumes scanning. Quit closes the activity. Confirm sends the login
                        // using the URL code taken from the scan response.
                        switch (view.getId()) {
                            case R.id.tv_cancel:
                                tDialog.dismiss();
                                break;
                            case R.id.tv_quit:
                                getActivity().finish();
                                break;
                            case R.id.btn_confirm_login:
                                scanLogin(response);
                                break;
                            default:
                                break;
                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * Confirms the web login with the response's URL code. The activity is closed in onFinish, so
     * it closes when the request finishes rather than only on success.
     */
    public void scanLogin(ScanTypeResponse scanResponse) {
        OnProgressRequestCallback callback = new OnProgressRequestCallback(this) {
            @Override
            public void onResponse(BaseResponse response) {
                ToastUtils.showShort(mContext, "login Success");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                getActivity().finish();
            }
        };

        AppServiceManager.getAccountService().scanLogin(scanResponse.getURLCode())
                .compose(RxUtils.applySchedulers())
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(callback);
        getDisposables().add(callback.getDisposable());
    }


    /**
     * Binds the scanned content to the account session together with this device's ID. The
     * response is not inspected and the activity stays open.
     */
    private void login(String content) {
        AccountSession sess = AccountSession.getInstance();
        OnProgressRequestCallback callback = new OnProgressRequestCallback(this) {
            @Override
            public void onResponse(BaseResponse response) {
            }
        };
        sess.bindAccountUser(content, DeviceUtils.getDeviceID(mContext))
                .compose(RxUtils.applySchedulers())
                .subscribe(callback);
        getDisposables().add(callback.getDisposable());
    }

    private synchronized void h5Scan(String content) {
        // Only text that starts with http, or contains one of the three listed markers, is
        // forwarded as EVENT_H5_SCAN_RESULT, and then the scanner closes. Any other text is
        // ignored and scanning continues.
        if (content.startsWith("http") || content.contains("wxp") || content.contains("QR.ALIPAY") || content.contains("u.wechat")) {
            RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_H5_SCAN_RESULT, content));
            getActivity().finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the album picker result. Only the first chosen path is decoded.
        if (requestCode == MatisseHelper.REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            // chosen
            List<String> paths = Matisse.obtainPathResult(data);
            final File originFile = new File(paths.get(0));
            // Decoding is wrapped in an Observable so the bitmap work runs on the schedulers set
            // by RxUtils.applySchedulers rather than inline in this callback.
            Observable<String> observable = Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                    // decode returns null for an unreadable image. RxJava 2 turns a null onNext
                    // into a NullPointerException error, so the error consumer shows the failure
                    // message.
                    emitter.onNext(decode(originFile));
                    emitter.onComplete();
                }
            });
            observable.compose(RxUtils.applySchedulers())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            // Progress appears when the subscription starts and is hidden in both
                            // the error handler and the completion handler.
                            showProgress(false);
                        }
                    })
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String text) throws Exception {
                            // Text decoded from the album goes through the same resolver as camera
                            // results.
                            resolver.resolve(text);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            hideProgress();
                            ThrowableExtension.printStackTrace(throwable);
                            showMessage("图片解析失败");
                        }
                    }, new Action() {
                        @Override
                        public void run() throws Exception {
                            hideProgress();
                        }
                    });
        }
    }

    /**
     * 解析图片中的二维码内容
     */
    private String decode(File file) {
        // Returns null for a null file, for an image BitmapFactory cannot decode, and for an image
        // with no readable barcode.
        String result = null;
        if (file == null) return result;
        Bitmap sourceBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (sourceBitmap == null) return result;
        int w = sourceBitmap.getWidth(), h = sourceBitmap.getHeight();
        // Copies every ARGB pixel before the bitmap is recycled, because ZXing reads from this
        // array. A 1080x1920 image gives 2,073,600 ints, which is about 8 MB.
        int[] pixels = new int[w * h];
        sourceBitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        sourceBitmap.recycle();
        RGBLuminanceSource source = new RGBLuminanceSource(w, h, pixels);
        // HybridBinarizer converts luminance to black and white. MultiFormatReader has no hints
        // set, so it tries its default set of formats.
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
        MultiFormatReader reader = new MultiFormatReader();
        try {
            Result decodeResult = reader.decode(bitmap);
            if (!TextUtils.isEmpty(decodeResult.getText())) {
                result = decodeResult.getText();
            }
        } catch (Exception e) {
            // A decode failure, such as NotFoundException when no code is present, shows a toast
            // and leaves result as null.
            ToastUtils.showShort(App.getContext(), "无法解析此图片");
        }
        return result;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Origin {
    }

    @Override
    public void initCropRect() {
        // The viewfinder frame is measured below the toolbar, so both the top and bottom edges are
        // moved down by the toolbar height. For example, a frame top of 414 with a 168 px toolbar
        // gives a crop top of 582.
        int toolbarHeight = StatusBarUtils.getToolbarHeight(mContext);
        Rect r = mFinderView.getFrame();
        // 扫码区域按工具栏高度下移
        mCropRect.set(r.left, toolbarHeight + r.top, r.right, toolbarHeight + r.bottom);
    }

    private void setMaskView() {
        int screenW = DensityUtil.getScreenW(mContext);
        int screenH = DensityUtil.getScreenH(mContext);
        int toolBarHeight = StatusBarUtils.getToolbarHeight(mContext);
        // Only the height below the toolbar is used to place the frame vertically.
        int h = screenH - toolBarHeight;

        int margin = DensityUtil.dip2px(mContext, 52);
        int horizontalInset = DensityUtil.dip2px(mContext, 26);
        //center in
        int left = horizontalInset;
        int right = screenW - horizontalInset - 1;
        // The frame's width is screenW minus twice 26dp, and its target height is screenW minus
        // 52dp, which is the same value, so the frame is square. edgeV splits the leftover height
        // evenly. With screenW 1080, h 1752 and density 3: left 78, right 1001, edgeV
        // (1752-924)/2=414, top 414, bottom 1337, giving a 923x923 frame.
        int edgeV = (h - (screenW - margin)) / 2;
        int top = edgeV;
        int bottom = h - edgeV - 1;
        Rect frame = new Rect(left, top, right, bottom);
        mFinderView.setFrame(frame);
        mFinderView.setMaskColor(ContextCompat.getColor(mContext, R.color.barcode_background_color));
        mFinderView.setScanLineEnable(true);
    }

    //////////////////////构造并传入FunctionConfig来调节功能
    public static class FunctionConfig {
        private int origin;//1.登陆
        // 2. 调货
        // 3. 其他
        // 4. 登陆拓展->(处理h5)
        private String toolbarTitle;//标题
        private boolean isSupportAlbum;//相册功能
        private boolean isSupportBanner;//使用banner
        private List<String> bannerUrl;//图片地址

        /**
         * Copies the builder's values once, so later builder changes do not affect this instance.
         * The bannerUrl list itself is shared by reference.
         */
        public FunctionConfig(ConfigBuilder builder) {
            this.bannerUrl = builder.bannerUrl;
            this.isSupportAlbum = builder.isSupportAlbum;
            this.isSupportBanner = builder.isSupportBanner;
            this.origin = builder.origin;
            this.toolbarTitle = builder.toolbarTitle;
        }


        /**
         * Fluent builder: each setter returns this so calls can be chained, and build() can be
         * called repeatedly to create separate configs.
         */
        public static class ConfigBuilder {

            private int origin;//1.登陆
            // 2. 调货
            // 3. 其他
            // 4. 登陆拓展->(处理h5)
            private String toolbarTitle;//标题
            private boolean isSupportAlbum;//相册功能
            private boolean isSupportBanner;//使用banner
            private List<String> bannerUrl;//图片地址


            public ConfigBuilder setBannerUrl(List<String> bannerUrl) {
                this.bannerUrl = bannerUrl;
                return this;
            }

            public ConfigBuilder setToolbarTitle(String toolbarTitle) {
                this.toolbarTitle = toolbarTitle;
                return this;
            }

            public ConfigBuilder setSupportAlbum(boolean supportAlbum) {
                isSupportAlbum = supportAlbum;
                return this;
            }

            public ConfigBuilder setSupportBanner(boolean supportBanner) {
                isSupportBanner = supportBanner;
                return this;
            }

            /**
             * origin defaults to 0, which setupView rejects. One of the FUNCTION_ constants must
             * therefore be set before the config is used.
             */
            public ConfigBuilder setOrigin(int origin) {
                this.origin = origin;
                return this;
            }

            public FunctionConfig build() {
                return new FunctionConfig(this);
            }
        }
    }
}
