/*
 * Supplies a new, empty, mutable ShopcartColor list on each call.
 */
package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.domain.model.part2.base.ShopcartColor

internal val EmptyShopcartColors = { ArrayList<ShopcartColor>() }
