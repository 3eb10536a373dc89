/*
 * Product line for transfer orders; it extends OrderProduct without a type argument and adds
 * nothing.
 */
package com.solriro.zennelia.domain.model.part3.order.transfer;

import com.solriro.zennelia.domain.model.part3.order.OrderProduct;

public class TransferOrderProduct extends OrderProduct {
}
