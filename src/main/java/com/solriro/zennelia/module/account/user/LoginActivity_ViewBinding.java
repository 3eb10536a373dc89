/*
 * Binds LoginActivity's login button, second login text view, logo, phone field and area code
 * label by id, casting each view to its field type, and nulls them in unbind(). Views come from
 * the window's decor view unless a root view is given. A missing or wrongly typed view fails
 * binding at once through findRequiredViewAsType. unbind() works once only: the target is cleared
 * first, so any later call throws IllegalStateException.
 */
package com.solriro.zennelia.module.account.user;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.DrawableTextView;

public final class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
        target.wechatLogin = Utils.findRequiredViewAsType(source, R.id.tv_wechat_login, "field 'wechatLogin'", DrawableTextView.class);
        target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.tvAreaCode = Utils.findRequiredViewAsType(source, R.id.tv_area_code, "field 'tvAreaCode'", TextView.class);
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnLogin = null;
        target.wechatLogin = null;
        target.logo = null;
        target.etPhone = null;
        target.tvAreaCode = null;
    }
}
