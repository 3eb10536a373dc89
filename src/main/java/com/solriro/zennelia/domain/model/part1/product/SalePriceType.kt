/*
 * Sale price kinds coded 1 through 3; no constant has code 0.
 */
package com.solriro.zennelia.domain.model.part1.product

/**
 * 售价类型
 */
enum class SalePriceType(val code:Int) {
    StandardSale(1),
    Level(2),
    SaleHistory(3),
}
