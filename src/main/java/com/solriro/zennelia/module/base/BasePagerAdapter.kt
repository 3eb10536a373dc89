/*
 * Pager adapter that pages through prebuilt views. It adds a view to the container when the page
 * is instantiated and removes it when destroyed. Optional titles fall back to an empty string.
 */
package com.solriro.zennelia.module.base

import android.support.v4.view.PagerAdapter
import android.view.View
import android.view.ViewGroup

class BasePagerAdapter : PagerAdapter {

    private var mTitles: List<CharSequence>? = null
    private var views: List<View>?

    constructor(views: List<View>?) {
        this.views = views
    }

    constructor(views: List<View>?, titles: List<CharSequence>?) : this(views) {
        this.mTitles = titles
    }

    override fun getCount(): Int {
        return views?.size ?: 0
    }

    override fun isViewFromObject(view: View, o: Any): Boolean {
        // The identity check works because instantiateItem returns the page view itself as its
        // key.
        return view === o
    }

    override fun destroyItem(container: ViewGroup, position: Int, o: Any) {
        // With a null list the count is 0, so the pager never calls this; otherwise the position
        // is within the list.
        container.removeView(this.views!![position])
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        container.addView(this.views!![position])
        return this.views!![position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return if (mTitles != null && mTitles!!.size > position) mTitles!![position] else ""
    }

}
