/*
 * Binds the toolbar and list views of the staff choice screen to the activity's fields and clears
 * them on unbind. The one-argument constructor searches from the window's decor view, so the
 * activity's layout must already be set. Either constructor fails at once if a view is missing or
 * has the wrong type.
 */
package com.solriro.zennelia.module.client.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;

public class StaffChoiceActivity_ViewBinding implements Unbinder {
  private StaffChoiceActivity target;

  @UiThread
  public StaffChoiceActivity_ViewBinding(StaffChoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StaffChoiceActivity_ViewBinding(StaffChoiceActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarCompat.class);
    // The list id comes from the app's R class and the toolbar id from com.solriro.zennelia.R. The
    // inflated layout must contain both.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.solriro.duokexiao.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffChoiceActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of silently running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
  }
}
