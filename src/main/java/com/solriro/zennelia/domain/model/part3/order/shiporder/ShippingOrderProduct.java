/*
 * Per-SKU line used when preparing a ship order. It identifies the SKU by id and carries its unit,
 * color, size and image URLs, plus three quantities: already shipped, in stock, and shippable now.
 * The quantities are BigDecimal, so fractional amounts keep exact values.
 */
package com.solriro.zennelia.domain.model.part3.order.shiporder;

import com.solriro.zennelia.domain.model.part1.product.UnitPacking;

import java.math.BigDecimal;
import java.util.List;

public class ShippingOrderProduct {
    private long id;  //必须
    private UnitPacking unit;
    private String colorName;
    private String size;
    private List<String> imageUrls;
    /**
     * The three quantity fields start at BigDecimal.ZERO, so arithmetic on a fresh instance works
     * without null checks. The setters store whatever they receive, including null, so this zero
     * default holds only until a setter is called. Nothing in this class enforces the shippable
     * limit.
     */
    private BigDecimal shippedAmount = BigDecimal.ZERO;  //历史发货数量
    private BigDecimal repertory = BigDecimal.ZERO; //当前仓库库存
    private BigDecimal shipAmount = BigDecimal.ZERO;  //当前产品(sku)可发货数量(预计本次发货量不能大于可发货数量)

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public String getColorName() {
        return colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public BigDecimal getShippedAmount() {
        return shippedAmount;
    }

    public void setShippedAmount(BigDecimal shippedAmount) {
        this.shippedAmount = shippedAmount;
    }

    public BigDecimal getRepertory() {
        return repertory;
    }

    public void setRepertory(BigDecimal repertory) {
        this.repertory = repertory;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public UnitPacking getUnit() {
        return unit;
    }

    public void setUnit(UnitPacking unit) {
        this.unit = unit;
    }

    public BigDecimal getShipAmount() {
        return shipAmount;
    }

    public void setShipAmount(BigDecimal shipAmount) {
        this.shipAmount = shipAmount;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
