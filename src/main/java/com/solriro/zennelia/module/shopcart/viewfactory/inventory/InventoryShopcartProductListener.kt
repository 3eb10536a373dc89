/*
 * Inventory product listener that adds a way to refresh the product list.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.inventory

import com.solriro.zennelia.module.shopcart.clothing.old.listener.ShopcartProductListener

interface InventoryShopcartProductListener: ShopcartProductListener {

    /**
     * 刷新货品列表
     */
    fun notifyDataSetChanged()
}
