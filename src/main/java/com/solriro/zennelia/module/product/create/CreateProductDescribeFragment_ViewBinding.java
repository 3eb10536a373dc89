/*
 * Takes a source view from the caller and has no decor-view constructor. It looks up the pager and
 * the tab strip by id, copies them into the fragment's fields, and nulls them again on unbind.
 */
package com.solriro.zennelia.module.product.create;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;

/**
 * Binds the description fragment's pager and its tab strip.
 */
public class CreateProductDescribeFragment_ViewBinding implements Unbinder {
  private CreateProductDescribeFragment target;

  @UiThread
  public CreateProductDescribeFragment_ViewBinding(CreateProductDescribeFragment target,
      View source) {
    this.target = target;

    // Throws if either id is missing or the view has another type; the ids must match the
    // fragment's fields.
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_nav, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateProductDescribeFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpContent = null;
    target.tabLayout = null;
  }
}
