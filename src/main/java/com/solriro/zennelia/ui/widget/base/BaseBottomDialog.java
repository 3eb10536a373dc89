/*
 * Abstract dialog anchored to the bottom of the screen, full width and three quarters of the
 * display height, with a slide-style window animation. The constructor calls the subclass initView
 * before sizing the window, so initView runs before the subclass's own field initializers have
 * run.
 */
package com.solriro.zennelia.ui.widget.base;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.solriro.zennelia.R;

public abstract class BaseBottomDialog extends Dialog {

  private int windowHeight;

  public BaseBottomDialog(@NonNull Context context) {
    this(context, R.style.option_dialog);
  }

  /**
   * Any explicit theme given here replaces option_dialog.
   */
  public BaseBottomDialog(@NonNull Context context, @StyleRes int themeResId) {
    super(context, themeResId);
    initView();
    matchDialog();
  }

  public abstract void initView();

  private void getWindowHeight() {
    final WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    DisplayMetrics dm = new DisplayMetrics();
    wm.getDefaultDisplay().getMetrics(dm);
    // Display height in pixels from the default display's metrics, stored for matchDialog.
    windowHeight = dm.heightPixels;
  }

  private void matchDialog() {
    getWindowHeight();
    Window window = this.getWindow();
    WindowManager.LayoutParams lp = window.getAttributes();
    window.setWindowAnimations(R.style.dialog_anim);
    window.setGravity(Gravity.BOTTOM);
    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    // Division happens before multiplication in integers: 1920 gives 480 * 3 = 1440, and 1001
    // gives 250 * 3 = 750.
    lp.height = windowHeight / 4 * 3;
    window.setAttributes(lp);
  }
}
