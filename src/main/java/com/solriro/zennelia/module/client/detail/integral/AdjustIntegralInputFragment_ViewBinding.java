/*
 * Wires the amount input, confirm button, remark text and keyboard container of
 * AdjustIntegralInputFragment from a root view, and nulls them on unbind. The fragment passes its
 * own inflated view as the source.
 */
package com.solriro.zennelia.module.client.detail.integral;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.StateButton;

public final class AdjustIntegralInputFragment_ViewBinding implements Unbinder {
  private AdjustIntegralInputFragment target;

  @UiThread
  public AdjustIntegralInputFragment_ViewBinding(AdjustIntegralInputFragment target, View source) {
    this.target = target;

    // All four lookups are required; if an id is absent or its view has another type, an exception
    // is thrown naming the field in quotes.
    target.etAdjust = Utils.findRequiredViewAsType(source, R.id.et_adjust, "field 'etAdjust'", EditText.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", StateButton.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.flKeyboard = Utils.findRequiredViewAsType(source, R.id.fl_keyboard, "field 'flKeyboard'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AdjustIntegralInputFragment target = this.target;
    // Clearing this.target before the fields means a second call hits the null check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAdjust = null;
    target.btnConfirm = null;
    target.tvRemark = null;
    target.flKeyboard = null;
  }
}
