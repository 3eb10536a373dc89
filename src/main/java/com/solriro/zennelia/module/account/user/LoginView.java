/*
 * Callbacks LoginPresenter needs: a toast message and a captcha-sent notice.
 */
package com.solriro.zennelia.module.account.user;

import com.solriro.zennelia.module.base.BaseView;

public interface LoginView extends BaseView {
    void showToast(String content);

    void captchaSuccess();
}
