/*
 * Finds the recommend row of the function introduction screen by id, stores it on the activity,
 * and nulls it again on unbind. unbind may run only once.
 */
package com.solriro.zennelia.module.main.more.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;

public class FunctionIntroductionActivity_ViewBinding implements Unbinder {
  private FunctionIntroductionActivity target;

  @UiThread
  public FunctionIntroductionActivity_ViewBinding(FunctionIntroductionActivity target) {
    // The single-argument form searches the window's decor view, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FunctionIntroductionActivity_ViewBinding(FunctionIntroductionActivity target,
      View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the id is missing or the view is not a
    // RelativeLayout.
    target.mRlRecommend = Utils.findRequiredViewAsType(source, R.id.rl_recommend, "field 'mRlRecommend'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionIntroductionActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlRecommend = null;
  }
}
