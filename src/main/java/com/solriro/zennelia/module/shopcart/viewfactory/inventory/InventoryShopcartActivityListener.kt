/*
 * Inventory-specific name for the old shopcart activity listener; it adds nothing.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.inventory

import com.solriro.zennelia.module.shopcart.clothing.old.listener.ShopcartActivityListener

interface InventoryShopcartActivityListener : ShopcartActivityListener
