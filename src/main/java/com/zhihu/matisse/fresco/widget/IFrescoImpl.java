/*
 * Loads images into one DraweeView through Fresco and sets how the view is rounded. Every String
 * or Uri input becomes an ImageRequest via getImageRequestBuilder, which applies the shared
 * resizeOptions. Each loadView overload ends in setController, which installs a controller on the
 * view. The rounding methods each replace the hierarchy's RoundingParams, so the last call wins.
 */
package com.zhihu.matisse.fresco.widget;

import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.DraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class IFrescoImpl implements IFresco {
    protected DraweeView<GenericDraweeHierarchy> draweeView;
    /**
     * Null until setResizeOptions is called, and read only when a request is built, so it must be
     * set before the loadView calls it should affect.
     */
    protected ResizeOptions resizeOptions;

    public IFrescoImpl(DraweeView<GenericDraweeHierarchy> draweeView) {
        this.draweeView = draweeView;
    }

    /**
     * A null request returns at once and the view keeps what it shows. Passing the view's current
     * controller as the old one lets Fresco reuse it. With a low-res request, that image shows
     * until the main one arrives; without one, tap-to-retry is enabled instead.
     */
    @Override
    public void setController(ImageRequest request, ImageRequest lowResImageRequest) {
        if (request == null) {
            return;
        }
        AbstractDraweeController controller;
        if (lowResImageRequest != null) {
            controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(request).setLowResImageRequest(lowResImageRequest)
                    .setAutoPlayAnimations(true).setOldController(draweeView.getController()).build();

        } else {
            controller = Fresco.newDraweeControllerBuilder().setImageRequest(request)
                    .setAutoPlayAnimations(true).setTapToRetryEnabled(true)
                    .setOldController(draweeView.getController()).build();
        }


        draweeView.setController(controller);
    }

    /**
     * Null becomes an empty string, so Uri.parse never receives null.
     */
    @Override
    public ImageRequest getImageRequest(String uri) {
        return getImageRequest(Uri.parse((uri == null ? "" : uri)));
    }

    /**
     * Null becomes Uri.EMPTY, and the request gets the same settings as getImageRequestBuilder.
     */
    @Override
    public ImageRequest getImageRequest(Uri uri) {
        return getImageRequestBuilder(uri == null ? Uri.EMPTY : uri).build();
    }

    /**
     * FULL_FETCH lets the request go as far as a network fetch, and progressive rendering is off,
     * so only the complete image is drawn; resizeOptions may be null here.
     */
    @Override
    public ImageRequestBuilder getImageRequestBuilder(Uri uri) {
        return ImageRequestBuilder.newBuilderWithSource(uri == null ? Uri.EMPTY : uri)
                .setLocalThumbnailPreviewsEnabled(true)
                .setResizeOptions(resizeOptions)
                .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
                .setProgressiveRenderingEnabled(false);
    }

    public ResizeOptions getResizeOptions() {
        return resizeOptions;
    }

    public void setResizeOptions(ResizeOptions resizeOptions) {
        this.resizeOptions = resizeOptions;
    }

    @Override
    public ImageRequestBuilder getImageRequestBuilder(String uri) {
        return getImageRequestBuilder(Uri.parse(uri));
    }

    /**
     * A zero placeholderId keeps the current placeholder, and a missing resource is caught and
     * printed so the load still runs. A null or empty lowResUri means no low-res request.
     */
    @Override
    public void loadView(String uri, String lowResUri, int placeholderId) {
        if (placeholderId != 0) {
            try {
                draweeView.getHierarchy().setPlaceholderImage(placeholderId);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }
        setController(getImageRequest(uri),
                TextUtils.isEmpty(lowResUri) ? null : getImageRequest(lowResUri));
    }

    /**
     * The path depends on which strings are non-empty: with both, the low-res image loads first;
     * with only lowResUri, it becomes the main image, so uri "" and lowResUri "a" ends in
     * loadView("a"); with only uri, it loads alone; with neither, the view is left unchanged.
     */
    @Override
    public void loadView(String uri, String lowResUri) {
        boolean noLowResUri = TextUtils.isEmpty(lowResUri);
        boolean noUri = TextUtils.isEmpty(uri);

        if (!noUri && !noLowResUri) {
            setController(getImageRequest(uri), getImageRequest(lowResUri));
        } else if (noUri && !noLowResUri) {
            loadView(lowResUri);
        } else if (!noUri) {
            loadView(uri);
        }
    }

    @Override
    public void loadView(String uri, int placeholderId) {
        loadView(uri, null, placeholderId);
    }

    /**
     * No emptiness check here, so a null or empty uri still installs a request.
     */
    @Override
    public void loadView(String uri) {
        setController(getImageRequest(uri), null);
    }

    @Override
    public void loadView(Uri uri, int placeholderId) {
        if (placeholderId != 0) {
            try {
                draweeView.getHierarchy().setPlaceholderImage(placeholderId);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }
        setController(getImageRequest(uri), null);
    }

    @Override
    public void loadView(Uri uri) {
        setController(getImageRequest(uri), null);
    }

    /**
     * A null request does nothing, since setController returns early.
     */
    @Override
    public void loadView(ImageRequest imageRequest) {
        setController(imageRequest, null);
    }

    /**
     * Radii run clockwise from top-left and replace any earlier rounding, including a circle.
     */
    @Override
    public void setCornerRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        RoundingParams roundingParams = RoundingParams.fromCornersRadii(
                topLeft, topRight, bottomRight, bottomLeft);
        draweeView.getHierarchy().setRoundingParams(roundingParams);
    }

    @Override
    public void setCornerRadius(float radius) {
        RoundingParams roundingParams = RoundingParams.fromCornersRadius(radius);
        draweeView.getHierarchy().setRoundingParams(roundingParams);
    }


    /**
     * OVERLAY_COLOR paints the area outside the rounded corners with overlayColor instead of
     * clipping the image itself.
     */
    @Override
    public void setCornerRadius(float radius, int overlayColor) {
        RoundingParams roundingParams = RoundingParams.fromCornersRadius(radius)
                .setRoundingMethod(RoundingParams.RoundingMethod.OVERLAY_COLOR)
                .setOverlayColor(overlayColor);
        draweeView.getHierarchy().setRoundingParams(roundingParams);
    }

    @Override
    public void setCornerRadius(float topLeft, float topRight, float bottomRight, float bottomLeft, int overlayColor) {
        RoundingParams roundingParams = RoundingParams.fromCornersRadii(topLeft, topRight,
                bottomRight, bottomLeft)
                .setRoundingMethod(RoundingParams.RoundingMethod.OVERLAY_COLOR)
                .setOverlayColor(overlayColor);
        draweeView.getHierarchy().setRoundingParams(roundingParams);
    }

    /**
     * Uses the same overlay method, so the area outside the circle shows overlayColor.
     */
    @Override
    public void setCircle(int overlayColor) {
        RoundingParams roundingParams = RoundingParams.asCircle()
                .setRoundingMethod(RoundingParams.RoundingMethod.OVERLAY_COLOR)
                .setOverlayColor(overlayColor);
        draweeView.getHierarchy().setRoundingParams(roundingParams);
    }
}
