/*
 * Mutable value pairing a barcode string with two sku attribute type ids. The constructor sets all
 * three values and the setters can replace them; Product and ProductDetail keep lists of these.
 */
package com.solriro.zennelia.domain.model.part1.product;

public class BarCode {

    private String barcode;

    /**
     * Boxed Long, so null is accepted; the constructor stores whatever it is given without checks.
     */
    private Long skuattributetype1_id;

    private Long skuattributetype2_id;

    public BarCode(String barcode, Long skuattributetype1_id, Long skuattributetype2_id){
        this.barcode = barcode;
        this.skuattributetype1_id = skuattributetype1_id;
        this.skuattributetype2_id = skuattributetype2_id;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public Long getSkuattributetype1_id() {
        return skuattributetype1_id;
    }

    public void setSkuattributetype1_id(Long skuattributetype1_id) {
        this.skuattributetype1_id = skuattributetype1_id;
    }

    public Long getSkuattributetype2_id() {
        return skuattributetype2_id;
    }

    public void setSkuattributetype2_id(Long skuattributetype2_id) {
        this.skuattributetype2_id = skuattributetype2_id;
    }
}
