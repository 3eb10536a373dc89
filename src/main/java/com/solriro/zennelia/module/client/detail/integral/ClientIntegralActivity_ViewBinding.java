/*
 * Binds the toolbar, refresh container, list and summary text of ClientIntegralActivity, drawing
 * ids from two different R classes, and releases them on unbind. The one-argument constructor uses
 * the window's decor view as the search root.
 */
package com.solriro.zennelia.module.client.detail.integral;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshContainer;

public final class ClientIntegralActivity_ViewBinding implements Unbinder {
  private ClientIntegralActivity target;

  @UiThread
  public ClientIntegralActivity_ViewBinding(ClientIntegralActivity target) {
    // Delegates to the two-argument constructor, so setContentView must have run already or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientIntegralActivity_ViewBinding(ClientIntegralActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarCompat.class);
    // These two ids come from the com.solriro.duokexiao R class, not com.solriro.zennelia.R, and the
    // layout must define them under that package's resources.
    target.refreshContainer = Utils.findRequiredViewAsType(source, com.solriro.duokexiao.R.id.refreshContainer, "field 'refreshContainer'", RefreshContainer.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.solriro.duokexiao.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The summary text id comes back from the app's own R class, unlike the two lines above.
    target.tvSummaryValue = Utils.findRequiredViewAsType(source, R.id.tv_summary_value, "field 'tvSummaryValue'", TextView.class);
  }

  @Override
  public void unbind() {
    ClientIntegralActivity target = this.target;
    // Guards against double unbinding; the reference is dropped next, so a repeat call reaches
    // this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the views be collected even if the activity object lives on.
    target.toolbar = null;
    target.refreshContainer = null;
    target.recyclerView = null;
    target.tvSummaryValue = null;
  }
}
