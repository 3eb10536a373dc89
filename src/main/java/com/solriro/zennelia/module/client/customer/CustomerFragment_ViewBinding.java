/*
 * Binds the customer form's views into CustomerFragment's fields and wires eight clickable rows to
 * the fragment's onClick. unbind later undoes both. The constructor looks up each view under the
 * given root and assigns it to the fragment. For each RelativeLayout row it also keeps the raw
 * View here and attaches a debouncing click listener. unbind may run only once, and afterwards the
 * fragment's bound fields are null and the rows no longer call back into it.
 */
package com.solriro.zennelia.module.client.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.WithoutScrollListView;

/**
 * Holds the fragment and the eight row views between bind and unbind; a null target marks the
 * bindings as already cleared.
 */
public class CustomerFragment_ViewBinding implements Unbinder {
  private CustomerFragment target;

  /**
   * Row views are kept apart from the fragment's fields so unbind can still remove their listeners
   * after it has nulled those fields.
   */
  private View rlCustomerNameView;
  private View rlCustomerPhoneView;
  private View rlCustomerWeChatView;
  private View rlCustomerMoneyView;
  private View rlCustomerSellerView;
  private View rlCustomerLevelView;
  private View rlCustomerRemarkView;
  private View rlCustomerEnclosureView;

  /**
   * Each findRequiredView call throws an IllegalStateException quoting the given description when
   * the id is absent under source or the view has another type, so the layout must contain every
   * id used here.
   */
  @UiThread
  public CustomerFragment_ViewBinding(final CustomerFragment target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // The row is fetched as a plain View first so the same reference both fills the typed field
    // and receives the listener; the description names field and method so an error points at
    // both.
    view = Utils.findRequiredView(source, R.id.rl_customer_name, "field 'rlCustomerName' and method 'onClick'");
    target.rlCustomerName = Utils.castView(view, R.id.rl_customer_name, "field 'rlCustomerName'", RelativeLayout.class);
    rlCustomerNameView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself, which
    // keeps a double tap from calling onClick twice; every row shares target.onClick, so that
    // method must tell rows apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_customer_phone, "field 'rlCustomerPhone' and method 'onClick'");
    target.rlCustomerPhone = Utils.castView(view, R.id.rl_customer_phone, "field 'rlCustomerPhone'", RelativeLayout.class);
    rlCustomerPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWeChat = Utils.findRequiredViewAsType(source, R.id.tv_we_chat, "field 'tvWeChat'", TextView.class);
    target.etWeChat = Utils.findRequiredViewAsType(source, R.id.et_we_chat, "field 'etWeChat'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_customer_we_chat, "field 'rlCustomerWeChat' and method 'onClick'");
    target.rlCustomerWeChat = Utils.castView(view, R.id.rl_customer_we_chat, "field 'rlCustomerWeChat'", RelativeLayout.class);
    rlCustomerWeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The money, seller and level rows have only a display TextView and no EditText, unlike the
    // name, phone and WeChat rows.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_customer_money, "field 'rlCustomerMoney' and method 'onClick'");
    target.rlCustomerMoney = Utils.castView(view, R.id.rl_customer_money, "field 'rlCustomerMoney'", RelativeLayout.class);
    rlCustomerMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSeller = Utils.findRequiredViewAsType(source, R.id.tv_seller, "field 'tvSeller'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_customer_seller, "field 'rlCustomerSeller' and method 'onClick'");
    target.rlCustomerSeller = Utils.castView(view, R.id.rl_customer_seller, "field 'rlCustomerSeller'", RelativeLayout.class);
    rlCustomerSellerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_customer_level, "field 'rlCustomerLevel' and method 'onClick'");
    target.rlCustomerLevel = Utils.castView(view, R.id.rl_customer_level, "field 'rlCustomerLevel'", RelativeLayout.class);
    rlCustomerLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // customerGroupList is bound as a WithoutScrollListView and gets no click handler here.
    target.customerGroupList = Utils.findRequiredViewAsType(source, R.id.customer_group_list, "field 'customerGroupList'", WithoutScrollListView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_customer_remark, "field 'rlCustomerRemark' and method 'onClick'");
    target.rlCustomerRemark = Utils.castView(view, R.id.rl_customer_remark, "field 'rlCustomerRemark'", RelativeLayout.class);
    rlCustomerRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_customer_enclosure, "field 'rlCustomerEnclosure' and method 'onClick'");
    target.rlCustomerEnclosure = Utils.castView(view, R.id.rl_customer_enclosure, "field 'rlCustomerEnclosure'", RelativeLayout.class);
    rlCustomerEnclosureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views, including the initial balance and point inputs and the keyboard
    // container, are bound as fields only and get no listener.
    target.tvMoneyType = Utils.findRequiredViewAsType(source, R.id.tv_money_type, "field 'tvMoneyType'", TextView.class);
    target.tvEnclosureAmount = Utils.findRequiredViewAsType(source, R.id.tv_enclosure_amount, "field 'tvEnclosureAmount'", TextView.class);
    target.initialBalanceEditText = Utils.findRequiredViewAsType(source, R.id.et_initial_balance, "field 'initialBalanceEditText'", EditText.class);
    target.initialPointEditText = Utils.findRequiredViewAsType(source, R.id.et_initial_point, "field 'initialPointEditText'", EditText.class);
    target.keyBoardFrameLayout = Utils.findRequiredViewAsType(source, R.id.fl_keyboard, "field 'keyBoardFrameLayout'", FrameLayout.class);
    target.initialPointLayout = Utils.findRequiredViewAsType(source, R.id.layout_initial_point, "field 'initialPointLayout'", RelativeLayout.class);
    target.initialBalanceLayout = Utils.findRequiredViewAsType(source, R.id.layout_initial_balance, "field 'initialBalanceLayout'", RelativeLayout.class);
  }

