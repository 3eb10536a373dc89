package com.solriro.zennelia.pay.domain.request;

/**
 * Asks for the state of the pay order behind a shown QR code, with the amount and wallet it was
 * made for.
 */
public class QrCodePayRequest {
    private String order_id;
    private String fee;
    private int pay_type;

    public QrCodePayRequest(String orderId) {
        this.order_id = orderId;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }
}
