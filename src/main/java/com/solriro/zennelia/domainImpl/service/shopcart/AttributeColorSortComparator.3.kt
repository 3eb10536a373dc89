package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.domain.model.part1.product.AttributeColor

import java.util.Comparator

class AttributeColorSortComparator<T> : Comparator<T> {

  /**
   * Both elements must be AttributeColor; they are ordered ascending by sort.
   */
  override fun compare(o1: T, o2: T): Int{
    return ((o1 as AttributeColor).sort.compareTo((o2 as AttributeColor).sort))
  }

}
