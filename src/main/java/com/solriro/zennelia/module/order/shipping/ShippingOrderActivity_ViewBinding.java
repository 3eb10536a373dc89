/*
 * Connects each view field of ShippingOrderActivity to its view by id and disconnects them later.
 * The one-argument constructor searches from the window's decor view, and the two-argument
 * constructor looks up every id under the given root with Butter Knife's findRequiredViewAsType.
 * That lookup throws when a view is missing or has the wrong type, so the activity cannot run with
 * a partly bound layout. unbind sets every field back to null, and a second call throws.
 */
package com.solriro.zennelia.module.order.shipping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.solriro.zennelia.ui.widget.base.tableview.GMTableView;
import com.solriro.zennelia.ui.widget.logic.order.OperationRecordView;

public class ShippingOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks bindings that have already been
   * cleared.
   */
  private ShippingOrderActivity target;

  @UiThread
  public ShippingOrderActivity_ViewBinding(ShippingOrderActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content layout
    // can be found once the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShippingOrderActivity_ViewBinding(ShippingOrderActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the exception message when the lookup fails.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarCompat.class);
    target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
    target.llReceiver = Utils.findRequiredViewAsType(source, R.id.ll_receiver, "field 'llReceiver'", LinearLayout.class);
    target.tvReceiveAddress = Utils.findRequiredViewAsType(source, R.id.tv_receive_address, "field 'tvReceiveAddress'", TextView.class);
    target.llReceiveAddress = Utils.findRequiredViewAsType(source, R.id.ll_receive_address, "field 'llReceiveAddress'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.tvShippingStatus = Utils.findRequiredViewAsType(source, R.id.tv_shipping_status, "field 'tvShippingStatus'", TextView.class);
    target.rlShippingStatus = Utils.findRequiredViewAsType(source, R.id.rl_shipping_status, "field 'rlShippingStatus'", RelativeLayout.class);
    target.tvLogisticsCompany = Utils.findRequiredViewAsType(source, R.id.tv_logistics_company, "field 'tvLogisticsCompany'", TextView.class);
    target.rlLogisticsCompany = Utils.findRequiredViewAsType(source, R.id.rl_logistics_company, "field 'rlLogisticsCompany'", RelativeLayout.class);
    target.tvCarriageBear = Utils.findRequiredViewAsType(source, R.id.tv_carriage_bear, "field 'tvCarriageBear'", TextView.class);
    target.rlCarriageBear = Utils.findRequiredViewAsType(source, R.id.rl_carriage_bear, "field 'rlCarriageBear'", RelativeLayout.class);
    target.tvCarriageMoney = Utils.findRequiredViewAsType(source, R.id.tv_carriage_money, "field 'tvCarriageMoney'", TextView.class);
    target.rlCarriageMoney = Utils.findRequiredViewAsType(source, R.id.rl_carriage_money, "field 'rlCarriageMoney'", RelativeLayout.class);
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'btnAction'", StateButton.class);
    target.operationRecordView = Utils.findRequiredViewAsType(source, R.id.operation_record_view, "field 'operationRecordView'", OperationRecordView.class);
    target.goodsCardView = Utils.findRequiredViewAsType(source, R.id.goods_manifest_card_view, "field 'goodsCardView'", ExpandableCardView.class);
    target.tableView = Utils.findRequiredViewAsType(source, R.id.tableView, "field 'tableView'", GMTableView.class);
    // This id comes from the com.solriro.duokexiao R class, not com.solriro.zennelia.R, matching the
    // field's annotation.
    target.refreshContainer = Utils.findRequiredViewAsType(source, com.solriro.duokexiao.R.id.refreshContainer, "field 'refreshContainer'", RefreshContainer.class);
    // Each lookup is independent, so the order of these assignments does not matter.
    target.tvLogisticsNumber = Utils.findRequiredViewAsType(source, R.id.tv_logistics_number, "field 'tvLogisticsNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied locally and the field cleared before the views are released, so a
    // repeated unbind fails at the check instead of clearing again.
    ShippingOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its view tree after unbinding.
    target.toolbar = null;
    target.tvReceiver = null;
    target.llReceiver = null;
    target.tvReceiveAddress = null;
    target.llReceiveAddress = null;
    target.tvPhone = null;
    target.llPhone = null;
    target.tvShippingStatus = null;
    target.rlShippingStatus = null;
    target.tvLogisticsCompany = null;
    target.rlLogisticsCompany = null;
    target.tvCarriageBear = null;
    target.rlCarriageBear = null;
    target.tvCarriageMoney = null;
    target.rlCarriageMoney = null;
    target.btnAction = null;
    target.operationRecordView = null;
    target.goodsCardView = null;
    target.tableView = null;
    target.refreshContainer = null;
    target.tvLogisticsNumber = null;
  }
}
