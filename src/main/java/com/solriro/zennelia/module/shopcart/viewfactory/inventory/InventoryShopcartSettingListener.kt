/*
 * Inventory-specific settings listener that inherits the old one unchanged and adds no members.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.inventory

import com.solriro.zennelia.module.shopcart.clothing.old.listener.ShopcartSettingListener

interface InventoryShopcartSettingListener : ShopcartSettingListener
