/*
 * Fills the two view fields of an UnPayAdapter row holder from the row's view, and nulls them
 * again on unbind. Unbind may run only once.
 */
package com.solriro.zennelia.module.client.detail.balance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.fresco.widget.FrescoImageView;
import com.solriro.zennelia.ui.widget.logic.gridCell.GridCellView;

public class UnPayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UnPayAdapter.ViewHolder target;

  @UiThread
  public UnPayAdapter$ViewHolder_ViewBinding(UnPayAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another class; the quoted
    // field name goes into that error message.
    target.gridCellView = Utils.findRequiredViewAsType(source, R.id.gridCellView, "field 'gridCellView'", GridCellView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.frescoImage, "field 'imageView'", FrescoImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnPayAdapter.ViewHolder target = this.target;
    // A second unbind call throws instead of passing silently, so double unbinding shows up at
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridCellView = null;
    target.imageView = null;
  }
}
