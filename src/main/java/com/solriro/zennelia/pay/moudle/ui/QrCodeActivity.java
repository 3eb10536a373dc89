/*
 * Displays a payment QR code built from a pay type and a QrCodeContentRequest taken from the
 * intent. The presenter is asked for a code, the returned code URL is rendered as a square bitmap,
 * and the presenter is then asked to check the payment result for the returned order id. A
 * three-minute CountDownTimer requests a fresh code when it runs out, and each successful code
 * response restarts it. Confirmed payments and code-request failures go to the listener from the
 * pay manager config, while failed result checks are only logged.
 */
package com.solriro.zennelia.pay.moudle.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zennelia.camera.QrCodeUtils;
import com.google.zxing.WriterException;
import com.solriro.zennelia.pay.PayCommonConfig;
import com.solriro.zennelia.pay.PayManager;
import com.solriro.zennelia.pay.R;
import com.solriro.zennelia.pay.base.BaseMvpActivity;
import com.solriro.zennelia.pay.domain.request.QrCodeContentRequest;
import com.solriro.zennelia.pay.domain.request.QrCodePayRequest;
import com.solriro.zennelia.pay.domain.response.AggregatePayCode;
import com.solriro.zennelia.pay.domain.response.PayBaseResponse;
import com.solriro.zennelia.pay.moudle.PayType;
import com.solriro.zennelia.pay.moudle.callback.AggregatePayCodeResultListener;
import com.solriro.zennelia.pay.moudle.presenter.QrCodePresenter;
import com.solriro.zennelia.pay.moudle.widget.PayToolbarCompat;
import com.solriro.zennelia.pay.utils.DensityUtils;
import com.solriro.zennelia.pay.utils.ToastUtils;
import com.orhanobut.logger.Logger;

public class QrCodeActivity extends BaseMvpActivity<QrCodePresenter> implements QrCodeView {
    //支付类型intent key
    public static final String INTENT_PAY_TYPE_KEY = "INTENT_PAY_TYPE_KEY";
    /**
     * Key for the Parcelable QrCodeContentRequest; if it is missing, the activity stops with an
     * error toast after the layout is sized.
     */
    public static final String INTENT_AGGREGATEPAYCODE_KEY = "INTENT_AGGREGATEPAYCODE_KEY";

    PayToolbarCompat toolbar;
    TextView tvPaymentWay;
    RelativeLayout centerLayout;
    ImageView ivQrCode;

    @PayType
    private int payType;
    private String orderId;
    private AggregatePayCodeResultListener aggregatePayCodeResultListener;
    private CountDownTimer mPayCodeTimer;
    private QrCodeContentRequest request;
    private int screenWidth;
    private int targetWidth;


