/*
 * Sets CustomerAddressActivity's view fields from required lookups by id and wires the area row's
 * click to the activity's onClick(). The row view is also kept in rlAddressView, so unbind() can
 * take its click listener off as well as nulling the fields. Clicks go through ButterKnife's
 * DebouncingOnClickListener, which ignores a repeat click that arrives before the first one is
 * handled. unbind() clears its own target before the fields, so a second call throws
 * IllegalStateException.
 */
package com.solriro.zennelia.module.client.customer;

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
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;

public class CustomerAddressActivity_ViewBinding implements Unbinder {
  private CustomerAddressActivity target;

  private View rlAddressView;

  @UiThread
  public CustomerAddressActivity_ViewBinding(CustomerAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerAddressActivity_ViewBinding(final CustomerAddressActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarCompat.class);
    target.etConsignee = Utils.findRequiredViewAsType(source, R.id.et_consignee, "field 'etConsignee'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    View view;
    // Found as a plain View first, so one reference serves both the cast field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onClick'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etDetailAddress'", EditText.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etConsignee = null;
    target.etPhone = null;
    target.rlAddress = null;
    target.etDetailAddress = null;
    target.tvArea = null;

    // The anonymous listener holds the final target parameter, so removing it drops the row's last
    // reference to the activity.
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
  }
}
