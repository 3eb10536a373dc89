/*
 * One row of an inventory list showing an item image, color, size, packet, current stock and stock
 * after the change. ShopcartInventoryColorView builds these rows and fills them through the
 * setters. The image view is package-visible so the parent can attach its own click handler to it.
 */
package com.solriro.zennelia.ui.widget.logic.shopcart;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.fresco.widget.FrescoImageView;

public class ShopcartInventoryColorItemView extends RelativeLayout {
    /**
     * Read directly by ShopcartInventoryColorView to set its click listener.
     */
    FrescoImageView itemImage;
    TextView tvColor;
    TextView tvSize;
    TextView tvPacket;
    TextView tvStock;
    TextView tvAfterStock;

    public ShopcartInventoryColorItemView(Context context) {
        this(context, null);
    }

    public ShopcartInventoryColorItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopcartInventoryColorItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    private void setup() {
        View root = inflate(getContext(), R.layout.widget_shopcart_color_item_inventory, this);
        itemImage = (FrescoImageView) root.findViewById(R.id.item_image);
        tvColor = (TextView) root.findViewById(R.id.tv_color);
        tvSize = (TextView) root.findViewById(R.id.tv_size);
        tvPacket = (TextView) root.findViewById(R.id.tv_packet);
        tvStock = (TextView) root.findViewById(R.id.tv_stock);
        tvAfterStock = (TextView) root.findViewById(R.id.tv_after_stock);

    }

    public void setItemColor(String tvColorStr) {
        tvColor.setText(tvColorStr);
    }

    public void setPacket(String tvPacketStr) {
        tvPacket.setText(tvPacketStr);
    }

    public void setTvSize(String tvSizeStr) {
        tvSize.setText(tvSizeStr);
    }

    /**
     * Both stock numbers are set in one call so the row shows them as a pair.
     */
    public void setStock(String tvStockStr, String tvAfterStockStr) {
        tvStock.setText(tvStockStr);
        tvAfterStock.setText(tvAfterStockStr);
    }

    /**
     * Resize options are set before loadView so they apply to this request; the image is sized to
     * 38x38.
     */
    public void loadImage(String url, @DrawableRes int placeholder) {
        itemImage.setResizeOptions(38, 38);
        itemImage.loadView(url,placeholder);
    }


}
