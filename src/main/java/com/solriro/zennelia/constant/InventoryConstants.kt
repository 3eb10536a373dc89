/*
 * Holds a shared compile-time constant, UN_KNOWN, whose value is a single dash.
 */
package com.solriro.zennelia.constant

interface InventoryConstants{
    companion object {
        const val UN_KNOWN: String = "-"
    }
}
