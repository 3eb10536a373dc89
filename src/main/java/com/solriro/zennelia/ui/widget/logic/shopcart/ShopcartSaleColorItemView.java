/*
 * Inflates the sale colour row layout into this LinearLayout and passes values straight into its
 * product image, colour, pack range, price range and payable-total views. The inflated root is
 * this view itself, so setup must have looked up all five children before any setter runs. The
 * setters keep no state of their own, so calling one again simply replaces the text or image it
 * shows.
 */
package com.solriro.zennelia.ui.widget.logic.shopcart;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.fresco.widget.FrescoImageView;

/**
 * 购物车 -> 批发颜色项容器 自定义试图;
 */
public class ShopcartSaleColorItemView extends LinearLayout {


    FrescoImageView itemImage;//商品图
    TextView itemColor;//商品颜色
    TextView packetRange;//可多拆区间
    TextView priceRange;//金额区间
    TextView totalPrice;//应付金额

    public ShopcartSaleColorItemView(Context context) {
        this(context, null);
    }

    public ShopcartSaleColorItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopcartSaleColorItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    private void setup() {
        View view = View.inflate(getContext(), R.layout.widget_shopcart_color_item_sale, this);
        itemImage = (FrescoImageView) view.findViewById(R.id.item_image);
        itemColor = (TextView) view.findViewById(R.id.item_color);
        packetRange = (TextView) view.findViewById(R.id.packet_range);
        priceRange = (TextView) view.findViewById(R.id.price_range);
        totalPrice = (TextView) view.findViewById(R.id.total_price);
    }


    //设置商品颜色
    public void setItemColor(String pCode) {
        itemColor.setText(pCode);
    }

    //设置可多拆数
    public void setPacket(String packet) {
        packetRange.setText(packet);
    }

    //设置金额区间
    public void setPrice(String price) {
        priceRange.setText(price);
    }

    //设置应付总额
    public void setTotalPrice(CharSequence pCode) {
        // Accepts a CharSequence rather than a String so styled text reaches the TextView
        // unchanged.
        totalPrice.setText(pCode);
    }

    //加载图片
    public void loadImage(String url, @DrawableRes int defaultImgRes) {
        // The 38 by 38 resize options are set again on every call, before loadView, so each load
        // uses them; defaultImgRes is passed to loadView along with the url.
        itemImage.setResizeOptions(38, 38);
        itemImage.loadView(url, defaultImgRes);
    }

}
