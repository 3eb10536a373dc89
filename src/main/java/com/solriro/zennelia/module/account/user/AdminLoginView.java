/*
 * Callbacks for the outcome of binding or unbinding an account user.
 */
package com.solriro.zennelia.module.account.user;

import com.solriro.zennelia.module.base.BaseView;

public interface AdminLoginView  extends BaseView{
    void bindSuccess();

    void unBindSuccess();
}
