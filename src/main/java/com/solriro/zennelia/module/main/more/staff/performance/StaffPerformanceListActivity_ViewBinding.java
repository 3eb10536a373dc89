/*
 * Looks up the toolbar, drawer layout and drawer menu of a StaffPerformanceListActivity by id and
 * stores them in the activity's fields, then clears those fields again when unbind is called. The
 * binding holds the activity only between construction and unbind.
 */
package com.solriro.zennelia.module.main.more.staff.performance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.logic.DrawMenuLayout;

public class StaffPerformanceListActivity_ViewBinding implements Unbinder {
    private StaffPerformanceListActivity target;

    @UiThread
    public StaffPerformanceListActivity_ViewBinding(StaffPerformanceListActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StaffPerformanceListActivity_ViewBinding(StaffPerformanceListActivity target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field name if the id is missing or the view has
        // another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarCompat.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
        target.drawMenuLayout = Utils.findRequiredViewAsType(source, R.id.drawmenu, "field 'drawMenuLayout'", DrawMenuLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StaffPerformanceListActivity target = this.target;
        // A second unbind finds the target already nulled and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.drawerLayout = null;
        target.drawMenuLayout = null;
    }
}
