/*
 * Marks the start and end of a refresh, so calls should come in pairs.
 */
package com.solriro.zennelia.module.shopcart.base

interface RefreshEnable {
    fun startRefresh()

    fun endRefresh()
}
