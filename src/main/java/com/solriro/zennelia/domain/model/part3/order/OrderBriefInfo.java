/*
 * Holds the summary fields of an order as read from JSON. SerializedName maps keys such as
 * "number", "created_at" and "transport_fee" onto camelCase fields, and status, the fee values,
 * the payer and the pay way all stay as strings. statusAll, orderType, isAtuo and quantityOne have
 * no annotation; a field-based mapper binds them only to keys spelled exactly like the field, and
 * otherwise they are filled through setters. getType returns the stored orderType, while
 * InventoryOrderBriefInfo overrides it with a fixed kind.
 */
package com.solriro.zennelia.domain.model.part3.order;

import com.google.gson.annotations.SerializedName;
import com.solriro.zennelia.domain.model.part2.base.DeliveryState;

import java.math.BigDecimal;

public class OrderBriefInfo implements IOrder {

    /**
     * Returns the same field as getOrderType, so it is null until setOrderType runs.
     */
    @Override
    public OrderType getType() {
        return orderType;
    }


    private long id;

    @SerializedName("number")
    private String orderNumber;

    /**
     * Creation time kept as the raw string from "created_at"; nothing here parses it.
     */
    @SerializedName("created_at")
    private String createdTime;

    /**
     * Has no annotation, so it binds to the key "status"; the typed DeliveryState lives separately
     * in statusAll, and nothing here keeps the two in step.
     */
    private String status;

    @SerializedName("transport_fee")
    private String transportFee;

    @SerializedName("transport_fee_pay_way")
    private String transportFeePayWay;

    @SerializedName("transport_fee_payer")
    private String transportFeePayer;

    public DeliveryState getStatusAll() {
        return statusAll;
    }

    public void setStatusAll(DeliveryState statusAll) {
        this.statusAll = statusAll;
    }

    public OrderType getOrderType() {
        return orderType;
    }

    public void setOrderType(OrderType orderType) {
        this.orderType = orderType;
    }

    @SerializedName("transportway_id")
    private String transportwayId;

    @SerializedName("transport_fee_status")
    private String transportFeeStatus;

    private DeliveryState statusAll;

    private OrderType orderType;

    public String getTransportFeePayer() {
        return transportFeePayer;
    }

    public void setTransportFeePayer(String transportFeePayer) {
        this.transportFeePayer = transportFeePayer;
    }

    public String getTransportFeePayWay() {
        return transportFeePayWay;
    }

    public void setTransportFeePayWay(String transportFeePayWay) {
        this.transportFeePayWay = transportFeePayWay;
    }

    public String getTransportFee() {
        return transportFee;
    }

    public void setTransportFee(String transportFee) {
        this.transportFee = transportFee;
    }

    /**
     * The field is named isAtuo while its accessors are isAtuo and setAtuo; a field-based mapper
     * uses the field name, so renaming the field changes the JSON key it reads.
     */
    private boolean isAtuo;

    public boolean isAtuo() {
        return isAtuo;
    }

    public void setAtuo(boolean atuo) {
        isAtuo = atuo;
    }

    public BigDecimal getQuantityOne() {
        return quantityOne;
    }

    public void setQuantityOne(BigDecimal quantityOne) {
        this.quantityOne = quantityOne;
    }

    /**
     * Null until setQuantityOne is called, so callers doing arithmetic on it must check for that
     * first.
     */
    private BigDecimal quantityOne;

    public String getTransportwayId() {
        return transportwayId;
    }

    public void setTransportwayId(String transportwayId) {
        this.transportwayId = transportwayId;
    }

    public String getTransportFeeStatus() {
        return transportFeeStatus;
    }

    public void setTransportFeeStatus(String transportFeeStatus) {
        this.transportFeeStatus = transportFeeStatus;
    }

    /**
     * No-argument constructor for reflective mappers and subclasses; every field starts at its
     * default: null, 0 or false.
     */
    public OrderBriefInfo() {
    }

    @Override
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }
    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
