/*
 * Draws one color cell: the color name, a count text, a small circle shown when the quantities
 * were edited, a multi-select mark and optional top and bottom dividers. Its look is one of
 * NORMAL, CHANGE or CHECKED. That look is stored in the ShopColorCount bean through setStyle, so
 * setCount, setViewClick and updateStyle each choose the next look by reading the stored style
 * back. setData must run before any method that touches the bean.
 */
package com.solriro.zennelia.ui.widget.logic.shopcart.fabric;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.domain.IShopColorStyle;
import com.solriro.zennelia.domain.bean.ShopColorCount;
import com.solriro.zennelia.ui.widget.base.CircleView;

import java.math.BigDecimal;

public class ShopColorCountView extends LinearLayout implements IShopColorStyle {

    private LinearLayout mLayout;
    private TextView mName, mCount;
    private CircleView mCircle;
    private View mTopLine, mBottomLine;
    private ShopColorCount shopColorCount;
    private ImageView mMark;
    /**
     * Kept so that initStyle can refresh the mark whenever the style changes.
     */
    private boolean multiModeEnable = false;

    public ShopColorCountView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    public ShopColorCountView(Context context) {
        this(context, null);
    }

    public ShopColorCountView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void setup(){
        // The layout is inflated straight into this view, and the edit circle starts hidden.
        LayoutInflater.from(getContext()).inflate(R.layout.widget_shopcart_count_view, this, true);
        mLayout = (LinearLayout) findViewById(R.id.count_layout);
        mName = (TextView) findViewById(R.id.color_name);
        mMark = (ImageView) findViewById(R.id.select_mark);
        mCount = (TextView) findViewById(R.id.count);
        mCircle = (CircleView) findViewById(R.id.circle);
        mTopLine = findViewById(R.id.top_line);
        mBottomLine = findViewById(R.id.bottom_line);
        mCircle.setVisibility(INVISIBLE);
    }

    /**
     * 填充数据
     * @param shopColorCount
     */
    public void setData(ShopColorCount shopColorCount) {
        // A null bean is ignored, and the cell keeps its previous data.
        if (shopColorCount == null){
            return;
        }
        this.shopColorCount = shopColorCount;

        setCount(shopColorCount.getQuantity(), shopColorCount.getStoreQuantity());
        mName.setText(shopColorCount.getColorName());
    }

    public ShopColorCount getShopColorCount() {
        return shopColorCount;
    }

    /**
     * 填充数量
     *
     * @param quantity
     * @param stockQuantity
     */
    public void setCount(BigDecimal quantity, BigDecimal stockQuantity) {
        // Writes the quantities into the bean, then restyles the cell: a checked cell stays
        // checked, and any other cell becomes CHANGE or NORMAL depending on whether dataChanged
        // reports an edit.
        shopColorCount.setQuantity(quantity);
        shopColorCount.setStoreQuantity(stockQuantity);

        if (shopColorCount.getStyle() != IShopColorStyle.CHECKED) {
            if (!shopColorCount.dataChanged()) {
                initStyle(IShopColorStyle.NORMAL);
            } else {
                initStyle(IShopColorStyle.CHANGE);
            }
        } else {
            initStyle(IShopColorStyle.CHECKED);
        }

        mCount.setText(shopColorCount.getCount());
    }

    /**
     * 默认颜色条目显示样式
     * @param style
     */
    public void initStyle(int style) {
        // The style is stored in the bean first, so later getStyle checks see it.
        shopColorCount.setStyle(style);
        // Text color used when the style matches no case; typeface and background then stay as
        // they were.
        int colorId = R.color.black33;

        switch (style){
            // 未选中
            case IShopColorStyle.NORMAL:
                mName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mLayout.setBackgroundDrawable(null);
                break;
            // 未选中，编辑过
            case IShopColorStyle.CHANGE:
                mName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                colorId = R.color.primary_pressed;
                mLayout.setBackgroundDrawable(null);
                break;
            //选中
            case IShopColorStyle.CHECKED:
                mName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                colorId = R.color.white;
                mLayout.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bg_color_count_view));
                break;
        }

        // Refreshes the mark image, which depends on the style just stored.
        setMultiModeEnable(multiModeEnable);
        int color = getResources().getColor(colorId);
        mName.setTextColor(color);
        mCount.setTextColor(color);
        // The circle appears only for edited data and takes the same color as the text, e.g. white
        // on a checked cell.
        mCircle.setVisibility(!shopColorCount.dataChanged() ? INVISIBLE : VISIBLE);
        mCircle.setColor(color);
    }

    /**
     * 多选模式检测
     * @param enable
     */
    public void setMultiModeEnable(boolean enable) {
        this.multiModeEnable = enable;

        if (enable){
            mMark.setVisibility(VISIBLE);
            // 选中
            if (shopColorCount.getStyle() == IShopColorStyle.CHECKED) {
                mMark.setImageResource(R.mipmap.color_select_ed);
            } else {
                mMark.setImageResource(R.mipmap.color_select_un);
            }
        } else {
            mMark.setVisibility(GONE);
        }
    }

    /**
     * 是否显示 top & bottom 分割线
     * @param top
     * @param bottom
     */
    public void setDivider(boolean top, boolean bottom){
        mTopLine.setVisibility(top ? VISIBLE : GONE);
        mBottomLine.setVisibility(bottom ? VISIBLE : GONE);
    }

    /**
     * Checks the cell; a cell that is already checked is left as it is.
     */
    public void setViewClick(){
        if (shopColorCount.getStyle() != IShopColorStyle.CHECKED) {
            initStyle(IShopColorStyle.CHECKED);
        }
    }

    /**
     * Toggles the cell: an unchecked cell becomes checked, and a checked one falls back to CHANGE
     * or NORMAL according to hasChanged.
     */
    public void updateStyle(boolean hasChanged) {
        if (shopColorCount.getStyle() != IShopColorStyle.CHECKED){
            initStyle(IShopColorStyle.CHECKED);
        } else {
            int colorType = hasChanged ? IShopColorStyle.CHANGE : IShopColorStyle.NORMAL;
            initStyle(colorType);
        }
    }
}
