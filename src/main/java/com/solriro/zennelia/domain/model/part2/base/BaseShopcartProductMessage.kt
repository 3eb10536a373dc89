/*
 * Empty open class; it declares no state but can be subclassed.
 */
package com.solriro.zennelia.domain.model.part2.base

open class BaseShopcartProductMessage
