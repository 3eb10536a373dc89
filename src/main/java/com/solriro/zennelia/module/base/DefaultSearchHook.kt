/*
 * No-op search hook: it stores the show-search flag, but search does nothing.
 */
package com.solriro.zennelia.module.base

class DefaultSearchHook : ISearchHook {

    private var isShowSearchView = false

    override fun setShowSearchView(showSearchView: Boolean) {
        isShowSearchView = showSearchView
    }

    override fun search(fragment: BaseRefreshFragment<*, *>) {

    }
}
