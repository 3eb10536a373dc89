/*
 * Fills the title, area-code and content views of one search-result row holder by resource id, and
 * unbind clears them again.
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

public class CountrySearchActivity$ViewHolder_ViewBinding implements Unbinder {
    private CountrySearchActivity.ViewHolder target;

    @UiThread
    public CountrySearchActivity$ViewHolder_ViewBinding(CountrySearchActivity.ViewHolder target, View source) {
        this.target = target;

        // Each lookup is required. A row layout missing one of these ids, or holding another view
        // class there, fails here.
        target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
        target.itemAreaCode = Utils.findRequiredViewAsType(source, R.id.item_area_code, "field 'itemAreaCode'", TextView.class);
        target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CountrySearchActivity.ViewHolder target = this.target;
        // A second unbind throws, because target is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the row views.
        target.itemTitle = null;
        target.itemAreaCode = null;
        target.itemContent = null;
    }
}
