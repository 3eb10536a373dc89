/*
 * Butter Knife binding for InventoryWarningActivity. The constructor looks up each of the nine
 * views by ID under a root view and assigns it to the matching field of the activity. unbind sets
 * those same fields back to null. Each lookup must find a view of the expected type, so the layout
 * and the activity's `@BindView` fields have to agree.
 */
package com.solriro.zennelia.module.product.detail.intentoryWarning;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;

public class InventoryWarningActivity_ViewBinding implements Unbinder {
  private InventoryWarningActivity target;

  @UiThread
  public InventoryWarningActivity_ViewBinding(InventoryWarningActivity target) {
    // With no root given, the search starts at the window's decor view, so the layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InventoryWarningActivity_ViewBinding(InventoryWarningActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent or the view is of another type. The quoted
    // field name is used in that error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ToolbarCompat.class);
    target.warningSwitch = Utils.findRequiredViewAsType(source, R.id.switch_warning, "field 'warningSwitch'", SwitchCompat.class);
    target.totalInventoryLayout = Utils.findRequiredViewAsType(source, R.id.rl_total, "field 'totalInventoryLayout'", RelativeLayout.class);
    target.totalLimitEditText = Utils.findRequiredViewAsType(source, R.id.edit_total_limit, "field 'totalLimitEditText'", EditText.class);
    target.totalLimitUnitTextView = Utils.findRequiredViewAsType(source, R.id.tv_total_limit_unit, "field 'totalLimitUnitTextView'", TextView.class);
    target.singleInventoryLayout = Utils.findRequiredViewAsType(source, R.id.rl_single, "field 'singleInventoryLayout'", RelativeLayout.class);
    target.singleLimitEditText = Utils.findRequiredViewAsType(source, R.id.edit_single_limit, "field 'singleLimitEditText'", EditText.class);
    target.singleLimitUnitTextView = Utils.findRequiredViewAsType(source, R.id.tv_single_limit_unit, "field 'singleLimitUnitTextView'", TextView.class);
    target.keyBoardFrameLayout = Utils.findRequiredViewAsType(source, R.id.fl_keyboard, "field 'keyBoardFrameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InventoryWarningActivity target = this.target;
    // Clearing `target` first makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.warningSwitch = null;
    target.totalInventoryLayout = null;
    target.totalLimitEditText = null;
    target.totalLimitUnitTextView = null;
    target.singleInventoryLayout = null;
    target.singleLimitEditText = null;
    target.singleLimitUnitTextView = null;
    target.keyBoardFrameLayout = null;
  }
}
