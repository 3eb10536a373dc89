/*
 * Connects the activity's view fields to the views in its layout. The one-argument constructor
 * searches the window's decor view. The two-argument constructor looks up each id in the given
 * root and casts the view to the field's type with Utils.findRequiredViewAsType. unbind clears the
 * stored target and every field, and a second call throws IllegalStateException.
 */
package com.solriro.zennelia.module.order.detail.inventory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.ExpandableCardView;
import com.solriro.zennelia.ui.widget.base.StateButton;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshContainer;
import com.solriro.zennelia.ui.widget.base.taggroup.TagGroup;
import com.solriro.zennelia.ui.widget.logic.order.OperationRecordView;
import com.solriro.zennelia.ui.widget.logic.order.OrderBasicView;
import com.solriro.zennelia.ui.widget.logic.order.OrderInventorySummeryCardView;

public class InventoryOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; its null value afterwards is what marks the bindings as cleared.
   */
  private InventoryOrderDetailActivity target;

  @UiThread
  public InventoryOrderDetailActivity_ViewBinding(InventoryOrderDetailActivity target) {
    // The decor view holds the whole window content, so every id in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InventoryOrderDetailActivity_ViewBinding(InventoryOrderDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup requires the view to exist with the expected class; the quoted field name
    // appears in the error when one is missing or of another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarCompat.class);
    target.summeryCardView = Utils.findRequiredViewAsType(source, R.id.summery_card_view, "field 'summeryCardView'", OrderInventorySummeryCardView.class);
    target.productCardView = Utils.findRequiredViewAsType(source, R.id.card_product, "field 'productCardView'", ExpandableCardView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.detail_product_list, "field 'recyclerView'", RecyclerView.class);
    target.lookMoreProduct = Utils.findRequiredViewAsType(source, R.id.look_more_product, "field 'lookMoreProduct'", RelativeLayout.class);
    target.operationRecordView = Utils.findRequiredViewAsType(source, R.id.operation_record_view, "field 'operationRecordView'", OperationRecordView.class);
    // This id and the hint id come from com.solriro.duokexiao.R, not com.solriro.zennelia.R, matching the
    // activity's annotations.
    target.refreshContainer = Utils.findRequiredViewAsType(source, com.solriro.duokexiao.R.id.refreshContainer, "field 'refreshContainer'", RefreshContainer.class);
    target.tvHint = Utils.findRequiredViewAsType(source, com.solriro.duokexiao.R.id.hint, "field 'tvHint'", TextView.class);
    target.btnApproval = Utils.findRequiredViewAsType(source, R.id.btnApproval, "field 'btnApproval'", StateButton.class);
    target.detailBottomLayout = Utils.findRequiredViewAsType(source, R.id.detail_bottom_layout, "field 'detailBottomLayout'", LinearLayout.class);
    target.detailBasicInfo = Utils.findRequiredViewAsType(source, R.id.detail_basic_info, "field 'detailBasicInfo'", OrderBasicView.class);
    target.detailBasicCardview = Utils.findRequiredViewAsType(source, R.id.detail_basic_cardview, "field 'detailBasicCardview'", ExpandableCardView.class);
    target.detailExtraTag = Utils.findRequiredViewAsType(source, R.id.detail_extra_tag, "field 'detailExtraTag'", TagGroup.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", LinearLayout.class);
    target.detailExtraRemark = Utils.findRequiredViewAsType(source, R.id.detail_extra_remark, "field 'detailExtraRemark'", TextView.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    target.expandedViewTag = Utils.findRequiredViewAsType(source, R.id.expanded_view_tag, "field 'expandedViewTag'", ExpandableCardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the activity reachable so its fields can still be cleared after the
    // reference is dropped.
    InventoryOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call fails at the check above.
    this.target = null;

    // Setting each field to null drops the activity's references to its views after unbinding.
    target.toolbar = null;
    target.summeryCardView = null;
    target.productCardView = null;
    target.recyclerView = null;
    target.lookMoreProduct = null;
    target.operationRecordView = null;
    target.refreshContainer = null;
    target.tvHint = null;
    target.btnApproval = null;
    target.detailBottomLayout = null;
    target.detailBasicInfo = null;
    target.detailBasicCardview = null;
    target.detailExtraTag = null;
    target.llTag = null;
    target.detailExtraRemark = null;
    target.llRemark = null;
    target.expandedViewTag = null;
  }
}
