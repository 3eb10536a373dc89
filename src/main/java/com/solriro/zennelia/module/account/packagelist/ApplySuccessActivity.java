/*
 * Shows the result screen after a mall payment, a company package payment or a company
 * application, and the sticky event it receives decides both the texts shown and what its two
 * buttons do. Each pay-success event passes a DataBean to setSuccessView, which keeps the order id
 * for the presenter calls. The presenter answers through onImmediateLogin or onLoginSuccess, and
 * each of them moves on to the next screen and finishes this one.
 */
package com.solriro.zennelia.module.account.packagelist;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.App;
import com.solriro.zennelia.bean.DataBean;
import com.solriro.zennelia.common.utils.DeviceUtils;
import com.solriro.zennelia.domain.service.user.UserInfoService;
import com.solriro.zennelia.domainImpl.service.user.UserConfigInfoHelper;
import com.solriro.zennelia.module.account.user.AccountCenterActivity;
import com.solriro.zennelia.module.base.MvpBaseActivity;
import com.solriro.zennelia.module.main.MainActionManager;
import com.solriro.zennelia.module.main.MainActivity;
import com.solriro.zennelia.module.main.more.FlutterContainerActivity;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;
import com.solriro.zennelia.ui.widget.base.StateButton;

public class ApplySuccessActivity extends MvpBaseActivity<ApplySuccessPresenter> implements ApplySuccessView {
    @BindView(R.id.btn_login)
    StateButton btnLogin;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.status)
    TextView status;

    @BindView(R.id.btn_alter_shop)
    TextView btnAlterShop;

    @BindView(R.id.tv_hint)
    TextView tvHint;

    /**
     * Set only by setSuccessView, so it stays null after an application-success event. Both
     * presenter calls parse it as a long.
     */
    private String orderId;
    /**
     * Code of the last sticky event handled. onClick compares against it to choose each button's
     * action.
     */
    private int eventcode;

    /**
     * Read from the IS_H5_MAIL extra. Only the application-success login button uses it.
     */
    private Boolean isH5Mail = false;

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        // Registers for sticky events so that onReceiveStickyEvent can set up the texts and
        // buttons.
        receiveEvent();
        isH5Mail = getIntent().getBooleanExtra("IS_H5_MAIL",false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_success;
    }

    /**
     * The empty body swallows the back key, so the user leaves this screen through its buttons.
     */
    @Override
    public void onBackPressed() {
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onReceiveStickyEvent(int eventCode, BaseEvent event) {
        super.onReceiveStickyEvent(eventCode, event);
        eventcode = eventCode;
        switch (eventCode) {
            case Event.EVENT_MAIL_PAY_SUCCESS:
                setSuccessView(event);
                break;
            case Event.EVENT_COMPANY_PAY_SUCCESS:
                setSuccessView(event);
                break;
            // The application is not paid yet, so no order id is stored. The hint text tells the
            // user they will be contacted.
            case Event.EVENT_COMPANY_APPLY_SUCCESS:
                title.setText("提交成功，等待审核");
                tvHint.setVisibility(View.VISIBLE);
                btnLogin.setText("返回");
                status.setVisibility(View.GONE);
                tvHint.setText("我们将在24小时之内联系您,\n您可以直接致电400-555-0100了解更多");
                tvHint.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tvHint.setTextSize(14);
                break;
        }
    }


    /**
     * Expects a DataBean whose mDataTree holds the order id as a String and whose mDataTwo holds
     * an int. For example, 2 shows the alter-shop button, while 1 or 0 hides it.
     */
    private void setSuccessView(BaseEvent event) {
        DataBean dataBean = (DataBean) event.getData();
        orderId = (String) dataBean.getmDataTree();
        btnLogin.setText("进入");
        title.setText(getString(R.string.pay_success1));
        status.setVisibility(View.GONE);
        if ((int) dataBean.getmDataTwo() > 1) {
            btnAlterShop.setVisibility(View.VISIBLE);
        } else {
            btnAlterShop.setVisibility(View.GONE);
        }
        // When the VALUE_INT extra equals 8, only the button text changes. With any other value,
        // or no extra, the hint about the auto-named shop is shown.
        if(getIntent().hasExtra("VALUE_INT") && (int)getIntent().getIntExtra("VALUE_INT",0) == 8){
            btnLogin.setText("确定");
        } else {
            tvHint.setVisibility(View.VISIBLE);
            tvHint.setText("系统已自动命名店铺，您可在【管理中心】-\n【店铺】中修改。");
            tvHint.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tvHint.setTextSize(14);
        }

    }

    @OnClick({R.id.btn_login, R.id.btn_alter_shop})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // A payment that started from Flutter reopens the Flutter container with CLEAR_TOP
                // and SINGLE_TOP, which reuses an existing instance and drops the activities above
                // it. Any other mall payment posts a close event for the web mall and finishes.
                if(eventcode == Event.EVENT_MAIL_PAY_SUCCESS){
                    if(getIntent().hasExtra("ENTRY_TYPE_INT") && TextUtils.equals(getIntent().getStringExtra("ENTRY_TYPE_INT") , "mail_from_flutter")){
                        Intent intent = FlutterContainerActivity.getFlutterContainerActivityIntent(mContext , 2);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        mContext.startActivity(intent);
                    } else {
                        RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_WEB_MAIL_CLOSE));
                        finish();
                    }
                }else if(eventcode == Event.EVENT_COMPANY_PAY_SUCCESS){
                    // The presenter logs into the company account for this order and calls
                    // onImmediateLogin when the chain yields 100.
                    mPresenter.loginImmediate(orderId, DeviceUtils.getDeviceID(this));
                }else if(eventcode == Event.EVENT_COMPANY_APPLY_SUCCESS){
                    // An H5 application just closes. Otherwise the account center opens with a
                    // slide animation and this screen stays on the back stack.
                    if(isH5Mail){
                        finish();
                    }else{
                        Intent intent = new Intent(ApplySuccessActivity.this,AccountCenterActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.right_slide_in,R.anim.left_slide_out);
                    }

                }
                break;
            case R.id.btn_alter_shop:
                // A mall payment jumps straight to the Flutter page. Other flows first log in
                // through the presenter, which ends in onLoginSuccess and the same jump.
                if(eventcode == Event.EVENT_MAIL_PAY_SUCCESS){
                    FlutterContainerActivity.JumpFlutterContainerActivity(mContext ,10, 1);
                    finish();
                }else{
                    mPresenter.goAlterStoreName(orderId, DeviceUtils.getDeviceID(this));
                }
                break;
        }
    }

    @Override
    public void onImmediateLogin() {
        // Records a company-account login before opening the main screen.
        // MainActionManager.MenuFinish is called before this screen finishes.
        UserConfigInfoHelper.Companion.getInstance(App.getContext()).setUserLoginStatus(UserInfoService.UserLoginStatus.CompanyAccountLogin);
        startActivity(new Intent(this, MainActivity.class));
        MainActionManager.MenuFinish();
        finish();
    }

    @Override
    public void onLoginSuccess() {
        // Opens the same Flutter page, with the same arguments, as the mall alter-shop path.
        FlutterContainerActivity.JumpFlutterContainerActivity(mContext ,10, 1);
        finish();
    }
}
