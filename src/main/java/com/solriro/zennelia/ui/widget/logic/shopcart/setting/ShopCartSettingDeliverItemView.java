/*
 * Option row with a label and a check mark, used by the shop-cart setting layouts to show which
 * choice is active. The label comes from the first styled attribute at construction and can be
 * replaced later. The parent layouts toggle the mark's visibility.
 */
package com.solriro.zennelia.ui.widget.logic.shopcart.setting;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solriro.zennelia.R;

public class ShopCartSettingDeliverItemView extends RelativeLayout {

    private TextView labelTextView;
    private ImageView checkImageView;
    private String label;

    public ShopCartSettingDeliverItemView(Context context) {
        this(context, null);
    }

    public ShopCartSettingDeliverItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopCartSettingDeliverItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ShopCartSettingDeliverItemView);
        // Read before initView, which applies it. It is null when the attribute is absent, and
        // TextView shows that as empty text.
        label = typedArray.getString(0);
        typedArray.recycle();
        initView();
    }

    private void initView() {
        View root = inflate(getContext(), R.layout.item_deliver_shop_cart_setting, this);
        labelTextView = root.findViewById(R.id.tv_label);
        checkImageView = root.findViewById(R.id.img_check);

        labelTextView.setText(label);
    }

    public void setLabelTextView(String label) {
        if (labelTextView != null) {
            labelTextView.setText(label);
        }
    }
    public void setCheckImageViewVisible(boolean visible) {
        if (checkImageView != null) {
            // Uses GONE rather than INVISIBLE, so a hidden mark takes no space in the row.
            checkImageView.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
