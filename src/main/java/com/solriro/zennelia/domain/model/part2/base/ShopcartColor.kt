/*
 * Parcelable color entry whose BigDecimal quantities and integer counts all start at zero, and
 * whose name falls back to unknown.
 */
package com.solriro.zennelia.domain.model.part2.base

import android.os.Parcelable

import com.solriro.zennelia.domain.model.part1.product.UnitPacking

import java.math.BigDecimal

import kotlinx.android.parcel.Parcelize

/**
 * colorId has no default, so every constructor call must pass it explicitly, even when the value
 * is null.
 */
@Parcelize
data class ShopcartColor(
    var sort: Int? = 0,
    var colorId: Int?,
    var name: String = "unknown",
    var quantity: BigDecimal = BigDecimal.ZERO,
    var storeQuantity: BigDecimal = BigDecimal.ZERO,
    var totalCount: Int = 0,
    var cartCount: Int = 0,
    var unitPackingId: Long? = null,
    var unitPacking: UnitPacking? = null
) : Parcelable
