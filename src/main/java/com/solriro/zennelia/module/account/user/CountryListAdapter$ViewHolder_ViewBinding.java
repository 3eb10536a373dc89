/*
 * Fills the view fields of one country-list row holder by resource id with ButterKnife's Utils
 * helpers, and unbind clears them again.
 */
package com.solriro.zennelia.module.account.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;

public class CountryListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CountryListAdapter.ViewHolder target;

    @UiThread
    public CountryListAdapter$ViewHolder_ViewBinding(CountryListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Every lookup is a required one. A row layout that lacks one of these ids, or holds a
        // different view class there, fails at bind time.
        target.itemLetter = Utils.findRequiredViewAsType(source, R.id.item_letter, "field 'itemLetter'", TextView.class);
        target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
        target.itemAreaCode = Utils.findRequiredViewAsType(source, R.id.item_area_code, "field 'itemAreaCode'", TextView.class);
        target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", LinearLayout.class);
        // The divider is bound as a plain View, so no type is checked.
        target.line = Utils.findRequiredView(source, R.id.item_line, "field 'line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CountryListAdapter.ViewHolder target = this.target;
        // unbind works only once. After the first call target is null, and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the row views.
        target.itemLetter = null;
        target.itemTitle = null;
        target.itemAreaCode = null;
        target.itemContent = null;
        target.line = null;
    }
}
