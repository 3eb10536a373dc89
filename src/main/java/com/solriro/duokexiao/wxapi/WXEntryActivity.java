/*
 * Receives callbacks from the WeChat SDK and turns each successful response into an app action. An
 * auth response either binds WeChat to the current account or, once READ_PHONE_STATE is granted,
 * logs in with the returned code. A type 5 response opens the account center, a type 2 response
 * just closes, and any failed response closes the screen with no transition animation. Login and
 * binding run as Rx chains whose subscriptions share one CompositeDisposable, cleared in
 * onDestroy. Each chain shows a modal progress dialog from subscribe until it ends, and posts its
 * result on RxBus before the activity finishes.
 */
package com.solriro.duokexiao.wxapi;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.application.App;
import com.solriro.zennelia.application.session.user.AccountSession;
import com.solriro.zennelia.common.utils.DeviceUtils;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.domain.BusinessException;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.domain.response.LoginResponse;
import com.solriro.zennelia.domain.service.sync.SynchronizeType;
import com.solriro.zennelia.domain.service.user.ZenneLiaAccountService;
import com.solriro.zennelia.domain.service.user.UserInfoService;
import com.solriro.zennelia.domainImpl.db.RealmDBManager;
import com.solriro.zennelia.domainImpl.http.ZenneliaInterceptor;
import com.solriro.zennelia.domainImpl.service.user.UserConfigInfoHelper;
import com.solriro.zennelia.module.account.user.AccountCenterActivity;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;
import com.solriro.zennelia.rxBus.RxUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.EnumSet;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Set in onCreate and released in onDestroy; onDestroy assumes onCreate has set it.
     */
    private IWXAPI api;
    private AccountSession session;
    /**
     * Created lazily by addDisposable and stays null if no request started, hence the null check
     * in onDestroy.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Replaced by a new dialog whenever the previous one is not showing.
     */
    private ProgressDialog progressDialog;

    private UserConfigInfoHelper configInfoHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        session = AccountSession.getInstance();

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        // Hands the launching intent to the SDK, with this activity as the handler for its onReq
        // and onResp callbacks.
        api.handleIntent(getIntent(), this);

        configInfoHelper = UserConfigInfoHelper.Companion.getInstance(this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests arriving from WeChat are only logged.
        Log.i("WXEntryActivity1", req.toString());
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.e("WXEntryActivity", String.format("%s, %s", baseResp.errCode, baseResp.errStr));
        if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {//成功
            // A type 5 response reopens the account center and posts a refresh event, then closes
            // this screen.
            if (baseResp.getType() == 5) {
                startActivity(new Intent(this, AccountCenterActivity.class));
                RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_ACCOUNT_CENTER_REFRESH));
                finish();
            } else if (baseResp.getType() == 1) {
                // Type 1 responses are read as SendAuth.Resp to get the authorization code and the
                // state string sent with the auth request.
                SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                final String code = resp.code;  //即为所需的code
                // The state decides the flow: "we_chat_bound" links WeChat to the signed-in
                // account via binding, and any other value logs in via verify.
                if (resp.state.equals("we_chat_bound")) {
                    binding(code);
                } else {
                    // Login runs only after READ_PHONE_STATE is granted. A denial closes the
                    // screen without animation and shows a short toast.
                    addDisposable(new RxPermissions(this).request(Manifest.permission.READ_PHONE_STATE).subscribe(b -> {
                        if (b) {
                            verify(code);
                        } else {
                            finish();
                            overridePendingTransition(0,0);
                            ToastUtils.showShort(App.getContext(), "无读取手机状态相关权限");
                        }
                    }));
                }
            }else if (baseResp.getType() == 2){//分享
                finish();
            }
        } else {
            // Any error code other than ERR_OK closes the screen without starting a request.
            finish();
            overridePendingTransition(0,0);
        }

    }

    /**
     * Exchanges the auth code and this device's id for a LoginResponse. The flatMap stores tokens
     * for the kind of account returned and, for a company login, waits for a permission sync
     * before emitting the response.
     */
    private void verify(String code) {
        addDisposable(AppServiceManager.getAccountService().loginByThirdParty(
            ZenneLiaAccountService.ThirdPartyLoginType.Wechat,
            code, DeviceUtils.getDeviceID(getApplicationContext()))
            .flatMap(new Function<LoginResponse, ObservableSource<LoginResponse>>() {
                @Override
                public ObservableSource<LoginResponse> apply(final LoginResponse response) throws Exception {
                    // Only a successful response with no openid sets up a session. A failure, or a
                    // response that carries an openid, passes through unchanged to the EVENT_LOGIN
                    // post below.
                    if (response.isSuccess() && TextUtils.isEmpty(response.getOpenid())) {
                        // When isJump is true, only the account token is set on the interceptor
                        // and saved, and the status becomes ZenneliaAccountLogin.
                        if (response.isJump()) {
                            ZenneliaInterceptor.setToken(response.getToken());
                            UserConfigInfoHelper.Companion.getInstance(App.getContext()).
                                setAccountToken(response.getToken());
                            UserConfigInfoHelper.Companion.getInstance(App.getContext()).
                                setUserLoginStatus(UserInfoService.UserLoginStatus.ZenneliaAccountLogin);
                            return Observable.just(response);
                        } else {
                            // In the company path the interceptor uses the user's token, both the
                            // account and company tokens are saved, and the status becomes
                            // CompanyAccountLogin.
                            ZenneliaInterceptor.setToken(response.getUser().getToken());
                            UserConfigInfoHelper.Companion.getInstance(App.getContext()).setOnlyCompany(true);
                            UserConfigInfoHelper.Companion.getInstance(App.getContext()).
                                setAccountToken(response.getToken());
                            UserConfigInfoHelper.Companion.getInstance(App.getContext()).
                                setCompanyToken(response.getUser().getToken());
                            UserConfigInfoHelper.Companion.getInstance(App.getContext()).
                                setUserLoginStatus(UserInfoService.UserLoginStatus.CompanyAccountLogin);
                            // The database is reloaded for the company id just received, before
                            // the permission sync starts.
                            RealmDBManager.reloadRealm(String.valueOf(response.getCompany().getId()));//在获取到公司信息后Reload
                            return AppServiceManager.getDataSynchronizeService()
                                .sync(EnumSet.of(SynchronizeType.Permission))
                                .map(new Function<Integer, LoginResponse>() {
                                    @Override
                                    public LoginResponse apply(Integer integer) throws Exception {
                                        BaseResponse<Integer> syncResponse = BaseResponse.create(integer, 0, "");
                                        // The sync result must be 100. Any other value fails the
                                        // chain with the login response's code and message, which
                                        // ends in the error handler below.
                                        if ((int) syncResponse.getResult() != 100) {
                                            throw new BusinessException(response.getCode(), response.getMessage());
                                        }
                                        return response;
                                    }
                                });
                        }
                    } else {
                        return Observable.just(response);
                    }
                }
            })
            .compose(RxUtils.applySchedulers())
            .doOnSubscribe(disposable -> showProgressDialog())
            .subscribe(response -> {
                RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_LOGIN, response));
                // Hiding must come before finish, because hideProgressDialog does nothing once
                // isFinishing is true.
                hideProgressDialog();
                finish();
                overridePendingTransition(0,0);
            }, throwable -> {
                // Every error, including the BusinessException from a failed sync, is shown as a
                // toast before the screen closes.
                hideProgressDialog();
                ToastUtils.showShort(App.getContext(), throwable.getMessage());
                ThrowableExtension.printStackTrace(throwable);
                overridePendingTransition(0,0);
                finish();
            }));
    }

    /**
     * Links WeChat to the current session with the auth code. Either outcome hides the dialog and
     * closes the screen, and success also posts EVENT_ACCOUNT_CENTER_REFRESH.
     */
    private void binding(String code) {
        addDisposable(session.threePartBinding(ZenneLiaAccountService.ThirdPartyLoginType.Wechat, code)
            .compose(RxUtils.applySchedulers())
            .doOnSubscribe(disposable -> showProgressDialog())
            .subscribe(result -> {
                hideProgressDialog();
                RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_ACCOUNT_CENTER_REFRESH));
                finish();
                overridePendingTransition(0,0);
            }, throwable -> {
                // The dialog is hidden before finish here too, since it cannot be dismissed once
                // the activity is finishing.
                ToastUtils.showShort(App.getContext(), throwable.getMessage());
                ThrowableExtension.printStackTrace(throwable);
                hideProgressDialog();
                finish();
                overridePendingTransition(0,0);
            }));
    }

    private void addDisposable(Disposable disposable) {
        // The container is built on first use, so every request adds to the same one and onDestroy
        // clears them together.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    @Override
    protected void onDestroy() {
        if (compositeDisposable != null) {
            // Disposing pending requests keeps their callbacks from touching this activity after
            // it is destroyed.
            compositeDisposable.clear();
        }
        api.unregisterApp();
        api.detach();
        super.onDestroy();
    }

    public void showProgressDialog() {
        // Skips building a second dialog while one is already showing.
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("请稍等...");
        // Not cancelable, so the dialog stays until hideProgressDialog dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);
        progressDialog.show();
    }

    public void hideProgressDialog() {
        // Skips dismissal when the dialog was never created or the activity is already finishing.
        if (progressDialog != null && !isFinishing()) {
            progressDialog.dismiss();
        }
    }
}
