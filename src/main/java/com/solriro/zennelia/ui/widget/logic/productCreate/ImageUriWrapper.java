/*
 * Pairs an image Uri with a changeable cover flag; ImageShowView rewrites the flag on every
 * rebuild so that only its first image keeps it set.
 */
package com.solriro.zennelia.ui.widget.logic.productCreate;

import android.net.Uri;

public class ImageUriWrapper {
    private Uri uri;
    private boolean cover;

    public ImageUriWrapper(Uri uri, boolean cover){
        this.uri = uri;
        this.cover = cover;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public boolean isCover() {
        return cover;
    }

    public void setCover(boolean cover) {
        this.cover = cover;
    }
}
