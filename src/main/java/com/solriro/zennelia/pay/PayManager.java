package com.solriro.zennelia.pay;

import android.app.Activity;
import android.content.Intent;

import com.solriro.zennelia.pay.domain.request.AggregatePayRequest;
import com.solriro.zennelia.pay.domain.request.QrCodeContentRequest;
import com.solriro.zennelia.pay.http.PayApi;
import com.solriro.zennelia.pay.moudle.PayType;
import com.solriro.zennelia.pay.moudle.ui.CameraActivity;
import com.solriro.zennelia.pay.moudle.ui.PayDialog;
import com.solriro.zennelia.pay.moudle.ui.QrCodeActivity;
import com.solriro.zennelia.pay.utils.ToastUtils;
import com.solriro.zennelia.pay.utils.Utils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Entry of the pay module. The host sets the common config once (toolbar look, HTTP interceptor)
 * and starts a payment with pay(): the amount dialog offers the wallets of the cash config, a
 * wallet shows its QR code (QrCodeActivity), scanning charges the customer's pay code
 * (CameraActivity). The outcome reaches the listeners of the cash config.
 */
public class PayManager {

    private static final PayManager INSTANCE = new PayManager();

    private PayCommonConfig payCommonConfig;
    private PayCashConfig payCashConfig;
    private PayApi payApi;
    private String payApiUrl;

    private PayManager() {
    }

    public static PayManager getInstance() {
        return INSTANCE;
    }

    public void setPayCommonConfig(PayCommonConfig payCommonConfig) {
        this.payCommonConfig = payCommonConfig;
        payApi = null;
    }

    public PayCommonConfig getPayCommonConfig() {
        return payCommonConfig;
    }

    public PayCashConfig getPayCashConfig() {
        return payCashConfig;
    }

    /**
     * Opens the amount dialog for this payment, prefilled with amount. The config stays current
     * until the next payment.
     */
    public PayDialog pay(final Activity activity, PayCashConfig cashConfig, String amount) {
        payCashConfig = cashConfig;
        final PayDialog dialog = new PayDialog(activity).setAmount(amount);
        dialog.setWechatListener(new PayDialog.OnWechatListener() {
            @Override
            public void onWechat() {
                showQrCode(activity, dialog, PayType.WECHAT);
            }
        }).setAlipayListener(new PayDialog.OnAlipayListener() {
            @Override
            public void onAlipay() {
                showQrCode(activity, dialog, PayType.ALIPAY);
            }
        }).setScanListener(new PayDialog.OnScanListener() {
            @Override
            public void onScan() {
                String fee = checkedFee(activity, dialog);
                if (fee == null) return;
                Intent intent = new Intent(activity, CameraActivity.class);
                intent.putExtra(CameraActivity.AggregateNum, new AggregatePayRequest(fee, payCashConfig.getFlowType()));
                activity.startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.show();
        return dialog;
    }

    private void showQrCode(Activity activity, PayDialog dialog, @PayType int payType) {
        String fee = checkedFee(activity, dialog);
        if (fee == null) return;
        Intent intent = new Intent(activity, QrCodeActivity.class);
        intent.putExtra(QrCodeActivity.INTENT_PAY_TYPE_KEY, payType);
        intent.putExtra(QrCodeActivity.INTENT_AGGREGATEPAYCODE_KEY,
                new QrCodeContentRequest(fee, payType, payCashConfig.getFlowType()));
        activity.startActivity(intent);
        dialog.dismiss();
    }

    /**
     * The amount typed, with two decimals ("12.5" gives "12.50"); null, after telling the user,
     * when it is not above zero.
     */
    private String checkedFee(Activity activity, PayDialog dialog) {
        BigDecimal fee = Utils.stringToBigDecimal(dialog.getAmount(), BigDecimal.ZERO);
        if (fee.signum() <= 0) {
            ToastUtils.showShort(activity, "请输入金额");
            return null;
        }
        return fee.toPlainString();
    }

    /**
     * The pay API at the cash config's URL, through the common config's interceptor.
     */
    public PayApi getPayApi() {
        String url = payCashConfig.getUrl();
        if (payApi == null || !url.equals(payApiUrl)) {
            OkHttpClient.Builder client = new OkHttpClient.Builder();
            if (payCommonConfig != null && payCommonConfig.getInterceptor() != null) {
                client.addInterceptor(payCommonConfig.getInterceptor());
            }
            payApi = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(PayApi.class);
            payApiUrl = url;
        }
        return payApi;
    }

    /**
     * The body of a pay request: the cash config's default parameters, overlaid by the
     * request's own fields.
     */
    @SuppressWarnings("unchecked")
    public Map<String, Object> requestBody(Object request) {
        Map<String, Object> body = new HashMap<>();
        if (payCashConfig != null && payCashConfig.getDefParams() != null) {
            body.putAll(payCashConfig.getDefParams());
        }
        body.putAll(Utils.objectToMap(request));
        return body;
    }
}
