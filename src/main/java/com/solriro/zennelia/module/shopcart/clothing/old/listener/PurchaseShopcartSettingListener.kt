/*
 * Declares no members, so implementers take on only ShopcartSettingListener's contract.
 */
package com.solriro.zennelia.module.shopcart.clothing.old.listener

interface PurchaseShopcartSettingListener :
    com.solriro.zennelia.module.shopcart.clothing.old.listener.ShopcartSettingListener {

}
