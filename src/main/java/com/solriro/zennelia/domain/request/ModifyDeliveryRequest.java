/*
 * Holds edits to a delivery's shipping details: carrier id, postage, who pays the postage, whether
 * it is paid, and the tracking number. Every field is a String, including ids, amounts and 0/1
 * flags, so the caller formats each value as text. Any field left unset stays null.
 */
package com.solriro.zennelia.domain.request;

public class ModifyDeliveryRequest {
    private String transportway_id;// 快递公司ID
    /**
     * Unlike the Integer postage in CreateDeliveryRequest, this String can carry a decimal amount
     * such as "12.50".
     */
    private String transport_fee;// 邮费
    private String transport_fee_payer;// 邮费出资方 1=本店， 0=买家
    private String transport_fee_pay_way;// 	邮费付款状态 1=是, 0=否
    /**
     * There is no constructor with arguments, so the tracking number is set only through its
     * setter.
     */
    private String transportway_number;// 快递单号

    public String getTransportway_id() {
        return transportway_id;
    }

    public void setTransportway_id(String transportway_id) {
        this.transportway_id = transportway_id;
    }


    public String getTransport_fee() {
        return transport_fee;
    }

    public void setTransport_fee(String transport_fee) {
        this.transport_fee = transport_fee;
    }


    public String getTransport_fee_payer() {
        return transport_fee_payer;
    }

    public void setTransport_fee_payer(String transport_fee_payer) {
        this.transport_fee_payer = transport_fee_payer;
    }


    public String getTransport_fee_pay_way() {
        return transport_fee_pay_way;
    }

    public void setTransport_fee_pay_way(String transport_fee_pay_way) {
        this.transport_fee_pay_way = transport_fee_pay_way;
    }

    public String getTransportway_number() {
        return transportway_number;
    }

    public void setTransportway_number(String transportway_number) {
        this.transportway_number = transportway_number;
    }


}
