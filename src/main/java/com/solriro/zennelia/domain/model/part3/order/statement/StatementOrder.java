package com.solriro.zennelia.domain.model.part3.order.statement;

import com.google.gson.annotations.SerializedName;
import com.solriro.zennelia.domain.model.part1.client.Client;
import com.solriro.zennelia.domain.model.part2.base.PayStatus;
import com.solriro.zennelia.domain.model.part3.order.OrderOperate;
import com.solriro.zennelia.domain.request.common.PaymentRequest;

import java.math.BigDecimal;
import java.util.List;

/**
 * 结算单: a statement that settles a client's orders at once. The base fields come from the
 * statement's JSON; the client, pay status, payments, operations and orders are set afterwards.
 */
public class StatementOrder {

    private long id;
    @SerializedName("number")
    private String orderNumber;
    /** "customer" or "supplier". */
    @SerializedName("ownerable_type")
    private String ownerableType;
    @SerializedName("order_quantity")
    private int orderQuantity;
    @SerializedName("item_quantity_one")
    private BigDecimal productQuantity;
    @SerializedName("value")
    private BigDecimal totalPrice;
    @SerializedName("need_pay")
    private BigDecimal needPayPrice;

    private transient Client client;
    private transient PayStatus payStatus;
    private transient List<PaymentRequest> paymentsList;
    private transient List<OrderOperate> orderOperate;
    /** SaleOrderBriefInfo for a customer's statement, PurchaseOrderBriefInfo for a supplier's. */
    private transient List orders;

    /** Whether the statement settles a customer's orders (rather than a supplier's). */
    public boolean isOrderBelongCustomer() {
        return "customer".equals(ownerableType);
    }

    /** Only PayStatus.None counts as unsettled. */
    public boolean isSettled() {
        return payStatus != PayStatus.None;
    }

    public long getId() {
        return id;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public int getOrderQuantity() {
        return orderQuantity;
    }

    public BigDecimal getProductQuantity() {
        return productQuantity;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public BigDecimal getNeedPayPrice() {
        return needPayPrice;
    }

    public Client getClient() {
        return client;
    }

    public void setClient(Client client) {
        this.client = client;
    }

    public PayStatus getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(PayStatus payStatus) {
        this.payStatus = payStatus;
    }

    public List<PaymentRequest> getPaymentsList() {
        return paymentsList;
    }

    public void setPaymentsList(List<PaymentRequest> paymentsList) {
        this.paymentsList = paymentsList;
    }

    public List<OrderOperate> getOrderOperate() {
        return orderOperate;
    }

    public void setOrderOperate(List<OrderOperate> orderOperate) {
        this.orderOperate = orderOperate;
    }

    public List getOrders() {
        return orders;
    }

    public void setOrders(List orders) {
        this.orders = orders;
    }
}
