/*
 * Binds or unbinds an account user through the injected AccountSession and reports the outcome to
 * AdminLoginView. Each request is scheduled via RxUtils and observed by an
 * OnProgressRequestCallback built on the view, and its disposable is registered with the
 * presenter.
 */
package com.solriro.zennelia.module.account.user;

import com.solriro.zennelia.application.session.user.AccountSession;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.module.base.BaseDomainPresenter;
import com.solriro.zennelia.module.base.OnProgressRequestCallback;
import com.solriro.zennelia.rxBus.RxUtils;

public class AdminLoginPresenter extends BaseDomainPresenter<AdminLoginView> {
    /**
     * Not set by the constructor: setSession() must be called before unBindUser() or bindUser(),
     * or they throw NullPointerException on this field.
     */
    private AccountSession  session;
    public void setSession(AccountSession session) {
        this.session = session;
    }

    void unBindUser(int id) {
        OnProgressRequestCallback callback = new OnProgressRequestCallback(getView()) {
            @Override
            public void onResponse(BaseResponse response) {
                // On success the progress indicator is hidden before the success message and
                // unBindSuccess() are sent.
                getView().hideProgress();
                getView().showMessage("解绑成功");
                getView().unBindSuccess();
            }
        };
        session.unBindAccountUser(id)
                .compose(RxUtils.applySchedulers())
                .subscribe(callback);
        addDisposable(callback.getDisposable());
    }

    void bindUser(String mobile, String captcha) {
        OnProgressRequestCallback callback = new OnProgressRequestCallback(getView()) {
            @Override
            public void onResponse(BaseResponse response) {
                 getView().bindSuccess();
            }
        };
        session.bindAccountUser(mobile, captcha)
                .compose(RxUtils.applySchedulers())
                .subscribe(callback);
        addDisposable(callback.getDisposable());
    }
}
