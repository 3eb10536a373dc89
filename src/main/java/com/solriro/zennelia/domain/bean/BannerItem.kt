/*
 * Banner record with all fields nullable; Gson fills bannerImg and displayPlace from the
 * banner_img and display_place keys, and other fields by name.
 */
package com.solriro.zennelia.domain.bean

import android.graphics.Bitmap
import com.google.gson.annotations.SerializedName

/**
 * Only bannerImgBitmap is a var, so the image can be assigned after the item is built.
 */
data class BannerItem(
    val id: Int?,
    val show: Int?,
    val click: Int?,
    val key: String?,
    val url: String?,
    val title: String?,
    @SerializedName("banner_img")
    val bannerImg: String?,
    var bannerImgBitmap: Bitmap?,
    @SerializedName("display_place")
    val displayPlace: String?,
    val buttons: List<Buttons>?
)
