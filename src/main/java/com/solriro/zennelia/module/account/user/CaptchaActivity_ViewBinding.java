/*
 * Wires CaptchaActivity's ButterKnife fields: each one is looked up by id under a source view, and
 * the three clickable views get debouncing listeners that forward to the activity's onClick. The
 * clicked views are kept in private fields so unbind() can clear both the activity's fields and
 * the listeners. Calling unbind() a second time throws.
 */
package com.solriro.zennelia.module.account.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.ClearEditText;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;

public class CaptchaActivity_ViewBinding implements Unbinder {
    private CaptchaActivity target;

    private View btnNextView;
    private View btnResentView;
    private View tvVoiceView;

    @UiThread
    public CaptchaActivity_ViewBinding(CaptchaActivity target) {
        // Uses the window's decor view as the root, so ids are looked up across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CaptchaActivity_ViewBinding(final CaptchaActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is missing or the view is of a different type;
        // the quoted text names the field in that failure message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarCompat.class);
        target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
        target.etCaptcha = Utils.findRequiredViewAsType(source, R.id.et_captcha, "field 'etCaptcha'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        // Kept so unbind() can detach the listener after the activity's own field has been nulled.
        btnNextView = view;
        // ButterKnife's DebouncingOnClickListener drops clicks arriving in quick succession; all
        // three views route to the same onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_resent, "field 'btnResent' and method 'onClick'");
        target.btnResent = Utils.castView(view, R.id.btn_resent, "field 'btnResent'", TextView.class);
        btnResentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_voice, "field 'tvVoice' and method 'onClick'");
        target.tvVoice = Utils.castView(view, R.id.tv_voice, "field 'tvVoice'", TextView.class);
        tvVoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CaptchaActivity target = this.target;
        // Nulling target straight after this check makes a second unbind() call throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields is what makes CaptchaActivity's timer null check skip its updates
        // after unbinding.
        target.toolbar = null;
        target.tvNotice = null;
        target.etCaptcha = null;
        target.btnNext = null;
        target.btnResent = null;
        target.tvVoice = null;

        // Removing the listeners drops their references to target, so the views no longer reach
        // the activity.
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        btnResentView.setOnClickListener(null);
        btnResentView = null;
        tvVoiceView.setOnClickListener(null);
        tvVoiceView = null;
    }
}
