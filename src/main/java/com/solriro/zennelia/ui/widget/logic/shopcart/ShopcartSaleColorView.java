/*
 * Lists wholesale colour rows vertically, one ShopcartSaleColorItemView per DataBean. setData
 * copies the beans into its own list, recycles and detaches all current rows, then obtains one row
 * per bean from the RecyclerBin and fills its colour, pack, price, total and image before
 * appending it. The RecyclerBin built in setup creates rows with full width and wrapped height, so
 * rows stack top to bottom in list order.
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
 * 购物车 -> 批发颜色 自定义试图;
 */
public class ShopcartSaleColorView extends LinearLayout {

    private RecyclerBin recyclerBin;//数据回收容器
    /**
     * Holds copies of the beans from the latest setData call; it is cleared first, so each call
     * replaces the previous data rather than adding to it.
     */
    private List<DataBean> list;//数据列表

    public ShopcartSaleColorView(Context context) {
        this(context, null);
    }

    public ShopcartSaleColorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopcartSaleColorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    private void setup() {
        setOrientation(LinearLayout.VERTICAL);
        list = new ArrayList<>();
        recyclerBin = new RecyclerBin() {
            @Override
            public ShopcartSaleColorItemView makeView() {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -2);
                ShopcartSaleColorItemView view = new ShopcartSaleColorItemView(getContext());
                view.setLayoutParams(lp);
                return view;
            }
        };
    }

    // 设置数据并展示;
    public void setData(List<DataBean> mList) {
        list.clear();
        if (mList != null) {
            list.addAll(mList);
        }
        // Must run before the loop so every old row is back in the bin before addItem obtains new
        // ones; a null list ends here with no rows shown.
        recyclerView();
        int count = list.size();
        for (int i = 0; i < count; i++) {
            addItem(i, list.get(i));
        }
    }

    //回收所有视图
    public void recyclerView() {
        // getChildCount stays constant across the loop because nothing is detached until
        // removeAllViews runs; children of any other type are removed without being recycled.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ShopcartSaleColorItemView) {
                recyclerBin.Recycling(getChildAt(i));
            }
        }
        removeAllViews();
    }

    // 获取一个视图并添加
    private void addItem(int position, DataBean dataBean) {
        // The bin is fed only by recyclerView, which passes rows of this type, and by its makeView
        // override, which builds this type, so the cast holds.
        ShopcartSaleColorItemView itemView = (ShopcartSaleColorItemView) recyclerBin.obtain();
        itemView.setItemColor(dataBean.color);
        itemView.setPacket(dataBean.packet);
        itemView.setPrice(dataBean.price);
        itemView.setTotalPrice(dataBean.totalPrice);
        itemView.loadImage(dataBean.imageUrl, R.mipmap.zennelia_default);
        addView(itemView);
    }

    /**
     * Plain holder whose fields go straight into the row setters in addItem; totalPrice is a
     * CharSequence to match setTotalPrice.
     */
    public static class DataBean {
        public String color;
        public String packet;
        public String price;
        public CharSequence totalPrice;
        public String imageUrl;
    }
}
