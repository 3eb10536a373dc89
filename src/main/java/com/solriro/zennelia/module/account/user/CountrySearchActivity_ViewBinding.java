/*
 * Fills the six annotated view fields of CountrySearchActivity from its layout by resource id with
 * ButterKnife's Utils helpers, and unbind clears them again.
 */
package com.solriro.zennelia.module.account.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.ListViewCompat;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.ClearEditText;
import com.solriro.zennelia.ui.widget.base.StateButton;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;

public class CountrySearchActivity_ViewBinding implements Unbinder {
    private CountrySearchActivity target;

    @UiThread
    public CountrySearchActivity_ViewBinding(CountrySearchActivity target) {
        // Uses the window's decor view as the source, so the activity's content view must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CountrySearchActivity_ViewBinding(CountrySearchActivity target, View source) {
        this.target = target;

        // Every lookup is a required one. A layout missing one of these ids, or holding a
        // different view class under it, fails at bind time instead of leaving a null field.
        target.toolbarRightButton = Utils.findRequiredViewAsType(source, R.id.toolbar_rightButton, "field 'toolbarRightButton'", StateButton.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
        // The bottom line is bound as a plain View, so no type is checked.
        target.toolbarBottomLine = Utils.findRequiredView(source, R.id.toolbar_bottomLine, "field 'toolbarBottomLine'");
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarCompat.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.lv, "field 'listView'", ListViewCompat.class);
        target.llContentView = Utils.findRequiredViewAsType(source, R.id.ll_content_view, "field 'llContentView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CountrySearchActivity target = this.target;
        // unbind works only once. A second call finds target cleared and throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the activity's references to its views after unbinding.
        target.toolbarRightButton = null;
        target.etSearch = null;
        target.toolbarBottomLine = null;
        target.toolbar = null;
        target.listView = null;
        target.llContentView = null;
    }
}
