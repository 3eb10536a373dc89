/*
 * Holds a search-bar layout resource. The @JvmStatic factory returns one using layout_main_search.
 */
package com.solriro.zennelia.module.base

import android.support.annotation.LayoutRes
import com.solriro.zennelia.R

/**
 * 用于配置默认搜索框的样式
 */
class SearchConfig(
        @field:LayoutRes
        val layoutId: Int
) {
    companion object {

        @JvmStatic
        fun getDefaultSearchConfig(): SearchConfig {
            return SearchConfig(R.layout.layout_main_search)
        }

    }

}
