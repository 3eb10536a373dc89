/*
 * Binds the transfer order detail screen's views to the package-private fields of
 * TransferOrderDetailActivity, using the same ids as its @BindView annotations. The one-argument
 * constructor searches from the window's decor view and hands off to the two-argument one, which
 * fills all thirteen fields. unbind nulls those same thirteen fields and the target, and can
 * succeed only once. Any new @BindView field needs a matching lookup here and a matching null in
 * unbind.
 */
package com.solriro.zennelia.module.order.detail.transfer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.solriro.zennelia.ui.widget.logic.order.OrderSummeryCardView;

public class TransferOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is what rejects a second unbind.
   */
  private TransferOrderDetailActivity target;

  @UiThread
  public TransferOrderDetailActivity_ViewBinding(TransferOrderDetailActivity target) {
    // Using the decor view means the activity's content view must be set before this constructor
    // runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferOrderDetailActivity_ViewBinding(TransferOrderDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view type differs, naming the
    // field in the message. refreshContainer comes from com.solriro.duokexiao.R, so the layout must
    // contain ids from both R classes.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarCompat.class);
    target.detailAllDelivery = Utils.findRequiredViewAsType(source, R.id.detail_all_delivery, "field 'detailAllDelivery'", StateButton.class);
    target.detailSummary = Utils.findRequiredViewAsType(source, R.id.detail_summary, "field 'detailSummary'", OrderSummeryCardView.class);
    target.detailProductListCard = Utils.findRequiredViewAsType(source, R.id.detail_product_list_card, "field 'detailProductListCard'", ExpandableCardView.class);
    target.detailProductList = Utils.findRequiredViewAsType(source, R.id.detail_product_list, "field 'detailProductList'", RecyclerView.class);
    target.lookMoreProduct = Utils.findRequiredViewAsType(source, R.id.look_more_product, "field 'lookMoreProduct'", RelativeLayout.class);
    target.detailBasicInfo = Utils.findRequiredViewAsType(source, R.id.detail_basic_info, "field 'detailBasicInfo'", OrderBasicView.class);
    target.detailExtraTag = Utils.findRequiredViewAsType(source, R.id.detail_extra_tag, "field 'detailExtraTag'", TagGroup.class);
    target.detailExtraRemark = Utils.findRequiredViewAsType(source, R.id.detail_extra_remark, "field 'detailExtraRemark'", TextView.class);
    target.recordView = Utils.findRequiredViewAsType(source, R.id.detail_operation_record, "field 'recordView'", OperationRecordView.class);
    target.refreshContainer = Utils.findRequiredViewAsType(source, com.solriro.duokexiao.R.id.refreshContainer, "field 'refreshContainer'", RefreshContainer.class);
    target.detailBasicCardview = Utils.findRequiredViewAsType(source, R.id.detail_basic_cardview, "field 'detailBasicCardview'", ExpandableCardView.class);
    target.exandableExtrainfo = Utils.findRequiredViewAsType(source, R.id.extrainfo, "field 'exandableExtrainfo'", ExpandableCardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferOrderDetailActivity target = this.target;
    // A repeated unbind is an error rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so the binding stops referencing the activity.
    this.target = null;

    // After this point the activity's view fields are null; code such as refresh callbacks that
    // runs after unbind would find no views.
    target.toolbar = null;
    target.detailAllDelivery = null;
    target.detailSummary = null;
    target.detailProductListCard = null;
    target.detailProductList = null;
    target.lookMoreProduct = null;
    target.detailBasicInfo = null;
    target.detailExtraTag = null;
    target.detailExtraRemark = null;
    target.recordView = null;
    target.refreshContainer = null;
    target.detailBasicCardview = null;
    target.exandableExtrainfo = null;
  }
}
