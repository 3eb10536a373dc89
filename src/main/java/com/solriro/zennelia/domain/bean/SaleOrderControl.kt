/*
 * Mutable sale-order settings: two flags plus Debt and Stock sub-settings, all nullable.
 */
package com.solriro.zennelia.domain.bean

class SaleOrderControl {
    var switch: Boolean? = null
    var forbid: Boolean? = null
    var debt: Debt? = null
    var stock: Stock? = null
}
