/*
 * Pairs the round and printer serial passed on to BasePrintRequest with a nested purchase-order
 * document held in doc.
 */
package com.solriro.zennelia.domain.request.print

import com.solriro.zennelia.domain.request.PurchaseSkuRequest

class PurchaseOrderPreviewPrintRequest(round: Int, printer_sn: String?) : BasePrintRequest(round, printer_sn) {
    var doc: PurchaseOrderPreview? = null

    class PurchaseOrderPreview {
        /**
         * delivery_way starts at 0, and the ids, tags, lines and remark stay null until set.
         */
        var delivery_way = 0
        var doctag_ids: List<Long>? = null
        var purchaseorderskus: List<PurchaseSkuRequest>? = null
        var remark: String? = null
        var supplier_id: Long? = null
        var warehouse_id: Long? = null
    }
}
