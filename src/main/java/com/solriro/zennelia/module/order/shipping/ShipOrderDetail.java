/*
 * Holds one line of a shipping order as plain strings: image, color name, size, unit, the counts
 * already shipped and in stock, and an amount to ship. Values pass through the accessors
 * unchanged, with no checks or conversion.
 */
package com.solriro.zennelia.module.order.shipping;

public class ShipOrderDetail {
    private String avatar;//头像
    private String colorName;//颜色名
    private String shippedAmount;//已发
    private String repertory;//库存
    private String size;//尺码
    private String unit;//单位
    /**
     * Kept as a String like the other counts, so any number parsing is left to whoever reads it.
     */
    private String  shipAmount;

    /**
     * Returns null until setShipAmount is called, as every getter here does before its setter.
     */
    public String getShipAmount() {
        return shipAmount;
    }

    public void setShipAmount(String shipAmount) {
        this.shipAmount = shipAmount;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getColorName() {
        return colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public String getShippedAmount() {
        return shippedAmount;
    }

    public void setShippedAmount(String shippedAmount) {
        this.shippedAmount = shippedAmount;
    }

    public String getRepertory() {
        return repertory;
    }

    public void setRepertory(String repertory) {
        this.repertory = repertory;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
