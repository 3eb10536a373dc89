/*
 * Product line of an inventory order: it uses OrderProduct with InventoryOrderSku as the SKU type
 * and adds nothing of its own.
 */
package com.solriro.zennelia.domain.model.part3.order.inventory;

import com.solriro.zennelia.domain.model.part3.order.OrderProduct;

public class InventoryOrderProduct extends OrderProduct<InventoryOrderSku> {
}
