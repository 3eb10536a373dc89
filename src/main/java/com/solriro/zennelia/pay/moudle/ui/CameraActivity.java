/*
 * Hosts a scanning fragment that reports a decoded code back to this activity. The activity puts
 * the code into the aggregate pay request carried in the launching intent and hands that request
 * to the presenter. The presenter's outcome arrives through onSuccess or onFailed, and each
 * forwards it to the result listener from the pay manager's cash config before closing the
 * activity.
 */
package com.solriro.zennelia.pay.moudle.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;

import com.solriro.zennelia.pay.PayManager;
import com.solriro.zennelia.pay.R;
import com.solriro.zennelia.pay.base.BaseMvpActivity;
import com.solriro.zennelia.pay.domain.request.AggregatePayRequest;
import com.solriro.zennelia.pay.domain.response.AggregatePay;
import com.solriro.zennelia.pay.domain.response.PayBaseResponse;
import com.solriro.zennelia.pay.moudle.callback.AggregatePayResultListener;
import com.solriro.zennelia.pay.moudle.presenter.CameraPresenter;
import com.solriro.zennelia.pay.utils.PayStatusBarUtils;
import com.solriro.zennelia.pay.utils.ToastUtils;

/**
 * @Description: 摄像头扫描
 */
public class CameraActivity extends BaseMvpActivity<CameraPresenter> implements CameraView,
        PayCameraFragment.ScanResultListener {
    /**
     * Intent extra key under which the launcher must place a Parcelable AggregatePayRequest; if
     * the extra is absent, receiveData shows an error toast and finishes.
     */
    public static final String AggregateNum = "INTENT_AGGREGATE_NUMBER";
    private PayCameraFragment cameraFragment;
    private AggregatePayRequest aggregatePayRequest;
    private AggregatePayResultListener resultListener;

    @Override
    protected int getLayout() {
        return R.layout.activity_camera;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a fresh start the fragment is created and added. After recreation the fragment
        // manager has already restored it, so it is looked up by container id instead of adding a
        // second copy.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            cameraFragment = PayCameraFragment.newInstance();
            transaction.add(R.id.container, cameraFragment);
            transaction.commit();
        } else {
            cameraFragment = (PayCameraFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }
        resultListener = PayManager.getInstance().getPayCashConfig().getAggregatePayResultListener();
        receiveData();
    }

    private void receiveData() {
        if (getIntent() == null || !getIntent().hasExtra(AggregateNum)) {
            ToastUtils.showShort(this, getResources().getString(R.string.public_unknownError));
            finish();
            return;
        }

        aggregatePayRequest = getIntent().getParcelableExtra(AggregateNum);
    }

    @Override
    public void beforeSetContentView() {
        PayStatusBarUtils.setStatusBarTransparent(this);
    }

    /**
     * Called by PayCameraFragment only with non-empty decoded text. The text becomes the request's
     * pay code before the request goes to the presenter, so the request read in receiveData must
     * already be set.
     */
    @Override
    public void getScanResult(String resultCode) {
        //条码支付
        aggregatePayRequest.setPay_code(resultCode);
        mPresenter.onScanPay(aggregatePayRequest);
    }

    @Override
    public void onSuccess(PayBaseResponse<AggregatePay> payBaseResponse) {
        resultListener.onSuccess(payBaseResponse);
        finish();
    }

    @Override
    public void onFailed(int code, String errorMsg) {
        resultListener.onFailed(code,errorMsg);
        finish();
    }
}
