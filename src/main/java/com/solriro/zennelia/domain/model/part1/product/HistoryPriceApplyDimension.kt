/*
 * Each constant carries the string key for its history-price dimension.
 */
package com.solriro.zennelia.domain.model.part1.product

enum class HistoryPriceApplyDimension(val key: String) {
    Product("item"),//商品
    Color("skuattributetype_1"),//颜色
    Sku("skuattributetype_2"),//颜色+尺寸
}
