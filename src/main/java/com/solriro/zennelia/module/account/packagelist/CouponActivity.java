/*
 * Lets the user turn coupon use on or off and check a coupon code against a package. A sticky
 * event supplies the package and any coupon chosen earlier. When the screen is destroyed, it posts
 * the chosen coupon back on the bus, or null when the switch is off. A successful check stores the
 * returned coupon and finishes, and that leads to the post in onDestroy.
 */
package com.solriro.zennelia.module.account.packagelist;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.BindView;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.domain.bean.CouponsSimple;
import com.solriro.zennelia.domain.bean.Gunmaitems;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.domain.response.CouponsResponse;
import com.solriro.zennelia.module.base.BaseActivity;
import com.solriro.zennelia.module.base.OnProgressRequestCallback;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.base.StateButton;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class CouponActivity extends BaseActivity {
    @BindView(R.id.switcher)
    Switch switcher;

    @BindView(R.id.et_coupon)
    EditText etCoupon;

    @BindView(R.id.btn_verification)
    StateButton btnVerification;

    @BindView(R.id.layout_coupon)
    LinearLayout layoutCoupon;

    private boolean isCouponUsed;
    private Gunmaitems gunmaitems;
    private CouponsSimple couponsSimple;

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        receiveEvent();
        // initViews fills in couponsSimple, so a previous coupon shows only if the sticky event
        // has already been handled by this point.
        initViews();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onReceiveStickyEvent(int eventCode, BaseEvent event) {
        super.onReceiveStickyEvent(eventCode, event);
        if (eventCode == Event.EVENT_GUMMA_PACKAGE_INFO) {
            // The tuple holds the coupon in _1 and the package in _2. The package is sent along
            // with the code when the coupon is checked.
            Tuple2<CouponsSimple, Gunmaitems> data = (Tuple2<CouponsSimple, Gunmaitems>) event.getData();
            gunmaitems = data._2;
            couponsSimple = data._1;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon;
    }

    private void initViews() {
        switcher.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isCouponUsed = isChecked;
                // Turning the switch off hides the code input. The code is kept and can still be
                // seen if the switch is turned back on.
                layoutCoupon.setVisibility(isChecked? View.VISIBLE : View.GONE);
            }
        });

        // The subscription goes into the activity's disposables so the click stream is released
        // with the activity.
        getDisposables().add(RxUtils.clicks(btnVerification).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                check();
            }
        }));

        if (couponsSimple != null) {
            etCoupon.setText(couponsSimple.getCode());
            // The checked state changes, so the switch listener runs. It marks the coupon as used
            // and shows the input layout.
            switcher.setChecked(true);
        }
    }

    private void check() {
        String couponCode = etCoupon.getText().toString();
        // An empty code shows a prompt and sends no request.
        if (TextUtils.isEmpty(etCoupon.getText().toString())) {
            ToastUtils.showShort(mContext, "请输入卡券码");
            return;
        }
        OnProgressRequestCallback<CouponsResponse> requestCallback = new OnProgressRequestCallback<CouponsResponse>(this) {
            @Override
            public void onResponse(CouponsResponse response) {
                // Replaces any earlier coupon with the one just verified. Finishing then leads to
                // onDestroy, which posts it.
                couponsSimple = ((CouponsResponse)response).getCouponsSimple();
                finish();
            }
        };
        Observable<CouponsResponse> couponsResponseObservable = (Observable) AppServiceManager.getPackageService().checkCoupons(couponCode, gunmaitems);

        couponsResponseObservable.compose(RxUtils.applySchedulers()).subscribe(requestCallback);

        getDisposables().add(requestCallback.getDisposable());
    }

    @Override
    protected void onDestroy() {
        // Reads the switch itself. With the switch on, whatever couponsSimple holds is posted: the
        // verified coupon, the one filled in from the event, or null. The post happens before
        // super.onDestroy.
        if (switcher.isChecked()) {
            RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_COUPONS_INFO, couponsSimple));
        } else {
            RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_COUPONS_INFO, null));
        }
        super.onDestroy();
    }
}
