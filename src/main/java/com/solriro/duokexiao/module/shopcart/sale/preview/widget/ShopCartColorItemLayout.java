/*
 * Row view for one color or one color-and-size line of a clothing product in the order preview. It
 * inflates its layout once and caches the six text views. One setData fills them from a SkuItem
 * plus the color name; the other fills them from color-level values when a color has no sizes.
 * Both show a "无折扣" fallback for a missing discount and hide empty notes and tags.
 */
package com.solriro.duokexiao.module.shopcart.sale.preview.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solriro.zennelia.common.utils.ViewUtils;
import com.solriro.zennelia.domain.model.part3.order.preview.SkuItem;
import com.solriro.duokexiao.R;

public class ShopCartColorItemLayout extends LinearLayout {

    private TextView colorTextView;
    private TextView labelTextView;
    private TextView discountTextView;
    private TextView priceTextView;
    private TextView numberTextView;
    private TextView noteTextView;

    public ShopCartColorItemLayout(Context context) {
        this(context, null);
    }

    public ShopCartColorItemLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopCartColorItemLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Views are found once here and reused by every setData call, so either overload can be called
     * again to refill the same row.
     */
    private void initView() {
        View rootView = View.inflate(getContext(), R.layout.widget_layout_shopcart_color_item, this);

        colorTextView = rootView.findViewById(R.id.tv_color);
        labelTextView = rootView.findViewById(R.id.tv_label);
        discountTextView = rootView.findViewById(R.id.tv_discount);
        priceTextView = rootView.findViewById(R.id.tv_price);
        numberTextView = rootView.findViewById(R.id.tv_number);
        noteTextView = rootView.findViewById(R.id.tv_note);
    }

    /**
     * The color and size are joined with a slash: colorName Red with size M shows "Red/M", and
     * with an empty size it shows just "Red".
     */
    public void setData(String colorName, SkuItem childShopCartItem) {
        boolean hasSize = !TextUtils.isEmpty(childShopCartItem.getSizeName());
        colorTextView.setText(hasSize ? (colorName + "/" + childShopCartItem.getSizeName()) : colorName);
        // The discount view is disabled when there is no discount message, which is also when
        // "无折扣" is shown in its place.
        discountTextView.setEnabled(!TextUtils.isEmpty(childShopCartItem.getDisCountMsg()));
        discountTextView.setText(TextUtils.isEmpty(childShopCartItem.getDisCountMsg()) ? "无折扣" : childShopCartItem.getDisCountMsg());
        priceTextView.setText(childShopCartItem.getDisCountPrice());
        // The count is prefixed with x, so a number of 3 shows "x3".
        numberTextView.setText("x" + childShopCartItem.getNumber());
        // The note text is set even when the remark is empty; the next line hides the view in that
        // case.
        noteTextView.setText("备注：" + childShopCartItem.getRemark());
        ViewUtils.setVisibility(!TextUtils.isEmpty(childShopCartItem.getRemark()), noteTextView);
        labelTextView.setText(childShopCartItem.getTag());
        ViewUtils.setVisibility(!TextUtils.isEmpty(childShopCartItem.getTag()), labelTextView);
    }

    /**
     * Used for a color with no SKU rows: there is no size, so only the color name is shown, and a
     * null or empty name becomes an empty string. The number arrives as text, so "5" shows "x5".
     */
    public void setData(String colorName, String tag, String remark, String disCountMsg, String disCountPrice, String number) {
        colorTextView.setText(TextUtils.isEmpty(colorName) ? "" : colorName);
        discountTextView.setEnabled(!TextUtils.isEmpty(disCountMsg));
        discountTextView.setText(TextUtils.isEmpty(disCountMsg) ? "无折扣" : disCountMsg);
        priceTextView.setText(disCountPrice);
        numberTextView.setText("x" + number);
        noteTextView.setText("备注：" + remark);
        ViewUtils.setVisibility(!TextUtils.isEmpty(remark), noteTextView);
        labelTextView.setText(tag);
        // Unlike the SkuItem overload, the tag here is shown or hidden with setVisibilityInVisible
        // rather than setVisibility.
        ViewUtils.setVisibilityInVisible(!TextUtils.isEmpty(tag), labelTextView);
    }
}
