/*
 * A titled filter section that lays out one pill-shaped BatchFilterTextView per FilterItem of a
 * FilterGroup inside a FlexboxLayout. The constructor inflates batch_widget_filter into this view
 * and keeps its title, hint and flexbox views; setFilter then fills the flexbox from the group.
 * Taps on any pill go to the single listener set with setOnBatchClickListener, which receives the
 * tapped view and can read its FilterItem through getFilterItem(). The small flag picks compact
 * wrap-content pills over full-width rows of fixed height.
 */
package com.solriro.zennelia.ui.widget.logic.filter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.solriro.zennelia.R;
import com.solriro.zennelia.common.utils.DensityUtil;

@SuppressWarnings("all")
public class BatchFilterGroupView extends LinearLayout {
    public TextView filterTitle;
    TextView filterTitleHint;
    FlexboxLayout flexbox;
    private int normalColor = Color.parseColor("#333333");
    private int checkedColor = Color.WHITE;
    private FilterGroup filterGroup;
    private LinearLayout mParent;
    /**
     * Called for every pill; while it is null, taps are ignored.
     */
    OnClickListener onClickListener;
    /**
     * Identifier given at construction and returned by getCode; this class does not read it
     * otherwise.
     */
    private String code;
    private boolean small;

    public BatchFilterGroupView(Context context,String code,boolean small) {
        super(context);
        this.code = code;
        this.small = small;
        setupFilter();

    }

    public void setOnBatchClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    private void setupFilter() {
        View view = View.inflate(getContext(), R.layout.batch_widget_filter,this);
        filterTitle = view.findViewById(R.id.filter_title);
        filterTitleHint = view.findViewById(R.id.filter_title_hint);
        flexbox = view.findViewById(R.id.flexbox);
    }

    public void setFilterTitle(String title) {
        filterTitle.setText(title);
    }

    public void setFilterTitleHint(String s) {
        filterTitleHint.setText(s);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * 设置筛选项
     *
     * @param mParent     单选  全选按钮公用父布局
     */
    public void setFilter(FilterGroup filterGroup, LinearLayout mParent) {
        // Removal runs before the null check, so a null group still strips CheckableTextView
        // children and then adds nothing; otherwise one pill is added per child, in list order.
        this.filterGroup = filterGroup;
        this.mParent = mParent;
        /** 移除之前添加的 FilterItem的view */
        removeAllCheckableView();
        if (filterGroup == null)
            return;
        /** 增加子项 */
        for (FilterItem item : filterGroup.getChildList()) {
            addChild(item);
        }

    }


    /**
     * 移除所有的CheckableTextView
     */
    private void removeAllCheckableView() {
        // Walks backwards so removeViewAt(i) does not shift the indices still to visit; only views
        // that are CheckableTextView instances are removed, all others stay.
        for (int i = flexbox.getChildCount() - 1; i >= 0; i--) {
            View view = flexbox.getChildAt(i);
            if (view instanceof CheckableTextView)
                flexbox.removeViewAt(i);
        }
    }

    private void updateCheckableTextView(BatchFilterTextView textView, boolean checked) {
        // The checked argument is not read here; every pill gets the same text color and the
        // bg_batch_filterl background.
        textView.setTextColor(getContext().getResources().getColor(R.color.primary_normal));
        // The cast must hold: BatchFilterTextView.onMeasure casts its background to
        // GradientDrawable to round the corners, so this background has to be in place before the
        // view is measured.
        GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(getContext(), R.drawable.bg_batch_filterl);

        ViewCompat.setBackground(textView, drawable);
    }

    /**
     * 增加子项目
     */
    private void addChild(final FilterItem item) {
        final BatchFilterTextView textView = new BatchFilterTextView(getContext());
        textView.setFilterItem(item);
        textView.setTextSize(12);
        textView.setGravity(Gravity.CENTER | Gravity.LEFT);
        textView.setText(item.getName());
        // Initial state comes from the item; BatchFilterTextView keeps it in the view's selected
        // flag.
        textView.setChecked(item.isChecked());
        int verticalPadding = DensityUtil.dip2px(getContext(), 5f);
        int horizontalPadding = DensityUtil.dip2px(getContext(), 10f);
        textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        // The background is set here, before addView, so the first measure pass already finds a
        // GradientDrawable.
        updateCheckableTextView(textView, item.isChecked());
        // Qualified as View.OnClickListener because the nested OnClickListener interface declared
        // below hides the inherited View type inside this class.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the typed pill rather than v; the pill does not toggle itself, so any
                // state change is up to the listener.
                if (onClickListener != null) onClickListener.onClick(textView);
            }
        });
        /**
         * small 为 true 时使用小样式
         */
        FlexboxLayout.LayoutParams layoutParams;
        if(small){
             // Compact layout: pills size to their text and wrap across lines, with 6dp above and
             // 10dp to the right of each.
             layoutParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT,FlexboxLayout.LayoutParams.WRAP_CONTENT);
            int right = DensityUtil.dip2px(getContext(), 10f);
            int top =DensityUtil.dip2px(getContext(), 6f);
            layoutParams.setMargins(0, top, right, 0);
        }else {
            // Full layout: each pill fills the row width at a fixed 72dp height, with 10dp above
            // it.
            layoutParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.MATCH_PARENT,
                    DensityUtil.dip2px(getContext(), 72f));    //设置子控件的宽高，并且设置四个边距
            layoutParams.setMargins(0, DensityUtil.dip2px(getContext(), 10f), 0,0);
        }


        flexbox.addView(textView, layoutParams);
    }


    /**
     * The section's own click callback, carrying the BatchFilterTextView from which the FilterItem
     * can be read.
     */
    public interface OnClickListener {
        void onClick(BatchFilterTextView view);
    }
}
