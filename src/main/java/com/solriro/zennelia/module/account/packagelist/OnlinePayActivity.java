/*
 * Runs the checkout screen for a list of packages and pays for them through WeChat Pay or Alipay.
 * The package list and flow type arrive in a sticky EVENT_PACKAGE_LIST event, which builds the
 * comma-joined id string and requests red packets; views are filled only when redPacketResult
 * comes back. Coupon and red packet choices arrive as bus events and update the shown price.
 * Confirm builds a PayRequest for the presenter, whose reply lands in wxPay or aliPay. Alipay
 * success in mHandler, or an EVENT_ONLINE_PAY_EXIT event, posts a sticky pay-success event
 * carrying dataBean and opens ApplySuccessActivity.
 */
package com.solriro.zennelia.module.account.packagelist;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.solriro.zennelia.R;
import com.solriro.zennelia.application.App;
import com.solriro.zennelia.application.AppInitHelper;
import com.solriro.zennelia.application.session.shoppingcart.sale.RedPacketItem;
import com.solriro.zennelia.application.session.user.PackagePaySession;
import com.solriro.zennelia.bean.DataBean;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.common.utils.SystemUtils;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.domain.bean.CouponsSimple;
import com.solriro.zennelia.domain.bean.ZenneliaPackageEnum;
import com.solriro.zennelia.domain.bean.ZenneliaPackageInfo;
import com.solriro.zennelia.domain.bean.Gunmaitems;
import com.solriro.zennelia.domain.request.PayRequest;
import com.solriro.zennelia.domainImpl.service.UiConfigHelper;
import com.solriro.zennelia.module.base.MvpBaseActivity;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;
import com.solriro.zennelia.ui.web.WebViewActivity;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.base.WithoutScrollListView;
import com.solriro.zennelia.ui.widget.logic.NumberView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OnlinePayActivity extends MvpBaseActivity<OnlinePayPresenter> implements OnlinePayView {
    @BindView(R.id.checkbox)
    AppCompatCheckBox checkbox;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.layout_contract)
    LinearLayout layoutContract;
    @BindView(R.id.weixin_pay)
    AppCompatCheckBox weixinPay;
    @BindView(R.id.OnWeChatPaySelect)
    LinearLayout OnWeChatPaySelect;
    @BindView(R.id.alipay)
    AppCompatCheckBox alipay;
    @BindView(R.id.onAliPaySelect)
    LinearLayout onAliPaySelect;
    @BindView(R.id.tv_viewContract)
    TextView tvViewContract;
    @BindView(R.id.list)
    WithoutScrollListView list;
    @BindView(R.id.total_price)
    TextView totalPrice;
    @BindView(R.id.toolbar)
    ToolbarCompat toolbar;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.real_price)
    TextView realPrice;
    @BindView(R.id.tv_coupon_title)
    TextView tvCouponTitle;
    @BindView(R.id.ll__coupon)
    LinearLayout llCoupon;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    /**
     * 应用套餐
     */
    public static final int PACKAGE_TYPE = 1;
    /**
     * 发送短信
     */
    public static final int MAIL_TYPE = 2;

    /**
     * Message.what tag that waitingForAliPay sets on its result message and mHandler switches on.
     */
    private static final int SDK_PAY_FLAG = 1;
    private PackagePaySession session;
    private JsonObject data;
    /**
     * Set only by the sticky EVENT_PACKAGE_LIST event; the price sums, pay and initOrderId read it
     * without a null check, so they need it filled first.
     */
    private List<ZenneliaPackageInfo> packageInfoList;
    /**
     * Coupon chosen through EVENT_COUPONS_INFO, null when none; calculateRealPrice deducts its
     * value and pay sends its code.
     */
    private CouponsSimple couponsSimple;
    /**
     * Set to the first entry by redPacketResult and replaced by EVENT_COUPONS_RED_INFO; pay sends
     * only its code.
     */
    private RedPacketItem redPacketItem; // 已使用的红包
    private IWXAPI iwxapi;
    /**
     * PACKAGE_TYPE picks the account-token pay calls, redPacketList and EVENT_COMPANY_PAY_SUCCESS;
     * any other value picks the company-token calls, mallGoRedPacketList and
     * EVENT_MAIL_PAY_SUCCESS.
     */
    private int currentType;
    private String action;

    @Override
    public int getLayoutId() {
        return R.layout.activity_online_pay;
    }

    /**
     * -1 when the launching intent has no apply_id extra; pay puts it on the request only when it
     * differs from -1.
     */
    private long applyId;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        applyId = getIntent().getLongExtra("apply_id", -1);
        session = PackagePaySession.getInstance();
        receiveEvent();
        initWXAPI();
    }

    private void initWXAPI() {
        iwxapi = AppInitHelper.getIwxapi();
    }

    @Override
    protected void onDestroy() {
        if (iwxapi != null) {
            iwxapi.unregisterApp();
        }
        super.onDestroy();
    }

    /**
     * Carries the server order id (mDataTree, set in wxPay or aliPay) and a quantity (mDataTwo,
     * set on success) in the pay-success sticky event.
     */
    private DataBean<String, Integer> dataBean = new DataBean<>();

    @Override
    protected void onReceiveStickyEvent(int code, BaseEvent event) {
        super.onReceiveStickyEvent(code, event);
        if (code == Event.EVENT_PACKAGE_LIST) {
            // The payload is cast without checks to a Tuple2 of package list and flow type; any
            // other payload throws ClassCastException.
            Tuple2<List<ZenneliaPackageInfo>, Integer> tuple2 = (Tuple2<List<ZenneliaPackageInfo>, Integer>) event.getData();
            packageInfoList = tuple2._1;
            currentType = tuple2._2;
            // ids must exist before the red packet call below and before startRedPackageAct reads
            // it.
            ids = initOrderId();
            if (currentType == PACKAGE_TYPE) {
                // initViews is only called from redPacketResult, so the screen's labels and list
                // stay unfilled until the red packet reply arrives.
                getPresenter().redPacketList(ids.toString());
            } else {
                getPresenter().mallGoRedPacketList(ids.toString());
            }
        }
    }

    @Override
    protected void onReceiveEvent(int code, final BaseEvent event) {
        super.onReceiveEvent(code, event);
        if (code == Event.EVENT_ONLINE_PAY_EXIT) {
            // Quantity comes from the first package here, while the Alipay path uses the first
            // SoftWarePackage entry.
            dataBean.setmDataTwo(packageInfoList.get(0).getQuantity());

            final BaseEvent httpParamsEvent;
            if (currentType == PACKAGE_TYPE) {
                httpParamsEvent = new BaseEvent<>(Event.EVENT_COMPANY_PAY_SUCCESS, dataBean);
            } else {
                httpParamsEvent = new BaseEvent<>(Event.EVENT_MAIL_PAY_SUCCESS, dataBean);
            }
            RxBus.getInstance().postSticky(httpParamsEvent);

            Intent intent = new Intent(mContext, ApplySuccessActivity.class);
            // Copied even when the extra is absent, which passes a null value; the Alipay path
            // copies it only when non-empty.
            intent.putExtra("ENTRY_TYPE_INT", getIntent().getStringExtra("ENTRY_TYPE_INT"));
            if (getIntent().hasExtra("VALUE_INT")) {
                intent.putExtra("VALUE_INT", getIntent().getIntExtra("VALUE_INT", 0));
            }
            // Request code 1; onActivityResult closes this screen when the child returns result
            // code 1.
            startActivityForResult(intent, 1);
        } else if (code == Event.EVENT_COUPONS_INFO) {
            CouponsSimple couponsSimple = (CouponsSimple) event.getData();
            if (couponsSimple != null) {
                this.couponsSimple = couponsSimple;
                // A coupon value of 20 shows "-20".
                tvCoupon.setText(String.format("-%s", couponsSimple.getValue()));
            } else {
                this.couponsSimple = null;
                tvCoupon.setText("无");
            }
            // calculateRealPrice deducts only the coupon, so these labels drop any red packet
            // amount shown before.
            realPrice.setText(calculateRealPrice().toString());
            btnConfirm.setText(String.format("确认支付 ￥ %s", calculateRealPrice()));
        } else if (code == Event.EVENT_COUPONS_RED_INFO) {
            RedPacketItem redPacketItem = (RedPacketItem) event.getData();
            setRedPacketItem(redPacketItem);
            // Passing a null list makes setUseRedacketUI use this item.
            setUseRedacketUI(null, redPacketItem);
        } else if (code == Event.EVENT_WEB_MAIL_CLOSE) {
            // Posts a refresh event to other listeners before this screen closes.
            RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_WEB_MAIL_REFRESH));
            finish();
        }
    }

    private void initViews() {
        // When the flag is on, the coupon row is retitled as the red packet row.
        if (UiConfigHelper.getPaymentOrderRedEnvelopeEnable()) {
            tvCouponTitle.setText(getResources().getString(R.string.pay_order_red_packet));
        }
        // WeChat is the default payment choice.
        weixinPay.setChecked(true);
        if (packageInfoList != null) {
            checkbox.setChecked(false);
            if (packageInfoList.size() > 0) {
                // A software-port order needs no contract: the box is checked, the contract row
                // hidden and confirm enabled. Other types leave confirm to follow the checkbox
                // through the listener below.
                if (TextUtils.equals(packageInfoList.get(0).getType(), ZenneliaPackageEnum.SoftwarePort.getType())) {
                    checkbox.setChecked(true);
                    layoutContract.setVisibility(View.GONE);
                    btnConfirm.setEnabled(true);
                }
            }

            // Total and real price both start at the undiscounted sum; redPacketResult overwrites
            // the real price and button text right after this when a red packet exists.
            totalPrice.setText(calculateTotalPrice().toString());
            btnConfirm.setText(String.format("确认支付 ￥ %s", calculateTotalPrice()));
            setStateTextColor(tvViewContract);
            realPrice.setText(calculateTotalPrice().toString());
            checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    btnConfirm.setEnabled(isChecked);
                }
            });
            list.setAdapter(new ShopAdapter(packageInfoList, mContext));
        }
    }

    /**
     * 计算出所要购买软件列表中总的价格
     */
    BigDecimal calculateTotalPrice() {
        // Adds price times quantity per package; prices 30 and 15 with quantities 2 and 1 give 75.
        // An empty list gives zero.
        BigDecimal totalPrice = BigDecimal.ZERO;
        for (ZenneliaPackageInfo pkgInfo : packageInfoList) {
            BigDecimal price = new BigDecimal(pkgInfo.getPrice()).multiply(new BigDecimal(pkgInfo.getQuantity()));
            totalPrice = totalPrice.add(price);
        }
        return totalPrice;
    }

    BigDecimal calculateRealPrice() {
        if (couponsSimple != null) {
            // Total 75 with coupon value 10 gives 65; nothing here clamps the result at zero.
            return calculateTotalPrice().subtract(new BigDecimal(couponsSimple.getValue()));
        } else {
            return calculateTotalPrice();
        }
    }

    private void setStateTextColor(TextView textView) {
        // The pressed-and-enabled set comes first because ColorStateList uses the first set that
        // matches; a pressed view gets primary_pressed and an enabled one primary_normal.
        int[][] states = new int[2][];
        states[0] = new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled};
        states[1] = new int[]{android.R.attr.state_enabled};
        int[] colors = new int[]{ContextCompat.getColor(mContext, R.color.primary_pressed), ContextCompat.getColor(mContext, R.color.primary_normal)};
        ColorStateList csl = new ColorStateList(states, colors);
        textView.setTextColor(csl);
    }

    public void showDialog() {
        final NumberView numberView = new NumberView(mContext);
        new android.support.v7.app.AlertDialog.Builder(this)
                .setTitle(getString(R.string.add_chit))
                .setMessage(getString(R.string.input_chit_code))
                .setView(numberView)
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SystemUtils.hideKeyBoard(numberView);
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
        SystemUtils.showKeyBoardWidthDelay(numberView.getEditText());
    }

    //后台返回数据用于微信支付
    private void waitingForWeixinPay(JsonObject jsonRes) {
        // Copies the server's pay_params fields one to one into the WeChat PayReq; a missing key
        // throws, and the try in wxPay catches it and shows the failure toast.
        PayReq req = new PayReq();
        req.appId = (jsonRes.get("appid").getAsString());
        req.partnerId = (jsonRes.get("partnerid").getAsString());
        req.prepayId = (jsonRes.get("prepayid").getAsString());
        req.packageValue = (jsonRes.get("package").getAsString());
        req.nonceStr = (jsonRes.get("noncestr").getAsString());
        req.timeStamp = (jsonRes.get("timestamp").getAsString());
        req.sign = (jsonRes.get("sign").getAsString());
        // false means the request could not be handed to WeChat; the payment outcome itself is not
        // reported here.
        if (!iwxapi.sendReq(req)) {
            new android.support.v7.app.AlertDialog.Builder(this).setMessage("无法完成支付").show();
        }
    }

    private void onPayFailed(String msg) {
        new android.support.v7.app.AlertDialog.Builder(this).setMessage(msg).setPositiveButton(R.string.confirm, null).show();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    String resultStatus = result.get("resultStatus");
                    // Only a resultStatus of exactly "9000" takes the success path; any other
                    // status shows the memo text in a dialog.
                    if (resultStatus.equals("9000")) {
                        // The success quantity comes from the first entry whose type maps to
                        // SoftWarePackage; if there is none, mDataTwo keeps its earlier value.
                        for (ZenneliaPackageInfo pkgInfo : packageInfoList) {
                            if (!TextUtils.isEmpty(pkgInfo.getType()) &&
                                    ZenneliaPackageEnum.Companion.getZenneliaPackage(pkgInfo.getType()) == ZenneliaPackageEnum.SoftWarePackage) {
                                dataBean.setmDataTwo(pkgInfo.getQuantity());
                                break;
                            }
                        }
                        final BaseEvent httpParamsEvent;
                        if (currentType == PACKAGE_TYPE) {
                            httpParamsEvent = new BaseEvent<>(Event.EVENT_COMPANY_PAY_SUCCESS, dataBean);
                        } else {
                            httpParamsEvent = new BaseEvent<>(Event.EVENT_MAIL_PAY_SUCCESS, dataBean);
                        }
                        RxBus.getInstance().postSticky(httpParamsEvent);
                        // The activity start waits 300 ms after the sticky post and uses
                        // startActivity, so, unlike the EVENT_ONLINE_PAY_EXIT path,
                        // onActivityResult gets nothing back from it.
                        postDelayed(() -> {
                            Intent intent = new Intent(mContext, ApplySuccessActivity.class);
                            String type = getIntent().getStringExtra("ENTRY_TYPE_INT");
                            if (getIntent().hasExtra("VALUE_INT")) {
                                intent.putExtra("VALUE_INT", getIntent().getIntExtra("VALUE_INT", 0));
                            }
                            if (!TextUtils.isEmpty(type)) {
                                intent.putExtra("ENTRY_TYPE_INT", type);
                            }
                            startActivity(intent);
                        }, 300);
                    } else {
                        String resultInfo = result.get("memo");
                        onPayFailed(resultInfo);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    private double getPrice() {
        return 0;
    }

    private double getCalcPrice() {
        return getPrice() - getDiscount();
    }

    public double getDiscount() {
        if (data.get("discount") != null)
            return data.get("discount").getAsDouble();
        else
            return 0;
    }

    /**
     * The two checkboxes act as a radio pair: each row click checks its own box and clears the
     * other, so pay only needs to read weixinPay.
     */
    @OnClick({R.id.btn_confirm, R.id.ll__coupon, R.id.OnWeChatPaySelect, R.id.onAliPaySelect, R.id.tv_viewContract})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.OnWeChatPaySelect:
                weixinPay.setChecked(true);
                alipay.setChecked(false);
                break;
            case R.id.onAliPaySelect:
                alipay.setChecked(true);
                weixinPay.setChecked(false);
                break;
            case R.id.btn_confirm:
                pay();
                break;
            case R.id.ll__coupon:
                startRedPackageAct();
                return;
            case R.id.tv_viewContract:
                WebViewActivity.newIntent(mContext, "http://api.pay-service.example/api/contracts");
                break;
            default:
                break;
        }
    }

    private void startRedPackageAct() {
        // Skips the picker when no packages have arrived, which also means ids is still null.
        if (packageInfoList == null || packageInfoList.size() == 0) {
            return;
        }
        Intent intent = new Intent(this, RedPacketActivity.class);
        // Sends the same comma-joined id string used for the red packet request, plus the flow
        // type; request code 1 as in the other starts.
        intent.putExtra("ids", ids.toString()); // orderId 全部拼接
        intent.putExtra("type", currentType);
        startActivityForResult(intent, 1);
    }

    /**
     * Built once per EVENT_PACKAGE_LIST and null before that.
     */
    private StringBuffer ids;

    @NonNull
    private StringBuffer initOrderId() {
        // Joins the ids with commas and no trailing comma: ids 12, 15 and 7 give "12,15,7", a
        // single id gives "12", and an empty list gives an empty buffer.
        List<String> orderId = new ArrayList<>();
        for (ZenneliaPackageInfo packageInfo : packageInfoList) {
            orderId.add(packageInfo.getId() + "");
        }
        StringBuffer ids = new StringBuffer();
        for (int i = 0; i < orderId.size(); i++) {
            if (i != orderId.size() - 1) {
                ids.append(orderId.get(i) + ",");
            } else {
                ids.append(orderId.get(i));
            }
        }
        return ids;
    }

    /**
     * 使用优惠券
     */
    private void couponVerification() {
        // Collects an id and quantity pair for each package, starts CouponActivity, then posts the
        // current coupon and the pairs with postSticky.
        if (packageInfoList == null || packageInfoList.size() == 0) {
            return;
        }
        Gunmaitems gunmaitems = new Gunmaitems();
        List<Gunmaitems.SolriroItem> gunmaitemsList = new ArrayList<>();
        for (ZenneliaPackageInfo packageInfo : packageInfoList) {
            gunmaitemsList.add(new Gunmaitems.SolriroItem(packageInfo.getId(), packageInfo.getQuantity()));
        }
        gunmaitems.setGunmaitems(gunmaitemsList);
        startActivity(new Intent(OnlinePayActivity.this, CouponActivity.class));
        RxBus.getInstance().postSticky(new BaseEvent<>(Event.EVENT_GUMMA_PACKAGE_INFO, Tuple2.create(couponsSimple, gunmaitems)));
    }

    /**
     * 开始支付
     */
    private void pay() {
        PayRequest request = new PayRequest();

        // -1 is the default onActivityCreate uses when the extra is missing.
        if (applyId != -1) {
            request.setApplyId(applyId);
        }
        // The request type comes from the first package only, so the list must be non-empty.
        request.setType(packageInfoList.get(0).getType());

        List<Gunmaitems.SolriroItem> ids = new ArrayList<>();
        int quantity = 0;
        // Each package becomes an id and quantity pair, and quantity is their sum: quantities 2
        // and 1 give 3.
        for (ZenneliaPackageInfo packageInfo : packageInfoList) {
            ids.add(new Gunmaitems.SolriroItem(packageInfo.getId(), packageInfo.getQuantity()));
            quantity += packageInfo.getQuantity();
        }
        if (getRedPacketItem() != null) {
            request.setRedBagCode(getRedPacketItem().getRedbagCode());
        }
        request.setItemIds(ids);
        request.setQuantity(quantity);
        request.setTotalPrice(calculateTotalPrice().toString()); // 数量*单价
        // Only the coupon is deducted in this figure; the red packet is sent as its code alone.
        request.setDuePrice(calculateRealPrice().toString()); // 实付金额
        if (couponsSimple != null) {
            request.setCouponCode(couponsSimple.getCode());
        }
        // WeChat when its box is checked, Alipay otherwise; within each, PACKAGE_TYPE calls the
        // account-token method and other types the company-token one.
        if (weixinPay.isChecked()) {
            request.setPayChannel(PayRequest.PayChannel.WXPAY);

            if (currentType == PACKAGE_TYPE) {
                mPresenter.wxPayByAccountToken(request);
            } else {
                mPresenter.wxPayByCompanyToken(request);
            }
        } else {
            request.setPayChannel(PayRequest.PayChannel.ALIPAY);

            if (currentType == PACKAGE_TYPE) {
                mPresenter.aliPayByAccountToken(request);
            } else {
                mPresenter.aliPayByCompanyToken(request);
            }
        }
    }

    @Override
    public void calculateFavourablePrice(CouponsSimple couponsSimple) {
        String enablePrice = couponsSimple.getEnablePrice();
        String value = couponsSimple.getValue();
        if (TextUtils.isEmpty(enablePrice) ||
                TextUtils.isEmpty(value) ||
                packageInfoList == null) {
            return;
        }
    }

    @Override
    public void wxPay(JsonObject jsonResult) {
        try {
            // WeChat needs data.pay_params as a JSON object. The order id is saved in dataBean for
            // the success event, and a missing field or wrong type ends in the failure toast.
            JsonObject jsonRes = jsonResult.getAsJsonObject("data").getAsJsonObject("pay_params");
            String id = jsonResult.getAsJsonObject("data").get("id").getAsString();
            dataBean.setmDataTree(id);
            waitingForWeixinPay(jsonRes);
        } catch (Exception e) {
            ToastUtils.showShort(App.getContext(), "支付失败");
        }
    }

    @Override
    public void aliPay(JsonObject jsonResult) {
        try {
            // For Alipay, pay_params is one string, the order info that payV2 takes.
            String jsonRes = jsonResult.getAsJsonObject("data").get("pay_params").getAsString();
            String id = jsonResult.getAsJsonObject("data").get("id").getAsString();
            dataBean.setmDataTree(id);
            waitingForAliPay(jsonRes);
        } catch (Exception e) {
            ToastUtils.showShort(App.getContext(), "支付失败");
        }
    }

    @Override
    public void redPacketResult(List<RedPacketItem> redPacketList) {
        // Views are filled here even when the list is empty; a non-empty list then selects its
        // first red packet and shows its deduction.
        initViews();
        if (!redPacketList.isEmpty()) {// 默认选择第一个
            setRedPacketItem(redPacketList.get(0));
            setUseRedacketUI(redPacketList, null);
        }
    }

    private void setUseRedacketUI(List<RedPacketItem> redPacketList, RedPacketItem redPacketItem) {
        RedPacketItem redPacket;
        // A non-empty list wins and its first entry is used; otherwise the single item is used.
        if (redPacketList != null && !redPacketList.isEmpty()) {
            redPacket = redPacketList.get(0);
        } else {
            redPacket = redPacketItem;
        }
        double redPacketMoney = Double.parseDouble(redPacket.getPacketMoney());
        tvCoupon.setText("- ¥" + redPacket.getPacketMoney());
        // 保留两位小数
        double priceVar = Math.round(100 * (calculateTotalPrice().doubleValue() - redPacketMoney)) / 100.0;
        btnConfirm.setText(String.format("确认支付 ￥ %s", priceVar + ""));
        realPrice.setText(priceVar + "");
    }

    public RedPacketItem getRedPacketItem() {
        return redPacketItem;
    }

    public void setRedPacketItem(RedPacketItem redPacketItem) {
        this.redPacketItem = redPacketItem;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code counts; result code 1 from a child is passed on with setResult(1) and
        // this screen closes, so its caller sees the same code.
        if (resultCode == 1) {
            setResult(1);
            finish();
        }
    }

    public void waitingForAliPay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the Alipay flow ends, which is why it runs on a separate
                // thread; true asks the SDK to show its loading view.
                PayTask alipay = new PayTask(OnlinePayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Hands the result map to mHandler, which processes it on the main thread.
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
