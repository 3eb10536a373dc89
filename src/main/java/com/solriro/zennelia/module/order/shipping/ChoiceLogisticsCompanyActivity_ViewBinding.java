/*
 * Looks up the list, toolbar and tracking-number input of the logistics company choice screen and
 * assigns them to its fields, and unbind sets those fields back to null. The lookups draw ids from
 * two R classes, so the ids must stay in the same packages as the activity's own ids.
 */
package com.solriro.zennelia.module.order.shipping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.duokexiao.R;

public class ChoiceLogisticsCompanyActivity_ViewBinding implements Unbinder {
  private ChoiceLogisticsCompanyActivity target;

  @UiThread
  public ChoiceLogisticsCompanyActivity_ViewBinding(ChoiceLogisticsCompanyActivity target) {
    // Without an explicit source view, the window's decor view holds the whole layout, so every
    // view is searched from there.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceLogisticsCompanyActivity_ViewBinding(ChoiceLogisticsCompanyActivity target, View source) {
    this.target = target;

    // recyclerView's id comes from com.solriro.duokexiao.R, while the other two come from
    // com.solriro.zennelia.R. These must match the activity's @BindView ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.solriro.zennelia.R.id.toolbar, "field 'toolbar'", ToolbarCompat.class);
    target.etInputLogisticsNumber = Utils.findRequiredViewAsType(source, com.solriro.zennelia.R.id.et_input_logistics_number, "field 'etInputLogisticsNumber'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceLogisticsCompanyActivity target = this.target;
    // Unbinding twice throws, because target is cleared after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, using the views after unbind fails visibly.
    target.recyclerView = null;
    target.toolbar = null;
    target.etInputLogisticsNumber = null;
  }
}
