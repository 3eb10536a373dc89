/*
 * Specializes OrderProduct to ShipOrderSku items and adds nothing else.
 */
package com.solriro.zennelia.domain.model.part3.order.shiporder;

import com.solriro.zennelia.domain.model.part3.order.OrderProduct;

public class ShipOrderProduct extends OrderProduct<ShipOrderSku>{
}
