/*
 * There are two fixed constants, so Sale has ordinal zero and Price has ordinal one.
 */
package com.solriro.zennelia.ui.widget.logic

/**
 *选择项的类型：销售、价格
 */
enum class SelectItemType {
    Sale, Price
}
