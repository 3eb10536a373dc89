/*
 * Fills and clears the two view fields of one SaleHistoryAdapter row holder. The holder's
 * constructor binds it with its row view, so lookups start from that row rather than from a
 * window.
 */
package com.solriro.zennelia.module.client.detail.saleHistory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.fresco.widget.FrescoImageView;
import com.solriro.zennelia.ui.widget.logic.gridCell.GridCellView;

public class SaleHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SaleHistoryAdapter.ViewHolder target;

  @UiThread
  public SaleHistoryAdapter$ViewHolder_ViewBinding(SaleHistoryAdapter.ViewHolder target, View source) {
    this.target = target;

    target.gridCellView = Utils.findRequiredViewAsType(source, R.id.gridCellView, "field 'gridCellView'", GridCellView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.frescoImage, "field 'imageView'", FrescoImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleHistoryAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridCellView = null;
    target.imageView = null;
  }
}
