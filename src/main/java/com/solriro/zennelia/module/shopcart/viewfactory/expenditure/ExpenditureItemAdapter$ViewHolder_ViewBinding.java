/*
 * Connects the adapter's row holder to the views in its row layout and lets them go again. The
 * constructor finds six views by id in the row's root view and stores each one, cast to its
 * expected type, in the matching holder field. unbind clears the holder reference before nulling
 * the fields, so a second call throws instead of running twice.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.expenditure;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;

public class ExpenditureItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. unbind sets it to null, and that null is what marks
   * the bindings as cleared.
   */
  private ExpenditureItemAdapter.ViewHolder target;

  @UiThread
  public ExpenditureItemAdapter$ViewHolder_ViewBinding(ExpenditureItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row view, so a layout that lacks one of
    // these views fails as soon as the holder is bound.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvItemFeeName = Utils.findRequiredViewAsType(source, R.id.tv_item_fee_name, "field 'tvItemFeeName'", TextView.class);
    target.tvItemFeeType = Utils.findRequiredViewAsType(source, R.id.tv_item_fee_type, "field 'tvItemFeeType'", TextView.class);
    target.llItemFee = Utils.findRequiredViewAsType(source, R.id.ll_item_fee, "field 'llItemFee'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpenditureItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvItemFeeName = null;
    target.tvItemFeeType = null;
    target.llItemFee = null;
    target.tvPrice = null;
    target.ivArrow = null;
  }
}
