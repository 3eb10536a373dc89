/*
 * Shows one product colour as a header, with a thumbnail and a name, above a vertical list of
 * ColorDetailItemView rows, one per ColorDetailItem. setItems returns every existing row to a
 * RecyclerBin and clears the container. It then obtains, sizes, binds and wires a row for each
 * item in list order, so a row's index in the container equals its item's position. Clicks on the
 * header image, a row or a row's image go to the single OnItemClickListener. That listener is read
 * when the click happens, so it can be set before or after the data.
 */
package com.solriro.zennelia.ui.widget.logic.productDetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.common.utils.DensityUtil;
import com.solriro.zennelia.ui.widget.base.fresco.widget.FrescoImageView;
import com.solriro.zennelia.ui.widget.logic.RecyclerBin;

import java.util.List;

/**
 * 商品颜色详情视图
 */
public class ColorDetailView extends LinearLayout {
    FrescoImageView colorImageView;
    TextView colorTextView;
    /**
     * Holds only the item rows; setItems empties it on every call.
     */
    LinearLayout itemContainer;

    private OnItemClickListener listener;
    /**
     * Pool of row views. Its makeView builds a ColorDetailItemView that fills its parent, and
     * addItemView relies on that type when it casts the result of obtain.
     */
    private RecyclerBin recyclerBin;


    public ColorDetailView(Context context) {
        this(context, null);
    }

    public ColorDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    private void setup() {
        setOrientation(LinearLayout.VERTICAL);
        View contentView = View.inflate(getContext(), R.layout.widget_color_detail, null);
        colorImageView = (FrescoImageView) contentView.findViewById(R.id.color_image);
        colorTextView = (TextView) contentView.findViewById(R.id.color_name);
        itemContainer = (LinearLayout) contentView.findViewById(R.id.item_container);
        addView(contentView);
        // 复用颜色详情view
        recyclerBin = new RecyclerBin() {
            @Override
            public ColorDetailItemView makeView() {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                ColorDetailItemView detailItemView = new ColorDetailItemView(ColorDetailView.this.getContext());
                detailItemView.setLayoutParams(layoutParams);
                return detailItemView;
            }
        };
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * visibility controls the colour image and isAlternate controls the colour name, independently
     * of each other. The name text is set even when the name is hidden. The image's click listener
     * is attached only when the image is shown, and it keeps colorImageUrl from this call.
     */
    public void setColorDetailHeader(boolean visibility, boolean isAlternate, final String colorImageUrl, String colorName) {
        colorImageView.setVisibility(visibility ? VISIBLE : GONE);
        colorTextView.setVisibility(isAlternate ? VISIBLE : GONE);
        if (visibility) {
            colorImageView.setCornerRadius(DensityUtil.dip2px(getContext(), 4));
            colorImageView.setResizeOptions(44,44);
            colorImageView.loadView(colorImageUrl, R.mipmap.zennelia_default);
            colorImageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onHeadImageClick(colorImageView, colorImageUrl);
                    }
                }
            });
        }
        colorTextView.setText(colorName);
    }

    /**
     * Existing rows are recycled first, so a null list leaves the container empty. column and row
     * are passed unchanged to the grid of every row.
     */
    public void setItems(int column, int row, List<ColorDetailItem> detailItems) {
        recyclerView();
        if (detailItems == null) {
            return;
        }
        for (int i = 0; i < detailItems.size(); i++) {
            addItemView(i, column, row, detailItems.get(i));
        }
    }

    private void addItemView(final int position, int column, int row, final ColorDetailItem colorDetailItem) {
        final ColorDetailItemView detailItemView = (ColorDetailItemView) recyclerBin.obtain();
        // The grid width is the screen width minus 30 dp plus a further 89 dp when the row has an
        // image, or 30 dp when it has none, so 119 dp or 60 dp in total. The height is 60 dp with
        // an image and 44 dp without one.
        detailItemView.setGridCellWidthHeight( DensityUtil.getScreenW(getContext()) - DensityUtil.dip2px ( getContext(),30 + (colorDetailItem.isSkuImageEnable() ? 89 : 30)),colorDetailItem.isSkuImageEnable() ? DensityUtil.dip2px(getContext(),60): DensityUtil.dip2px(getContext(),44));
        // Sizing comes before binding, the order ColorDetailItemView expects.
        detailItemView.setColorDetailItem(column, row, colorDetailItem);
        // position is captured for each row, so the callbacks report the index into the list
        // passed to setItems.
        detailItemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
        // Every row gets this listener, but the image is visible and can receive clicks only when
        // the item enables it.
        detailItemView.imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemImageClick(detailItemView.imageView,position, colorDetailItem.getImageUrl());
                }
            }
        });
        itemContainer.addView(detailItemView);
    }

    private void recyclerView() {
        // Each row goes back to the pool before removeAllViews detaches it. The detaching must
        // happen before addItemView adds a pooled view again, because Android refuses to add a
        // view that still has a parent.
        for (int i = 0; i < itemContainer.getChildCount(); i++) {
            if (itemContainer.getChildAt(i) instanceof ColorDetailItemView) {
                recyclerBin.Recycling(itemContainer.getChildAt(i));
            }
        }
        itemContainer.removeAllViews();
    }

    /**
     * Callbacks for the three clickable parts; the image callbacks pass the clicked view and its
     * image URL.
     */
    public interface OnItemClickListener {
        /**
         * 点击商品颜色下面的尺码item
         * @param position 位置
         */
        void onItemClick(int position);

        /**
         * 点击商品头部图片
         * @param fromView   被点击的图片视图
         * @param urlString   图片地址
         */
        void onHeadImageClick(FrescoImageView fromView, String urlString);

        /**
         * 点击item商品图片
         * @param fromView   被点击的图片视图
         * @param position 位置
         * @param urlString  图片地址
         */
        void onItemImageClick(FrescoImageView fromView,int position, String urlString);
    }
}
