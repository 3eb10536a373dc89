/*
 * Holds the fields of a sale-order document, as carried in SaleOrderPreviewPrintRequest.doc.
 */
package com.solriro.zennelia.domain.request.print

import com.solriro.zennelia.domain.request.SaleSkuRequest

class SaleOrderPreview {
    /**
     * Only address_id is a nullable id; customer, seller and warehouse ids start at 0.
     */
    var address_id: Long? = null
    var customer_id = 0L
    var delivery_way = 0
    var doctag_ids: List<Long>? = null
    var remark: String? = null
    var salesorderskus: List<SaleSkuRequest>? = null
    var seller_id = 0L
    var warehouse_id = 0L
}
