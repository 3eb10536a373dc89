/*
 * Creates a new, empty ArrayList of ShopcartColor on each call, serving as a no-argument list
 * factory.
 */
package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.domain.model.part2.base.ShopcartColor

internal object ShopcartProductCountShopcartColors : () -> ArrayList<ShopcartColor> {
  override fun invoke(): ArrayList<ShopcartColor> {
    return ArrayList<ShopcartColor>()
  }
}