    @Override
    protected int getLayout() {
        return R.layout.activity_qrcode;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aggregatePayCodeResultListener = PayManager.getInstance().getPayCashConfig().getAggregatePayCodeResultListener();
        Intent intent = getIntent();
        // A missing pay type extra reads as 0, which the check below treats as invalid.
        payType = intent.getIntExtra(INTENT_PAY_TYPE_KEY, 0);
        request = getIntent().getParcelableExtra(INTENT_AGGREGATEPAYCODE_KEY);

        toolbar = findViewById(R.id.toolbar);
        tvPaymentWay = findViewById(R.id.tv_payment_way);
        ivQrCode = findViewById(R.id.qrcode);
        centerLayout = findViewById(R.id.center_layout);

        PayCommonConfig payCommonConfig = PayManager.getInstance().getPayCommonConfig();
        if (payCommonConfig == null || payType == 0) {
            Toast.makeText(this, R.string.public_pay_setting_msg_error, Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        toolbar.setLeftBackEnable(true);
        toolbar.setToolbarStyle(PayToolbarCompat.TOOLBAR_STYLE_COMMON);
        toolbar.setTitleTextColor(payCommonConfig.getToolBarTitleTextColor());
        ViewCompat.setBackground(toolbar, payCommonConfig.getToolBarDrawable());
        // 给个回退键
        PayCommonConfig config = PayManager.getInstance().getPayCommonConfig();
        // A back icon resource of 0 from the config means no custom icon, so the default blue back
        // icon is used.
        int backIcon = (config != null ? (config.getLeftBackIconRes() == 0 ? R.mipmap.toolbar_ic_back_blue : config.getLeftBackIconRes()) : R.mipmap.toolbar_ic_back_blue);
        toolbar.setLeftDrawable(ContextCompat.getDrawable(this, backIcon));

        // Any pay type other than PayType.ALIPAY gets the other channel's hint text and background
        // colour.
        boolean isAlipay = payType == PayType.ALIPAY;
        tvPaymentWay.setText(isAlipay ? R.string.public_Scan_Alipay : R.string.public_Scan_WXpay);
        centerLayout.setBackgroundColor(Color.parseColor(isAlipay ? "#1B82D2" : "#439057"));

        //  根据手机屏幕的宽度获取二维码宽高,这里约定两侧各 14dp 边距
        screenWidth = DensityUtils.getScreenW(this);
        // The QR side is the screen width less 28dp, and it is used for both the view size and the
        // bitmap size. For example, a 1080 px screen where 28dp is 84 px gives 996 px.
        targetWidth = screenWidth - DensityUtils.dip2px(this, 28);

        // 根据返回的屏幕尺寸 动态设置布局大小
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivQrCode.getLayoutParams();
        layoutParams.height = targetWidth;
        layoutParams.width = targetWidth;
        ivQrCode.setLayoutParams(layoutParams);

        // 异常处理
        if (aggregatePayCodeResultListener == null) {
            ToastUtils.showShort(this, R.string.public_please_set_callback);
            finish();
            return;
        }

        if (request == null) {
            Toast.makeText(this, R.string.public_pay_request_msg_error, Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        // Sends the first code request. The timer is only created here and is started in
        // onPayCodeSuccess, so no refresh happens until a code has arrived.
        mPresenter.aggregatePayCode(request);

        // 二维码和条码 有效3min
        mPayCodeTimer = new CountDownTimer(3 * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                mPresenter.aggregatePayCode(request);
            }
        };


    }

    @Override
    public void onPayCodeSuccess(PayBaseResponse<AggregatePayCode> aggregatePayCodePayBaseResponse) {
        try {
            // A WriterException from encoding is only printed; the order id and the result check
            // still go ahead.
            ivQrCode.setImageBitmap(QrCodeUtils.createCode(this, aggregatePayCodePayBaseResponse.getResult().getCode_url(), targetWidth, targetWidth));
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // The order id from the response, together with the request's fee and the pay type, drives
        // the payment result check.
        orderId = String.valueOf(aggregatePayCodePayBaseResponse.getResult().getId());
        // 开启获取支付结果请求
        mPresenter.aggregatePayResult(new QrCodePayRequest(orderId), request.getFee(), payType);
        mPayCodeTimer.start();
    }

    @Override
    public void onPayCodeFailed(int code, String error) {
        aggregatePayCodeResultListener.onFailed(code, error);
        finish();
    }

    @Override
    public void onPayResultSuccess(PayBaseResponse aggregatePayResultPayBaseResponse) {
        aggregatePayCodeResultListener.onSuccess(aggregatePayResultPayBaseResponse);
        // Cancels the timer before finishing so no new code is requested. onDestroy calls release
        // again, which the null check tolerates.
        release();
        finish();
    }

    @Override
    public void onPayResultFailed(int code, String error) {
        // Result-check failures are only logged; the screen stays open and the refresh timer keeps
        // running.
        Logger.e(code + error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        release();
    }


    private void release() {
        if (mPayCodeTimer != null) {
            mPayCodeTimer.cancel();
            mPayCodeTimer = null;

        }
    }

}
