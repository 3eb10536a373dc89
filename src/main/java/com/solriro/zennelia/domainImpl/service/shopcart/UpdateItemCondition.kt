/*
 * Creates a new PriceDiscountCondition on each invocation.
 */
package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.domain.model.part1.product.PriceDiscountCondition

internal val UpdateItemCondition = { PriceDiscountCondition() }
