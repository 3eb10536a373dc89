/*
 * Finds the four views of NewStaffByWeChatMiniProgramActivity by id and stores them in its fields,
 * then nulls them again on unbind.
 */
package com.solriro.zennelia.module.main.more.staff;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.StateButton;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.base.fresco.widget.FrescoImageView;

public class NewStaffByWeChatMiniProgramActivity_ViewBinding implements Unbinder {
  private NewStaffByWeChatMiniProgramActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * when this runs.
   */
  @UiThread
  public NewStaffByWeChatMiniProgramActivity_ViewBinding(NewStaffByWeChatMiniProgramActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewStaffByWeChatMiniProgramActivity_ViewBinding(NewStaffByWeChatMiniProgramActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has a
    // different type, so a mismatched layout fails at bind time.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.ercodeView = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ercodeView'", FrescoImageView.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", StateButton.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewStaffByWeChatMiniProgramActivity target = this.target;
    // A second unbind throws. target is cleared before the fields so this binding no longer refers
    // to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.ercodeView = null;
    target.btnShare = null;
    target.toolbar = null;
  }
}
