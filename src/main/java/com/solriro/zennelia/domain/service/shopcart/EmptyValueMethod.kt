package com.solriro.zennelia.domain.service.shopcart

/**
 * 规格总量裁剪方式，在已经含有规格明细的情况下判定
 */
enum class EmptyValueMethod(val code: Int) {
    /**
     * 不操作
     */
    EVMethodNothing(0),
    /**
     * 固定值
     */
    EVMethodValue(1),
    /**
     * 百分比
     */
    EVMethodPercent(2),
}
