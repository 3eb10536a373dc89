/*
 * Binds the statement order detail screen's views to fields of StatementsOrderDetailActivity and
 * later clears them. The one-argument constructor takes the window's decor view as the search root
 * and hands off to the two-argument constructor, which fills all ten fields. unbind nulls those
 * same ten fields and the target reference, and may run only once for each binding instance.
 */
package com.solriro.zennelia.module.order.detail.statement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.ExpandableCardView;
import com.solriro.zennelia.ui.widget.base.StateButton;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshContainer;
import com.solriro.zennelia.ui.widget.logic.order.OperationRecordView;
import com.solriro.zennelia.ui.widget.logic.order.OrderBasicView;
import com.solriro.zennelia.ui.widget.logic.order.OrderSummeryCardView;

public class StatementsOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; it becomes null once unbind has run, which is how a repeated
   * unbind is detected.
   */
  private StatementsOrderDetailActivity target;

  @UiThread
  public StatementsOrderDetailActivity_ViewBinding(StatementsOrderDetailActivity target) {
    // Searches the whole window's decor view, so the content view must already be set, or every
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatementsOrderDetailActivity_ViewBinding(StatementsOrderDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // quoted field name appears in that error. Some ids come from com.solriro.duokexiao.R, so the
    // inflated layout must contain ids from both R classes.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarCompat.class);
    target.tvHint = Utils.findRequiredViewAsType(source, com.solriro.duokexiao.R.id.hint, "field 'tvHint'", TextView.class);
    target.detailBtnCash = Utils.findRequiredViewAsType(source, R.id.detail_btn_cash, "field 'detailBtnCash'", StateButton.class);
    target.detailSummary = Utils.findRequiredViewAsType(source, R.id.detail_summary, "field 'detailSummary'", OrderSummeryCardView.class);
    target.detailBasicInfo = Utils.findRequiredViewAsType(source, R.id.detail_basic_info, "field 'detailBasicInfo'", OrderBasicView.class);
    target.recordView = Utils.findRequiredViewAsType(source, R.id.detail_operation_record, "field 'recordView'", OperationRecordView.class);
    target.orderCard = Utils.findRequiredViewAsType(source, R.id.order_card, "field 'orderCard'", ExpandableCardView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.solriro.duokexiao.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.basicInfoCard = Utils.findRequiredViewAsType(source, R.id.basic_info_card, "field 'basicInfoCard'", ExpandableCardView.class);
    target.refreshContainer = Utils.findRequiredViewAsType(source, com.solriro.duokexiao.R.id.refreshContainer, "field 'refreshContainer'", RefreshContainer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatementsOrderDetailActivity target = this.target;
    // A repeated unbind throws rather than doing nothing, so each binding can be released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so this binding no longer holds the activity.
    this.target = null;

    // Nulling every bound view drops the activity's references to the old view tree; any code that
    // reads these fields after unbind gets null.
    target.toolbar = null;
    target.tvHint = null;
    target.detailBtnCash = null;
    target.detailSummary = null;
    target.detailBasicInfo = null;
    target.recordView = null;
    target.orderCard = null;
    target.recyclerView = null;
    target.basicInfoCard = null;
    target.refreshContainer = null;
  }
}
