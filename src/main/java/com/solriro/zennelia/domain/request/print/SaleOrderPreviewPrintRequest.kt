/*
 * Pairs BasePrintRequest's round and printer serial with a SaleOrderPreview document, null until
 * set.
 */
package com.solriro.zennelia.domain.request.print

class SaleOrderPreviewPrintRequest(round: Int, printer_sn: String?) : BasePrintRequest(round, printer_sn) {
    var doc: SaleOrderPreview? = null
}
