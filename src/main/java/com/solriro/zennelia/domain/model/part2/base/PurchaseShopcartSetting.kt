/*
 * Extends the shared cart settings with a purchase type that defaults to immediate.
 */
package com.solriro.zennelia.domain.model.part2.base

data class PurchaseShopcartSetting(
        var purchaseType: PurchaseType = PurchaseType.IMMEDIATE
) : BaseShopcartSetting()
