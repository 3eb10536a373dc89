/*
 * Declares whether a screen supports filtering, along with its filter configuration, which may be
 * null.
 */
package com.solriro.zennelia.module.base

import com.solriro.zennelia.module.filter.FilterConfig

interface IFilterConfig {
    val isSupportFilter: Boolean
    val filterConfig: FilterConfig?
}
