/*
 * Binds seven views of a StatementSuccessActivity into its fields and clears all of them on
 * unbind. Built from the activity alone, it searches the window's decor view. Each lookup throws
 * if its id is missing or the view has the wrong type, so activity_order_checkout_success must
 * hold every id.
 */
package com.solriro.zennelia.module.order.checkout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.ExpandableCardView;
import com.solriro.zennelia.ui.widget.base.StateButton;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.logic.order.OrderBasicView;
import com.solriro.zennelia.ui.widget.logic.order.OrderSummeryCardView;

public class StatementSuccessActivity_ViewBinding implements Unbinder {
  private StatementSuccessActivity target;

  @UiThread
  public StatementSuccessActivity_ViewBinding(StatementSuccessActivity target) {
    // The decor view holds these ids only after the content view is set, so this must run after
    // that.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatementSuccessActivity_ViewBinding(StatementSuccessActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarCompat.class);
    target.btnFinish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'btnFinish'", StateButton.class);
    target.btnCash = Utils.findRequiredViewAsType(source, R.id.btn_cash, "field 'btnCash'", StateButton.class);
    target.summary = Utils.findRequiredViewAsType(source, R.id.summary, "field 'summary'", OrderSummeryCardView.class);
    target.basicInfo = Utils.findRequiredViewAsType(source, R.id.basic_info, "field 'basicInfo'", OrderBasicView.class);
    target.orderCard = Utils.findRequiredViewAsType(source, R.id.order_card, "field 'orderCard'", ExpandableCardView.class);
    // This id is taken from com.solriro.duokexiao.R, unlike the others, to match the activity's
    // @BindView. That id must exist in activity_order_checkout_success.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.solriro.duokexiao.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatementSuccessActivity target = this.target;
    // Only one unbind is allowed; target is nulled first, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to its views, so they must not be used
    // after unbind.
    target.toolbar = null;
    target.btnFinish = null;
    target.btnCash = null;
    target.summary = null;
    target.basicInfo = null;
    target.orderCard = null;
    target.recyclerView = null;
  }
}
