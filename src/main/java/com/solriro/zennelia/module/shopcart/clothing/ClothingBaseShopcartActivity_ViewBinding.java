/*
 * Wires five views of the shop-cart activity's layout into the activity's fields, and clears them
 * again on unbind. Either constructor finds each view by id under a root view, checks it against
 * the field's class and stores it on the activity. unbind then nulls the same five fields and the
 * stored target, so it can succeed only once per binding.
 */
package com.solriro.zennelia.module.shopcart.clothing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.ForbidSlidingViewpager;
import com.solriro.zennelia.ui.widget.logic.shopcart.ShopcartActionBarOverride;
import com.solriro.zennelia.ui.widget.logic.shopcart.ShopcartMessageBar;

public class ClothingBaseShopcartActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, and that null is how a
   * repeated unbind is detected.
   */
  private ClothingBaseShopcartActivity target;

  @UiThread
  public ClothingBaseShopcartActivity_ViewBinding(ClothingBaseShopcartActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClothingBaseShopcartActivity_ViewBinding(ClothingBaseShopcartActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is absent or the
    // view is not of the given class, so binding fails outright instead of leaving a field null.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.mMessageBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mMessageBar'", ShopcartMessageBar.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ForbidSlidingViewpager.class);
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.shopcart_bar, "field 'mActionBar'", ShopcartActionBarOverride.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_container, "field 'searchLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClothingBaseShopcartActivity target = this.target;
    // A second call reaches this throw because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.mMessageBar = null;
    target.mViewpager = null;
    target.mActionBar = null;
    target.searchLayout = null;
  }
}
