/*
 * Connects a customer search screen to its layout. The constructors find each required view by id
 * under a root view and store it in the screen's fields, and unbind later sets those fields back
 * to null. Binding must happen once the layout is in place, because a missing id or a view of the
 * wrong type makes the lookup fail. Unbind may run only once per binding.
 */
package com.solriro.zennelia.module.client.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.ListViewCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.ClearEditText;
import com.solriro.zennelia.ui.widget.base.StateButton;
import com.solriro.zennelia.ui.widget.base.searchTypeSpinner.SearchTypeSpinner;

public class BaseCustomerSearchActivity_ViewBinding implements Unbinder {
  private BaseCustomerSearchActivity target;

  @UiThread
  public BaseCustomerSearchActivity_ViewBinding(BaseCustomerSearchActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseCustomerSearchActivity_ViewBinding(BaseCustomerSearchActivity target, View source) {
    this.target = target;

    target.mShowPullMsg = Utils.findRequiredViewAsType(source, R.id.show_pull_msg, "field 'mShowPullMsg'", LinearLayout.class);
    target.mPullMsg = Utils.findRequiredViewAsType(source, R.id.pull_msg, "field 'mPullMsg'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.toolbar_rightButton, "field 'cancelBtn'", StateButton.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv, "field 'listView'", ListViewCompat.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", SearchTypeSpinner.class);
    target.ivDownArrow = Utils.findRequiredViewAsType(source, R.id.iv_down_arrow, "field 'ivDownArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseCustomerSearchActivity target = this.target;
    // A second unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShowPullMsg = null;
    target.mPullMsg = null;
    target.etSearch = null;
    target.cancelBtn = null;
    target.listView = null;
    target.spinner = null;
    target.ivDownArrow = null;
  }
}
