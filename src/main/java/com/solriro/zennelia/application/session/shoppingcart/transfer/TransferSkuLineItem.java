package com.solriro.zennelia.application.session.shoppingcart.transfer;

import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.CommonOperate;
import com.solriro.zennelia.application.session.shoppingcart.base.trading.TradingSkuLineItem;
import com.solriro.zennelia.domain.model.part1.product.UnitPacking;
import com.solriro.zennelia.domain.model.part1.product.sku.SkuAttribute;

import java.util.List;

/**
 * One SKU of the transfer cart: a quantity in a unit packing, with remark and image. Equality uses
 * productId, skuId and the current attribute id only, as for the purchase line.
 */
public class TransferSkuLineItem extends TradingSkuLineItem implements CommonOperate {

    protected String imageUrl;
    protected String remark;

    public TransferSkuLineItem(long productId, long skuId, UnitPacking unitPacking, List<SkuAttribute> skuAttributes) {
        super(productId, skuId, unitPacking, skuAttributes);
    }

    @Override
    public String getRemark() {
        return remark;
    }

    @Override
    public void setRemark(String remark) {
        // Blank remarks are stored as null, so they read the same as no remark.
        if (remark != null && remark.trim().equals("")) {
            this.remark = null;
        } else {
            this.remark = remark;
        }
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
        if (_that == null || getClass() != _that.getClass()) {
            return false;
        }
        TransferSkuLineItem that = (TransferSkuLineItem) _that;
        if (productId != that.productId) return false;
        if (skuId != that.skuId) return false;
        return getCurrentAttribute().getId() == that.getCurrentAttribute().getId();
    }

    @Override
    public int hashCode() {
        int result = (int) (productId ^ (productId >>> 32));
        result = 31 * result + (int) (skuId ^ (skuId >>> 32));
        result = 31 * result + (int) (getCurrentAttribute().getId() ^ (getCurrentAttribute().getId() >>> 32));
        return result;
    }
}
