/*
 * Binds AccountCenterActivity's view fields from its decor view or a given root, and routes clicks
 * on ll_wechat and rl_zennelia_account to the activity's onClick. Each lookup throws if the id is
 * missing or has another type, so construction fails before any field is used. unbind clears the
 * fields and detaches both click listeners, and may run only once.
 */
package com.solriro.zennelia.module.account.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.MultipleButton;
import com.solriro.zennelia.ui.widget.base.StateButton;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.base.WithoutScrollListView;
import com.solriro.zennelia.ui.widget.base.refreshLayout.RefreshContainer;

public class AccountCenterActivity_ViewBinding implements Unbinder {
  private AccountCenterActivity target;

  private View llWechatView;

  private View rlZenneliaAccountView;

  @UiThread
  public AccountCenterActivity_ViewBinding(AccountCenterActivity target) {
    // The one-argument form uses the window's decor view as the root, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountCenterActivity_ViewBinding(final AccountCenterActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarCompat.class);
    target.accountList = Utils.findRequiredViewAsType(source, R.id.lv_account, "field 'accountList'", WithoutScrollListView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvWechatBinding = Utils.findRequiredViewAsType(source, R.id.tv_wechat_binding, "field 'tvWechatBinding'", TextView.class);
    // ll_wechat is both a field and a click target, so its raw view is found once, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onClick'");
    target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    llWechatView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.btnDemoExperience = Utils.findRequiredViewAsType(source, R.id.btnDemoExperience, "field 'btnDemoExperience'", StateButton.class);
    // This id is taken from com.solriro.duokexiao.R, not from the R used by the other fields.
    target.refreshContainer = Utils.findRequiredViewAsType(source, com.solriro.duokexiao.R.id.refreshContainer, "field 'refreshContainer'", RefreshContainer.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.multipleButton = Utils.findRequiredViewAsType(source, R.id.multipleButton, "field 'multipleButton'", MultipleButton.class);
    // rl_zennelia_account is only a click target. Its view is kept solely so unbind can remove the
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_zennelia_account, "method 'onClick'");
    rlZenneliaAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountCenterActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.accountList = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvWechatBinding = null;
    target.llWechat = null;
    target.btnDemoExperience = null;
    target.refreshContainer = null;
    target.scrollView = null;
    target.multipleButton = null;

    // Listeners are removed so the views no longer reach the activity through them. This needs the
    // saved view references, because the target's fields are already cleared.
    llWechatView.setOnClickListener(null);
    llWechatView = null;
    rlZenneliaAccountView.setOnClickListener(null);
    rlZenneliaAccountView = null;
  }
}
