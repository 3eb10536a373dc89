/*
 * Binds the menu, container and drawer views of a StatisticsDetailActivity by id into its fields,
 * and clears them again on unbind. The one-argument constructor searches the window's decor view.
 * Each Utils.findRequiredViewAsType lookup throws if its id is missing or the view has the wrong
 * type.
 */
package com.solriro.zennelia.module.main.statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.logic.DrawMenuLayout;

public class StatisticsDetailActivity_ViewBinding implements Unbinder {
    private StatisticsDetailActivity target;

    @UiThread
    public StatisticsDetailActivity_ViewBinding(StatisticsDetailActivity target) {
        // The decor view only holds these ids once the activity's content view is set, so this
        // must run after that.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StatisticsDetailActivity_ViewBinding(StatisticsDetailActivity target, View source) {
        this.target = target;

        target.drawMenuLayout = Utils.findRequiredViewAsType(source, R.id.drawmenu, "field 'drawMenuLayout'", DrawMenuLayout.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'container'", FrameLayout.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StatisticsDetailActivity target = this.target;
        // unbind works once per binding; target is nulled first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.drawMenuLayout = null;
        target.container = null;
        target.drawerLayout = null;
    }
}
