/*
 * Looks up each required view of a PurchaseOrderDetailActivity inside a source view, stores it in
 * the matching activity field, and clears those fields again in unbind. The one-argument
 * constructor uses the activity window's decor view as the source. The enterwarehouse view is the
 * only one that also gets a click listener. It is kept in view7f110221 so that unbind can detach
 * the listener. unbind may run only once: target is set to null on the first call, so a second
 * call throws IllegalStateException.
 */
package com.solriro.zennelia.module.order.detail.purchase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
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

public class PurchaseOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private PurchaseOrderDetailActivity target;

  /**
   * Holds the enterwarehouse view so unbind can remove its click listener after the target fields
   * are cleared.
   */
  private View view7f110221;

  @UiThread
  public PurchaseOrderDetailActivity_ViewBinding(PurchaseOrderDetailActivity target) {
    // Ids are searched in the whole window hierarchy, because the decor view is the root of the
    // activity's views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseOrderDetailActivity_ViewBinding(final PurchaseOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted field name appears in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarCompat.class);
    target.detailBottomLayout = Utils.findRequiredViewAsType(source, R.id.detail_bottom_layout, "field 'detailBottomLayout'", LinearLayout.class);
    target.detailSummary = Utils.findRequiredViewAsType(source, R.id.detail_summary, "field 'detailSummary'", OrderSummeryCardView.class);
    target.productCardView = Utils.findRequiredViewAsType(source, R.id.card_product, "field 'productCardView'", ExpandableCardView.class);
    target.btnSwitch = Utils.findRequiredViewAsType(source, R.id.btn_switch, "field 'btnSwitch'", CommonSwitchView.class);
    target.detailProductList = Utils.findRequiredViewAsType(source, R.id.detail_product_list, "field 'detailProductList'", RecyclerView.class);
    target.lookMoreProduct = Utils.findRequiredViewAsType(source, R.id.look_more_product, "field 'lookMoreProduct'", RelativeLayout.class);
    // Looked up untyped once so the same view can be cast into the field and also used as the
    // click source.
    view = Utils.findRequiredView(source, R.id.enterwarehouse, "field 'enterWareHouse' and method 'enterWareHouse'");
    target.enterWareHouse = Utils.castView(view, R.id.enterwarehouse, "field 'enterWareHouse'", StateButton.class);
    view7f110221 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap calls enterWareHouse once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterWareHouse();
      }
    });
    target.detailBasicInfo = Utils.findRequiredViewAsType(source, R.id.detail_basic_info, "field 'detailBasicInfo'", OrderBasicView.class);
    target.recordView = Utils.findRequiredViewAsType(source, R.id.detail_operation_record, "field 'recordView'", OperationRecordView.class);
    // This id is taken from the com.solriro.duokexiao R class, unlike the other ids here.
    target.refreshContainer = Utils.findRequiredViewAsType(source, com.solriro.duokexiao.R.id.refreshContainer, "field 'refreshContainer'", RefreshContainer.class);
    target.detailExtraTag = Utils.findRequiredViewAsType(source, R.id.detail_extra_tag, "field 'detailExtraTag'", TagGroup.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", LinearLayout.class);
    target.detailExtraRemark = Utils.findRequiredViewAsType(source, R.id.detail_extra_remark, "field 'detailExtraRemark'", TextView.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    target.expandedViewTag = Utils.findRequiredViewAsType(source, R.id.expanded_view_tag, "field 'expandedViewTag'", ExpandableCardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later unbind fails at the
    // null check above.
    this.target = null;

    target.toolbar = null;
    target.detailBottomLayout = null;
    target.detailSummary = null;
    target.productCardView = null;
    target.btnSwitch = null;
    target.detailProductList = null;
    target.lookMoreProduct = null;
    target.enterWareHouse = null;
    target.detailBasicInfo = null;
    target.recordView = null;
    target.refreshContainer = null;
    target.detailExtraTag = null;
    target.llTag = null;
    target.detailExtraRemark = null;
    target.llRemark = null;
    target.expandedViewTag = null;

    // The anonymous listener captures target, so detaching it stops the view from keeping the
    // activity reachable.
    view7f110221.setOnClickListener(null);
    view7f110221 = null;
  }
}
