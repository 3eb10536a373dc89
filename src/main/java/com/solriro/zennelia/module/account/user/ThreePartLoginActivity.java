/*
 * Takes a phone number, requests a Bind-type verification code for it, and on success hands the
 * phone and the incoming open id to CaptchaActivity, then closes. The open id arrives as the
 * "wechat_open_id" extra and is passed on unchanged under the same key. Clicks on the next button
 * are throttled and go through captchaCode(), which validates the number before sending any
 * request.
 */
package com.solriro.zennelia.module.account.user;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.user.AccountSession;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.common.utils.VerificationUtils;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.domain.service.user.ZenneLiaAccountService;
import com.solriro.zennelia.module.base.BaseActivity;
import com.solriro.zennelia.module.base.OnProgressRequestCallback;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.base.StateButton;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

public class ThreePartLoginActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    ToolbarCompat toolbar;
    @BindView(R.id.et_captcha)
    EditText etCaptcha;
    @BindView(R.id.btn_next)
    StateButton btnNext;
    private String openId;
    private AccountSession session;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        // This can be null if the starting intent lacks the extra; it is only forwarded.
        openId = getIntent().getStringExtra("wechat_open_id");
        session = AccountSession.getInstance();
        // throttleFirst keeps only the first click in each 300 ms window, so a quick double tap
        // sends one code request.
        getDisposables().add(RxView.clicks(btnNext).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(o -> {
            captchaCode();
        }));
    }

    private void captchaCode() {
        // The text of etCaptcha is read as the phone number the code is sent to.
        String phone = etCaptcha.getText().toString();
        if (VerificationUtils.isPhone(phone)) {
            OnProgressRequestCallback onProgressListenerDialog = new OnProgressRequestCallback(this) {
                @Override
                public void onResponse(BaseResponse response) {
                    ThreePartLoginActivity.this.hideProgress();
                    Intent intent = new Intent(ThreePartLoginActivity.this, CaptchaActivity.class);
                    intent.putExtra("contactPhone", phone);
                    intent.putExtra("wechat_open_id", openId);
                    intent.putExtra("LOGIN_WINX_BIND_PHNE", true);
                    startActivity(intent);
                    // Finishing here removes this screen from the back stack, so going back from
                    // CaptchaActivity does not return to it.
                    ThreePartLoginActivity.this.finish();
                }
            };
            session.getVerlificationCode(phone, ZenneLiaAccountService.VerifyCodeType.Bind)
                    .compose(RxUtils.applySchedulers())
                    .subscribe(onProgressListenerDialog);
            getDisposables().add(onProgressListenerDialog.getDisposable());
        } else {
            ToastUtils.showShort(this, "请输入正确的手机号码");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_three_part_login;
    }
}
