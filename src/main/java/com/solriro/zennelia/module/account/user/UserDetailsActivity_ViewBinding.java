/*
 * Connects the user-details activity's views to its fields and later releases them. The
 * two-argument constructor looks up each view by id inside source and writes it into the target's
 * field. Each lookup fails at once if the id is absent or the view has the wrong type. The avatar
 * row also gets a debounced click listener that calls target.onClick(). unbind() nulls every field
 * and removes that listener, and it may succeed only once.
 */
package com.solriro.zennelia.module.account.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.base.fresco.widget.FrescoImageView;

public class UserDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); set to null there, which is how a second unbind() is detected.
   */
  private UserDetailsActivity target;

  /**
   * Kept separately from target.llAvatar so unbind() can still reach the view to remove its
   * listener after the field is cleared.
   */
  private View llAvatarView;

  @UiThread
  public UserDetailsActivity_ViewBinding(UserDetailsActivity target) {
    // Without an explicit root, the lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserDetailsActivity_ViewBinding(final UserDetailsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarCompat.class);
    target.fivAvatar = Utils.findRequiredViewAsType(source, R.id.fiv_avatar, "field 'fivAvatar'", FrescoImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    target.rbWomen = Utils.findRequiredViewAsType(source, R.id.rb_women, "field 'rbWomen'", RadioButton.class);
    View view;
    // A single untyped lookup serves both the field and the click handler; castView then checks it
    // is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_avatar, "field 'llAvatar' and method 'onClick'");
    target.llAvatar = Utils.castView(view, R.id.ll_avatar, "field 'llAvatar'", LinearLayout.class);
    llAvatarView = view;
    // DebouncingOnClickListener is used so that fast repeated taps produce a single onClick()
    // rather than several.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.rbChoiceGender = Utils.findRequiredViewAsType(source, R.id.rb_choice_gender, "field 'rbChoiceGender'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDetailsActivity target = this.target;
    // A second call throws instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.fivAvatar = null;
    target.etName = null;
    target.rbMan = null;
    target.rbWomen = null;
    target.llAvatar = null;
    target.rbChoiceGender = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    llAvatarView.setOnClickListener(null);
    llAvatarView = null;
  }
}
