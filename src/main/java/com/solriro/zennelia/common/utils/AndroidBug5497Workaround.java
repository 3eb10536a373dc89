package com.solriro.zennelia.common.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Android issue 5497: with a translucent status bar, adjustResize no longer shrinks the content
 * when the soft keyboard opens. This watches the visible frame of the content view and gives its
 * first child the visible height, so the screen still resizes above the keyboard.
 */
public class AndroidBug5497Workaround {

    private final View childOfContent;
    private final ViewGroup.LayoutParams childLayoutParams;
    private final ViewTreeObserver.OnGlobalLayoutListener listener;
    private int usableHeightPrevious;

    public AndroidBug5497Workaround(View content) {
        childOfContent = content instanceof ViewGroup && ((ViewGroup) content).getChildCount() > 0
                ? ((ViewGroup) content).getChildAt(0) : null;
        childLayoutParams = childOfContent == null ? null : childOfContent.getLayoutParams();
        listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        };
        if (childOfContent != null) {
            childOfContent.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        }
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        childOfContent.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom;
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = childOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // A difference over a quarter of the screen is taken as the keyboard.
            if (heightDifference > usableHeightSansKeyboard / 4) {
                childLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                childLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            childOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    public void release() {
        if (childOfContent != null) {
            childOfContent.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        }
    }
}
