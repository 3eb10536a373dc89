/*
 * Connects ApplySuccessActivity's view fields to the views found in its layout. Clicks on the
 * login and alter-shop buttons are sent to the activity's onClick. unbind undoes all of this. A
 * lookup fails with an exception when the id is missing or the view has another type.
 */
package com.solriro.zennelia.module.account.packagelist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.StateButton;

public class ApplySuccessActivity_ViewBinding implements Unbinder {
    private ApplySuccessActivity target;

    /**
     * Keeps the two clickable views so that unbind can remove their listeners after the activity's
     * fields are cleared.
     */
    private View viewBtnLogin;
    private View viewBtnAlterShop;

    @UiThread
    public ApplySuccessActivity_ViewBinding(ApplySuccessActivity target) {
        // With no source view given, it binds against the window's decor view, which means the
        // whole content of the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplySuccessActivity_ViewBinding(final ApplySuccessActivity target, View source) {
        this.target = target;
        View view;

        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", StateButton.class);
        viewBtnLogin = view;
        // The debouncing listener drops a click that comes right after another one. This stops a
        // double tap from starting two login requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);

        view = Utils.findRequiredView(source, R.id.btn_alter_shop, "field 'btnAlterShop' and method 'onClick'");
        target.btnAlterShop = Utils.castView(view, R.id.btn_alter_shop, "field 'btnAlterShop'", TextView.class);
        viewBtnAlterShop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    }

    @CallSuper
    public void unbind() {
        ApplySuccessActivity target = this.target;
        // A second call to unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnLogin = null;
        target.title = null;
        target.status = null;
        target.btnAlterShop = null;
        target.tvHint = null;

        // Removing the listeners breaks the link from each view back to the activity.
        viewBtnLogin.setOnClickListener(null);
        viewBtnLogin = null;
        viewBtnAlterShop.setOnClickListener(null);
        viewBtnAlterShop = null;
    }
}
