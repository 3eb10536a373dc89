/*
 * Restricts cart page values to the four constants, and the check happens only in source.
 */
package com.solriro.zennelia.module.shopcart.base

import android.support.annotation.IntDef

@IntDef(Pager_Way, Pager_Product, Pager_Preview, Pager_Setting)
@Retention(
    AnnotationRetention.SOURCE
)
annotation class ShopcartPager
