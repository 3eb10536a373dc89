/*
 * Binds OrderProduct to SaleOrderSku, typing its SKU lines for sale orders.
 */
package com.solriro.zennelia.domain.model.part3.order.sale;

import com.solriro.zennelia.domain.model.part3.order.OrderProduct;

public class SaleOrderProduct extends OrderProduct<SaleOrderSku> {
}
