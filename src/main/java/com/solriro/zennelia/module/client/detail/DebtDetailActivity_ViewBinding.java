/*
 * Finds the views DebtDetailActivity needs, assigns them to its package-visible fields and clears
 * them on unbind. The one-argument constructor uses the window's decor view as the search root and
 * delegates to the two-argument one, which looks up each required id. unbind drops the target
 * reference before nulling the eleven fields, so a second call throws.
 */
package com.solriro.zennelia.module.client.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;

public class DebtDetailActivity_ViewBinding implements Unbinder {
  private DebtDetailActivity target;

  @UiThread
  public DebtDetailActivity_ViewBinding(DebtDetailActivity target) {
    // The decor view is the window's root view, so the activity's content view must already be set
    // when this runs, or the lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DebtDetailActivity_ViewBinding(DebtDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class,
    // and the quoted field name appears in that error message.
    target.tvBalanceTitle = Utils.findRequiredViewAsType(source, R.id.balance_title, "field 'tvBalanceTitle'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvSaleBalance = Utils.findRequiredViewAsType(source, R.id.tv_sale_balance, "field 'tvSaleBalance'", TextView.class);
    target.tvStatementBalance = Utils.findRequiredViewAsType(source, R.id.tv_statement_balance, "field 'tvStatementBalance'", TextView.class);
    target.balanceLayout = Utils.findRequiredViewAsType(source, R.id.balance_layout, "field 'balanceLayout'", RelativeLayout.class);
    target.unPayLayout = Utils.findRequiredViewAsType(source, R.id.unpay_layout, "field 'unPayLayout'", RelativeLayout.class);
    target.statementLayout = Utils.findRequiredViewAsType(source, R.id.unpay_statement_layout, "field 'statementLayout'", RelativeLayout.class);
    target.unPayOrderHint = Utils.findRequiredViewAsType(source, R.id.unpay_order_hint, "field 'unPayOrderHint'", TextView.class);
    // The toolbar id comes from com.solriro.duokexiao.R rather than this package's R, and the layout
    // must contain it.
    target.toolBar = Utils.findRequiredViewAsType(source, com.solriro.duokexiao.R.id.toolBar, "field 'toolBar'", ToolbarCompat.class);
    target.debtTitle = Utils.findRequiredViewAsType(source, R.id.debt_title, "field 'debtTitle'", TextView.class);
    target.debtValue = Utils.findRequiredViewAsType(source, R.id.debt_value, "field 'debtValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DebtDetailActivity target = this.target;
    // Rejects a second unbind, because the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds no references to its views, so any later use of
    // these fields in the activity throws a NullPointerException.
    target.tvBalanceTitle = null;
    target.tvBalance = null;
    target.tvSaleBalance = null;
    target.tvStatementBalance = null;
    target.balanceLayout = null;
    target.unPayLayout = null;
    target.statementLayout = null;
    target.unPayOrderHint = null;
    target.toolBar = null;
    target.debtTitle = null;
    target.debtValue = null;
  }
}
