/*
 * A sale SKU line that adds an image URL, a mark and a remark to the trading SKU line. Equality
 * and hashing use product id, SKU id, current attribute id and mark, so the same SKU with
 * different marks counts as separate lines. clone carries over only the identity fields, unit
 * packing, attributes and mark.
 */
package com.solriro.zennelia.application.session.shoppingcart.sale;

import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.CommonOperate;
import com.solriro.zennelia.application.session.shoppingcart.base.trading.TradingSkuLineItem;
import com.solriro.zennelia.domain.model.part1.product.UnitPacking;
import com.solriro.zennelia.domain.model.part1.product.sku.SkuAttribute;
import com.solriro.zennelia.domain.model.part2.sales.ItemMark;

import java.util.ArrayList;
import java.util.List;

public class SaleSkuLineItem extends TradingSkuLineItem implements CommonOperate {

    protected String imageUrl;

    /**
     * Stays non-null through setMark, which maps null to ItemMark.EMPTY.
     */
    protected ItemMark mark = ItemMark.EMPTY;

    protected String remark;

    public SaleSkuLineItem(long productId, long skuId, UnitPacking unitPacking, List<SkuAttribute> attribute) {
        super(productId, skuId, unitPacking, attribute);
    }

    public ItemMark getMark() {
        return mark;
    }

    public void setMark(ItemMark mark) {
        this.mark = mark == null ? ItemMark.EMPTY : mark;
    }

    @Override
    public String getRemark() {
        return remark;
    }

    @Override
    public void setRemark(String value) {
        // Stores strings that are empty or only whitespace as null, for example "  " becomes null
        // while " a " is kept unchanged.
        remark = value == null || !value.trim().equals("") ? value : null;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Comparing getClass means a subclass instance is never equal to a plain SaleSkuLineItem.
        // Quantity is not part of equality.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        SaleSkuLineItem that = (SaleSkuLineItem) o;
        if (productId != that.productId) {
            return false;
        }
        if (skuId != that.skuId) {
            return false;
        }
        if (getCurrentAttribute().getId() != that.getCurrentAttribute().getId()) {
            return false;
        }
        return mark != null ? mark.equals(that.mark) : that.mark == null;
    }

    @Override
    public int hashCode() {
        // Folds each long into an int by xoring its high and low halves, using the same fields
        // that equals compares.
        int result = (int) (productId ^ (productId >>> 32));
        result = 31 * result + (int) (skuId ^ (skuId >>> 32));
        result = 31 * result + (int) (getCurrentAttribute().getId() ^ (getCurrentAttribute().getId() >>> 32));
        result = 31 * result + (mark != null ? mark.hashCode() : 0);
        return result;
    }

    @Override
    protected SaleSkuLineItem clone(){
        // Copies the attribute list so changes to the clone's list leave the original untouched.
        // Remark and image URL start null on the clone.
        SaleSkuLineItem skuLineItem = new SaleSkuLineItem(productId, skuId, unitPacking, new ArrayList<SkuAttribute>(attributes));
        skuLineItem.setMark(mark);
        return skuLineItem;
    }
}
