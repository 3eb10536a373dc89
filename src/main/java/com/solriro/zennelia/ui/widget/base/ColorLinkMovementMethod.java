/*
 * Link movement method that colors ClickableSpan text to show press state: on down the link under
 * the finger gets the pressed color and is selected, on up its click runs and the normal color
 * returns, and a move restores the normal color. Touches that land off any link restore the
 * previously selected range and clear the selection. One instance is created lazily and shared by
 * every caller of getInstance.
 */
package com.solriro.zennelia.ui.widget.base;

import android.support.v4.content.ContextCompat;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.solriro.zennelia.R;

public class ColorLinkMovementMethod extends LinkMovementMethod {
    private static LinkMovementMethod sInstance;

    public static MovementMethod getInstance() {
        // Created on the first call and reused afterwards.
        if (sInstance == null) {
            sInstance = new ColorLinkMovementMethod();
        }
        return sInstance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {

        int action = event.getAction();

        // 点击事件、按下屏幕、滑动
        if (action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_DOWN ||
                action == MotionEvent.ACTION_MOVE) {
            // 获取触点坐标位置
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Turns view coordinates into layout coordinates: a touch at x = 100 with left padding
            // 16 and no scroll gives 84.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            // 根据触点坐标位置，获取偏移量
            int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
            // 获取链接的位置
            ClickableSpan[] link = buffer.getSpans(offset, offset, ClickableSpan.class);
            if (link.length != 0) {
                // Only the first span found at the offset is handled.
                if (action == MotionEvent.ACTION_UP) {
                    // 点击链接事件
                    link[0].onClick(widget);
                    // 还原
                    buffer.setSpan(new ForegroundColorSpan(ContextCompat.getColor(widget.getContext(), R.color.primary_normal)), buffer.getSpanStart(link[0]), buffer.getSpanEnd(link[0]),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    Selection.removeSelection(buffer);
                } else if (action == MotionEvent.ACTION_DOWN) {
                    // Each press and release adds another ForegroundColorSpan over the same range;
                    // earlier color spans are not removed.
                    buffer.setSpan(new ForegroundColorSpan(ContextCompat.getColor(widget.getContext(), R.color.primary_pressed)), buffer.getSpanStart(link[0]), buffer.getSpanEnd(link[0]),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // 选中对应链接
                    Selection.setSelection(buffer, buffer.getSpanStart(link[0]), buffer.getSpanEnd(link[0]));
                } else if (action == MotionEvent.ACTION_MOVE) {
                    // 滑动离开还原
                    buffer.setSpan(new ForegroundColorSpan(ContextCompat.getColor(widget.getContext(), R.color.primary_normal)), buffer.getSpanStart(link[0]), buffer.getSpanEnd(link[0]),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    Selection.removeSelection(buffer);
                }
                // Touches on a link are consumed here.
                return true;
            } else {
                // 滑动离开链接时还原被按下的链接
                int start = Selection.getSelectionStart(buffer);
                int end = Selection.getSelectionEnd(buffer);
                // Only a non-empty selection left by an earlier press on a link is recolored.
                if (start >= 0 && end > start) {
                    buffer.setSpan(new ForegroundColorSpan(ContextCompat.getColor(widget.getContext(), R.color.primary_normal)), start, end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                Selection.removeSelection(buffer);
            }
        }
        // Touches off a link and any other action return false without reaching
        // LinkMovementMethod's own handling.
        return false;
    }
}
