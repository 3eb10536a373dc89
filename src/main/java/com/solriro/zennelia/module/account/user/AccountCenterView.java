/*
 * Callbacks the account-center presenter reports to: loaded details, request finished, company
 * login success, the work-time flag and a refresh after unbinding.
 */
package com.solriro.zennelia.module.account.user;

import com.solriro.zennelia.domain.bean.AccountDetailInfo;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.module.base.BaseView;

public interface AccountCenterView extends BaseView {

    void loaded(BaseResponse<AccountDetailInfo> response);

    void onFinished();

    void onLoginSuccess();

    void onGetWorkTime(boolean workTime);

    void onRefresh();

    void onLogoutSuccess();
}
