/*
 * Finds the icon, name and check views inside one list row and stores them in a
 * LogisticsCompanyAdapter.ViewHolder. unbind clears them and can run only once.
 */
package com.solriro.zennelia.module.order.shipping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.fresco.widget.FrescoImageView;

public class LogisticsCompanyAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null on unbind, and a null here makes any later unbind throw.
   */
  private LogisticsCompanyAdapter.ViewHolder target;

  @UiThread
  public LogisticsCompanyAdapter$ViewHolder_ViewBinding(LogisticsCompanyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The icon must be a FrescoImageView, because the adapter loads its image through loadView.
    target.ivCompanyIcon = Utils.findRequiredViewAsType(source, R.id.iv_company_icon, "field 'ivCompanyIcon'", FrescoImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsCompanyAdapter.ViewHolder target = this.target;
    // Clearing twice is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCompanyIcon = null;
    target.tvName = null;
    target.check = null;
  }
}
