/*
 * Binds the five TextViews of a BaseRedPacketAdapter.ViewHolder to views found by id under a
 * source View, and clears them again on unbind. The constructor fills the holder's public fields.
 * unbind nulls those fields and drops the target reference, so a second unbind throws.
 */
package com.solriro.zennelia.module.account.packagelist.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;

public class BaseRedPacketAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null means the bindings have already been cleared.
   */
  private BaseRedPacketAdapter.ViewHolder target;

  @UiThread
  public BaseRedPacketAdapter$ViewHolder_ViewBinding(BaseRedPacketAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType looks up the id under source and casts it to TextView; the quoted
    // field name appears in its failure message when the view is missing or has another type.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvValidityTime = Utils.findRequiredViewAsType(source, R.id.tv_validity_time, "field 'tvValidityTime'", TextView.class);
    target.tvImmediatelyUse = Utils.findRequiredViewAsType(source, R.id.tv_immediately_use, "field 'tvImmediatelyUse'", TextView.class);
    target.tvContentHint = Utils.findRequiredViewAsType(source, R.id.tv_content_hint, "field 'tvContentHint'", TextView.class);
    target.tvContentMoney = Utils.findRequiredViewAsType(source, R.id.tv_red_money, "field 'tvContentMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseRedPacketAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call hits the guard above.
    this.target = null;

    target.tvContent = null;
    target.tvValidityTime = null;
    target.tvImmediatelyUse = null;
    target.tvContentHint = null;
    target.tvContentMoney = null;
  }
}
