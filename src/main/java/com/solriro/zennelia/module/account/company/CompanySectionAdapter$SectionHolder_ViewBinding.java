/*
 * Binds the five views of a company-info row holder to fields and releases them again. The
 * constructor looks up each view by ID and expected type, and the lookup fails if a view is
 * missing or has the wrong class. unbind clears the stored holder first and then nulls each field,
 * so a second call throws instead of quietly doing nothing.
 */
package com.solriro.zennelia.module.account.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.InterceptAbleLinearLayout;

public class CompanySectionAdapter$SectionHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets it to null to mark the binding as spent.
   */
  private CompanySectionAdapter.SectionHolder target;

  @UiThread
  public CompanySectionAdapter$SectionHolder_ViewBinding(CompanySectionAdapter.SectionHolder target,
      View source) {
    this.target = target;

    target.tvType = Utils.findRequiredViewAsType(source, R.id.text1, "field 'tvType'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.text2, "field 'etContent'", EditText.class);
    target.ivRightArrow = Utils.findRequiredViewAsType(source, R.id.right_arrow, "field 'ivRightArrow'", ImageView.class);
    target.interceptLayout = Utils.findRequiredViewAsType(source, R.id.interLayout, "field 'interceptLayout'", InterceptAbleLinearLayout.class);
    target.topGap = Utils.findRequiredViewAsType(source, R.id.topGap, "field 'topGap'", Space.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanySectionAdapter.SectionHolder target = this.target;
    // A null target means unbind already ran, and a repeat call is treated as a usage error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.etContent = null;
    target.ivRightArrow = null;
    target.interceptLayout = null;
    target.topGap = null;
  }
}
