/*
 * A single operation for components that can load their data again.
 */
package com.solriro.zennelia.module.shopcart.base

interface ReloadEnable {
    fun reload()
}
