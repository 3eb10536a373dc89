/*
 * Looks up the seven CommonSettingView rows of SettingActivity by id, writes them into its fields,
 * and nulls all seven on unbind. The one-argument constructor searches the activity window's decor
 * view, so the layout must already be set. findRequiredViewAsType throws if an id is absent or the
 * view is not a CommonSettingView. unbind can run once: it clears target before the fields, so a
 * second call reaches the IllegalStateException.
 */
package com.solriro.zennelia.module.main.more.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.logic.CommonSettingView;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // Each lookup passes the field name as its description, so the exception for a failed lookup
    // says which field it was.
    target.mDebug = Utils.findRequiredViewAsType(source, R.id.debugMode, "field 'mDebug'", CommonSettingView.class);
    target.mUpdateH5 = Utils.findRequiredViewAsType(source, R.id.updateH5, "field 'mUpdateH5'", CommonSettingView.class);
    target.mSettingTextSize = Utils.findRequiredViewAsType(source, R.id.settingTextSize, "field 'mSettingTextSize'", CommonSettingView.class);
    target.mClearMemory = Utils.findRequiredViewAsType(source, R.id.clearMemory, "field 'mClearMemory'", CommonSettingView.class);
    target.mVersion = Utils.findRequiredViewAsType(source, R.id.version, "field 'mVersion'", CommonSettingView.class);
    target.mCheckOut = Utils.findRequiredViewAsType(source, R.id.checkOut, "field 'mCheckOut'", CommonSettingView.class);
    target.mLoginOut = Utils.findRequiredViewAsType(source, R.id.loginOut, "field 'mLoginOut'", CommonSettingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDebug = null;
    target.mUpdateH5 = null;
    target.mSettingTextSize = null;
    target.mClearMemory = null;
    target.mVersion = null;
    target.mCheckOut = null;
    target.mLoginOut = null;
  }
}
