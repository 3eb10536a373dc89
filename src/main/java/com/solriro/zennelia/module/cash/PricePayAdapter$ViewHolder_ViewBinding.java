/*
 * Binds the four views of a PricePayAdapter row holder by their IDs when constructed, and clears
 * them again in unbind. Utils.findRequiredViewAsType fails at once if an ID is missing from the
 * row layout or the view has a different class, so a layout change breaks binding at construction
 * rather than at first use.
 */
package com.solriro.zennelia.module.cash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;

public class PricePayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PricePayAdapter.ViewHolder target;

  @UiThread
  public PricePayAdapter$ViewHolder_ViewBinding(PricePayAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PricePayAdapter.ViewHolder target = this.target;
    // The target is set to null on the first unbind, so a second call throws here before any field
    // is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLayout = null;
    target.ivCheck = null;
    target.tvBankName = null;
    target.tvAmount = null;
  }
}
