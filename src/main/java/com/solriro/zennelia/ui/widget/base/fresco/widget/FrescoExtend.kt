/*
 * Extension functions on SimpleDraweeView that build Fresco image requests, attach controllers and
 * set corner rounding. Loading runs from a loadView overload through getImageRequest and
 * getImageRequestBuilder, which applies resize options read through an IFrescoImpl wrapper, into
 * setController, which builds the controller and installs it on the view. Each rounding helper
 * replaces the hierarchy's rounding params outright, so the last call wins.
 */
package com.solriro.zennelia.ui.widget.base.fresco.widget

import android.content.res.Resources
import android.net.Uri

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.zhihu.matisse.fresco.widget.IFrescoImpl

/**
 * Each call constructs a new IFrescoImpl around this view; nothing is cached in this file.
 */
fun SimpleDraweeView.getImpl(): IFrescoImpl {
    return IFrescoImpl(this)
}

/**
 * Returns without touching the view when request is null. Both branches autoplay animations, but
 * only the branch without a low-res request enables tap-to-retry; with one, Fresco shows the
 * low-res image until the main one arrives.
 */
fun SimpleDraweeView.setController(request: ImageRequest?, lowRequest: ImageRequest?) {
    if (request == null) return
    val controller = if (lowRequest != null)
        Fresco.newDraweeControllerBuilder().setImageRequest(request).setLowResImageRequest(lowRequest).setAutoPlayAnimations(true).setOldController(controller).build()
    else
        Fresco.newDraweeControllerBuilder().setImageRequest(request).setAutoPlayAnimations(true).setTapToRetryEnabled(true).setOldController(controller).build()
    // Resolves to the view's own setController(DraweeController), not this extension, because the
    // argument is a built controller.
    setController(controller)
}

/**
 * A null url is parsed from an empty string, so a request is still returned even when there is
 * nothing to load.
 */
fun SimpleDraweeView.getImageRequest(url: String?): ImageRequest {
    return getImageRequest(Uri.parse(url ?: ""))
}

fun SimpleDraweeView.getImageRequest(uri: Uri?): ImageRequest {
    return getImageRequestBuilder(uri ?: Uri.EMPTY).build()
}


/**
 * Shared by every request built here: local thumbnail previews on, resize options taken from
 * IFrescoImpl, FULL_FETCH as lowest level so network fetches are allowed, and progressive
 * rendering off. Callers may add settings before build().
 */
fun SimpleDraweeView.getImageRequestBuilder(uri: Uri?): ImageRequestBuilder {
    return ImageRequestBuilder.newBuilderWithSource(uri ?: Uri.EMPTY)
            .setLocalThumbnailPreviewsEnabled(true)
            .setResizeOptions(getImpl().getResizeOptions())
            .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
            .setProgressiveRenderingEnabled(false)
}

/**
 * Stored through IFrescoImpl; getImageRequestBuilder reads them back with getResizeOptions.
 */
fun SimpleDraweeView.setResizeOptions(resizeOptions: ResizeOptions) {
    getImpl().setResizeOptions(resizeOptions)
}

/**
 * Unlike the String? overload of getImageRequest, url here is non-null and parsed as given.
 */
fun SimpleDraweeView.getImageRequestBuilder(url: String): ImageRequestBuilder {
    return getImageRequestBuilder(Uri.parse(url))
}

/**
 * A defaultResID of 0 leaves the current placeholder; an unknown id is printed and the load still
 * runs.
 */
fun SimpleDraweeView.loadView(url: String, lowUrl: String?, defaultResID: Int) {
    if (defaultResID != 0) {
        try {
            hierarchy.setPlaceholderImage(defaultResID)
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
        }
    }
    // A null lowUrl makes no low-res request, so the controller keeps tap-to-retry enabled.
    setController(getImageRequest(url), if (lowUrl != null) getImageRequest(lowUrl) else null)
}

/**
 * Passes no low-res url, so the controller gets tap-to-retry.
 */
fun SimpleDraweeView.loadView(url: String, defaultResID: Int) = loadView(url, null, defaultResID)

/**
 * Leaves the hierarchy's placeholder as it is.
 */
fun SimpleDraweeView.loadView(url: String) = setController(getImageRequest(url), null)


/**
 * Unlike the String overload, this sets the placeholder even when defaultResID is 0.
 */
fun SimpleDraweeView.loadView(uri: Uri, defaultResID: Int) {
    // A missing placeholder resource is logged and the load still goes ahead.
    try {
        hierarchy.setPlaceholderImage(defaultResID)
    } catch (e: Resources.NotFoundException) {
        e.printStackTrace()
    }
    setController(getImageRequest(uri), null)

}

fun SimpleDraweeView.loadView(uri: Uri) = setController(getImageRequest(uri), null)

/**
 * Uses the request as given, so the resize and other builder settings above apply only if the
 * caller built it with getImageRequestBuilder.
 */
fun SimpleDraweeView.loadView(request: ImageRequest) = setController(request, null)


/**
 * Rounds all four corners by the same radius with Fresco's default rounding method.
 */
fun SimpleDraweeView.setCornerRadius(radius: Float) {
    var roundingParams: RoundingParams = RoundingParams.fromCornersRadius(radius)
    getHierarchy().setRoundingParams(roundingParams)

}

/**
 * OVERLAY_COLOR paints overlay_color over the corners rather than clipping the bitmap, so the
 * corners show that colour.
 */
fun SimpleDraweeView.setCornerRadius(radius: Float, overlay_color: Int) {
    var roundingParams: RoundingParams = RoundingParams.fromCornersRadius(radius)
            .setRoundingMethod(RoundingParams.RoundingMethod.OVERLAY_COLOR)
            .setOverlayColor(overlay_color)
    getHierarchy().setRoundingParams(roundingParams)

}

/**
 * Radii are given clockwise starting at the top-left corner.
 */
fun SimpleDraweeView.setCornerRadius(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float, overlay_color: Int) {
    var roundingParams: RoundingParams = RoundingParams
            .fromCornersRadii(topLeft, topRight, bottomRight, bottomLeft)
            .setRoundingMethod(RoundingParams.RoundingMethod.OVERLAY_COLOR)
            .setOverlayColor(overlay_color)
    getHierarchy().setRoundingParams(roundingParams)
}

fun SimpleDraweeView.setCornerRadius(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) {
    var roundingParams: RoundingParams = RoundingParams
            .fromCornersRadii(topLeft, topRight, bottomRight, bottomLeft)
    getHierarchy().setRoundingParams(roundingParams)

}

/**
 * Rounds the image to a circle, filling the area outside it with overlay_color.
 */
fun SimpleDraweeView.setCircle(overlay_color: Int) {
    var roundingParams = RoundingParams.asCircle()
            .setRoundingMethod(RoundingParams.RoundingMethod.OVERLAY_COLOR)
            .setOverlayColor(overlay_color)
    getHierarchy().setRoundingParams(roundingParams)

}
