/*
 * LinearLayout whose touch interception is a plain switch set by setIntercept. While it is true,
 * events reaching onInterceptTouchEvent are taken from the children and handled by this layout's
 * own onTouchEvent; while false, the default, they reach the children as usual.
 */
package com.solriro.zennelia.ui.widget.base;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * desc   : 可设置是否拦截子控件触摸事件的LinearLayout
 */
public class InterceptAbleLinearLayout extends LinearLayout {
    private boolean isIntercept;

    public InterceptAbleLinearLayout(Context context) {
        this(context, null);
    }

    public InterceptAbleLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterceptAbleLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIntercept(boolean intercept) {
        isIntercept = intercept;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isIntercept;
    }
}
