/*
 * Shows a vertical stack of remark rows, one ShopcartRemarkItemView per string given to setData.
 * setData copies the strings into its own list, hands every current row to the RecyclerBin built
 * in setup, detaches them, and then obtains and appends one row per string in list order. Every
 * row is full width with wrapped height, and only the last row has its bottom line hidden.
 */
package com.solriro.zennelia.ui.widget.logic.shopcart;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.solriro.zennelia.ui.widget.logic.RecyclerBin;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车 -> 备注 自定义试图;
 */
public class ShopcartRemarkView extends LinearLayout {


    /**
     * Pool shared by recyclerView and addItem; the makeView override in setup is where rows get
     * constructed.
     */
    private RecyclerBin recyclerBin;//数据回收容器
    private List<String> list;//数据列表

    public ShopcartRemarkView(Context context) {
        this(context, null);
    }

    public ShopcartRemarkView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopcartRemarkView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    private void setup() {
        setOrientation(LinearLayout.VERTICAL);
        list = new ArrayList<>();
        recyclerBin = new RecyclerBin() {
            @Override
            public ShopcartRemarkItemView makeView() {
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each row spans the column and
                // sizes its own height.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -2);
                ShopcartRemarkItemView itemView = new ShopcartRemarkItemView(getContext());
                itemView.setLayoutParams(lp);
                return itemView;
            }
        };
    }

    // 设置数据并展示
    public void setData(List<String> mList) {
        list.clear();
        if (mList != null) {
            list.addAll(mList);
        }
        // Recycling runs before the loop so old rows are back in the bin before addItem asks for
        // new ones; a null or empty list leaves no children.
        recyclerView();
        int count = list.size();
        for (int i = 0; i < count; i++) {
            addItem(i, count, list.get(i));
        }
    }

    //回收所有视图
    public void recyclerView() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ShopcartRemarkItemView) {
                recyclerBin.Recycling(getChildAt(i));
            }
        }
        removeAllViews();
    }

    // 获取一个视图并添加
    private void addItem(int position, int count, String remark) {
        ShopcartRemarkItemView itemView = (ShopcartRemarkItemView) recyclerBin.obtain();
        itemView.setText(remark);
        // With three remarks, positions 0 and 1 get VISIBLE and position 2 gets GONE, so no
        // divider sits under the final row.
        itemView.setBottomLineVisibility(position == count - 1 ? View.GONE : View.VISIBLE);
        addView(itemView);
    }
}
