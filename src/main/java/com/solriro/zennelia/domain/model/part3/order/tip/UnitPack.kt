/*
 * Mutable unit holder with id, number and name, each defaulting to null.
 */
package com.solriro.zennelia.domain.model.part3.order.tip

data class UnitPack(var unitId: Long? = null, var unitNum: Double? = null, var unitName: String? = null)
