/*
 * Four dimension states; ordinal order is NONE, ONE, TWO, UnKnown.
 */
package com.solriro.zennelia.domain.model.part1.product

enum class ProductDimension {
    NONE,
    ONE,
    TWO,
    UnKnown,
}
