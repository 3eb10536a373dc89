package com.solriro.zennelia.domain.model.part1.product

/**
 * Price kinds with integer codes 0 to 4, one per constant.
 */
enum class PriceType(val code: Int) {
    StandardSalePrice(0),

    StandardPurchasePrice(1),

    LevelPrice(2),

    HistoryPrice(3),

    CustomPrice(4)
}
