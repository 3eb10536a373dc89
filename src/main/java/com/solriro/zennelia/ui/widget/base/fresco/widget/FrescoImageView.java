/*
 * Wraps a SimpleDraweeView so callers load images and set decode size and corner shape through one
 * object, and every call here hands its arguments to the IFrescoImpl built for this view. Each
 * constructor runs init after the superclass constructor, so impl is set before any load or setter
 * can reach it. The dp overload of setResizeOptions converts to pixels first and then takes the
 * same path as the pixel overload.
 */
package com.solriro.zennelia.ui.widget.base.fresco.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.zhihu.matisse.fresco.widget.IFrescoImpl;

/**
 * Fresco image view: loads a URL or Uri with an optional placeholder, decodes it at a resize size
 * and rounds its corners. Loading goes through one IFrescoImpl kept for this view.
 */
public class FrescoImageView extends SimpleDraweeView {

    /**
     * Created once per view in init and reused by every loader and setter; getImpl hands out this
     * same object.
     */
    private IFrescoImpl impl;

    public FrescoImageView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
        init();
    }

    public FrescoImageView(Context context) {
        super(context);
        init();
    }

    public FrescoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FrescoImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Called last in each of the four constructors, with this view as the argument.
     */
    private void init() {
        impl = new IFrescoImpl(this);
    }

    public IFrescoImpl getImpl() {
        return impl;
    }

    public void loadView(String url) {
        impl.loadView(url);
    }

    public void loadView(String url, int placeholderId) {
        impl.loadView(url, placeholderId);
    }

    public void loadView(String url, String lowResUrl) {
        impl.loadView(url, lowResUrl);
    }

    public void loadView(String url, String lowResUrl, int placeholderId) {
        impl.loadView(url, lowResUrl, placeholderId);
    }

    public void loadView(Uri uri) {
        impl.loadView(uri);
    }

    public void loadView(Uri uri, int placeholderId) {
        impl.loadView(uri, placeholderId);
    }

    public void loadView(ImageRequest request) {
        impl.loadView(request);
    }

    /**
     * Decode size for requests made after this call, in dp of the view (e.g. 64 for a 64dp
     * image).
     */
    public void setResizeOptions(int widthDp, int heightDp) {
        // Rounds dp times density to the nearest pixel and never goes below 1: 33dp at density 1.5
        // gives 49.5 + 0.5 = 50.0, so 50 px, while 0dp gives 0, which is raised to 1.
        float density = getResources().getDisplayMetrics().density;
        setResizeOptions(new ResizeOptions(Math.max(1, (int) (widthDp * density + 0.5f)),
                Math.max(1, (int) (heightDp * density + 0.5f))));
    }

    /**
     * Sizes here are already in pixels and go to the impl unchanged.
     */
    public void setResizeOptions(ResizeOptions resizeOptions) {
        impl.setResizeOptions(resizeOptions);
    }

    public ResizeOptions getResizeOptions() {
        return impl.getResizeOptions();
    }

    public void setCornerRadius(float radius) {
        impl.setCornerRadius(radius);
    }

    public void setCornerRadius(float radius, int overlayColor) {
        impl.setCornerRadius(radius, overlayColor);
    }

    public void setCornerRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        impl.setCornerRadius(topLeft, topRight, bottomRight, bottomLeft);
    }

    public void setCircle(int overlayColor) {
        impl.setCircle(overlayColor);
    }
}
