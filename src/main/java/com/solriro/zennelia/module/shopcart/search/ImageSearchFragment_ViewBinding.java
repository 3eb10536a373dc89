/*
 * Binds the views of ImageSearchFragment for Butter Knife. The constructor looks up each required
 * view in the given root by its ID and assigns it, typed, to the matching fragment field; Butter
 * Knife's findRequiredViewAsType throws if a view is missing or of the wrong type, naming the
 * field. unbind releases the fragment and nulls every bound field, and may be called only once.
 */
package com.solriro.zennelia.module.shopcart.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.ui.widget.base.ClearEditText;
import com.solriro.zennelia.ui.widget.base.DrawableTextView;
import com.solriro.zennelia.ui.widget.base.LongStripButton;
import com.solriro.zennelia.ui.widget.base.StateButton;
import com.solriro.zennelia.ui.widget.logic.DrawMenuLayout;
import com.solriro.zennelia.ui.widget.logic.viewDrag.SwipeBackLayout;
import com.solriro.duokexiao.R;

public class ImageSearchFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private ImageSearchFragment target;

  @UiThread
  public ImageSearchFragment_ViewBinding(ImageSearchFragment target, View source) {
    this.target = target;

    // This lookup uses the R class imported at the top, while every other lookup names
    // com.solriro.zennelia.R explicitly; the IDs must exist in the layout passed as source.
    target.searchCancel = Utils.findRequiredViewAsType(source, R.id.search_cancel, "field 'searchCancel'", StateButton.class);
    target.searchInput = Utils.findRequiredViewAsType(source, com.solriro.zennelia.R.id.search_input, "field 'searchInput'", ClearEditText.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, com.solriro.zennelia.R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.btnCreateProduct = Utils.findRequiredViewAsType(source, com.solriro.zennelia.R.id.btn_create_product, "field 'btnCreateProduct'", LongStripButton.class);
    target.conditionItemRef = Utils.findRequiredViewAsType(source, com.solriro.zennelia.R.id.condition_item_ref, "field 'conditionItemRef'", DrawableTextView.class);
    target.conditionSaleCount = Utils.findRequiredViewAsType(source, com.solriro.zennelia.R.id.condition_sale_count, "field 'conditionSaleCount'", DrawableTextView.class);
    target.conditionStock = Utils.findRequiredViewAsType(source, com.solriro.zennelia.R.id.condition_stock, "field 'conditionStock'", DrawableTextView.class);
    target.conditionTime = Utils.findRequiredViewAsType(source, com.solriro.zennelia.R.id.condition_time, "field 'conditionTime'", DrawableTextView.class);
    target.scanSetting = Utils.findRequiredViewAsType(source, com.solriro.zennelia.R.id.scan_setting, "field 'scanSetting'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, com.solriro.zennelia.R.id.childViewPager, "field 'mViewPager'", ViewPager.class);
    target.mSwipeBackLayout = Utils.findRequiredViewAsType(source, com.solriro.zennelia.R.id.swipeBackLayout, "field 'mSwipeBackLayout'", SwipeBackLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, com.solriro.zennelia.R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.drawmenu = Utils.findRequiredViewAsType(source, com.solriro.zennelia.R.id.drawmenu, "field 'drawmenu'", DrawMenuLayout.class);
    target.buttonScreening = Utils.findRequiredViewAsType(source, com.solriro.zennelia.R.id.button_screening, "field 'buttonScreening'", StateButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field nulled before the views are cleared, so a
    // second unbind throws instead of clearing twice.
    ImageSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every bound field is null, so fragment code that touches these views must
    // run only while bound.
    target.searchCancel = null;
    target.searchInput = null;
    target.tabLayout = null;
    target.btnCreateProduct = null;
    target.conditionItemRef = null;
    target.conditionSaleCount = null;
    target.conditionStock = null;
    target.conditionTime = null;
    target.scanSetting = null;
    target.mViewPager = null;
    target.mSwipeBackLayout = null;
    target.drawerLayout = null;
    target.drawmenu = null;
    target.buttonScreening = null;
  }
}
