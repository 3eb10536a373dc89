/*
 * Stores the six values of a ShipOrderStatusModel and hands them back unchanged. It has no
 * setters, so the full constructor is the only way to fill it.
 */
package com.solriro.zennelia.module.order.shipping;

public class ShipOrderStatusModelImpl implements ShipOrderStatusModel {
    private String shipOrderStatus;
    private String logisticsCompany;
    private String carriageBear;
    private String carriageMoney;
    private String buttonCopyWriting;
    /**
     * Raw Class of the screen that the action button opens, or null when there is none.
     */
    private Class clazz;

    /**
     * Leaves every field null, so each getter returns null.
     */
    public ShipOrderStatusModelImpl() {
    }

    /**
     * Arguments are stored without checks, and clazz may be null, as in the shipped state built by
     * ShipOrderStatusModelGen.
     */
    public ShipOrderStatusModelImpl(String shipOrderStatus, String logisticsCompany, String carriageBear, String carriageMoney, String buttonCopyWriting, Class clazz) {
        this.shipOrderStatus = shipOrderStatus;
        this.logisticsCompany = logisticsCompany;
        this.carriageBear = carriageBear;
        this.carriageMoney = carriageMoney;
        this.buttonCopyWriting = buttonCopyWriting;
        this.clazz = clazz;
    }

    @Override
    public String getShipOrderStatus() {
        return shipOrderStatus;
    }

    @Override
    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    @Override
    public String getCarriageBear() {
        return carriageBear;
    }

    @Override
    public String getCarriageMoney() {
        return carriageMoney;
    }

    @Override
    public String getButtonCopyWriting() {
        return buttonCopyWriting;
    }
    @Override
    public Class getClazz(){
        return clazz;
    }
}
