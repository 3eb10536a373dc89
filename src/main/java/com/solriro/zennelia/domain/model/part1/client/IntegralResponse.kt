/*
 * Pairs a summary value string with its list of points records.
 */
package com.solriro.zennelia.domain.model.part1.client

data class IntegralResponse(val summaryValue: String, val integralDataList: List<IntegralData>)
