/*
 * Source-retained marker annotation, discarded at compile time and absent at runtime.
 */
package com.solriro.zennelia.domain.service.shopcart

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class DocType
