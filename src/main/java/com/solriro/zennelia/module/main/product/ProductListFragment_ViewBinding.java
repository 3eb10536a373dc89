/*
 * Assigns a ProductListFragment's toolbar, view pager and tab strip from the views with those ids
 * under its root view, and nulls them again on unbind so the fragment no longer refers to that
 * view tree.
 */
package com.solriro.zennelia.module.main.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;

public class ProductListFragment_ViewBinding implements Unbinder {
  private ProductListFragment target;

  @UiThread
  public ProductListFragment_ViewBinding(ProductListFragment target, View source) {
    this.target = target;

    // Lookups run in this order and the first failing one throws, so the fields after it stay
    // unset.
    target.toolbarCompat = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarCompat'", ToolbarCompat.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarCompat = null;
    target.mViewPager = null;
    target.tabLayout = null;
  }
}
