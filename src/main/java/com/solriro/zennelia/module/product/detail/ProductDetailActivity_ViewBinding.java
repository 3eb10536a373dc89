/*
 * Binds ProductDetailActivity's view fields in the manner of Butter Knife: the constructor looks
 * up each required view in the source view and assigns the matching activity field, and unbind
 * sets them back to null. The one-argument constructor uses the activity window's decor view as
 * the source.
 */
package com.solriro.zennelia.module.product.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.logic.DrawMenuLayout;
import com.solriro.duokexiao.R;

/**
 * Binds the activity's views. tvHint resolves from com.solriro.duokexiao.R and the rest from
 * com.solriro.zennelia.R.
 */
public class ProductDetailActivity_ViewBinding implements Unbinder {
  private ProductDetailActivity target;

  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found or the view is not of the given type,
    // and names the field in the message.
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'tvHint'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.solriro.zennelia.R.id.toolbar, "field 'toolbar'", ToolbarCompat.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, com.solriro.zennelia.R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, com.solriro.zennelia.R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, com.solriro.zennelia.R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.drawMenuLayout = Utils.findRequiredViewAsType(source, com.solriro.zennelia.R.id.drawmenu, "field 'drawMenuLayout'", DrawMenuLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailActivity target = this.target;
    // A second unbind throws, because the target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a repeated call is caught by the
    // check above.
    this.target = null;

    target.tvHint = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.mViewPager = null;
    target.drawerLayout = null;
    target.drawMenuLayout = null;
  }
}
