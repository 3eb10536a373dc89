/*
 * Holds a per-color quantity entry for IShopColorStyle, keeping a document quantity and a product
 * stock quantity side by side. getCount shows the document quantity when it is non-zero and
 * otherwise falls back to stock, formatted with the subtotal quantity precision. dataChanged
 * reports whether the document quantity is non-zero. The copy constructor duplicates all five
 * fields and shares the BigDecimal values, which are immutable.
 */
package com.solriro.zennelia.domain.bean;

import com.solriro.zennelia.domain.IShopColorStyle;
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy;
import com.solriro.zennelia.utils.BigDecimalUtil;

import java.math.BigDecimal;

public class ShopColorCount implements IShopColorStyle {
    private String colorName;
    private int colorId;

    /**
     * Starts at 1. The copy constructor overwrites it with the source's style; the other
     * constructor leaves it at 1.
     */
    private int style = 1;

    private BigDecimal quantity = BigDecimal.ZERO;//单据库存
    private BigDecimal storeQuantity = BigDecimal.ZERO;//商品库存

    /**
     * Copies name, id, style and both quantities. A null source throws NullPointerException.
     */
    public ShopColorCount(ShopColorCount shopColorCount) {
        this.colorName = shopColorCount.getColorName();
        this.colorId = shopColorCount.getColorId();
        this.style = shopColorCount.style;
        this.storeQuantity = shopColorCount.storeQuantity;
        this.quantity = shopColorCount.quantity;

    }

    /**
     * A null quantity here makes dataChanged and getCount throw NullPointerException, since both
     * call compareTo on it.
     */
    public ShopColorCount(String colorName, BigDecimal quantity, BigDecimal storeQuantity,int colorId) {
        this.colorName = colorName;
        this.quantity = quantity;
        this.storeQuantity = storeQuantity;
        this.colorId=colorId;
    }


    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public String getColorName() {
        return colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public BigDecimal getStoreQuantity() {
        return storeQuantity;
    }

    public void setStoreQuantity(BigDecimal storeQuantity) {
        this.storeQuantity = storeQuantity;
    }

    public boolean dataChanged() {
        return quantity.compareTo(BigDecimal.ZERO) != 0;
    }

    /**
     * For example, quantity 0 with storeQuantity 5 shows the stock value 5, while quantity 2 shows
     * 2 whatever the stock is.
     */
    public String getCount() {
        return BigDecimalUtil.bigDecimalToString(quantity.compareTo(BigDecimal.ZERO) == 0 ? storeQuantity : quantity, PrecisionAndStrategy.PRECISION_SUBTOTAL_QUANTITY);
    }

    public int getColorId() {
        return colorId;
    }

    public void setColorId(int colorId) {
        this.colorId = colorId;
    }
}
