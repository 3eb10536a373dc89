/*
 * Binds six views of the trading product fragment onto its fields, on top of the views the parent
 * binding sets, and releases them again. The constructor runs the parent binding first, then looks
 * up each view by id in the source view, failing if a view is absent or of the wrong type. unbind
 * nulls these fields and then hands over to the parent, so both layers are released.
 */
package com.solriro.zennelia.module.shopcart.clothing.old.choose;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.OverScrollLayout;
import com.solriro.zennelia.ui.widget.logic.shopcart.ShopcartAttributeView;

public class TradingShopcartProductFragment_ViewBinding extends ShopcartProductFragment_ViewBinding {
  private TradingShopcartProductFragment target;

  @UiThread
  public TradingShopcartProductFragment_ViewBinding(TradingShopcartProductFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is not found or the view is not of the given class;
    // the quoted field name appears in that error.
    target.attributeView = Utils.findRequiredViewAsType(source, R.id.attributeView, "field 'attributeView'", ShopcartAttributeView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // tabLayoutLine is bound as a plain View, so no type check is made.
    target.tabLayoutLine = Utils.findRequiredView(source, R.id.tabLayoutLine, "field 'tabLayoutLine'");
    // The fragment field mViewPager takes the view with id childViewPager.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.childViewPager, "field 'mViewPager'", ViewPager.class);
    target.overScrollLayout = Utils.findRequiredViewAsType(source, R.id.overScrollLayout, "field 'overScrollLayout'", OverScrollLayout.class);
  }

  @Override
  public void unbind() {
    TradingShopcartProductFragment target = this.target;
    // A second unbind throws instead of passing silently; the stored target is dropped before its
    // fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.attributeView = null;
    target.contentLayout = null;
    target.tabLayout = null;
    target.tabLayoutLine = null;
    target.mViewPager = null;
    target.overScrollLayout = null;

    // The parent is unbound last, after this layer's fields are nulled.
    super.unbind();
  }
}
