/*
 * Combines a search box with a cancel button that slides in and out by resizing the box. Setup
 * inflates the layout, gives the edit text a search icon, a delete icon and a hint, and reads the
 * cancel button's width once, after the first global layout. showCancel and hideCancel both go
 * through doAnimation, which animates the edit text's layout width by that button width and
 * records the requested state in cancelVisible. On detach the animator loses its listener and is
 * dropped.
 */
package com.solriro.zennelia.ui.widget.base;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.solriro.zennelia.R;
import com.solriro.zennelia.common.utils.DensityUtil;

public class SearchView extends RelativeLayout {
    /**
     * Holds the latest width animation, so a new request can find one still running and reverse it
     * instead of starting another.
     */
    private ValueAnimator valueAnimator;//动画

    ClearEditText editText;//输入框
    StateButton btnCancel;//取消按钮
    View bottomLine;//底部横线

    /**
     * The cancel button's layout width, read once after the first global layout. It stays 0 before
     * then, so showCancel or hideCancel called earlier animate to the width the box already has.
     */
    private int btnWidth;//按钮宽度

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    /**
     * 初始化布局
     */
    private void setup() {
        LayoutInflater.from(getContext())
                .inflate(R.layout.widget_search_layout, this, true);

        btnCancel = findViewById(com.solriro.duokexiao.R.id.search_cancel);
        editText = findViewById(R.id.et_search);
        bottomLine = findViewById(R.id.bottomLine);

        Drawable drawable = ContextCompat.getDrawable(getContext(), R.mipmap.search_icon_primary);
        // The bounds run from 10dp to 25dp across and 0 to 15dp down, which gives a 15dp square
        // icon shifted 10dp in from the left. setCompoundDrawables draws with the bounds as given,
        // so they must be set first.
        drawable.setBounds(DensityUtil.dip2px(getContext(),10),
                0,DensityUtil.dip2px(getContext(),25),DensityUtil.dip2px(getContext(),15));
        editText.setCompoundDrawables(drawable,null,null,null);

        int deleteWidth = DensityUtil.dip2px(getContext(),15);
        editText.setDrawable(
                ContextCompat.getDrawable(getContext(), R.mipmap.ic_search_delete),
                deleteWidth,
                deleteWidth
        );
        editText.setHint("搜索");

        // The listener removes itself on its first call, so btnWidth is captured only once. The
        // version check picks removeOnGlobalLayoutListener, which exists from API 16, over the
        // older name.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewGroup.LayoutParams params = btnCancel.getLayoutParams();
                btnWidth = params.width;

                if (Build.VERSION.SDK_INT >= 16) {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
    }

    /**
     * Swaps in white text, a blue rounded background and a gray delete icon, keeping the same 15dp
     * icon size used in setup.
     */
    public void setBatchEditTextStyle() {
        editText.setTextColor(getResources().getColor(R.color.white));
        editText.setBackground(getResources().getDrawable(R.drawable.bg_blue_round_radius_4));
        int deleteWidth = DensityUtil.dip2px(getContext(), 15);
        editText.setDrawable(
                ContextCompat.getDrawable(getContext(), R.mipmap.ic_gray_search_delete),
                deleteWidth,
                deleteWidth
        );
    }

    /**
     * 设置取消按钮点击事件
     *
     * @param listener 取消按钮点击事件
     */
    public void setCancelClickListener(OnClickListener listener) {
        btnCancel.setOnClickListener(listener);
    }

    /**
     * 是否能输入
     *
     * @param enable 是否能输入
     */
    public void setInputEnable(boolean enable) {
        editText.setEnabled(enable);
    }

    public ClearEditText getEditText() {
        return editText;
    }

    public StateButton getCancelButton() {
        return btnCancel;
    }

    /**
     * 设置是否有底部线
     *
     * @param visible 是否有底部线
     */
    public void setBottomLineVisible(boolean visible) {
        int visibility = visible ? VISIBLE : GONE;
        bottomLine.setVisibility(visibility);
    }

    /**
     * 显示取消按钮
     *
     * @param animate 是否用动画
     */
    public void showCancel(boolean animate) {
        // Narrows the box by btnWidth to make room for the button. For example, 300px with an 80px
        // button goes to 220px over 300 ms, or straight away when animate is false.
        doAnimation(animate ? 300 : 0,
                editText.getMeasuredWidth(),
                editText.getMeasuredWidth() - btnWidth, true);
    }

    /**
     * 隐藏取消按钮
     *
     * @param animate 是否用动画
     */
    public void hideCancel(boolean animate) {
        // The mirror of showCancel: it widens the box by btnWidth, for example from 220px back to
        // 300px.
        doAnimation(animate ? 300 : 0,
                editText.getMeasuredWidth(),
                editText.getMeasuredWidth() + btnWidth, false);
    }

    /**
     * Holds the last requested state. It is set when an animation starts or reverses, not when the
     * animation ends.
     */
    private boolean cancelVisible;

    /**
     * 取消按钮是否可见
     *
     * @return 取消按钮是否可见
     */
    public boolean isCancelVisible() {
        return cancelVisible;
    }

    /**
     * 执行动画
     *
     * @param duration        动画执行时间
     * @param start           初始值
     * @param end             结束值
     * @param isCancelVisible 是否显示按钮
     */
    private void doAnimation(int duration, int start, int end, boolean isCancelVisible) {
        // While an animation runs, a repeat of the same request is dropped; the opposite one
        // plays the running animation back from where it is.
        if (valueAnimator != null && valueAnimator.isRunning()) {
            if (cancelVisible != isCancelVisible) {
                cancelVisible = isCancelVisible;
                valueAnimator.reverse();
            }
            return;
        }

        cancelVisible = isCancelVisible;

        // Each frame's integer is written into the edit text's layout width, so the box is laid
        // out again on every frame.
        valueAnimator = ValueAnimator.ofInt(start, end);
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams params = editText.getLayoutParams();
                params.width = (int) animation.getAnimatedValue();
                editText.setLayoutParams(params);
            }
        });
        valueAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the listeners and the reference stops later frames from resizing editText, and
        // the next doAnimation builds a new animator.
        if (valueAnimator != null) {
            valueAnimator.removeAllUpdateListeners();
            valueAnimator = null;
        }
    }
}
