/*
 * Binds SupplierFragment's annotated fields to views found by id in a given root view, and wires
 * six row views to the fragment's onClick through debouncing listeners. The constructor does all
 * lookups at once, so it must run after the layout is inflated. unbind undoes everything by
 * clearing the fields and detaching the listeners, and it may run only once per binder, because a
 * second call throws IllegalStateException.
 */
package com.solriro.zennelia.module.client.supplier;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.logic.supplier.ReturnRemindView;

public class SupplierFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks this binder as already cleared.
   */
  private SupplierFragment target;

  /**
   * Each of the six view fields keeps one clickable row so unbind can detach its listener from
   * that exact view.
   */
  private View view2131821497;

  private View view2131821498;

  private View view2131821499;

  private View view2131821500;

  private View view2131821501;

  private View view2131821502;

  @UiThread
  public SupplierFragment_ViewBinding(final SupplierFragment target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // The lookup and the cast are separate steps because the same view is both assigned to the
    // field and given the click listener.
    view = Utils.findRequiredView(source, R.id.rl_supplier_name, "field 'rlSupplierName' and method 'onClick'");
    target.rlSupplierName = Utils.castView(view, R.id.rl_supplier_name, "field 'rlSupplierName'", RelativeLayout.class);
    view2131821497 = view;
    // ButterKnife's debouncing listener ignores further clicks until its posted re-enable runs, so
    // a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six rows forward to the same target.onClick, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_supplier_phone, "field 'rlSupplierPhone' and method 'onClick'");
    target.rlSupplierPhone = Utils.castView(view, R.id.rl_supplier_phone, "field 'rlSupplierPhone'", RelativeLayout.class);
    view2131821498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWeChat = Utils.findRequiredViewAsType(source, R.id.tv_we_chat, "field 'tvWeChat'", TextView.class);
    target.etWeChat = Utils.findRequiredViewAsType(source, R.id.et_we_chat, "field 'etWeChat'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_supplier_we_chat, "field 'rlSupplierWeChat' and method 'onClick'");
    target.rlSupplierWeChat = Utils.castView(view, R.id.rl_supplier_we_chat, "field 'rlSupplierWeChat'", RelativeLayout.class);
    view2131821499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvMoneyType = Utils.findRequiredViewAsType(source, R.id.tv_money_type, "field 'tvMoneyType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_supplier_money, "field 'rlSupplierMoney' and method 'onClick'");
    target.rlSupplierMoney = Utils.castView(view, R.id.rl_supplier_money, "field 'rlSupplierMoney'", RelativeLayout.class);
    view2131821500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_supplier_remark, "field 'rlSupplierRemark' and method 'onClick'");
    target.rlSupplierRemark = Utils.castView(view, R.id.rl_supplier_remark, "field 'rlSupplierRemark'", RelativeLayout.class);
    view2131821501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_supplier_enclosure, "field 'rlSupplierEnclosure' and method 'onClick'");
    target.rlSupplierEnclosure = Utils.castView(view, R.id.rl_supplier_enclosure, "field 'rlSupplierEnclosure'", RelativeLayout.class);
    view2131821502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEnclosureAmount = Utils.findRequiredViewAsType(source, R.id.tv_enclosure_amount, "field 'tvEnclosureAmount'", TextView.class);
    // The reminder widget is bound like the others but gets no listener, so it has no saved view
    // field to clear.
    target.returnRemindView = Utils.findRequiredViewAsType(source, R.id.view_return_remind, "field 'returnRemindView'", ReturnRemindView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplierFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail at the check above.
    this.target = null;

    target.tvName = null;
    target.etName = null;
    target.rlSupplierName = null;
    target.tvPhone = null;
    target.etPhone = null;
    target.rlSupplierPhone = null;
    target.tvWeChat = null;
    target.etWeChat = null;
    target.rlSupplierWeChat = null;
    target.tvMoney = null;
    target.tvMoneyType = null;
    target.rlSupplierMoney = null;
    target.tvRemark = null;
    target.rlSupplierRemark = null;
    target.rlSupplierEnclosure = null;
    target.tvEnclosureAmount = null;
    target.returnRemindView = null;

    // The anonymous listeners capture target, so detaching them stops the row views from keeping
    // the fragment reachable after unbind.
    view2131821497.setOnClickListener(null);
    view2131821497 = null;
    view2131821498.setOnClickListener(null);
    view2131821498 = null;
    view2131821499.setOnClickListener(null);
    view2131821499 = null;
    view2131821500.setOnClickListener(null);
    view2131821500 = null;
    view2131821501.setOnClickListener(null);
    view2131821501 = null;
    view2131821502.setOnClickListener(null);
    view2131821502 = null;
  }
}
