/*
 * Sale counterpart of the purchase pay message, carrying optional sale cart settings.
 */
package com.solriro.zennelia.domain.model.part2.base

class SaleShopcartPayMessage(
    var shopcartSetting: SaleShopcartSetting? = null
) : BaseShopcartPayMessage() {
}
