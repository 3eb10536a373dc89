/*
 * Binds CountrySelectActivity's view fields by looking up each view id in a root view and casting
 * the view to the field's type, and clears them again in unbind(). The one-argument constructor
 * uses the activity window's decor view as the root. Every lookup is required, so a layout missing
 * any of these ids fails at bind time with an exception naming the field. unbind() works only
 * once: it drops the target first, and any later call throws IllegalStateException.
 */
package com.solriro.zennelia.module.account.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.ListViewCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.module.client.search.SideBar;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;

public class CountrySelectActivity_ViewBinding implements Unbinder {
    private CountrySelectActivity target;

    @UiThread
    public CountrySelectActivity_ViewBinding(CountrySelectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CountrySelectActivity_ViewBinding(CountrySelectActivity target, View source) {
        this.target = target;

        target.toolbarList = Utils.findRequiredViewAsType(source, R.id.toolbar_list, "field 'toolbarList'", ToolbarCompat.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.lv, "field 'listView'", ListViewCompat.class);
        target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
        target.sidebar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sidebar'", SideBar.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CountrySelectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target before clearing the fields is what makes a repeated unbind()
        // detectable.
        this.target = null;

        target.toolbarList = null;
        target.listView = null;
        target.dialog = null;
        target.sidebar = null;
        target.frameLayout = null;
    }
}
