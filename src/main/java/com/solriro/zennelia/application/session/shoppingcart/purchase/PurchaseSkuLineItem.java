/*
 * A SKU line in a purchase cart, adding an image URL and a remark to the tradable SKU line.
 * Identity for equals and hashCode is the product id, SKU id and current attribute id only, so
 * quantity, price and remark changes do not affect set or map membership.
 */
package com.solriro.zennelia.application.session.shoppingcart.purchase;

import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.CommonOperate;
import com.solriro.zennelia.application.session.shoppingcart.base.trading.TradingSkuLineItem;
import com.solriro.zennelia.domain.model.part1.product.UnitPacking;
import com.solriro.zennelia.domain.model.part1.product.sku.SkuAttribute;

import java.util.List;

public class PurchaseSkuLineItem extends TradingSkuLineItem implements CommonOperate {

    protected String imageUrl;
    protected String remark;

    public PurchaseSkuLineItem(long productId, long skuId, UnitPacking unitPacking, List<SkuAttribute> skuAttributes) {
        super(productId, skuId, unitPacking, skuAttributes);
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Whitespace-only remarks are stored as null, e.g. "  " becomes null, while " a " is kept
     * untrimmed.
     */
    public void setRemark(String remark) {
        if(remark != null && remark.trim().equals("")) {
            this.remark = null;
        }else
            this.remark = remark;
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
    public boolean equals(Object _that) {
        if (this == _that) {
            return true;
        }
        // Requires the exact same class, so a subclass instance never equals a
        // PurchaseSkuLineItem.
        if (_that == null || getClass() != _that.getClass()) {
            return false;
        }
        PurchaseSkuLineItem that = (PurchaseSkuLineItem) _that;
        if (productId != that.productId) return false;
        if (skuId != that.skuId) return false;
        if (getCurrentAttribute().getId() != that.getCurrentAttribute().getId()) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds each long id into an int the same way Long.hashCode does, combining the same three
        // values that equals compares.
        int result = (int) (productId ^ (productId >>> 32));
        result = 31 * result + (int) (skuId ^ (skuId >>> 32));
        result = 31 * result + (int) (getCurrentAttribute().getId() ^ (getCurrentAttribute().getId() >>> 32));
        return result;
    }
}
