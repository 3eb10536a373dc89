/*
 * Inflates the transfer colour row layout into this RelativeLayout and forwards a colour string, a
 * pack string and an image url to its three child views. The child lookups in setup must finish
 * before any setter is called.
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

/**
 * 购物车 -> 调货颜色项容器 自定义试图;
 */
public class ShopcartTransferColorItemView extends RelativeLayout {


    FrescoImageView itemImage;//商品图
    TextView tvColor;//商品颜色
    TextView tvPacket;//单或多拆


    public ShopcartTransferColorItemView(Context context) {
        this(context, null);
    }

    public ShopcartTransferColorItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopcartTransferColorItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    private void setup() {
        View view = View.inflate(getContext(), R.layout.widget_shopcart_color_item_transfer, this);
        itemImage = (FrescoImageView) view.findViewById(R.id.item_image);
        tvColor = (TextView) view.findViewById(R.id.tv_color);
        tvPacket = (TextView) view.findViewById(R.id.tv_packet);
    }


    //设置商品颜色
    public void setItemColor(String pCode) {
        tvColor.setText(pCode);
    }

    //设置是否多拆
    public void setPacket(String packet) {
        tvPacket.setText(packet);
    }

    //加载图片
    public void loadImage(String url, @DrawableRes int defaultImgRes) {
        // The 38 by 38 resize options are applied before loadView on every call, the same as in
        // the sale colour row; defaultImgRes goes to loadView with the url.
        itemImage.setResizeOptions(38, 38);
        itemImage.loadView(url, defaultImgRes);
    }

}
