/*
 * Binds a CreateCustomerDescribeFragment's tab strip and content pager to the tl_nav and
 * vp_content views of its root view, and clears both on unbind.
 */
package com.solriro.zennelia.module.main.product.batchFiltrate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;

public class CreateCustomerDescribeFragment_ViewBinding implements Unbinder {
  private CreateCustomerDescribeFragment target;

  @UiThread
  public CreateCustomerDescribeFragment_ViewBinding(CreateCustomerDescribeFragment target, View source) {
    this.target = target;

    // The tab strip field is filled from tl_nav, not from a tabLayout id as on the other tabbed
    // screens.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_nav, "field 'tabLayout'", TabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateCustomerDescribeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw.
    this.target = null;

    target.tabLayout = null;
    target.vpContent = null;
  }
}
