/*
 * Two ways to express an empty value, each with a label and unit.
 */
package com.solriro.zennelia.domain.model.part2.base

enum class EmptyType(val title:String, val unit:String) {
    /**
     * 绝对值
     */
    ABSOLUTE("绝对值","/卷"),


    /**
     * 百分比
     */
    PERCENTAGE("百分比","%")
}
