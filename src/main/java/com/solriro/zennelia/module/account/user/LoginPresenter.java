/*
 * Validates a phone number and requests a verification code for it through AccountSession, then
 * tells the LoginView that the code was sent or shows a toast asking for a correct phone number.
 * setSession() must be called before getCaptcha(), which uses the session.
 */
package com.solriro.zennelia.module.account.user;

import com.solriro.zennelia.application.session.user.AccountSession;
import com.solriro.zennelia.common.utils.VerificationUtils;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.domain.service.user.ZenneLiaAccountService;
import com.solriro.zennelia.module.base.BaseDomainPresenter;
import com.solriro.zennelia.module.base.OnProgressRequestCallback;
import com.solriro.zennelia.rxBus.RxUtils;

public class LoginPresenter extends BaseDomainPresenter<LoginView> {
    private AccountSession session;

    public void setSession(AccountSession session) {
        this.session = session;
    }

    void getCaptcha(String phone, ZenneLiaAccountService.VerifyCodeType codeType) {
        if (VerificationUtils.isPhone(phone)) {
            // On success the callback hides the progress indicator itself before calling
            // captchaSuccess(); the subscription is tracked in the presenter's disposables.
            OnProgressRequestCallback response = new OnProgressRequestCallback(getView()) {
                @Override
                public void onResponse(BaseResponse verificationCodeResponse) {
                    LoginPresenter.this.getView().hideProgress();
                    LoginPresenter.this.getView().captchaSuccess();
                }
            };
            session.getVerlificationCode(phone, codeType).compose(RxUtils.applySchedulers()).subscribe(response);
            addDisposable(response.getDisposable());
        } else {
            getView().showToast("请输入正确的手机号码");
        }
    }
}
