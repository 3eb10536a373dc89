/*
 * Connects each view field of ClientDetailActivity to the view with the matching id inside a root
 * view, and clears those fields again on unbind. Binding without an explicit root uses the
 * activity window's decor view, so it needs the activity's layout already set. Unbinding drops the
 * held activity first, so a second unbind throws instead of clearing twice.
 */
package com.solriro.zennelia.module.client.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.ui.widget.base.StateButton;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.base.floatBox.FloatBoxView;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshContainer;
import com.solriro.zennelia.ui.widget.logic.ClientSummaryView;
import com.solriro.duokexiao.R;

public class ClientDetailActivity_ViewBinding implements Unbinder {
  private ClientDetailActivity target;

  @UiThread
  public ClientDetailActivity_ViewBinding(ClientDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientDetailActivity_ViewBinding(ClientDetailActivity target, View source) {
    // The target is kept so unbind can later clear the same fields.
    this.target = target;

    // refreshContainer and hint resolve through this file's imported R; the other ids are
    // qualified with com.solriro.zennelia.R.
    target.refreshContainer = Utils.findRequiredViewAsType(source, R.id.refreshContainer, "field 'refreshContainer'", RefreshContainer.class);
    // findRequiredViewAsType throws when no view has this id or the view has another type. The
    // quoted description names the field in that error, so a layout mismatch shows up at bind time
    // rather than later as a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, com.solriro.zennelia.R.id.toolbar, "field 'toolbar'", ToolbarCompat.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'tvHint'", TextView.class);
    target.clientView = Utils.findRequiredViewAsType(source, com.solriro.zennelia.R.id.customerView, "field 'clientView'", ClientSummaryView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, com.solriro.zennelia.R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvMoneyType = Utils.findRequiredViewAsType(source, com.solriro.zennelia.R.id.tv_money_type, "field 'tvMoneyType'", TextView.class);
    target.layoutMoney = Utils.findRequiredViewAsType(source, com.solriro.zennelia.R.id.layout_money, "field 'layoutMoney'", RelativeLayout.class);
    target.layoutSaleHistory = Utils.findRequiredViewAsType(source, com.solriro.zennelia.R.id.layout_sale_history, "field 'layoutSaleHistory'", RelativeLayout.class);
    target.layoutProductHistory = Utils.findRequiredViewAsType(source, com.solriro.zennelia.R.id.layout_product_history, "field 'layoutProductHistory'", RelativeLayout.class);
    target.layoutCashHistory = Utils.findRequiredViewAsType(source, com.solriro.zennelia.R.id.layout_cash_history, "field 'layoutCashHistory'", RelativeLayout.class);
    target.layoutDetail = Utils.findRequiredViewAsType(source, com.solriro.zennelia.R.id.layout_detail, "field 'layoutDetail'", RelativeLayout.class);
    target.btnStatement = Utils.findRequiredViewAsType(source, com.solriro.zennelia.R.id.btn_statement, "field 'btnStatement'", StateButton.class);
    target.btnCash = Utils.findRequiredViewAsType(source, com.solriro.zennelia.R.id.btn_cash, "field 'btnCash'", StateButton.class);
    target.llBtn = Utils.findRequiredViewAsType(source, com.solriro.zennelia.R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    target.cashHistoryTitle = Utils.findRequiredViewAsType(source, com.solriro.zennelia.R.id.tv_cash_history_title, "field 'cashHistoryTitle'", TextView.class);
    target.recommendedFloatBoxView = Utils.findRequiredViewAsType(source, com.solriro.zennelia.R.id.float_box_recommended, "field 'recommendedFloatBoxView'", FloatBoxView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientDetailActivity target = this.target;
    // The null check makes unbind single-use: the first call clears target, so any later call
    // reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer holds the views, and any later use of these
    // fields in the activity would throw NullPointerException.
    target.refreshContainer = null;
    target.toolbar = null;
    target.tvHint = null;
    target.clientView = null;
    target.tvMoney = null;
    target.tvMoneyType = null;
    target.layoutMoney = null;
    target.layoutSaleHistory = null;
    target.layoutProductHistory = null;
    target.layoutCashHistory = null;
    target.layoutDetail = null;
    target.btnStatement = null;
    target.btnCash = null;
    target.llBtn = null;
    target.cashHistoryTitle = null;
    target.recommendedFloatBoxView = null;
  }
}
