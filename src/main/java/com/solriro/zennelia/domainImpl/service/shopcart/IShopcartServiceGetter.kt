/*
 * Lets a holder expose its shopcart service, whatever cart type it uses.
 */
package com.solriro.zennelia.domainImpl.service.shopcart

import com.solriro.zennelia.domain.service.shopcart.IShopcartService

interface IShopcartServiceGetter {
    val shopcartService: IShopcartService<*>
}
