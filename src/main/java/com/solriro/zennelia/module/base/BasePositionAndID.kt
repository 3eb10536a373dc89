/*
 * Parcelable holder of a config id, a record id and a list position, carried by list update and
 * delete events.
 */
package com.solriro.zennelia.module.base

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class BasePositionAndID(val configId: Int, val id: Long, val position: Int) : Parcelable
