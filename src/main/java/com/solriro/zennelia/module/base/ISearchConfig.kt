/*
 * Declares whether search is supported, along with a non-null search configuration.
 */
package com.solriro.zennelia.module.base

interface ISearchConfig {
    val isSupportSearch: Boolean
    val searchConfig: SearchConfig
}
