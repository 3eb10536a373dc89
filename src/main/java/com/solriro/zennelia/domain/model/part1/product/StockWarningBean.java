/*
 * Carries stock totals for an item and its SKU, plus a unit and a flag saying whether stock is
 * low. It is built by one of the two filling constructors or set field by field.
 */
package com.solriro.zennelia.domain.model.part1.product;

import com.solriro.zennelia.domain.Entity;

public class StockWarningBean extends Entity {
    private long id;
    /**
     * Quantities are kept as strings exactly as given, so nothing here parses them or checks their
     * range.
     */
    private String item_stock_quantity; //商品总库存
    private String sku_stock_quantity; //sku总库存
    private String unit;
    private boolean isStockWarning;

    public StockWarningBean(){}

    /**
     * Fills the id and both totals; unit stays null and the warning flag stays false.
     */
    public StockWarningBean(long id, String item_stock_quantity, String sku_stock_quantity){
        this.id = id;
        this.item_stock_quantity = item_stock_quantity;
        this.sku_stock_quantity = sku_stock_quantity;
    }

    /**
     * Fills everything but the id, which stays 0.
     */
    public StockWarningBean(String item_stock_quantity, String sku_stock_quantity, boolean isStockWarning, String unit){
        this.item_stock_quantity = item_stock_quantity;
        this.sku_stock_quantity = sku_stock_quantity;
        this.isStockWarning = isStockWarning;
        this.unit = unit;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * True only when set by the four-argument constructor or by setStockWarning; false otherwise.
     */
    public boolean isStockWarning() {
        return isStockWarning;
    }

    public void setStockWarning(boolean stockWarning) {
        isStockWarning = stockWarning;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getItem_stock_quantity() {
        return item_stock_quantity;
    }

    public void setItem_stock_quantity(String item_stock_quantity) {
        this.item_stock_quantity = item_stock_quantity;
    }

    public String getSku_stock_quantity() {
        return sku_stock_quantity;
    }

    public void setSku_stock_quantity(String sku_stock_quantity) {
        this.sku_stock_quantity = sku_stock_quantity;
    }
}
