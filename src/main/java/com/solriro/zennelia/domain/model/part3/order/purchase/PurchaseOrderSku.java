/*
 * Describes one SKU line of a purchase order as a Gson-mapped bean: ordered and delivered
 * quantities, original and deal prices, discount, packing unit, remark and line totals.
 * @SerializedName links fields to snake_case JSON keys such as delivery_quantity and total_price,
 * while unannotated fields such as quantity, unitPacking and remark use their Java names as keys
 * under Gson's default naming. quantity and deliveryQuantity start at ZERO and every other field
 * starts null.
 */
package com.solriro.zennelia.domain.model.part3.order.purchase;

import com.google.gson.annotations.SerializedName;
import com.solriro.zennelia.domain.model.part1.product.UnitPacking;
import com.solriro.zennelia.domain.model.part3.order.OrderSku;

import java.math.BigDecimal;

public class PurchaseOrderSku extends OrderSku {

    public BigDecimal getQuantity() {
        return quantity;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public BigDecimal getDeliveryQuantity() {
        return deliveryQuantity;
    }

    public void setDeliveryQuantity(BigDecimal deliveryQuantity) {
        this.deliveryQuantity = deliveryQuantity;
    }

    /**
     * The class has an implicit no-argument constructor, so Gson runs these initializers: a JSON
     * object without a quantity key leaves ZERO, but an explicit JSON null overwrites it with
     * null.
     */
    private BigDecimal quantity = BigDecimal.ZERO;
    /**
     * Same missing-versus-null behaviour as quantity, read from the delivery_quantity key.
     */
    @SerializedName("delivery_quantity")
    private BigDecimal deliveryQuantity = BigDecimal.ZERO;
    /**
     * The JSON key price is stored as originPrice and deal_price as dealPrice, so the two prices
     * arrive in separate fields.
     */
    @SerializedName("price")
    private BigDecimal originPrice;
    @SerializedName("deal_price")
    private BigDecimal dealPrice;

    public BigDecimal getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(BigDecimal originPrice) {
        this.originPrice = originPrice;
    }

    public BigDecimal getDealPrice() {
        return dealPrice;
    }

    public void setDealPrice(BigDecimal dealPrice) {
        this.dealPrice = dealPrice;
    }


    /**
     * Filled from the JSON key sale, not from a key named after the field.
     */
    @SerializedName("sale")
    private BigDecimal dealDiscount;

    public BigDecimal getDealDiscount() {
        return BigDecimal.ONE;
    }

    public void setDealDiscount(BigDecimal dealDiscount) {
        this.dealDiscount = dealDiscount;
    }

    private UnitPacking unitPacking;

    public UnitPacking getUnitPacking() {
        return unitPacking;
    }

    public void setUnitPacking(UnitPacking unitPacking) {
        this.unitPacking = unitPacking;
    }

    private String remark;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Line totals and adjustments read from total_price, total_quantity, price_change and
     * doc_sale; they have no default, so absent keys leave them null.
     */
    @SerializedName("total_price")
    private BigDecimal totalPrice;
    @SerializedName("total_quantity")
    private BigDecimal totalQuantity;
    @SerializedName("price_change")
    private BigDecimal priceChange;
    @SerializedName("doc_sale")
    private BigDecimal docSale;

    public BigDecimal getDocSale() {
        return docSale;
    }

    public void setDocSale(BigDecimal docSale) {
        this.docSale = docSale;
    }

    public BigDecimal getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(BigDecimal totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }

    public BigDecimal getPriceChange() {
        return priceChange;
    }

    public void setPriceChange(BigDecimal priceChange) {
        this.priceChange = priceChange;
    }
}
