/*
 * Binds OrderProduct to PurchaseOrderSku, typing its SKU lines for purchase orders.
 */
package com.solriro.zennelia.domain.model.part3.order.purchase;

import com.solriro.zennelia.domain.model.part3.order.OrderProduct;

public class PurchaseOrderProduct extends OrderProduct<PurchaseOrderSku> {
}
