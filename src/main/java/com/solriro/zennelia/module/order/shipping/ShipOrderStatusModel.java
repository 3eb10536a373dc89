/*
 * Supplies the display texts for a shipping order's status, together with the screen class that
 * its action button opens, if any.
 */
package com.solriro.zennelia.module.order.shipping;

public interface ShipOrderStatusModel {
    String getShipOrderStatus();

    String getLogisticsCompany();

    String getCarriageBear();

    String getCarriageMoney();

    String getButtonCopyWriting();

    /**
     * Can be null, meaning the button has no screen to open.
     */
    Class getClazz();
}
