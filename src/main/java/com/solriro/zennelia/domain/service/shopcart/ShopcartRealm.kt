/*
 * Declares a marker annotation for functions that is kept only in source and does not reach
 * compiled classes.
 */
package com.solriro.zennelia.domain.service.shopcart

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
annotation class ShopcartRealm
