/*
 * A Parcelable pair of ints, title and type, that the fragment receives through the PARAMS_INPUT
 * argument. Its type is the adjustment kind sent with the request.
 */
package com.solriro.zennelia.module.client.detail.integral

import android.os.Parcel
import android.os.Parcelable

data class AdjustIntegralValue(val title: Int,
                               val type: Int) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them; changing one order without the
     * other swaps title and type.
     */
    constructor(source: Parcel) : this(source.readInt(), source.readInt())

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(title)
        dest.writeInt(type)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdjustIntegralValue> = object : Parcelable.Creator<AdjustIntegralValue> {
            override fun createFromParcel(source: Parcel): AdjustIntegralValue = AdjustIntegralValue(source)
            override fun newArray(size: Int): Array<AdjustIntegralValue?> = arrayOfNulls(size)
        }
    }
}
