/*
 * Holds a ViewPager and applies no change to pages as they scroll.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.sale.clothing

import android.support.v4.view.ViewPager
import android.view.View

class ShopcartTransformer(var viewPager: ViewPager) : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
    }


}
