/*
 * Links each annotated view field of PricePayActivity to its view in the layout and clears the
 * links again. The constructor looks up every required id and assigns it to the matching field
 * with the declared type. unbind nulls those same fields and drops the activity reference.
 */
package com.solriro.zennelia.module.cash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.StateButton;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;

public class PricePayActivity_ViewBinding implements Unbinder {
  private PricePayActivity target;

  @UiThread
  public PricePayActivity_ViewBinding(PricePayActivity target) {
    // Searches the whole window through its decor view when no root view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PricePayActivity_ViewBinding(PricePayActivity target, View source) {
    this.target = target;

    // Each lookup must find its id with the given type. The quoted field name identifies the field
    // in the error if the view is absent or of another class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarCompat.class);
    target.tvMustPayTitle = Utils.findRequiredViewAsType(source, R.id.must_pay_title, "field 'tvMustPayTitle'", TextView.class);
    target.tvPayActionType = Utils.findRequiredViewAsType(source, R.id.pay_action_type, "field 'tvPayActionType'", TextView.class);
    target.tvMustPay = Utils.findRequiredViewAsType(source, R.id.tv_must_pay, "field 'tvMustPay'", TextView.class);
    target.balanceChecked = Utils.findRequiredViewAsType(source, R.id.balance_checked, "field 'balanceChecked'", ImageView.class);
    target.tvTotalBalance = Utils.findRequiredViewAsType(source, R.id.tv_total_balance, "field 'tvTotalBalance'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.balancePay = Utils.findRequiredViewAsType(source, R.id.balance_pay, "field 'balancePay'", TextView.class);
    target.rlBalancePay = Utils.findRequiredViewAsType(source, R.id.rl_balance_pay, "field 'rlBalancePay'", RelativeLayout.class);
    target.tvOffline = Utils.findRequiredViewAsType(source, R.id.offline_pay_action_type, "field 'tvOffline'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", StateButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PricePayActivity target = this.target;
    // A second unbind throws, because the activity reference is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound view so the activity no longer keeps the destroyed view tree reachable.
    target.toolbar = null;
    target.tvMustPayTitle = null;
    target.tvPayActionType = null;
    target.tvMustPay = null;
    target.balanceChecked = null;
    target.tvTotalBalance = null;
    target.tvBalance = null;
    target.balancePay = null;
    target.rlBalancePay = null;
    target.tvOffline = null;
    target.listView = null;
    target.btnPay = null;
  }
}
