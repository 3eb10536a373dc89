/*
 * Finds the three views MainActivity declares with @BindView by id and assigns them to its fields,
 * failing if a view is missing or has the wrong type. unbind nulls the fields and may run only
 * once.
 */
package com.solriro.zennelia.module.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.SlidingMenu;
import com.solriro.zennelia.ui.widget.logic.DrawMenuLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Defaults the search root to the window's decor view, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.slidingMenu = Utils.findRequiredViewAsType(source, R.id.slidingMenu, "field 'slidingMenu'", SlidingMenu.class);
    target.rightDrawerLayout = Utils.findRequiredViewAsType(source, R.id.horizontalDrawerLayout, "field 'rightDrawerLayout'", DrawerLayout.class);
    target.drawMenuLayout = Utils.findRequiredViewAsType(source, R.id.drawmenu, "field 'drawMenuLayout'", DrawMenuLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingMenu = null;
    target.rightDrawerLayout = null;
    target.drawMenuLayout = null;
  }
}
