/*
 * Displays one ColorDetailItem as an optional rounded thumbnail beside a GridCellView of text
 * cells. Setup inflates the row layout and adds it as the only child. Callers then set the grid
 * size with setGridCellWidthHeight and bind data with setColorDetailItem; ColorDetailView does
 * this in that order for every row it reuses.
 */
package com.solriro.zennelia.ui.widget.logic.productDetail;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.common.utils.DensityUtil;
import com.solriro.zennelia.ui.widget.base.fresco.widget.FrescoImageView;
import com.solriro.zennelia.ui.widget.logic.gridCell.GridCell;
import com.solriro.zennelia.ui.widget.logic.gridCell.GridCellView;

/**
 * 商品颜色下面的尺码详情项 视图
 *
 */
public class ColorDetailItemView extends LinearLayout {
    /**
     * Package-visible so that ColorDetailView can attach its image click listener directly.
     */
    FrescoImageView imageView;
    GridCellView gridCellView;

    public ColorDetailItemView(Context context) {
        this(context, null);
    }

    public ColorDetailItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorDetailItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    private void setup() {
        View rootView = View.inflate(getContext(), R.layout.widget_color_detail_item, null);
        imageView = (FrescoImageView) rootView.findViewById(R.id.item_image);
        gridCellView = (GridCellView) rootView.findViewById(R.id.item_gridCell);
        addView(rootView);
    }

    /**
     * 设置颜色下尺码item详情
     *
     * @param column         列数
     * @param row            行数
     * @param colorDetailItem 颜色下尺码item详情数据体
     */
    public void setColorDetailItem(int column, int row, ColorDetailItem colorDetailItem) {
        if (colorDetailItem == null) {
            return;
        }
        // Visibility is set on every bind, so a reused view that showed an image before hides it
        // when the new item has none.
        imageView.setVisibility(colorDetailItem.isSkuImageEnable() ? VISIBLE : GONE);
        if (colorDetailItem.isSkuImageEnable()) {
            // Rounds the corners by 4 dp and sets resize options of 44 by 44, the same values
            // ColorDetailView uses for the colour header image.
            imageView.setCornerRadius(DensityUtil.dip2px(getContext(), 4));
            imageView.setResizeOptions(44,44);
            imageView.loadView(colorDetailItem.getImageUrl(), R.mipmap.zennelia_default);
        }
        // 尺码
        gridCellView.setGridCells(new GridCell(column, row, colorDetailItem.getGridCellItemList()));
        // In a summary row the grid's first child is cast to TextView and tinted primary_pressed.
        // This must run after setGridCells so that the child is the newly built first cell.
        if (colorDetailItem.isSummary()) {
            TextView totalView = (TextView) gridCellView.getChildAt(0);
            totalView.setTextColor(ContextCompat.getColor(getContext(), R.color.primary_pressed));
        }
    }
    /**
     * Passes the pixel size of the grid area to GridCellView; ColorDetailView calls this before it
     * binds the data.
     */
    public void setGridCellWidthHeight(int width,int height) {
        gridCellView.setWidthHeight(width,height);
    }
}
