/*
 * Callbacks run before a summary update and after, receiving its results.
 */
package com.solriro.zennelia.module.base

import com.solriro.zennelia.domain.model.part3.page.LayoutPageResults

interface ISummaryHook {
    fun preSummaryUpdate()
    fun afterSummaryUpdate(results: LayoutPageResults)
}
