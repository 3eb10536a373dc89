/*
 * Callbacks that BusinessCardPresenter drives: loaded gets account details, onRefresh follows a
 * WeChat unbind, and onFinished ends a detail load.
 */
package com.solriro.zennelia.module.main.more;

import com.solriro.zennelia.domain.bean.AccountDetailInfo;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.module.base.BaseView;

public interface BusinessCardView extends BaseView {

    void loaded(BaseResponse<AccountDetailInfo> response);

    void onRefresh();

    void onFinished();
}
