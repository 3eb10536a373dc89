/*
 * Copies the toolbar and the fragment container of a ShopcartTipActivity into its fields, and
 * nulls them on unbind; a second unbind throws.
 */
package com.solriro.zennelia.module.shopcart.tip;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;

public final class ShopcartTipActivity_ViewBinding implements Unbinder {
    private ShopcartTipActivity target;

    @UiThread
    public ShopcartTipActivity_ViewBinding(ShopcartTipActivity target) {
        // The search root is the window's decor view, so the layout must already be set on the
        // activity when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopcartTipActivity_ViewBinding(ShopcartTipActivity target, View source) {
        this.target = target;

        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", ToolbarCompat.class);
        target.flContainer = Utils.findRequiredViewAsType(source, R.id.flContainer, "field 'flContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        ShopcartTipActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBar = null;
        target.flContainer = null;
    }
}
