/*
 * A single operation for components that can reset their contents.
 */
package com.solriro.zennelia.module.shopcart.base

interface ClearEnable {
    fun clear()
}
