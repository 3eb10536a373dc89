/*
 * Screen where the user enters the SMS code sent to the phone number from the intent. A 60-second
 * CountDownTimer locks the resend button; it starts when the screen opens and restarts after each
 * successful resend. Pressing next requests READ_PHONE_STATE, then has the presenter log in with
 * phone, code and device id, using the WeChat open id if one was passed. The voice option asks for
 * a spoken code whose type depends on the bind flag. On success the login response is posted on
 * the RxBus and the screen closes.
 */
package com.solriro.zennelia.module.account.user;

import android.Manifest;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.App;
import com.solriro.zennelia.application.session.user.AccountSession;
import com.solriro.zennelia.common.utils.DeviceUtils;
import com.solriro.zennelia.common.utils.SystemUtils;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.domain.response.LoginResponse;
import com.solriro.zennelia.domain.service.user.ZenneLiaAccountService;
import com.solriro.zennelia.module.base.MvpBaseActivity;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;
import com.solriro.zennelia.ui.widget.base.ClearEditText;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.jetbrains.annotations.NotNull;

public class CaptchaActivity extends MvpBaseActivity<CaptchaPresenter> implements CaptchaView {

    /**
     * 60 000 ms countdown in 1 000 ms steps, giving the 60-second resend lockout.
     */
    private static final long COUNTDOWN_TIME = 60 * 1000;
    private static final long COUNTDOWN_STEP = 1000;

    @BindView(R.id.toolbar)
    ToolbarCompat toolbar;

    @BindView(R.id.tv_notice)
    TextView tvNotice;

    @BindView(R.id.et_captcha)
    ClearEditText etCaptcha;

    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.btn_resent)
    TextView btnResent;
    @BindView(R.id.tv_voice)
    TextView tvVoice;

    private String phone;
    private String openId;
    private AccountSession session;

    /**
     * Read from the intent; selects the Bind rather than the Login verify-code type for voice
     * captchas.
     */
    boolean isBindPhone;

    /**
     * Reads phone, open id and bind flag from the intent and hands the presenter the shared
     * AccountSession before initView() starts the countdown.
     */
    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        phone = getIntent().getStringExtra("contactPhone");
        openId = getIntent().getStringExtra("wechat_open_id");
        isBindPhone = getIntent().getBooleanExtra("LOGIN_WINX_BIND_PHNE", false);
        session = AccountSession.getInstance();
        mPresenter.setSession(session);
        initView();
    }

    /**
     * Builds a two-entry ColorStateList; state sets are matched in order, so pressed-and-enabled
     * must come first, or the plain enabled entry would also match a pressed view and the pressed
     * colour would never show.
     */
    private void setStateTextColor(TextView view){
        int[][] states = new int[2][];
        states[0] = new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled};
        states[1] = new int[]{android.R.attr.state_enabled};
        int[] colors = new int[]{ContextCompat.getColor(mContext ,R.color.primary_pressed),
                ContextCompat.getColor(mContext ,R.color.primary_normal)};
        ColorStateList colorStateList = new ColorStateList(states, colors);
        view.setTextColor(colorStateList);
    }

    private void initView() {
        tvNotice.setText(String.format("验证码已发送到手机：%s", phone));
        // timer is a field initializer, so it already exists by the time onActivityCreate reaches
        // this call.
        timer.start();
        setStateTextColor(tvVoice);
        SystemUtils.showKeyBoardWidthDelay(etCaptcha);
    }


    @Override
    public void onSuccess(LoginResponse response) {
        SystemUtils.hideKeyBoard(etCaptcha);
        // Hands the login response to RxBus subscribers of EVENT_LOGIN_PHONE_CAPTCHA, then closes
        // this screen with a slide transition.
        RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_LOGIN_PHONE_CAPTCHA, response));
        finish();
        overridePendingTransition(R.anim.left_slide_out, R.anim.right_slide_in);
    }

    @Override
    public void captchaSuccess() {
        // Restarts the countdown after a resend succeeds, which locks the resend button again.
        timer.start();
    }

    private CountDownTimer timer = new CountDownTimer(COUNTDOWN_TIME, COUNTDOWN_STEP) {
        @Override
        public void onTick(long millisUntilFinished) {
            // btnResent is null once the view binding has been cleared by unbind(), so a later
            // tick skips the update. The seconds use integer division: 59 400 ms remaining
            // displays 59.
            if (btnResent != null) {
                btnResent.setEnabled(false);
                btnResent.setTextColor(ContextCompat.getColor(mContext ,R.color.gray6d72));
                btnResent.setText(String.format("重新发送(%s)", millisUntilFinished / 1000));
            }
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the resend button is re-enabled, loses its seconds suffix
            // and gets the normal primary colour back.
            if (btnResent != null) {
                btnResent.setEnabled(true);
                btnResent.setText("重新发送");
                btnResent.setTextColor(ContextCompat.getColor(mContext ,R.color.primary_normal));
            }
        }
    };

    @OnClick({R.id.tv_voice, R.id.btn_resent, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_resent:
                mPresenter.getCaptcha(phone);
                break;
            case R.id.btn_next:
                next();
                break;
            case R.id.tv_voice:
                showTipDialog();
                break;
            default:
                break;
        }
    }


    /**
     * Login starts only after READ_PHONE_STATE is granted, and both paths send the device id from
     * DeviceUtils; a denial shows a toast and sends nothing.
     */
    private void next() {
        String captcha = etCaptcha.getText().toString().trim();
        RxPermissions rxPermissions = new RxPermissions(this);
        Disposable disposable = rxPermissions.request(Manifest.permission.READ_PHONE_STATE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(@NonNull Boolean b) throws Exception {
                if (b){
                    // A missing open id extra makes getStringExtra return null, which
                    // TextUtils.isEmpty treats like an empty string, so a plain phone login is
                    // used; otherwise the open id goes to threePartLogin.
                    if (TextUtils.isEmpty(openId)) {
                        mPresenter.login(phone, captcha, DeviceUtils.getDeviceID(App.getContext()));
                    }else {
                        mPresenter.threePartLogin(phone, captcha, openId, DeviceUtils.getDeviceID(App.getContext()));
                    }
                }else {
                    ToastUtils.showShort(mContext,"请授权");
                }
            }
        });
        // Tracked with the activity's disposables so the permission subscription is released along
        // with them.
        getDisposables().add(disposable);

    }

    /**
     * Requests the voice captcha and shows the notice dialog at once, without waiting for that
     * request to finish.
     */
    private void showTipDialog() {
        if (isBindPhone) {
            mPresenter.getVoiceCaptcha(phone, ZenneLiaAccountService.VerifyCodeType.Bind);
        }else {
            mPresenter.getVoiceCaptcha(phone, ZenneLiaAccountService.VerifyCodeType.Login);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("语音电话已发送，请注意接听");
        builder.setPositiveButton("好", null).create().show();

    }

    @Override
    public void showMessage(@NotNull CharSequence message) {
        super.showMessage(message);
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy() stops further onTick and onFinish calls on a
        // destroyed activity.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_captcha_input;
    }
}
