/*
 * Declares no members, so implementers take on only ShopcartOrderPreviewListener's contract.
 */
package com.solriro.zennelia.module.shopcart.clothing.old.listener

interface PurchaseShopcartOrderPreviewListener : ShopcartOrderPreviewListener {
}
