/*
 * Mutable holder for the inputs to create a ship order: a reference string, a document number, the
 * per-SKU shipping lines and an address id. It does no validation, so callers must fill each field
 * through its setter before reading it.
 */
package com.solriro.zennelia.domain.model.part3.order.shiporder;

import java.util.List;

public class CreateShipOrderParameterAssemble {
    private String itemRef; //客户id
    private String doc_number;
    /**
     * Stored and returned by reference, so changes a caller makes to this list through the getter
     * also show up in this object.
     */
    private List<ShippingOrderProduct> shipOrderParameters;
    private Long addressId;

    public String getItemRef() {
        return itemRef;
    }

    public void setItemRef(String itemRef) {
        this.itemRef = itemRef;
    }

    public String getDoc_number() {
        return doc_number;
    }

    public void setDoc_number(String doc_number) {
        this.doc_number = doc_number;
    }

    public List<ShippingOrderProduct> getShipOrderParameters() {
        return shipOrderParameters;
    }

    public void setShipOrderParameters(List<ShippingOrderProduct> shipOrderParameters) {
        this.shipOrderParameters = shipOrderParameters;
    }

    public Long getAddressId() {
        return addressId;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }
}
