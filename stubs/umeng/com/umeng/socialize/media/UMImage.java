// Stand-in for Umeng share (com.umeng.socialize.media.UMImage): an image to share, from a URL or bytes.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    final String url;
    final byte[] data;
    UMImage thumb;

    public UMImage(Context context, String url) {
        this.url = url;
        this.data = null;
    }

    public UMImage(Context context, byte[] data) {
        this.url = null;
        this.data = data;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
