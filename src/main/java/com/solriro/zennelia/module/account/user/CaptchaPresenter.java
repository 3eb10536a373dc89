package com.solriro.zennelia.module.account.user;

import android.text.TextUtils;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.application.App;
import com.solriro.zennelia.application.session.user.AccountSession;
import com.solriro.zennelia.common.utils.VerificationUtils;
import com.solriro.zennelia.domain.BusinessException;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.domain.response.LoginResponse;
import com.solriro.zennelia.domain.service.sync.SynchronizeType;
import com.solriro.zennelia.domain.service.user.ZenneLiaAccountService;
import com.solriro.zennelia.domain.service.user.UserInfoService;
import com.solriro.zennelia.domainImpl.db.RealmDBManager;
import com.solriro.zennelia.domainImpl.http.ZenneliaInterceptor;
import com.solriro.zennelia.domainImpl.service.user.UserConfigInfoHelper;
import com.solriro.zennelia.module.base.BaseDomainPresenter;
import com.solriro.zennelia.module.base.OnProgressRequestCallback;
import com.solriro.zennelia.rxBus.RxUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.EnumSet;

/**
 * Presenter for the captcha screen. It requests SMS or voice codes and signs in by captcha or
 * through a third-party platform. Returned tokens are stored before the view hears of success.
 */
public class CaptchaPresenter extends BaseDomainPresenter<CaptchaView> {

    /**
     * Must be set through setSession before any request method runs, since every request goes
     * through it.
     */
    private AccountSession session;

    public void setSession(AccountSession session) {
        this.session = session;
    }

    /**
     * The captcha is checked locally first, so an empty or malformed code never reaches the
     * server. Each failed check shows a message and returns without a request.
     */
    void login(String account, String captcha, String countryCode) {
        if (TextUtils.isEmpty(captcha)) {
            getView().showMessage("请输入验证码");
            return;
        }
        if (!VerificationUtils.isCheckCode4(captcha)) {
            getView().showMessage("验证码格式不正确");
            return;
        }
        // onResponse runs only when the whole chain below emits, after any permission sync. It
        // hides progress before passing the response to the view.
        OnProgressRequestCallback<LoginResponse> callback = new OnProgressRequestCallback<LoginResponse>(getView()) {
            @Override
            public void onResponse(LoginResponse response) {
                CaptchaPresenter.this.getView().hideProgress();
                CaptchaPresenter.this.getView().onSuccess(response);
            }
        };

        session.loginZenneliaAccount(account, captcha, countryCode)
                .flatMap(new Function<LoginResponse, ObservableSource<LoginResponse>>() {
                    @Override
                    public ObservableSource<LoginResponse> apply(LoginResponse response) throws Exception {
                        // A response that is not successful becomes a BusinessException with the
                        // server's code and message. The subscriber then gets an error instead of
                        // onResponse.
                        if (response.isSuccess()) {
                            // Jump responses are account-level logins. Only the account token and
                            // the ZenneliaAccountLogin status are stored, and no company database is
                            // loaded or synced.
                            if (response.isJump()) {
                                ZenneliaInterceptor.setToken(response.getToken());
                                UserConfigInfoHelper.Companion.getInstance(App.getContext()).setAccountToken(response.getToken());
                                UserConfigInfoHelper.Companion.getInstance(App.getContext()).setUserLoginStatus(UserInfoService.UserLoginStatus.ZenneliaAccountLogin);
                                return Observable.just(response);
                            } else {
                                // 更新Token
                                ZenneliaInterceptor.setToken(response.getUser().getToken());
                                // Otherwise the user goes straight into one company. The
                                // interceptor gets the user's company token, and the config keeps
                                // both the account token and the company token.
                                UserConfigInfoHelper.Companion.getInstance(App.getContext()).setOnlyCompany(true);
                                UserConfigInfoHelper.Companion.getInstance(App.getContext()).setAccountToken(response.getToken());
                                UserConfigInfoHelper.Companion.getInstance(App.getContext()).setCompanyToken(response.getUser().getToken());
                                UserConfigInfoHelper.Companion.getInstance(App.getContext()).setUserLoginStatus(UserInfoService.UserLoginStatus.CompanyAccountLogin);
                                // 重新加载当前公司的Realm数据库
                                RealmDBManager.reloadRealm(String.valueOf(response.getCompany().getId()));
                                // The token and the company Realm are switched before this sync is
                                // built, so the sync runs against them. Only permissions are
                                // synced, and login succeeds only after it emits.
                                return AppServiceManager.getDataSynchronizeService().sync(EnumSet.of(SynchronizeType.Permission))
                                        .map(new Function<Integer, LoginResponse>() {
                                            @Override
                                            public LoginResponse apply(Integer integer) throws Exception {
                                                // The sync result is wrapped and unwrapped
                                                // unchanged. For example, 100 lets the login
                                                // response through, while any other value fails with
                                                // the login response's own code and message.
                                                Integer code = BaseResponse.<Integer>create(integer, 0, "").getResult();
                                                if (code != 100) {
                                                    throw new BusinessException(response.getCode(), response.getMessage());
                                                }
                                                return response;
                                            }
                                        });
                            }
                        } else {
                            throw new BusinessException(response.getCode(), response.getMessage());
                        }
                    }
                })
                .compose(RxUtils.applySchedulers())
                .subscribe(callback);
        // Registered with the presenter so the request can be disposed along with it.
        addDisposable(callback.getDisposable());

    }

