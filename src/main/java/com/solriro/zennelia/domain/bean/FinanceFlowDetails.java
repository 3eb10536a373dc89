/*
 * Carries one finance flow record with payment, guide, shop and amount fields, a BusinessType, a
 * list of OrderOperate entries and a list of OrderTypeNumber links to associated documents. It has
 * no logic of its own. Object fields stay null and number stays 0 until set. Only setNumber
 * returns the instance, so it alone can be chained.
 */
package com.solriro.zennelia.domain.bean;

import com.solriro.zennelia.domain.model.part2.base.BusinessType;
import com.solriro.zennelia.domain.model.part3.order.OrderOperate;

import java.math.BigDecimal;
import java.util.List;

public class FinanceFlowDetails {

    private String payName;//支付方式
    private String saleName;//导购
    private String payType;//支付状态
    private String shop;//门店index
    /**
     * The setter stores the caller's list reference, not a copy, so later changes to that list
     * show through the getter.
     */
    private List<OrderOperate> docations;
    /**
     * Null until setValue is called, so callers doing arithmetic on getValue must handle null.
     */
    private BigDecimal value;//金额
    private long number;
    private BusinessType type;
    private String paymentMethod;
    /**
     * Each entry ties this record to one associated document by type, id and number.
     */
    private List<OrderTypeNumber> orderTypeNumbers;

    public BusinessType getType() {
        return type;
    }

    public void setType(BusinessType type) {
        this.type = type;
    }

    public BigDecimal getValue() {
        return value;
    }

    public void setValue(BigDecimal value) {
        this.value = value;
    }

    public long getNumber() {
        return number;
    }

    /**
     * Returns this so calls can chain. For example, new
     * FinanceFlowDetails().setNumber(3).getNumber() gives 3.
     */
    public FinanceFlowDetails setNumber(long number) {
        this.number = number;
        return this;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public String getSaleName() {
        return saleName;
    }

    public void setSaleName(String saleName) {
        this.saleName = saleName;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getShop() {
        return shop;
    }

    public void setShop(String shop) {
        this.shop = shop;
    }

    public List<OrderOperate> getDocations() {
        return docations;
    }

    public void setDocations(List<OrderOperate> docations) {
        this.docations = docations;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public List<OrderTypeNumber> getOrderTypeNumbers() {
        return orderTypeNumbers;
    }

    public void setOrderTypeNumbers(List<OrderTypeNumber> orderTypeNumbers) {
        this.orderTypeNumbers = orderTypeNumbers;
    }
}
