/*
 * Wires the views of ExpenditureShopcartActivity's layout into its fields, and clears them again.
 * The constructor looks up each id under a source view, which is the window's decor view by
 * default. It stores each typed view in the matching activity field. ButterKnife's
 * findRequiredViewAsType throws when a view is missing or has another type, so a broken layout
 * fails here. unbind may run only once: it drops the stored target and nulls every field that was
 * set, and a second call throws IllegalStateException.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.expenditure;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.StateButton;
import com.solriro.zennelia.ui.widget.logic.shopcart.ShopcartMessageBar;

public class ExpenditureShopcartActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind to mark the bindings as cleared.
   */
  private ExpenditureShopcartActivity target;

  @UiThread
  public ExpenditureShopcartActivity_ViewBinding(ExpenditureShopcartActivity target) {
    // Searching the decor view reaches any id in the activity's window, so the content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpenditureShopcartActivity_ViewBinding(ExpenditureShopcartActivity target, View source) {
    this.target = target;

    // R.id.toolbar is bound to the message bar field, so the layout's toolbar view must be a
    // ShopcartMessageBar.
    target.mMessageBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mMessageBar'", ShopcartMessageBar.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.expenditureLayout = Utils.findRequiredViewAsType(source, R.id.expenditure_staff_layout, "field 'expenditureLayout'", RelativeLayout.class);
    target.tvExpenditureStaff = Utils.findRequiredViewAsType(source, R.id.expenditure_staff, "field 'tvExpenditureStaff'", TextView.class);
    target.recordLayout = Utils.findRequiredViewAsType(source, R.id.record_staff_layout, "field 'recordLayout'", RelativeLayout.class);
    target.tvRecordStaff = Utils.findRequiredViewAsType(source, R.id.expenditure_record_staff, "field 'tvRecordStaff'", TextView.class);
    target.tvExpenditureTime = Utils.findRequiredViewAsType(source, R.id.expenditure_date, "field 'tvExpenditureTime'", TextView.class);
    target.tvExpenditureRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'tvExpenditureRemark'", EditText.class);
    target.tvCreateExpendItem = Utils.findRequiredViewAsType(source, R.id.create_expenditure_item, "field 'tvCreateExpendItem'", TextView.class);
    // This id is taken from the com.solriro.duokexiao R class, unlike the other lookups here.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.solriro.duokexiao.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", StateButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpenditureShopcartActivity target = this.target;
    // Reading and clearing the target first makes any later call fail here instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.mMessageBar = null;
    target.cardView = null;
    target.expenditureLayout = null;
    target.tvExpenditureStaff = null;
    target.recordLayout = null;
    target.tvRecordStaff = null;
    target.tvExpenditureTime = null;
    target.tvExpenditureRemark = null;
    target.tvCreateExpendItem = null;
    target.recyclerView = null;
    target.btnPay = null;
  }
}
