/*
 * Zero-argument factory that returns a new, empty LinkedHashMap from a Long product id to a
 * MutableTuple2<String, Double>, keeping entries in insertion order.
 */
package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.common.tuple.MutableTuple2

/**
 *      预览 产品Id -> 单位-数量 初始器
 */
internal object PreviewProductUnitQuantityMapInitializer : Function0<LinkedHashMap<Long, MutableTuple2<String, Double>>>{
    override fun invoke(): LinkedHashMap<Long, MutableTuple2<String, Double>> {
        return linkedMapOf()
    }
}
