/*
 * Butter Knife binding for BaseClientSearchActivity. It resolves the search field, cancel button,
 * result list, type spinner and arrow icon by id from a root view and stores them in the
 * activity's fields. unbind detaches the activity and nulls every one of those fields.
 */
package com.solriro.zennelia.module.client.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.ListViewCompat;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.ClearEditText;
import com.solriro.zennelia.ui.widget.base.StateButton;
import com.solriro.zennelia.ui.widget.base.searchTypeSpinner.SearchTypeSpinner;

public class BaseClientSearchActivity_ViewBinding implements Unbinder {
  private BaseClientSearchActivity target;

  @UiThread
  public BaseClientSearchActivity_ViewBinding(BaseClientSearchActivity target) {
    // Without an explicit root, lookups run against the activity window's decor view, so the
    // content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseClientSearchActivity_ViewBinding(BaseClientSearchActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the found view is not of the named
    // class. The quoted field name appears in that error.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.toolbar_rightButton, "field 'cancelBtn'", StateButton.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv, "field 'listView'", ListViewCompat.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", SearchTypeSpinner.class);
    target.ivDownArrow = Utils.findRequiredViewAsType(source, R.id.iv_down_arrow, "field 'ivDownArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseClientSearchActivity target = this.target;
    // The binding can be cleared only once; a repeated unbind throws because target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first keeps the binding from holding the activity after unbind.
    this.target = null;

    target.etSearch = null;
    target.cancelBtn = null;
    target.listView = null;
    target.spinner = null;
    target.ivDownArrow = null;
  }
}
