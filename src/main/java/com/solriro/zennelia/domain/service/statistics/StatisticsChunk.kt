/*
 * Immutable holder for one statistics entry; all four fields may be null.
 */
package com.solriro.zennelia.domain.service.statistics

data class StatisticsChunk(
    val title: String?,
    val value: String?,
    val percent: String?,
    val unitName: String?
)
