/*
 * Transfer-factory variant of the shopcart activity listener; it adds no members.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.transfer

import com.solriro.zennelia.module.shopcart.clothing.old.listener.ShopcartActivityListener

interface TransferShopcartActivityListener : ShopcartActivityListener{
}
