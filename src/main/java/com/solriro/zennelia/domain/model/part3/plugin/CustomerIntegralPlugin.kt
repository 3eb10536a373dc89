/*
 * Plugin that adds an enable flag and a BigDecimal integral amount to its key.
 */
package com.solriro.zennelia.domain.model.part3.plugin

import java.math.BigDecimal

class CustomerIntegralPlugin(
        key: String,
        val enable: Boolean,
        val integral: BigDecimal
) : Plugin(key)
