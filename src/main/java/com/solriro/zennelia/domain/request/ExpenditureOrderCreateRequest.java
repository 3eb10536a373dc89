/*
 * Carries what is needed to create an expenditure order: billing and staff ids, the expense time
 * as text, a count, a remark, a list of expense items and a list of payments. Each item holds an
 * expenditure item id, a BigDecimal price and a list of image strings, all set through its one
 * constructor and changeable by setters. Nothing here checks that quantity matches the item count
 * or that the prices agree with the payments.
 */
package com.solriro.zennelia.domain.request;

import com.solriro.zennelia.domain.request.common.PaymentRequest;

import java.math.BigDecimal;
import java.util.List;

/**
 * 创建支出单
 */

public class ExpenditureOrderCreateRequest extends BaseRequest {

    private Long billing_id;
    private Long staff_id;
    /**
     * Kept as a String, so its date format is whatever the caller builds.
     */
    private String expensed_time;
    /**
     * A primitive int, so it reads 0 rather than null when never set.
     */
    private int quantity;
    private String remark;
    private List<ExpenditureRequestItem> expendituredocdetails;
    private List<PaymentRequest> payments;

    public Long getBilling_id() {
        return billing_id;
    }

    public void setBilling_id(Long billing_id) {
        this.billing_id = billing_id;
    }

    public Long getStaff_id() {
        return staff_id;
    }

    public void setStaff_id(Long staff_id) {
        this.staff_id = staff_id;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getExpensed_time() {
        return expensed_time;
    }

    public void setExpensed_time(String expensed_time) {
        this.expensed_time = expensed_time;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<ExpenditureRequestItem> getExpendituredocdetails() {
        return expendituredocdetails;
    }

    public void setExpendituredocdetails(List<ExpenditureRequestItem> expendituredocdetails) {
        this.expendituredocdetails = expendituredocdetails;
    }

    public List<PaymentRequest> getPayments() {
        return payments;
    }

    public void setPayments(List<PaymentRequest> payments) {
        this.payments = payments;
    }

    /**
     * Has no no-argument constructor, so every item must be built with all three values.
     */
    public static class ExpenditureRequestItem {

        private long expenditureitem_id;
        /**
         * BigDecimal keeps the price exact, so a decimal amount such as 0.10 is not rounded the
         * way a double would round it.
         */
        private BigDecimal price;
        private List<String> images;

        public long getExpenditureitem_id() {
            return expenditureitem_id;
        }

        public void setExpenditureitem_id(long expenditureitem_id) {
            this.expenditureitem_id = expenditureitem_id;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public ExpenditureRequestItem(long expenditureitem_id, BigDecimal price, List<String> images) {
            this.expenditureitem_id = expenditureitem_id;
            this.price = price;
            this.images = images;
        }
    }
}
