/*
 * Purchase shopcart service type; it inherits IShopcartService for T unchanged.
 */
package com.solriro.zennelia.domain.service.shopcart

interface BasePurchaseShopcartService<T> : IShopcartService<T>
