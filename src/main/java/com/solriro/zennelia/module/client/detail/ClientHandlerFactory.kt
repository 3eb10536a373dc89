/*
 * Returns CustomerHandler when client.isCustomer is true and SupplierHandler otherwise, so every
 * client maps to exactly one of these two handlers.
 */
package com.solriro.zennelia.module.client.detail

import com.solriro.zennelia.domain.model.part1.client.Client

class ClientHandlerFactory {
    companion object {
        fun getClientHandler(activity: ClientDetailActivity, client: Client): ClientDetailBaseHandler {
            return if (client.isCustomer) CustomerHandler(activity, client) else SupplierHandler(activity, client)
        }
    }
}
