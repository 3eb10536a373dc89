/*
 * Callbacks that the presenter fires when its company login chain ends with result 100.
 */
package com.solriro.zennelia.module.account.packagelist;

import com.solriro.zennelia.module.base.BaseView;

public interface ApplySuccessView extends BaseView {
    void onImmediateLogin();

    void onLoginSuccess();
}
