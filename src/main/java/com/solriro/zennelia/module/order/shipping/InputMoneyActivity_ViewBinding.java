/*
 * Looks up the twelve views of an InputMoneyActivity by resource id and stores them in the
 * activity's fields. unbind sets those fields back to null. The one-argument constructor searches
 * the window's decor view, and the two-argument constructor searches any given root view. A
 * binding can be cleared only once, and a second unbind throws.
 */
package com.solriro.zennelia.module.order.shipping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.StateButton;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;

public class InputMoneyActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind. Once it is null, the binding counts as
   * cleared.
   */
  private InputMoneyActivity target;

  @UiThread
  public InputMoneyActivity_ViewBinding(InputMoneyActivity target) {
    // Searching the decor view lets ids anywhere in the window be found, the toolbar included. The
    // activity's content must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputMoneyActivity_ViewBinding(InputMoneyActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is not under source or the view is not of the given class, and
    // the quoted field name goes into that error. The lookups are independent, so their order does
    // not matter.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.tvShippingStatus = Utils.findRequiredViewAsType(source, R.id.tv_shipping_status, "field 'tvShippingStatus'", TextView.class);
    target.rlShippingStatus = Utils.findRequiredViewAsType(source, R.id.rl_shipping_status, "field 'rlShippingStatus'", RelativeLayout.class);
    target.tvLogisticsCompany = Utils.findRequiredViewAsType(source, R.id.tv_logistics_company, "field 'tvLogisticsCompany'", TextView.class);
    target.rlLogisticsCompany = Utils.findRequiredViewAsType(source, R.id.rl_logistics_company, "field 'rlLogisticsCompany'", RelativeLayout.class);
    target.tvCarriageBear = Utils.findRequiredViewAsType(source, R.id.tv_carriage_bear, "field 'tvCarriageBear'", TextView.class);
    target.rlCarriageBear = Utils.findRequiredViewAsType(source, R.id.rl_carriage_bear, "field 'rlCarriageBear'", RelativeLayout.class);
    target.etInputMoney = Utils.findRequiredViewAsType(source, R.id.et_input_money, "field 'etInputMoney'", EditText.class);
    // Both buttons are cast to StateButton, so the layout must declare that widget for these two
    // ids.
    target.btnLatterInput = Utils.findRequiredViewAsType(source, R.id.btn_latter_input, "field 'btnLatterInput'", StateButton.class);
    target.btnCollectFees = Utils.findRequiredViewAsType(source, R.id.btn_collect_fees, "field 'btnCollectFees'", StateButton.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputMoneyActivity target = this.target;
    // A second unbind fails here rather than quietly nulling the fields of an activity that is no
    // longer held.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding stops pointing at the
    // activity.
    this.target = null;

    // Once the views are nulled they can be released with the activity, and any code that reads
    // these fields after unbind sees null.
    target.tvStatus = null;
    target.tvProgress = null;
    target.tvShippingStatus = null;
    target.rlShippingStatus = null;
    target.tvLogisticsCompany = null;
    target.rlLogisticsCompany = null;
    target.tvCarriageBear = null;
    target.rlCarriageBear = null;
    target.etInputMoney = null;
    target.btnLatterInput = null;
    target.btnCollectFees = null;
    target.toolbar = null;
  }
}
