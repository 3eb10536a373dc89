/*
 * Inventory-specific alias of the old order-preview listener, declaring no extra members.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.inventory

import com.solriro.zennelia.module.shopcart.clothing.old.listener.ShopcartOrderPreviewListener

interface InventoryShopcartOrderPreviewListener : ShopcartOrderPreviewListener
