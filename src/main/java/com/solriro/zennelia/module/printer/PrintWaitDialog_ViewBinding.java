/*
 * ButterKnife binder that fills the dialog's four view fields from the layout ids and clears them
 * again on unbind. PrintWaitDialog creates it through ButterKnife.bind after setContentView.
 */
package com.solriro.zennelia.module.printer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.StateButton;

import mbanje.kurt.fabbutton.FabButton;

public class PrintWaitDialog_ViewBinding implements Unbinder {
  private PrintWaitDialog target;

  @UiThread
  public PrintWaitDialog_ViewBinding(PrintWaitDialog target) {
    // Searches from the window's decor view, so the content view must already be set;
    // findRequiredViewAsType throws if an id is absent or the view has another type.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrintWaitDialog_ViewBinding(PrintWaitDialog target, View source) {
    this.target = target;

    target.fabProgressCircle = Utils.findRequiredViewAsType(source, R.id.determinate, "field 'fabProgressCircle'", FabButton.class);
    target.btnPrintNow = Utils.findRequiredViewAsType(source, R.id.btn_print_now, "field 'btnPrintNow'", StateButton.class);
    target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tvCountdown'", TextView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintWaitDialog target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fabProgressCircle = null;
    target.btnPrintNow = null;
    target.tvCountdown = null;
    target.btnClose = null;
  }
}
