/*
 * Transfer-factory variant of the shopcart order preview listener; it declares nothing new.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.transfer

import com.solriro.zennelia.module.shopcart.clothing.old.listener.ShopcartOrderPreviewListener

interface TransferShopcartOrderPreviewListener : ShopcartOrderPreviewListener {
}
