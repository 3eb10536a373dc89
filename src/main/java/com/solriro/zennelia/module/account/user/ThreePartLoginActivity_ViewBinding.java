/*
 * Binds ThreePartLoginActivity's toolbar, text field and next button by id from a root view, by
 * default the window's decor view, casting each view to its declared type. A missing view throws
 * during binding. unbind() clears the three fields and can run once; it is marked @CallSuper, so
 * overrides must call it.
 */
package com.solriro.zennelia.module.account.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.StateButton;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;

public class ThreePartLoginActivity_ViewBinding implements Unbinder {
    private ThreePartLoginActivity target;

    @UiThread
    public ThreePartLoginActivity_ViewBinding(ThreePartLoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ThreePartLoginActivity_ViewBinding(ThreePartLoginActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarCompat.class);
        target.etCaptcha = Utils.findRequiredViewAsType(source, R.id.et_captcha, "field 'etCaptcha'", EditText.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", StateButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ThreePartLoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind() throw instead of running again.
        this.target = null;

        target.toolbar = null;
        target.etCaptcha = null;
        target.btnNext = null;
    }
}
