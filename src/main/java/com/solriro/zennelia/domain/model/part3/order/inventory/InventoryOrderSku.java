/*
 * Extends the order SKU line, with its SKU, product, warehouse, unit and attributes, by the values
 * of a stock-take; the difference between afterStock and beforeStock is neither stored nor
 * computed in this class.
 */
package com.solriro.zennelia.domain.model.part3.order.inventory;

import com.solriro.zennelia.domain.model.part3.order.OrderSku;
import java.math.BigDecimal;

/**
 * A SKU line of a stock-take: the stock before and the counted stock, the SKU stock row, a remark.
 */
public class InventoryOrderSku extends OrderSku {

    private long skuStockId;
    /**
     * Both stocks are BigDecimal and stay null until set; compare them with compareTo, since
     * BigDecimal equals also checks the scale (5.0 and 5.00 are not equal).
     */
    private BigDecimal beforeStock;
    private BigDecimal afterStock;
    private String remark;

    public long getSkuStockId() {
        return skuStockId;
    }

    public void setSkuStockId(long skuStockId) {
        this.skuStockId = skuStockId;
    }

    public BigDecimal getBeforeStock() {
        return beforeStock;
    }

    public void setBeforeStock(BigDecimal beforeStock) {
        this.beforeStock = beforeStock;
    }

    public BigDecimal getAfterStock() {
        return afterStock;
    }

    public void setAfterStock(BigDecimal afterStock) {
        this.afterStock = afterStock;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
