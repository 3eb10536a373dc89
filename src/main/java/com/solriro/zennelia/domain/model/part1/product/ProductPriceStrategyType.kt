/*
 * Strategy kinds carrying no integer code, unlike the price-type enums.
 */
package com.solriro.zennelia.domain.model.part1.product

enum class ProductPriceStrategyType {
    WITHOUT,
    SHOP,
    UNIT,

    /**
     * 阶梯数量
     */
    QUANTITY_RANGE,

    COLOR
}
