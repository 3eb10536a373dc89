/*
 * Transfer-factory variant of the shopcart setting listener, declaring no members of its own.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.transfer

import com.solriro.zennelia.module.shopcart.clothing.old.listener.ShopcartSettingListener

interface TransferShopcartSettingListener : ShopcartSettingListener {
}
