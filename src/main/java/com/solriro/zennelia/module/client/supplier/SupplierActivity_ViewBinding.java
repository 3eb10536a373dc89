/*
 * Sets SupplierActivity's annotated view fields from views found by id, and sets them back to null
 * on unbind. The one-argument constructor searches the window's decor view; the two-argument one
 * searches the given root.
 */
package com.solriro.zennelia.module.client.supplier;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;

import info.hoang8f.android.segmented.SegmentedGroup;

public class SupplierActivity_ViewBinding implements Unbinder {
  private SupplierActivity target;

  @UiThread
  public SupplierActivity_ViewBinding(SupplierActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplierActivity_ViewBinding(SupplierActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type. The quoted field
    // name is used in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarCompat.class);
    target.rbBasicsInfo = Utils.findRequiredViewAsType(source, R.id.rb_basics_info, "field 'rbBasicsInfo'", RadioButton.class);
    target.rbAddress = Utils.findRequiredViewAsType(source, R.id.rb_address, "field 'rbAddress'", RadioButton.class);
    target.sgNav = Utils.findRequiredViewAsType(source, R.id.sg_nav, "field 'sgNav'", SegmentedGroup.class);
    target.vpCustomer = Utils.findRequiredViewAsType(source, R.id.vp_customer, "field 'vpCustomer'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplierActivity target = this.target;
    // unbind works only once: the first call nulls target, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rbBasicsInfo = null;
    target.rbAddress = null;
    target.sgNav = null;
    target.vpCustomer = null;
  }
}
