/*
 * Compares two values as AttributeColor by their sort field, in ascending order, whatever the
 * declared type T.
 */
package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.domain.model.part1.product.AttributeColor

/**
 * 按 AttributeColor 的 sort 值升序比较
 */
class AttributeColorSortComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int {
        // Both arguments are cast, so any element that is not an AttributeColor throws
        // ClassCastException.
        return compareValues((first as AttributeColor).sort, (second as AttributeColor).sort)
    }
}
