/*
 * State-saving fragment pager adapter over a fragment list with optional titles. It reports every
 * page as changed, so notifyDataSetChanged rebuilds all pages. Null lists count as empty.
 */
package com.solriro.zennelia.module.base

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.view.PagerAdapter

class BaseUpdatableStatePagerAdapter(
    fm: FragmentManager,
    private var fragments: List<Fragment>?,
    private var pageTitles: List<CharSequence>?
) :
    UpdatableFragmentStatePagerAdapter(fm) {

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
        return if (fragments != null && fragments!!.size > position) fragments!![position] else null
    }

    /**
     * 获取当前的标题
     */
    override fun getPageTitle(position: Int): CharSequence? {
        // A missing list or an out-of-range position gives an empty title.
        return if (pageTitles != null && pageTitles?.size!! > position) pageTitles?.get(position) else ""
    }

    /**
     * [.notifyDataSetChanged]后调用{@link #getItemPosition(Object)} object)}方法对所有与前子级表匹配的子级调用，数据源更改后。
     * 如果视图的结构已更改，则需要强制重做当前主视图 ie：using [.POSITION_NONE] for [.getItemPosition(Object)]
     * 与[.notifyDataSetChanged]重置所有视图的呈现立场。
     * 当数据集发生更改但基于以下条件保留相同的对象/页面时，可以提高性能 标识。
     */
    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE for every page makes the pager destroy and re-create each page after
        // notifyDataSetChanged. Replaced fragments therefore appear, at the cost of also
        // rebuilding unchanged ones.
        return PagerAdapter.POSITION_NONE
    }
}
