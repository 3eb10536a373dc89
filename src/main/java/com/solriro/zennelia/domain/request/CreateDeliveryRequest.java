/*
 * Carries the data for creating a delivery for an order: the order number, the carrier, the
 * postage and who pays it, the payment state, the address id, and a list of detail lines. Each
 * detail line names an order detail by id and gives a quantity. The two-argument constructor fills
 * only the order number and the address. The carrier, the postage fields and the detail list stay
 * null until their setters are called.
 */
package com.solriro.zennelia.domain.request;

import java.math.BigDecimal;
import java.util.List;

public class CreateDeliveryRequest {
    private String doc_number;// 订单编号
    private Integer transportway_id;// 快递公司
    /**
     * Postage is an Integer, so it holds only whole amounts; a value such as 12.5 cannot be stored
     * here.
     */
    private Integer transport_fee;// 邮费
    private Integer transport_fee_payer;// 邮费出资方
    private Integer transport_fee_pay_way;// 付费状态
    private Long address_id;
    /**
     * Stays null when either constructor is used, so the caller must call setDeliverydocdetails to
     * send any lines.
     */
    private List<Deliverydocdetails> deliverydocdetails;// 商品数组

    public CreateDeliveryRequest() {
    }

    public CreateDeliveryRequest(String doc_number, Long address_id) {
        this.doc_number = doc_number;
        this.address_id = address_id;
    }


    public String getDoc_number() {
        return doc_number;
    }

    public void setDoc_number(String doc_number) {
        this.doc_number = doc_number;
    }

    public Integer getTransportway_id() {
        return transportway_id;
    }

    public void setTransportway_id(Integer transportway_id) {
        this.transportway_id = transportway_id;
    }

    public Integer getTransport_fee() {
        return transport_fee;
    }

    public void setTransport_fee(Integer transport_fee) {
        this.transport_fee = transport_fee;
    }

    public Integer getTransport_fee_payer() {
        return transport_fee_payer;
    }

    public void setTransport_fee_payer(Integer transport_fee_payer) {
        this.transport_fee_payer = transport_fee_payer;
    }

    public Integer getTransport_fee_pay_way() {
        return transport_fee_pay_way;
    }

    public void setTransport_fee_pay_way(Integer transport_fee_pay_way) {
        this.transport_fee_pay_way = transport_fee_pay_way;
    }

    public Long getAddress_id() {
        return address_id;
    }

    public void setAddress_id(Long address_id) {
        this.address_id = address_id;
    }

    public List<Deliverydocdetails> getDeliverydocdetails() {
        return deliverydocdetails;
    }

    public void setDeliverydocdetails(List<Deliverydocdetails> deliverydocdetails) {
        this.deliverydocdetails = deliverydocdetails;
    }

    /**
     * One delivery line. It points at an order detail by detail_id and carries a quantity.
     * unit_number and unit_id default to 1 unless the four-argument constructor or the setters
     * change them.
     */
    public static class Deliverydocdetails {
        private long detail_id;
        /**
         * The zero default survives only with the no-argument constructor. The two-argument and
         * four-argument constructors overwrite it with their argument, even a null one.
         */
        private BigDecimal quantity = BigDecimal.ZERO;
        private int unit_number = 1;
        private long unit_id = 1;

        public Deliverydocdetails(long detail_id, BigDecimal quantity) {
            this.detail_id = detail_id;
            this.quantity = quantity;
        }

        /**
         * unit_id arrives as an int and is widened to the long field, so any int value fits
         * without loss.
         */
        public Deliverydocdetails(long detail_id, BigDecimal quantity, int unit_number, int unit_id) {
            this.detail_id = detail_id;
            this.quantity = quantity;
            this.unit_number = unit_number;
            this.unit_id = unit_id;
        }

        public Deliverydocdetails() {
        }


        /**
         * The unit fields have setters but no getters here, so code in this class cannot read them
         * back.
         */
        public void setUnit_id(long unit_id) {
            this.unit_id = unit_id;
        }

        public void setUnit_number(int unit_number) {
            this.unit_number = unit_number;
        }

        public long getDetail_id() {
            return detail_id;
        }

        public void setDetail_id(long detail_id) {
            this.detail_id = detail_id;
        }

        public BigDecimal getQuantity() {
            return quantity;
        }

        public void setQuantity(BigDecimal quantity) {
            this.quantity = quantity;
        }
    }


}
