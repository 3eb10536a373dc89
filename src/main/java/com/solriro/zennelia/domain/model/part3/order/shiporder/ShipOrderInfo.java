/*
 * Data holder for one ship order: its id and number, the client address, a status object, the
 * product lines, the operation records, a delivery-modification request and the owner's id and
 * name. It has no logic. Each getter returns the field exactly as last set, and object and list
 * fields are kept by reference rather than copied, so callers share them with this instance.
 */
package com.solriro.zennelia.domain.model.part3.order.shiporder;

import com.solriro.zennelia.domain.model.part1.client.ClientAddress;
import com.solriro.zennelia.domain.model.part3.order.OrderOperate;
import com.solriro.zennelia.domain.request.ModifyDeliveryRequest;

import java.util.List;

public class ShipOrderInfo {
    /**
     * Primitive long, so an unset id reads as 0 rather than null; ownerId behaves the same way.
     */
    private long id;
    private ClientAddress clientAddress;
    private String number;
    /**
     * Shipment, logistics and carriage-payment state live in this separate object, whose int
     * fields take the constants declared in ShipOrderStatusInfo. It is null until set.
     */
    private ShipOrderStatusInfo shipOrderStatusInfo;
    private List<ShipOrderProduct> shipOrderProducts;
    private List<OrderOperate> operatingRecords;
    /**
     * Holds a ModifyDeliveryRequest instance as given; nothing in this class builds, checks or
     * copies it.
     */
    private ModifyDeliveryRequest modifyConfig;
    private long ownerId;
    private String ownerName;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public ClientAddress getClientAddress() {
        return clientAddress;
    }

    public void setClientAddress(ClientAddress clientAddress) {
        this.clientAddress = clientAddress;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public ShipOrderStatusInfo getShipOrderStatusInfo() {
        return shipOrderStatusInfo;
    }

    public void setShipOrderStatusInfo(ShipOrderStatusInfo shipOrderStatusInfo) {
        this.shipOrderStatusInfo = shipOrderStatusInfo;
    }

    public List<ShipOrderProduct> getShipOrderProducts() {
        return shipOrderProducts;
    }

    public void setShipOrderProducts(List<ShipOrderProduct> shipOrderProducts) {
        this.shipOrderProducts = shipOrderProducts;
    }

    public List<OrderOperate> getOperatingRecords() {
        return operatingRecords;
    }

    public void setOperatingRecords(List<OrderOperate> operatingRecords) {
        this.operatingRecords = operatingRecords;
    }

    public ModifyDeliveryRequest getModifyConfig() {
        return modifyConfig;
    }

    public void setModifyConfig(ModifyDeliveryRequest modifyConfig) {
        this.modifyConfig = modifyConfig;
    }

    public long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(long ownerId) {
        this.ownerId = ownerId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }
}