  /**
   * Copies target into a local and nulls the field before clearing anything, so a second call
   * throws instead of running again on a fragment whose fields are already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    CustomerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no references into its view tree, so fragment code must not
    // use these fields once unbind has run.
    target.tvName = null;
    target.etName = null;
    target.rlCustomerName = null;
    target.tvPhone = null;
    target.etPhone = null;
    target.rlCustomerPhone = null;
    target.tvWeChat = null;
    target.etWeChat = null;
    target.rlCustomerWeChat = null;
    target.tvMoney = null;
    target.rlCustomerMoney = null;
    target.tvSeller = null;
    target.rlCustomerSeller = null;
    target.tvLevel = null;
    target.rlCustomerLevel = null;
    target.customerGroupList = null;
    target.tvRemark = null;
    target.rlCustomerRemark = null;
    target.rlCustomerEnclosure = null;
    target.tvMoneyType = null;
    target.tvEnclosureAmount = null;
    target.initialBalanceEditText = null;
    target.initialPointEditText = null;
    target.keyBoardFrameLayout = null;
    target.initialPointLayout = null;
    target.initialBalanceLayout = null;


    // Removing each listener drops the row view's link back to the fragment through the captured
    // target; the views are non-null here because the constructor either set all eight or threw.
    rlCustomerNameView.setOnClickListener(null);
    rlCustomerNameView = null;
    rlCustomerPhoneView.setOnClickListener(null);
    rlCustomerPhoneView = null;
    rlCustomerWeChatView.setOnClickListener(null);
    rlCustomerWeChatView = null;
    rlCustomerMoneyView.setOnClickListener(null);
    rlCustomerMoneyView = null;
    rlCustomerSellerView.setOnClickListener(null);
    rlCustomerSellerView = null;
    rlCustomerLevelView.setOnClickListener(null);
    rlCustomerLevelView = null;
    rlCustomerRemarkView.setOnClickListener(null);
    rlCustomerRemarkView = null;
    rlCustomerEnclosureView.setOnClickListener(null);
    rlCustomerEnclosureView = null;

  }
}
