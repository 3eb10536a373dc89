// Stand-in for FlycoTabLayout (com.flyco.tablayout:FlycoTabLayout_Lib): a segmented control of text tabs.
package com.flyco.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * One text tab per title inside a rounded outline; the selected tab is filled with the theme's
 * primary colour. A click on another tab selects it and calls onTabSelect, a click on the selected
 * tab calls onTabReselect. setCurrentTab selects without calling the listener.
 */
public class SegmentTabLayout extends FrameLayout {

    /**
     * Each tab is a bare TextView rather than FlycoTabLayout's inflated tab layout, and
     * FlycoTabLayout methods such as showMsg, showDot and getTitleView are absent from this stub.
     */
    private final LinearLayout tabsContainer;
    private final int indicatorColor;
    private final float cornerRadius;
    private int currentTab;
    private OnTabSelectListener listener;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Unlike FlycoTabLayout, which reads its tl_ attributes from XML, this stub ignores attrs and
     * defStyleAttr: the colour comes from the theme's colorPrimary, and the corner radius and text
     * size are fixed.
     */
    public SegmentTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorPrimary});
        indicatorColor = a.getColor(0, Color.parseColor("#222831"));
        a.recycle();
        cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        GradientDrawable outline = new GradientDrawable();
        outline.setCornerRadius(cornerRadius);
        outline.setStroke((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()), indicatorColor);
        outline.setColor(Color.TRANSPARENT);
        setBackground(outline);
    }

    public void setTabData(String[] titles) {
        if (titles == null || titles.length == 0) {
            throw new IllegalStateException("Titles can not be NULL or EMPTY !");
        }
        tabsContainer.removeAllViews();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (currentTab != position) {
                        setCurrentTab(position);
                        if (listener != null) listener.onTabSelect(position);
                    } else if (listener != null) {
                        listener.onTabReselect(position);
                    }
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        if (currentTab >= titles.length) currentTab = 0;
        updateTabStyles();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabStyles();
    }

    private void updateTabStyles() {
        int count = tabsContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == currentTab;
            tab.setTextColor(selected ? Color.WHITE : indicatorColor);
            tab.setSelected(selected);
            if (selected) {
                GradientDrawable fill = new GradientDrawable();
                fill.setColor(indicatorColor);
                float r = cornerRadius;
                // Round only the outer corners of the first and last tab.
                fill.setCornerRadii(new float[]{
                        i == 0 ? r : 0, i == 0 ? r : 0, i == count - 1 ? r : 0, i == count - 1 ? r : 0,
                        i == count - 1 ? r : 0, i == count - 1 ? r : 0, i == 0 ? r : 0, i == 0 ? r : 0});
                tab.setBackground(fill);
            } else {
                tab.setBackground(null);
            }
        }
    }
}
