/*
 * Connects FlowOrderDetailActivity's view fields to views in a layout and releases them later.
 * Each field is looked up by its id with Utils.findRequiredViewAsType, and unbind nulls the same
 * fields and drops the target.
 */
package com.solriro.zennelia.module.order.detail.finance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.ExpandableCardView;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.logic.order.OperationRecordView;
import com.solriro.zennelia.ui.widget.logic.order.OrderBasicView;

public class FlowOrderDetailActivity_ViewBinding implements Unbinder {
  private FlowOrderDetailActivity target;

  @UiThread
  public FlowOrderDetailActivity_ViewBinding(FlowOrderDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlowOrderDetailActivity_ViewBinding(FlowOrderDetailActivity target, View source) {
    this.target = target;

    // These are required lookups: a missing id or a view of the wrong type fails here with a
    // message naming the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarCompat.class);
    target.orderCashName = Utils.findRequiredViewAsType(source, R.id.order_cash_name, "field 'orderCashName'", TextView.class);
    target.orderTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'orderTotalPrice'", TextView.class);
    target.orderBasic = Utils.findRequiredViewAsType(source, R.id.detail_basic_info, "field 'orderBasic'", OrderBasicView.class);
    target.operationRecord = Utils.findRequiredViewAsType(source, R.id.detail_operation_record, "field 'operationRecord'", OperationRecordView.class);
    target.cardViewBasicInfo = Utils.findRequiredViewAsType(source, R.id.card_view_basic_info, "field 'cardViewBasicInfo'", ExpandableCardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlowOrderDetailActivity target = this.target;
    // unbind can run only once. After the target is cleared, a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.orderCashName = null;
    target.orderTotalPrice = null;
    target.orderBasic = null;
    target.operationRecord = null;
    target.cardViewBasicInfo = null;
  }
}
