/*
 * Connects PaySuccessActivity's view fields to the views with matching ids in its layout, and
 * clears them again on unbind. Each lookup checks that the view exists and has the field's type,
 * and uses the field name as the label in any error.
 */
package com.solriro.zennelia.module.cash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.NoScrollGridView;
import com.solriro.zennelia.ui.widget.base.ObserveStateScrollView;
import com.solriro.zennelia.ui.widget.base.StateButton;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.logic.order.OrderBasicView;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view, so the
    // content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target, View source) {
    this.target = target;

    // Each Utils.findRequiredViewAsType call fails at bind time, with an error naming the field,
    // if the id is missing or the view has another type. So every field listed here must exist in
    // the layout with a matching type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarCompat.class);
    target.imageShow = Utils.findRequiredViewAsType(source, R.id.pay_success_banner, "field 'imageShow'", ImageView.class);
    target.mConvenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'mConvenientBanner'", ConvenientBanner.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", NoScrollGridView.class);
    target.btnPrint = Utils.findRequiredViewAsType(source, R.id.btn_print, "field 'btnPrint'", StateButton.class);
    target.btnNextBill = Utils.findRequiredViewAsType(source, R.id.btn_next_bill, "field 'btnNextBill'", StateButton.class);
    target.orderBasicView = Utils.findRequiredViewAsType(source, R.id.order_basic, "field 'orderBasicView'", OrderBasicView.class);
    target.svCard = Utils.findRequiredViewAsType(source, R.id.sv_card, "field 'svCard'", ObserveStateScrollView.class);
    target.ivDownArrow = Utils.findRequiredViewAsType(source, R.id.iv_down_arrow, "field 'ivDownArrow'", ImageView.class);
    target.ivUpArrow = Utils.findRequiredViewAsType(source, R.id.iv_up_arrow, "field 'ivUpArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding is allowed once: target is nulled first, so a second call finds null and throws.
    // Then each bound field on the activity is set to null so the views are no longer held.
    PaySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.imageShow = null;
    target.mConvenientBanner = null;
    target.cardView = null;
    target.gridView = null;
    target.btnPrint = null;
    target.btnNextBill = null;
    target.orderBasicView = null;
    target.svCard = null;
    target.ivDownArrow = null;
    target.ivUpArrow = null;
  }
}
