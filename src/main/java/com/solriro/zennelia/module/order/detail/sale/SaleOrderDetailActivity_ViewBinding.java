/*
 * Wires the sale-order detail activity's view fields to views in a layout hierarchy and clears
 * them again. The one-argument constructor searches the activity window's decor view. The
 * two-argument constructor looks up each id with Utils.findRequiredViewAsType, which throws if the
 * view is absent or of another type, and stores it in the matching activity field. unbind clears
 * them and works only once per binding.
 */
package com.solriro.zennelia.module.order.detail.sale;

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
import com.solriro.zennelia.ui.widget.base.CommonSwitchView;
import com.solriro.zennelia.ui.widget.base.ExpandableCardView;
import com.solriro.zennelia.ui.widget.base.StateButton;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshContainer;
import com.solriro.zennelia.ui.widget.base.taggroup.TagGroup;
import com.solriro.zennelia.ui.widget.logic.order.OperationRecordView;
import com.solriro.zennelia.ui.widget.logic.order.OrderBasicView;
import com.solriro.zennelia.ui.widget.logic.order.OrderSummeryCardView;

public class SaleOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is set to null by unbind, which marks this binding as
   * spent.
   */
  private SaleOrderDetailActivity target;

  @UiThread
  public SaleOrderDetailActivity_ViewBinding(SaleOrderDetailActivity target) {
    // The decor view is the window's root, so every id in the activity's content can be found from
    // it; the layout must already be set on the activity or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleOrderDetailActivity_ViewBinding(SaleOrderDetailActivity target, View source) {
    // The reference is kept only so unbind can clear the same activity later.
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarCompat.class
      /*
         控件的Id
         控件名称
         控件类型
       */
    );
    // Each lookup is independent, but the first missing or mistyped view throws out of the
    // constructor, leaving every later field unset.
    target.detailAlreadyCarry = Utils.findRequiredViewAsType(source, R.id.detail_already_carry, "field 'detailAlreadyCarry'", StateButton.class);
    target.detailPartialDelivery = Utils.findRequiredViewAsType(source, R.id.detail_partial_delivery, "field 'detailPartialDelivery'", StateButton.class);
    target.detailAllDelivery = Utils.findRequiredViewAsType(source, R.id.detail_all_delivery, "field 'detailAllDelivery'", StateButton.class);
    target.detailBottomLayout = Utils.findRequiredViewAsType(source, R.id.detail_bottom_layout, "field 'detailBottomLayout'", LinearLayout.class);
    target.detailSummary = Utils.findRequiredViewAsType(source, R.id.detail_summary, "field 'detailSummary'", OrderSummeryCardView.class);
    target.detailProductListCard = Utils.findRequiredViewAsType(source, R.id.detail_product_list_card, "field 'detailProductListCard'", ExpandableCardView.class);
    target.detailProductList = Utils.findRequiredViewAsType(source, R.id.detail_product_list, "field 'detailProductList'", RecyclerView.class);
    target.lookMoreProduct = Utils.findRequiredViewAsType(source, R.id.look_more_product, "field 'lookMoreProduct'", RelativeLayout.class);
    target.detailBasicInfo = Utils.findRequiredViewAsType(source, R.id.detail_basic_info, "field 'detailBasicInfo'", OrderBasicView.class);
    target.btnSwitch = Utils.findRequiredViewAsType(source, R.id.btn_switch, "field 'btnSwitch'", CommonSwitchView.class);
    // The field name and the id name differ here, as they also do for recordView; renaming either
    // one means updating this line.
    target.expandedViewDelivery = Utils.findRequiredViewAsType(source, R.id.delivery_expand_view, "field 'expandedViewDelivery'", ExpandableCardView.class);
    target.layoutShipOrderList = Utils.findRequiredViewAsType(source, R.id.layout_ship_order_list, "field 'layoutShipOrderList'", LinearLayout.class);
    target.recordView = Utils.findRequiredViewAsType(source, R.id.detail_operation_record, "field 'recordView'", OperationRecordView.class);
    target.tvShipmentsNumbers = Utils.findRequiredViewAsType(source, R.id.tv_shipments_numbers, "field 'tvShipmentsNumbers'", TextView.class);
    // This id comes from com.solriro.duokexiao.R, not the R imported above, so the inflated layout
    // must carry that package's id.
    target.refreshContainer = Utils.findRequiredViewAsType(source, com.solriro.duokexiao.R.id.refreshContainer, "field 'refreshContainer'", RefreshContainer.class);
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
    // Reads the field into a local so the field itself can be cleared before the views are
    // released.
    SaleOrderDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so even if a later step failed, this binding would not be reused.
    this.target = null;

    // Every field assigned in the constructor is nulled here; a field added there must also be
    // cleared here, or the activity keeps holding that view after unbind.
    target.toolbar = null;
    target.detailAlreadyCarry = null;
    target.detailPartialDelivery = null;
    target.detailAllDelivery = null;
    target.detailBottomLayout = null;
    target.detailSummary = null;
    target.detailProductListCard = null;
    target.detailProductList = null;
    target.lookMoreProduct = null;
    target.detailBasicInfo = null;
    target.btnSwitch = null;
    target.expandedViewDelivery = null;
    target.layoutShipOrderList = null;
    target.recordView = null;
    target.tvShipmentsNumbers = null;
    target.refreshContainer = null;
    target.detailBasicCardview = null;
    target.detailExtraTag = null;
    target.llTag = null;
    target.detailExtraRemark = null;
    target.llRemark = null;
    target.expandedViewTag = null;
  }
}
