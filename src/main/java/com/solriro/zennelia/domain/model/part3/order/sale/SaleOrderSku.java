/*
 * Describes one SKU line of a sale order as a Gson-mapped bean. @SerializedName ties fields to
 * snake_case JSON keys such as deal_price and empty_deviation_value, while fields without it, such
 * as quantity, remark and unitPacking, use their own names as keys under Gson's default naming.
 * Every accessor stores or returns its field unchanged. quantity and deliveryQuantity start at
 * ZERO, the two int fields at 0, and the other fields at null.
 */
package com.solriro.zennelia.domain.model.part3.order.sale;

import com.google.gson.annotations.SerializedName;
import com.solriro.zennelia.domain.model.part1.product.UnitPacking;
import com.solriro.zennelia.domain.model.part3.order.OrderSku;

import java.math.BigDecimal;

public class SaleOrderSku extends OrderSku {


    /**
     * Primitive ints stay 0 when the JSON omits sale_way or empty_deviation, since Gson only
     * writes fields whose keys are present.
     */
    @SerializedName("sale_way")
    private int saleWay;
    @SerializedName("empty_deviation")
    private int evMethod;
    /**
     * Paired with evMethod through the empty_deviation keys; unlike that int, it is null when its
     * key is absent.
     */
    @SerializedName("empty_deviation_value")
    private BigDecimal evValue;
    /**
     * Held as a String even though its key ends in _id; Gson's String adapter also accepts a JSON
     * number here and keeps its text.
     */
    @SerializedName("docdetailtag_id")
    private String docDetailTagId;

    public String getDocDetailTagId() {
        return docDetailTagId;
    }

    public void setDocDetailTagId(String docDetailTagId) {
        this.docDetailTagId = docDetailTagId;
    }

    public BigDecimal getEvValue() {
        return evValue;
    }

    public void setEvValue(BigDecimal evValue) {
        this.evValue = evValue;
    }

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

    public int getSaleWay() {
        return saleWay;
    }

    public void setSaleWay(int saleWay) {
        this.saleWay = saleWay;
    }

    public int getEvMethod() {
        return evMethod;
    }

    public void setEvMethod(int evMethod) {
        this.evMethod = evMethod;
    }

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

    private BigDecimal quantity = BigDecimal.ZERO;

    /**
     * Read from delivery_quantity, with the same missing-versus-null behaviour as quantity.
     */
    @SerializedName("delivery_quantity")
    private BigDecimal deliveryQuantity = BigDecimal.ZERO;

    /**
     * The JSON key price feeds originPrice and deal_price feeds dealPrice, so the list price and
     * the agreed price stay in separate fields.
     */
    @SerializedName("price")
    private BigDecimal originPrice;

    @SerializedName("deal_price")
    private BigDecimal dealPrice;

    /**
     * Document-level sale value, line totals and price change come from doc_sale, total_quantity,
     * total_price and price_change; with no default, each is null when its key is absent.
     */
    @SerializedName("doc_sale")
    private BigDecimal docSale;

    @SerializedName("total_quantity")
    private BigDecimal totalQuantity;

    @SerializedName("total_price")
    private BigDecimal totalPrice;

    @SerializedName("price_change")
    private BigDecimal priceChange;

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
     * The JSON key sale, not a key named after the field, fills dealDiscount.
     */
    @SerializedName("sale")
    private BigDecimal dealDiscount;

    public BigDecimal getDealDiscount() {
        return dealDiscount ;
    }

    public void setDealDiscount(BigDecimal dealDiscount) {
        this.dealDiscount = dealDiscount;
    }

    /**
     * No annotation, so Gson looks for a key named unitPacking; the nested object is built through
     * UnitPacking's own field mapping.
     */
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

}
