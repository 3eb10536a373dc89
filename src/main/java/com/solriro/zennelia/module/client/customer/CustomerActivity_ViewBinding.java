/*
 * Sets CustomerActivity's view fields from views found by id in a source view, which defaults to
 * the window's decor view. Each lookup is required, so a missing id or a view of the wrong type
 * fails at bind time with a message naming the field. unbind() nulls every field and its own
 * target reference.
 */
package com.solriro.zennelia.module.client.customer;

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

public class CustomerActivity_ViewBinding implements Unbinder {
  private CustomerActivity target;

  @UiThread
  public CustomerActivity_ViewBinding(CustomerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerActivity_ViewBinding(CustomerActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarCompat.class);
    target.rbBasicsInfo = Utils.findRequiredViewAsType(source, R.id.rb_basics_info, "field 'rbBasicsInfo'", RadioButton.class);
    target.rbAddress = Utils.findRequiredViewAsType(source, R.id.rb_address, "field 'rbAddress'", RadioButton.class);
    target.sgNav = Utils.findRequiredViewAsType(source, R.id.sg_nav, "field 'sgNav'", SegmentedGroup.class);
    target.vpCustomer = Utils.findRequiredViewAsType(source, R.id.vp_customer, "field 'vpCustomer'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerActivity target = this.target;
    // Clearing the target before the fields means a second unbind() hits this check and throws,
    // rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rbBasicsInfo = null;
    target.rbAddress = null;
    target.sgNav = null;
    target.vpCustomer = null;
  }
}
