/*
 * A vertical list of ShopcartInventoryColorItemView rows built from DataBean entries, with no
 * adapter. setData copies the given list, hands each existing row to a RecyclerBin and removes all
 * children. It then obtains one row per entry from the bin and binds it. The bin is given makeView
 * to build rows. Image taps go to an optional OnImageClickListener, along with the tapped image
 * view and its URL.
 */
package com.solriro.zennelia.ui.widget.logic.shopcart;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.fresco.widget.FrescoImageView;
import com.solriro.zennelia.ui.widget.logic.RecyclerBin;

import java.util.ArrayList;
import java.util.List;

public class ShopcartInventoryColorView extends LinearLayout {
    /**
     * Private copy of the data last passed to setData, so the caller's list object is not kept.
     */
    private List<DataBean> list;
    private RecyclerBin recyclerBin;
    private OnImageClickListener imageClickListener;

    public ShopcartInventoryColorView(Context context) {
        this(context, null);
    }

    public ShopcartInventoryColorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopcartInventoryColorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    private void setup() {
        setOrientation(VERTICAL);
        list = new ArrayList<>();

        recyclerBin = new RecyclerBin() {
            @Override
            public ShopcartInventoryColorItemView makeView() {
                // Full width and content height, as a vertical LinearLayout child.
                ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                ShopcartInventoryColorItemView inventoryColorItem = new ShopcartInventoryColorItemView(ShopcartInventoryColorView.this.getContext());
                inventoryColorItem.setLayoutParams(layoutParams);
                return inventoryColorItem;
            }
        };
    }

    /**
     * Null data clears everything; e.g. three entries followed by null leaves no rows.
     */
    public void setData(List<DataBean> data) {
        list.clear();
        if (data != null) {
            list.addAll(data);
        }
        // Old rows must be recycled and removed before adding, or the new rows would be appended
        // after them.
        recyclerView();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            addItem(i, list.get(i));
        }
    }

    public void recyclerView() {
        // Only item views are handed to the bin; any other child is simply removed.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ShopcartInventoryColorItemView) {
                recyclerBin.Recycling((ShopcartInventoryColorItemView) getChildAt(i));
            }
        }
        removeAllViews();
    }

    private void addItem(int position, final DataBean dataBean) {
        // The result is cast to the item type that makeView builds.
        final ShopcartInventoryColorItemView itemView = (ShopcartInventoryColorItemView) recyclerBin.obtain();
        itemView.setItemColor(dataBean.color);
        itemView.setPacket(dataBean.packet);
        itemView.setTvSize(dataBean.size);
        itemView.setStock(dataBean.stock, dataBean.afterStock);
        itemView.loadImage(dataBean.imageUrl, R.mipmap.zennelia_default);
        // A new listener is set at each bind and replaces the one from the row's earlier use, so a
        // reused row reports its current bean's URL.
        itemView.itemImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so setImageClickListener may be called
                // before or after setData.
                if (imageClickListener != null) {
                    imageClickListener.onImageClick(itemView.itemImage, dataBean.imageUrl);
                }
            }
        });
        addView(itemView);

    }


    /**
     * Display strings for one row, passed unchanged to the row's setters and image loader.
     */
    public static class DataBean {
        public String afterStock;
        public String color;
        public String imageUrl;
        public String packet;
        public String size;
        public String stock;
    }

    public void setImageClickListener(OnImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    public interface OnImageClickListener {
        void onImageClick(FrescoImageView imageView, String url);
    }
}
