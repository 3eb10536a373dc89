/*
 * Purchase price kinds coded 1 and 2; no constant has code 0.
 */
package com.solriro.zennelia.domain.model.part1.product

/**
 * 进价类型
 */
enum class PurchasePriceType(val code: Int) {
    StandardPurchase(1),
    PurchaseHistory(2),
}
