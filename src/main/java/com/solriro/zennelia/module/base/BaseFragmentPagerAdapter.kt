/*
 * Fragment pager adapter over a given fragment list and optional titles. A null list counts as
 * empty, and a position past the end gives null for the fragment and an empty title.
 */
package com.solriro.zennelia.module.base

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

class BaseFragmentPagerAdapter(
    fm: FragmentManager,
    private var fragments: List<Fragment>?,
    private var pageTitles: List<CharSequence>?
) :
    FragmentPagerAdapter(fm) {

    /**
     * 当前页面总数
     */
    override fun getCount(): Int {
        return if (fragments != null) fragments!!.size else 0
    }

    /**
     * 返回当前fragment
     */
    override fun getItem(position: Int): Fragment? {
        // Example: with 3 fragments, position 3 fails the size check and returns null instead of
        // throwing.
        return if (fragments != null && fragments!!.size > position) fragments!![position] else null
    }

    /**
     * 获取当前的标题
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return if (pageTitles != null && pageTitles!!.size > position) pageTitles!![position] else ""
    }

}
