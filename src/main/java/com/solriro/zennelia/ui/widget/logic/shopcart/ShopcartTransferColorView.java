/*
 * Lists transfer colour rows vertically, one ShopcartTransferColorItemView per DataBean. setData
 * copies the beans, recycles and detaches the current rows, then obtains one row per bean from the
 * RecyclerBin and sets its colour, pack text and image before appending it. setup creates rows
 * with full width and wrapped height, so they stack top to bottom in the order of the list.
 */
package com.solriro.zennelia.ui.widget.logic.shopcart;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.logic.RecyclerBin;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车 -> 调货颜色 自定义试图;
 */
public class ShopcartTransferColorView extends LinearLayout {

    private RecyclerBin recyclerBin;//数据回收容器
    /**
     * Copy of the beans from the latest setData; clearing it first makes each call a full
     * replacement.
     */
    private List<DataBean> list;//数据列表

    public ShopcartTransferColorView(Context context) {
        this(context, null);
    }

    public ShopcartTransferColorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopcartTransferColorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }


    private void setup() {
        setOrientation(LinearLayout.VERTICAL);
        list = new ArrayList<>();
        recyclerBin = new RecyclerBin() {
            @Override
            public ShopcartTransferColorItemView makeView() {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -2);
                ShopcartTransferColorItemView item = new ShopcartTransferColorItemView(getContext());
                item.setLayoutParams(lp);
                return item;
            }
        };
    }

    // 设置数据并展示
    public void setData(List<DataBean> mList) {
        list.clear();
        if (mList != null) {
            list.addAll(mList);
        }
        // Recycling comes before the loop so old rows return to the bin before new ones are
        // obtained; a null or empty list leaves the view empty.
        recyclerView();
        int count = list.size();
        for (int i = 0; i < count; i++) {
            addItem(i, list.get(i));
        }
    }

    //回收所有视图
    public void recyclerView() {
        // Nothing is detached inside this loop, so the child count it reads stays fixed; only rows
        // of the transfer type are handed to the bin before removeAllViews clears everything.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ShopcartTransferColorItemView) {
                recyclerBin.Recycling(getChildAt(i));
            }
        }
        removeAllViews();
    }

    // 获取一个视图并添加
    private void addItem(int position, DataBean dataBean) {
        // The bin only ever receives this row type from recyclerView and builds this type in
        // makeView, so the cast matches.
        ShopcartTransferColorItemView itemView = (ShopcartTransferColorItemView) recyclerBin.obtain();
        itemView.setItemColor(dataBean.color);
        itemView.setPacket(dataBean.packet);
        itemView.loadImage(dataBean.imageUrl, R.mipmap.zennelia_default);
        addView(itemView);
    }

    /**
     * Fields map one to one onto setItemColor, setPacket and loadImage in addItem.
     */
    public static class DataBean {
        public String color;
        public String packet;
        public String imageUrl;
    }
}
