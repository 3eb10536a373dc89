/*
 * Builds a vertical, fixed-width popup menu of icon-and-text rows and reports which row the finger
 * was lifted over. setShortcutItems turns each ShortcutItem into a ShortItemView row, copying its
 * icon, text, optional color and size, and its type, and hides the divider under the last row of
 * that batch. setTouchListener installs one touch handler on the whole group that shades the row
 * under a moving finger and, on release, passes that row's type to an OnItemClickListener. Hit
 * testing is done by the group against each row's bounds rather than by the rows.
 */
package com.solriro.zennelia.ui.widget.base.shortcut;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.common.utils.DensityUtil;

import java.util.List;

public class ShortcutViewGroup extends LinearLayout {

    public ShortcutViewGroup(Context context) {
        this(context, null);
    }

    public ShortcutViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShortcutViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setup();
    }

    private void setup() {
        // The width is 200 dp, converted to pixels for this screen by DensityUtil, and the height
        // is as tall as the rows need.
        setLayoutParams(new LayoutParams(DensityUtil.dip2px(getContext(), 200.0F), ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        // setBackground exists from API 16 on; older versions fall back to the deprecated
        // setBackgroundDrawable with the same drawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shopcart_menu_bg));
        } else {
            setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.shopcart_menu_bg));
        }
    }

    /**
     * Appends one row per item to any children already present, so calling it twice keeps the
     * first set. Only the last item of this list has its divider hidden, and an empty list adds
     * nothing.
     */
    public void setShortcutItems(List<ShortcutItem> items) {
        for (int i = 0; i < items.size(); i++) {
            ShortItemView shortItemView = new ShortItemView(getContext());
            shortItemView.setItemView(items.get(i));
            shortItemView.hideLastLine(i == items.size() - 1);
            addView(shortItemView);
        }
        requestLayout();
        invalidate();
    }

    /**
     * Registers one touch listener on the group that always returns true, so the group keeps
     * receiving the whole gesture. Every child is cast to ShortItemView, so no other child type
     * may be added. ACTION_DOWN changes nothing, so shading starts only on the first move.
     */
    public void setTouchListener(final OnItemClickListener clickListener) {
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touch coordinates and the children's edges are both in this view's space, so
                // they compare directly. Highlight bounds are inclusive on all four sides; release
                // bounds exclude the right and bottom edges so a shared edge matches one row.
                int x = (int) event.getX();
                int y = (int) event.getY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        for (int i = 0; i < getChildCount(); i++) {
                            ShortItemView shortItemView = (ShortItemView) getChildAt(i);
                            if (shortItemView != null) {
                                int left = shortItemView.getLeft();
                                int right = shortItemView.getRight();
                                int top = shortItemView.getTop();
                                int bottom = shortItemView.getBottom();
                                // A row under the finger is shaded with whiteF1 and every other
                                // row is reset to white, so the shading follows the finger as it
                                // moves.
                                if (left <= x && x <= right && top <= y && y <= bottom) {
                                    shortItemView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.whiteF1));
                                } else {
                                    shortItemView.setBackgroundColor(Color.WHITE);
                                }
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // Every row is reset to white first, then the listener gets the type of
                        // the row containing the release point; a release outside every row
                        // reports nothing.
                        for (int i = 0; i < getChildCount(); i++) {
                            ShortItemView shortItemView = (ShortItemView) getChildAt(i);
                            if (shortItemView != null) {
                                shortItemView.setBackgroundColor(Color.WHITE);
                                int left = shortItemView.getLeft();
                                int right = shortItemView.getRight();
                                int top = shortItemView.getTop();
                                int bottom = shortItemView.getBottom();
                                if (left <= x && x < right && top <= y && y < bottom) {
                                    clickListener.onClick(shortItemView.type);
                                }
                            }
                        }
                        break;
                    case MotionEvent.ACTION_DOWN:
                        break;
                }
                return true;
            }
        });
    }

    public interface OnItemClickListener {
        void onClick(int type);
    }

    /**
     * One menu row. It is a non-static inner class, so it can only be created through a
     * ShortcutViewGroup instance.
     */
    public class ShortItemView extends LinearLayout {

        public View itemView;

        public ImageView imageView;

        public TextView textView;

        public View lineView;

        /**
         * Copied from the item by setItemView and reported to OnItemClickListener when the finger
         * is released over this row.
         */
        public int type;

        public ShortItemView(Context context) {
            this(context, null);
        }

        public ShortItemView(Context context, @Nullable AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public ShortItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            initView();
        }

        public void initView() {
            // Inflating with this row as root attaches the layout's views to it and returns the
            // row itself, so the lookups below search inside this row.
            itemView = LayoutInflater.from(getContext()).inflate(R.layout.layout_shortcut_item_layout, this);
            imageView = (ImageView) itemView.findViewById(R.id.item_icon);
            textView = (TextView) itemView.findViewById(R.id.item_text);
            lineView = itemView.findViewById(R.id.line);
        }

        public void setItemView(ShortcutItem item) {
            imageView.setImageResource(item.icon);
            textView.setText(item.text);
            // A value of 0 means not set, so the color and size from the layout stay. The size
            // goes through setTextSize(float), which reads it in scaled pixels.
            if (item.textColor != 0) {
                textView.setTextColor(item.textColor);
            }
            if (item.textSize != 0) {
                textView.setTextSize(item.textSize);
            }
            type = item.type;
        }

        /**
         * Hides the divider under the last row and shows it under all others, so the menu ends
         * without a trailing line.
         */
        public void hideLastLine(boolean isLast) {
            if (isLast) {
                lineView.setVisibility(GONE);
            } else {
                lineView.setVisibility(VISIBLE);
            }
        }
    }
}
