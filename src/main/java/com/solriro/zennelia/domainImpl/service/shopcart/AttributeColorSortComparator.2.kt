package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.domain.model.part1.product.AttributeColor
import kotlin.comparisons.compareValues

/**
 * Both sides are cast, so comparing anything that is not an AttributeColor throws
 * ClassCastException.
 */
class AttributeColorSortComparator<T> : Comparator<T> {
    override fun compare(o: T, o1: T): Int = compareValues((o as AttributeColor).sort, (o1 as AttributeColor).sort)
}
