/*
 * Binds the summary activity's toolbar, hint text and five setting views by looking each id up
 * under a root view, and clears them again in unbind. The one-argument constructor uses the
 * window's decor view as that root. The two-argument constructor uses whatever root it is given.
 * Every lookup is a required lookup, so a missing id or a view of the wrong class stops binding.
 * unbind nulls the same seven fields and can succeed only once per binding.
 */
package com.solriro.zennelia.module.order.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.logic.CommonSettingView;

public class BaseOrderEditSummaryActivity_ViewBinding implements Unbinder {
  private BaseOrderEditSummaryActivity target;

  @UiThread
  public BaseOrderEditSummaryActivity_ViewBinding(BaseOrderEditSummaryActivity target) {
    // The decor view only holds these ids after the activity's content view is set, so this
    // constructor must run after that.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseOrderEditSummaryActivity_ViewBinding(BaseOrderEditSummaryActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarCompat.class);
    // This id comes from the com.solriro.duokexiao R class, not this package's R.
    target.tvHint = Utils.findRequiredViewAsType(source, com.solriro.duokexiao.R.id.hint, "field 'tvHint'", TextView.class);
    target.productEdit = Utils.findRequiredViewAsType(source, R.id.product_edit, "field 'productEdit'", CommonSettingView.class);
    target.adjustEdit = Utils.findRequiredViewAsType(source, R.id.adjust_edit, "field 'adjustEdit'", CommonSettingView.class);
    target.cashEdit = Utils.findRequiredViewAsType(source, R.id.cash_edit, "field 'cashEdit'", CommonSettingView.class);
    target.tagEdit = Utils.findRequiredViewAsType(source, R.id.tag_edit, "field 'tagEdit'", CommonSettingView.class);
    target.remarkEdit = Utils.findRequiredViewAsType(source, R.id.remark_edit, "field 'remarkEdit'", CommonSettingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseOrderEditSummaryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind call fails at the null check above
    // instead of nulling fields twice.
    this.target = null;

    target.toolbar = null;
    target.tvHint = null;
    target.productEdit = null;
    target.adjustEdit = null;
    target.cashEdit = null;
    target.tagEdit = null;
    target.remarkEdit = null;
  }
}
