/*
 * Transfer-factory variant of the shopcart product listener, declaring no members of its own.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.transfer

import com.solriro.zennelia.module.shopcart.clothing.old.listener.ShopcartProductListener

interface TransferShopcartProductListener : ShopcartProductListener {
}
