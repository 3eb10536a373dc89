/*
 * Sets SupplierAddressActivity's annotated view fields from views found by id, and sends clicks on
 * the area row to the activity's onClick. Lookups throw if a required view is missing or has the
 * wrong type. The area row is also kept in its own field, so unbind can remove its click listener
 * as well as null the activity's fields. unbind works only once; a second call throws
 * IllegalStateException.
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
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;

public class SupplierAddressActivity_ViewBinding implements Unbinder {
  private SupplierAddressActivity target;

  /**
   * Kept only so unbind can detach the click listener it set on this view.
   */
  private View rlAddressView;

  @UiThread
  public SupplierAddressActivity_ViewBinding(SupplierAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplierAddressActivity_ViewBinding(final SupplierAddressActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarCompat.class);
    target.etConsignee = Utils.findRequiredViewAsType(source, R.id.et_consignee, "field 'etConsignee'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // The view is fetched and then cast in a separate step because it serves both a field and a
    // click method; the description string names both for error messages.
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onClick'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    rlAddressView = view;
    // The debouncing listener drops rapid repeated taps, so a double tap doesn't start two
    // province requests or open the city picker twice.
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
    SupplierAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etConsignee = null;
    target.etPhone = null;
    target.rlAddress = null;
    target.etDetailAddress = null;
    target.tvArea = null;

    // Removing the listener stops the view from holding a reference back to the activity after
    // unbinding.
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
  }
}