    /**
     * Requests a voice code of the given type. Success does nothing visible and the view is not
     * notified.
     */
    void getVoiceCaptcha(String phone, ZenneLiaAccountService.VerifyCodeType type) {
        OnProgressRequestCallback callback = new OnProgressRequestCallback<BaseResponse<?>>(getView()) {
            @Override
            public void onResponse(BaseResponse response) {

            }
        };

        session.getVoiceVerificationCode(phone, type)
                .compose(RxUtils.applySchedulers())
                .subscribe(callback);
        addDisposable(callback.getDisposable());
    }

    /**
     * Always asks for a Login-type code. Only success reaches the view, through captchaSuccess.
     */
    void getCaptcha(String phone) {
        OnProgressRequestCallback callback = new OnProgressRequestCallback<BaseResponse<?>>(getView()) {
            @Override
            public void onResponse(BaseResponse response) {
                CaptchaPresenter.this.getView().captchaSuccess();
            }
        };

        session.getVerlificationCode(phone, ZenneLiaAccountService.VerifyCodeType.Login)
                .compose(RxUtils.applySchedulers())
                .subscribe(callback);
        addDisposable(callback.getDisposable());
    }

    /**
     * Same token, database and permission-sync handling as login, starting from a third-party
     * sign-in. No local input check is made here.
     */
    void threePartLogin(String platform, String openId, String accessToken, String extra) {
        OnProgressRequestCallback<LoginResponse> callback = new OnProgressRequestCallback<LoginResponse>(getView()) {
            @Override
            public void onResponse(LoginResponse response) {
                CaptchaPresenter.this.getView().hideProgress();
                CaptchaPresenter.this.getView().onSuccess(response);
            }
        };


        session.threePartLogin(platform, openId, accessToken, extra)
                .flatMap(new Function<LoginResponse, ObservableSource<LoginResponse>>() {
                    @Override
                    public ObservableSource<LoginResponse> apply(LoginResponse response) throws Exception {
                        if (response.isSuccess()) {
                            if (response.isJump()) {
                                ZenneliaInterceptor.setToken(response.getToken());
                                UserConfigInfoHelper.Companion.getInstance(App.getContext()).setAccountToken(response.getToken());
                                UserConfigInfoHelper.Companion.getInstance(App.getContext()).setUserLoginStatus(UserInfoService.UserLoginStatus.ZenneliaAccountLogin);
                                return Observable.just(response);
                            } else {
                                // 更新Token
                                ZenneliaInterceptor.setToken(response.getUser().getToken());
                                UserConfigInfoHelper.Companion.getInstance(App.getContext()).setOnlyCompany(true);
                                UserConfigInfoHelper.Companion.getInstance(App.getContext()).setAccountToken(response.getToken());
                                UserConfigInfoHelper.Companion.getInstance(App.getContext()).setCompanyToken(response.getUser().getToken());
                                UserConfigInfoHelper.Companion.getInstance(App.getContext()).setUserLoginStatus(UserInfoService.UserLoginStatus.CompanyAccountLogin);
                                // 重新加载当前公司的Realm数据库
                                RealmDBManager.reloadRealm(String.valueOf(response.getCompany().getId()));
                                return AppServiceManager.getDataSynchronizeService().sync(EnumSet.of(SynchronizeType.Permission))
                                        .map(new Function<Integer, LoginResponse>() {
                                            @Override
                                            public LoginResponse apply(Integer integer) throws Exception {
                                                Integer code = BaseResponse.<Integer>create(integer, 0, "").getResult();
                                                if (code != 100) {
                                                    throw new BusinessException(response.getCode(), response.getMessage());
                                                }
                                                return response;
                                            }
                                        });
                            }
                        } else {
                            throw new BusinessException(response.getCode(), response.getMessage());
                        }
                    }
                })
                .compose(RxUtils.applySchedulers())
                .subscribe(callback);
        addDisposable(callback.getDisposable());
    }
}
