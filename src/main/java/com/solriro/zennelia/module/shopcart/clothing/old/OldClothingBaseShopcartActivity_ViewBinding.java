/*
 * Binds four views of an OldClothingBaseShopcartActivity to its fields and clears them again in
 * unbind. The one-argument constructor searches the activity's window decor view, while the
 * two-argument one searches any root view it is given. Each lookup uses the ButterKnife helper
 * that fails when the id is absent or the view has a different type.
 */
package com.solriro.zennelia.module.shopcart.clothing.old;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.ForbidSlidingViewpager;
import com.solriro.zennelia.ui.widget.logic.shopcart.ShopcartActionBarOverride;
import com.solriro.zennelia.ui.widget.logic.shopcart.ShopcartMessageBar;

public class OldClothingBaseShopcartActivity_ViewBinding implements Unbinder {
  private OldClothingBaseShopcartActivity target;

  @UiThread
  public OldClothingBaseShopcartActivity_ViewBinding(OldClothingBaseShopcartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OldClothingBaseShopcartActivity_ViewBinding(OldClothingBaseShopcartActivity target,
      View source) {
    this.target = target;

    // The message bar field is looked up under R.id.toolbar, so that layout id must point at a
    // ShopcartMessageBar.
    target.mMessageBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mMessageBar'", ShopcartMessageBar.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ForbidSlidingViewpager.class);
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.shopcart_bar, "field 'mActionBar'", ShopcartActionBarOverride.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_container, "field 'searchLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OldClothingBaseShopcartActivity target = this.target;
    // Unbinding works once only: the target is cleared on the next line, so a second call reaches
    // this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageBar = null;
    target.mViewpager = null;
    target.mActionBar = null;
    target.searchLayout = null;
  }
}
