/*
 * Callbacks CaptchaPresenter uses: onSuccess after login setup completes, captchaSuccess after a
 * text code is sent.
 */
package com.solriro.zennelia.module.account.user;

import com.solriro.zennelia.domain.response.LoginResponse;
import com.solriro.zennelia.module.base.BaseView;

public interface CaptchaView extends BaseView {

    void onSuccess(LoginResponse response);

    void captchaSuccess();
}
