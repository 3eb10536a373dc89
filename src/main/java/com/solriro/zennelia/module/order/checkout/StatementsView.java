/*
 * Callbacks the statements presenter uses to hand results to the screen: loaded responses, a
 * created statement, a deletion, and completion.
 */
package com.solriro.zennelia.module.order.checkout;

import com.solriro.zennelia.domain.bean.CreateStatementResInfo;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.module.base.BaseView;

public interface StatementsView extends BaseView {
    void statementsLoaded(BaseResponse response);

    void createSuccess(CreateStatementResInfo createStatementResInfo);

    void deleteStatement();

    void onFinish(boolean finish);
}
