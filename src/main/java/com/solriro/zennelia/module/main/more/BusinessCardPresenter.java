package com.solriro.zennelia.module.main.more;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.application.App;
import com.solriro.zennelia.application.session.user.AccountSession;
import com.solriro.zennelia.domain.bean.AccountDetailInfo;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.domainImpl.http.ZenneliaInterceptor;
import com.solriro.zennelia.domainImpl.service.user.UserConfigInfoHelper;
import com.solriro.zennelia.module.base.BaseDomainPresenter;
import com.solriro.zennelia.module.base.OnProgressRequestCallback;
import com.solriro.zennelia.rxBus.RxUtils;

/**
 * Requests are registered with addDisposable so they end together with the presenter.
 */
public class BusinessCardPresenter extends BaseDomainPresenter<BusinessCardView> {


    private AccountSession session = AccountSession.getInstance();

    //解除绑定
    public void unBindWeChat() {
        // A successful unbind only asks the view to refresh; the response body is not read.
        OnProgressRequestCallback unBindWeChatCallback = new OnProgressRequestCallback<BaseResponse<?>>(getView()) {
            @Override
            public void onResponse(BaseResponse response) {
                getView().onRefresh();
            }
        };
        AppServiceManager.getAccountService().unBindWeChat().compose(RxUtils.applySchedulers())
                .subscribe(unBindWeChatCallback);
        addDisposable(unBindWeChatCallback.getDisposable());
    }

    void getAccountDetailInfo() {
        // super.onFinish runs before the view is told, on both success and failure paths the
        // callback reports through onFinish.
        OnProgressRequestCallback<BaseResponse<AccountDetailInfo>> callback = new OnProgressRequestCallback<BaseResponse<AccountDetailInfo>>(getView()) {
            @Override
            public void onFinish() {
                super.onFinish();
                getView().onFinished();
            }

            @Override
            public void onResponse(BaseResponse<AccountDetailInfo> response) {
                getView().loaded(response);
            }
        };
        // The token is set before subscribing, so the request is made with the account token
        // stored in user config.
        ZenneliaInterceptor.setToken(UserConfigInfoHelper.Companion.getInstance(App.getContext()).getAccountToken());
        session.getAccountDetailByToken()
                .compose(RxUtils.applySchedulers())
                .subscribe(callback);
        addDisposable(callback.getDisposable());
    }
}
