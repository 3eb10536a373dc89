/*
 * Butter Knife binding for SkuDetailActivity. The constructor finds five views under a root and
 * assigns them to the activity's fields. unbind clears those fields and allows only one call.
 */
package com.solriro.zennelia.module.product.detail.sku;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.PinnedSectionListView;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshContainer;
import com.solriro.zennelia.ui.widget.logic.gridCell.GridCellView;

public class SkuDetailActivity_ViewBinding implements Unbinder {
  private SkuDetailActivity target;

  @UiThread
  public SkuDetailActivity_ViewBinding(SkuDetailActivity target) {
    // The one-argument form binds against the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkuDetailActivity_ViewBinding(SkuDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view has another type. The quoted name is
    // used in that message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarCompat.class);
    target.skuDetailPath = Utils.findRequiredViewAsType(source, R.id.sku_detail_path, "field 'skuDetailPath'", TextView.class);
    target.skuSummary = Utils.findRequiredViewAsType(source, R.id.sku_summary, "field 'skuSummary'", GridCellView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", PinnedSectionListView.class);
    // This ID comes from com.solriro.duokexiao.R, not com.solriro.zennelia.R. It must match the
    // activity's @BindView.
    target.refreshContainer = Utils.findRequiredViewAsType(source, com.solriro.duokexiao.R.id.refreshContainer, "field 'refreshContainer'", RefreshContainer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkuDetailActivity target = this.target;
    // `target` is cleared before the fields, so a repeated unbind fails with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.skuDetailPath = null;
    target.skuSummary = null;
    target.listView = null;
    target.refreshContainer = null;
  }
}
