/*
 * Search behaviour for a refresh fragment: a flag for showing the search view, and a search
 * action.
 */
package com.solriro.zennelia.module.base

interface ISearchHook {
    fun setShowSearchView(showSearchView: Boolean)
    fun search(fragment: BaseRefreshFragment<*, *>)
}
