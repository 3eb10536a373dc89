/*
 * Connects CustomerRechargeActivity's four view fields to the views in its layout and clears them
 * again later. The one-argument constructor searches from the activity window's decor view. unbind
 * nulls the fields and can run only once.
 */
package com.solriro.zennelia.module.client.detail.recharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;

public class CustomerRechargeActivity_ViewBinding implements Unbinder {
  private CustomerRechargeActivity target;

  @UiThread
  public CustomerRechargeActivity_ViewBinding(CustomerRechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerRechargeActivity_ViewBinding(CustomerRechargeActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type. The quoted field name
    // goes into the error raised when the id is missing or the view type does not match.
    target.rechargeMoneyEditText = Utils.findRequiredViewAsType(source, R.id.edit_recharge_money, "field 'rechargeMoneyEditText'", EditText.class);
    target.giveMoneyEditText = Utils.findRequiredViewAsType(source, R.id.edit_give_money, "field 'giveMoneyEditText'", EditText.class);
    target.keyBoardContainer = Utils.findRequiredViewAsType(source, R.id.fl_keyboard, "field 'keyBoardContainer'", FrameLayout.class);
    target.toolbarCompat = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarCompat'", ToolbarCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerRechargeActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rechargeMoneyEditText = null;
    target.giveMoneyEditText = null;
    target.keyBoardContainer = null;
    target.toolbarCompat = null;
  }
}
