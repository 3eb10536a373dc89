// Stand-in for the Fresco image loading interface of Matisse's Fresco engine (com.zhihu.matisse.fresco.widget.IFresco), implemented by IFrescoImpl.
package com.zhihu.matisse.fresco.widget;

import android.net.Uri;

import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public interface IFresco {
    void setController(ImageRequest request, ImageRequest lowResImageRequest);

    ImageRequest getImageRequest(String uri);

    ImageRequest getImageRequest(Uri uri);

    ImageRequestBuilder getImageRequestBuilder(Uri uri);

    ImageRequestBuilder getImageRequestBuilder(String uri);

    void loadView(String uri, String lowResUri, int placeholderId);

    void loadView(String uri, String lowResUri);

    void loadView(String uri, int placeholderId);

    void loadView(String uri);

    void loadView(Uri uri, int placeholderId);

    void loadView(Uri uri);

    void loadView(ImageRequest imageRequest);

    void setCornerRadius(float topLeft, float topRight, float bottomRight, float bottomLeft);

    void setCornerRadius(float radius);

    void setCornerRadius(float radius, int overlayColor);

    void setCornerRadius(float topLeft, float topRight, float bottomRight, float bottomLeft, int overlayColor);

    void setCircle(int overlayColor);
}
