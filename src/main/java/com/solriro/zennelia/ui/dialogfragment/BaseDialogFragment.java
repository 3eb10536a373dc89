/*
 * Base dialog whose subclasses supply the content and window styling through abstract and
 * overridable hooks. onCreateView builds the content from a layout resource or a ready-made view
 * and hands it to bindView. onViewCreated then applies the cancel rules. onStart, once the dialog
 * window exists, applies the background, animation, size, dim amount and gravity taken from the
 * hooks. show(FragmentManager) passes getFragmentTag as the fragment tag.
 */
package com.solriro.zennelia.ui.dialogfragment;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

/**
 * 简化的DialogFragment
 * 只需要实现少量方法即可实现一个DialogFragment的功能
 */
public abstract class BaseDialogFragment extends DialogFragment {
    /**
     * Default tag for show, shared by every subclass that does not override getFragmentTag.
     */
    public static final String TAG = "DialogFragmentUtils";

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    /**
     * Dim factor behind the window, from 0 for no dimming to 1 for fully dark.
     */
    private static final float DEFAULT_DIMAMOUNT = 0.2f;//默认灰度


    /**
     * 可以加载xml文件进行解析
     * 返回后调用bindView
     * 进行设置监听
     *
     * @param inflater           寻找XML文件的实例
     * @param container          container
     * @param savedInstanceState Bundle
     * @return 当调用getDialogView获取不为null时，返回
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = null;
        // A zero or negative id skips inflation entirely.
        if (getLayoutRes() > 0) {
            view = inflater.inflate(getLayoutRes(), container, false);
        }
        // A non-null getDialogView replaces any inflated layout; bindView still runs when both
        // give nothing, so it may receive null.
        if (getDialogView() != null) {
            view = getDialogView();
        }
        bindView(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().setCanceledOnTouchOutside(isCancelableOutside());
        // isCancelable returns the fragment's current setting, so this re-applies it rather than
        // changing it.
        setCancelable(isCancelable());
    }

    /**
     * 实现布局  可以为0
     *
     * @return layoutid 资源id
     */
    protected abstract int getLayoutRes();

    /**
     * dialog的内容
     */
    protected abstract View getDialogView();

    /**
     * 显示fragment
     *
     * @param manager Fragment管理者
     */

    public void show(FragmentManager manager) {
        show(manager, getFragmentTag());
    }

    protected abstract void bindView(View v);

    /**
     * 屏幕背景设置
     *
     * @return 背景色
     */
    protected abstract Drawable getBackground();

    /**
     * 设置动画
     *
     * @return animation id
     */
    @StyleRes
    protected abstract int getAnimations();

    /**
     * 设置标记，标记着的Fragment
     *
     * @return tag
     */
    public String getFragmentTag() {
        return TAG;
    }

    /**
     * 可在此设置diglog的宽度高度 可固定，可为高、宽的一半
     */
    public int getDialogWidth() {
        // Written into the window attributes in onStart; MATCH_PARENT makes the dialog span the
        // full width.
        return LinearLayout.LayoutParams.MATCH_PARENT;
    }


    /**
     * 可在此设置diglog的宽度高度 可固定，可为高、宽的一半
     */
    public int getDialogHeight() {
        return LinearLayout.LayoutParams.MATCH_PARENT;

    }

    /**
     * 背景灰度设置
     */
    public float getDimAmount() {
        return DEFAULT_DIMAMOUNT;
    }

    /**
     * 是否触碰外部关闭
     */
    protected boolean isCancelableOutside() {
        return true;

    }


    /**
     * dialog的显示位置
     */
    public int getGravity() {
        return Gravity.CENTER;

    }

    /**
     * 在onStart中设置window属性
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // When the dialog has no window, none of the styling below is applied.
        if (window != null) {
            //背景
            window.setBackgroundDrawable(this.getBackground());
            //动画
            window.setWindowAnimations(this.getAnimations());
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = getDialogWidth();
            params.height = getDialogHeight();
            params.dimAmount = getDimAmount();
            params.gravity = getGravity();
            // The edited attributes take effect only once passed back through setAttributes.
            window.setAttributes(params);
        }
    }

    /**
     * 获取屏幕窗口的高度
     */
    public static int getWindowHeight(Activity activity) {
        // This is the default display's full height in pixels, not the dialog's height.
        Display d = activity.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        return d.getHeight();
    }

    /**
     * 获取屏幕窗口的宽度
     */
    protected static int getWindowWidth(Activity activity) {
        Display d = activity.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        return d.getWidth();
    }


}
