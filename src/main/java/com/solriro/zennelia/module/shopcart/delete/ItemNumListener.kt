/*
 * Callback that a listener implements to refresh its item count.
 */
package com.solriro.zennelia.module.shopcart.delete

interface ItemNumListener {
    fun updateItemNum()
}
