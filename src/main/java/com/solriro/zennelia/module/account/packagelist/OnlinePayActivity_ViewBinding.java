/*
 * Wires OnlinePayActivity's layout into its fields and click handling. The constructor looks up
 * each required view under a source view, casts it to the field's type and stores it on the
 * activity. For five of those views it also attaches a debouncing click listener that forwards to
 * the activity's single onClick(View). Those five views are also kept in this object so unbind can
 * detach their listeners later. unbind nulls every field the constructor set and the stored
 * target, so it works once per binding and a second call throws.
 */
package com.solriro.zennelia.module.account.packagelist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.base.WithoutScrollListView;

public class OnlinePayActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; it is set to null by unbind, which is how a repeated unbind
   * is detected.
   */
  private OnlinePayActivity target;

  /**
   * Holds the confirm button only so unbind can remove its listener; the four fields below do the
   * same for the WeChat row, Alipay row, contract link and coupon row.
   */
  private View view7f0900d4;

  private View view7f090300;

  private View view7f090301;

  private View view7f090400;

  private View view7f090250;

  @UiThread
  public OnlinePayActivity_ViewBinding(OnlinePayActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlinePayActivity_ViewBinding(final OnlinePayActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is absent under the source
    // or the view has the wrong type, so a layout that drops one of these ids fails here rather
    // than at first use.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarCompat.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.realPrice = Utils.findRequiredViewAsType(source, R.id.real_price, "field 'realPrice'", TextView.class);
    target.weixinPay = Utils.findRequiredViewAsType(source, R.id.weixin_pay, "field 'weixinPay'", AppCompatCheckBox.class);
    target.alipay = Utils.findRequiredViewAsType(source, R.id.alipay, "field 'alipay'", AppCompatCheckBox.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", AppCompatCheckBox.class);
    target.layoutContract = Utils.findRequiredViewAsType(source, R.id.layout_contract, "field 'layoutContract'", LinearLayout.class);
    // Fetched untyped first so the same instance can be cast into the field and also kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view7f0900d4 = view;
    // Debouncing drops a second click that arrives while the first is still being handled, so a
    // fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners share this handler, so onClick has to tell the views apart by the one
        // it receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.OnWeChatPaySelect, "field 'OnWeChatPaySelect' and method 'onClick'");
    target.OnWeChatPaySelect = Utils.castView(view, R.id.OnWeChatPaySelect, "field 'OnWeChatPaySelect'", LinearLayout.class);
    view7f090300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.onAliPaySelect, "field 'onAliPaySelect' and method 'onClick'");
    target.onAliPaySelect = Utils.castView(view, R.id.onAliPaySelect, "field 'onAliPaySelect'", LinearLayout.class);
    view7f090301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_viewContract, "field 'tvViewContract' and method 'onClick'");
    target.tvViewContract = Utils.castView(view, R.id.tv_viewContract, "field 'tvViewContract'", TextView.class);
    view7f090400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll__coupon, "field 'llCoupon' and method 'onClick'");
    target.llCoupon = Utils.castView(view, R.id.ll__coupon, "field 'llCoupon'", LinearLayout.class);
    view7f090250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", WithoutScrollListView.class);
    target.tvCouponTitle = Utils.findRequiredViewAsType(source, R.id.tv_coupon_title, "field 'tvCouponTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the nulling below still reaches the
    // activity.
    OnlinePayActivity target = this.target;
    // A second unbind finds the target already cleared and fails instead of touching nulled
    // listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.totalPrice = null;
    target.tvCoupon = null;
    target.realPrice = null;
    target.weixinPay = null;
    target.alipay = null;
    target.checkbox = null;
    target.layoutContract = null;
    target.btnConfirm = null;
    target.OnWeChatPaySelect = null;
    target.onAliPaySelect = null;
    target.tvViewContract = null;
    target.llCoupon = null;
    target.llPay = null;
    target.list = null;
    target.tvCouponTitle = null;

    // Clearing the listeners drops the anonymous listeners, and with them their captured reference
    // to the activity.
    view7f0900d4.setOnClickListener(null);
    view7f0900d4 = null;
    view7f090300.setOnClickListener(null);
    view7f090300 = null;
    view7f090301.setOnClickListener(null);
    view7f090301 = null;
    view7f090400.setOnClickListener(null);
    view7f090400 = null;
    view7f090250.setOnClickListener(null);
    view7f090250 = null;
  }
}
