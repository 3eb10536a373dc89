/*
 * Zero-argument factory that returns a new, empty ArrayList of ShopcartColor on every call, so
 * callers never share one list.
 */
package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.domain.model.part2.base.ShopcartColor

/**
 * 购物车颜色初始化器
 */
internal object ShopcartColorsInitializer : Function0<ArrayList<ShopcartColor>> {
    override fun invoke(): ArrayList<ShopcartColor> {
        return arrayListOf()
    }
}
