/*
 * SKU-level line of an inventory cart. It holds the original stock, the counted stock, a remark
 * and an image URL, and exposes the remark and image through CommonOperate. Both stock values
 * start at zero, so a SKU built without a counted stock compares equal to a zero original stock.
 */
package com.solriro.zennelia.application.session.shoppingcart.inventory;

import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.CommonOperate;
import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.SkuLineItem;
import com.solriro.zennelia.domain.model.part1.product.sku.SkuAttribute;

import java.math.BigDecimal;
import java.util.List;

public class InventorySkuLineItem extends SkuLineItem implements CommonOperate {
    /**
     * 原始库存;
     */
    private BigDecimal originalStock = BigDecimal.ZERO;
    /**
     * 现有库存，当前盘点结果
     */
    private BigDecimal stock = BigDecimal.ZERO;

    /**
     * 备注
     */
    private String remark;
    /**
     * 商品图片
     */
    private String imageUrl;


    /**
     * Sets only the original stock; the counted stock stays at zero. A null original stock
     * replaces the zero default.
     */
    public InventorySkuLineItem(long productId, long skuId,
                                BigDecimal originalStock, List<SkuAttribute> skuAttributes) {
        super(productId, skuId, skuAttributes);
        this.originalStock = originalStock;
    }

    /**
     * Delegates to the constructor below for the stock values, then adds the remark.
     */
    public InventorySkuLineItem(long productId, long skuId, BigDecimal originalStock, BigDecimal stock,
                                List<SkuAttribute> skuAttributes, String remark) {
        this(productId, skuId, originalStock, stock, skuAttributes);
        this.remark = remark;
    }

    /**
     * Both stock values are taken as given, including null, which replaces the zero defaults.
     */
    public InventorySkuLineItem(long productId, long skuId,
                                BigDecimal originalStock, BigDecimal stock,
                                List<SkuAttribute> skuAttributes) {
        super(productId, skuId, skuAttributes);
        this.originalStock = originalStock;
        this.stock = stock;
    }

    public BigDecimal getOriginalStock() {
        return originalStock;
    }

    public void setOriginalStock(BigDecimal originalStock) {
        this.originalStock = originalStock;
    }

    public BigDecimal getStock() {
        return stock;
    }

    public void setStock(BigDecimal stock) {
        this.stock = stock;
    }

    @Override
    public String getRemark() {
        return remark;
    }

    @Override
    public void setRemark(String remark) {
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
}
