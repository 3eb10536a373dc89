/*
 * Carries the stock-warning settings: an on/off status and two available-stock thresholds, one at
 * item level and one at SKU level. The constructor sets all three together, and each can be
 * changed later through its setter.
 */
package com.solriro.zennelia.domain.request.product;

import com.solriro.zennelia.domain.request.BaseRequest;

public class StockWarningRequest extends BaseRequest {
    // 1打开，2关闭
    private int status;

    // 项目可用库存临界点
    private double item_stock_quantity;

    // 商品可用库存临界点
    private double sku_stock_quantity;

    /**
     * No range check is made here: status is stored even if it is neither 1 nor 2, and the
     * thresholds may be negative or fractional.
     */
    public StockWarningRequest(int status, double item_stock_quantity, double sku_stock_quantity) {
        this.status = status;
        this.item_stock_quantity = item_stock_quantity;
        this.sku_stock_quantity = sku_stock_quantity;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getItem_stock_quantity() {
        return item_stock_quantity;
    }

    public void setItem_stock_quantity(double item_stock_quantity) {
        this.item_stock_quantity = item_stock_quantity;
    }

    public double getSku_stock_quantity() {
        return sku_stock_quantity;
    }

    public void setSku_stock_quantity(double sku_stock_quantity) {
        this.sku_stock_quantity = sku_stock_quantity;
    }
}
