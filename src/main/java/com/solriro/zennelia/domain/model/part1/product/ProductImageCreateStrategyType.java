/*
 * Chooses whether created images belong to the product or to a single sku.
 */
package com.solriro.zennelia.domain.model.part1.product;

public enum ProductImageCreateStrategyType {
    /**
     * 商品图片
     */
    PRODUCT,
    /**
     * sku图片
     */
    SKU
}
