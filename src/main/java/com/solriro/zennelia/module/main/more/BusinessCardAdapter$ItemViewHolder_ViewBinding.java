/*
 * Fills the business card item holder's five view fields from the row view by id and nulls them on
 * unbind. Every lookup is required, and each field except top_gap is cast-checked.
 * BusinessCardAdapter.ItemViewHolder reads these fields right after ButterKnife.bind returns.
 */
package com.solriro.zennelia.module.main.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.CircleView;

public class BusinessCardAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private BusinessCardAdapter.ItemViewHolder target;

  @UiThread
  public BusinessCardAdapter$ItemViewHolder_ViewBinding(BusinessCardAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // top_gap stays a plain View, so no type check is made for it.
    target.top_gap = Utils.findRequiredView(source, R.id.top_gap, "field 'top_gap'");
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_show = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tv_show'", TextView.class);
    target.tv_arrow = Utils.findRequiredViewAsType(source, R.id.tv_arrow, "field 'tv_arrow'", ImageView.class);
    target.circleView = Utils.findRequiredViewAsType(source, R.id.circle, "field 'circleView'", CircleView.class);
  }

  /**
   * An override must call this method; calling it twice throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    BusinessCardAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_gap = null;
    target.tv_name = null;
    target.tv_show = null;
    target.tv_arrow = null;
    target.circleView = null;
  }
}
