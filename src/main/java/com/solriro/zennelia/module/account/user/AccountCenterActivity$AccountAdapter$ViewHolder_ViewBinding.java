/*
 * Copies three views from an inflated list row into an AccountAdapter ViewHolder, and clears them
 * again on unbind. The constructor must run before unbind, and unbind may run only once.
 */
package com.solriro.zennelia.module.account.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.fresco.widget.FrescoImageView;

public class AccountCenterActivity$AccountAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AccountCenterActivity.AccountAdapter.ViewHolder target;

  @UiThread
  public AccountCenterActivity$AccountAdapter$ViewHolder_ViewBinding(
      AccountCenterActivity.AccountAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row layout lacks the id or the view has another type,
    // so the layout and the holder fields must stay in step.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", FrescoImageView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvStaffName = Utils.findRequiredViewAsType(source, R.id.tv_staff_name, "field 'tvStaffName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountCenterActivity.AccountAdapter.ViewHolder target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.tvCompanyName = null;
    target.tvStaffName = null;
  }
}
