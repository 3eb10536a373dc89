/*
 * ButterKnife binding for BaseSearchActivity. The constructors find the frame, the layout and the
 * search view by id in the given root and assign them to the activity's fields. The one-argument
 * form uses the window's decor view as the root. unbind sets those fields to null.
 */
package com.solriro.zennelia.module.main.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.SearchView;

public class BaseSearchActivity_ViewBinding implements Unbinder {
  private BaseSearchActivity target;

  @UiThread
  public BaseSearchActivity_ViewBinding(BaseSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseSearchActivity_ViewBinding(BaseSearchActivity target, View source) {
    this.target = target;

    target.frameSearchLayout = Utils.findRequiredViewAsType(source, R.id.frame_search_layout, "field 'frameSearchLayout'", FrameLayout.class);
    target.llSearchLayout = Utils.findRequiredViewAsType(source, R.id.ll_search_layout, "field 'llSearchLayout'", LinearLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseSearchActivity target = this.target;
    // The target is set to null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameSearchLayout = null;
    target.llSearchLayout = null;
    target.searchView = null;
  }
}
