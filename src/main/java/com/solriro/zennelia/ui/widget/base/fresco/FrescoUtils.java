package com.solriro.zennelia.ui.widget.base.fresco;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.WriterCallbacks;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.request.ImageRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Fresco set-up and cache helpers.
 */
public class FrescoUtils {

    private static final String IMAGE_CACHE_DIR = "image_cache";
    private static final long MAX_DISK_CACHE_SIZE = 100L * 1024 * 1024;

    /**
     * Starts Fresco once for the app: RGB_565 bitmaps, downsampling of large images and a 100 MB
     * disk cache under the app's cache dir. Fresco's native code is off: its byte buffers and
     * transcoder are Java's, as libimagepipeline.so can't be loaded here.
     */
    public static void initFresco(Context context) {
        if (Fresco.hasBeenInitialized()) return;
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        DiskCacheConfig diskCacheConfig = DiskCacheConfig.newBuilder(app)
                .setBaseDirectoryPath(app.getCacheDir())
                .setBaseDirectoryName(IMAGE_CACHE_DIR)
                .setMaxCacheSize(MAX_DISK_CACHE_SIZE)
                .build();
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(app)
                .setBitmapsConfig(Bitmap.Config.RGB_565)
                .setDownsampleEnabled(true)
                .setMainDiskCacheConfig(diskCacheConfig)
                .experiment().setNativeCodeDisabled(true)
                .build();
        Fresco.initialize(app, config);
    }

    /**
     * Drops the decoded and encoded images held in memory (on low memory).
     */
    public static void clearMemoryCache() {
        if (!Fresco.hasBeenInitialized()) return;
        Fresco.getImagePipeline().clearMemoryCaches();
    }

    /**
     * Puts a local file into the disk cache under the cache keys of the given URLs, so that
     * an image just uploaded shows from its remote URL without downloading it again.
     */
    public static void setCachedImageOnDisk(String url, String lowUrl, File file) {
        if (!Fresco.hasBeenInitialized() || file == null || !file.exists()) return;
        putOnDisk(url, file);
        if (lowUrl != null && !lowUrl.equals(url)) {
            putOnDisk(lowUrl, file);
        }
    }

    private static void putOnDisk(String url, File file) {
        if (TextUtils.isEmpty(url)) return;
        ImageRequest request = ImageRequest.fromUri(Uri.parse(url));
        if (request == null) return;
        CacheKey key = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(request, null);
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ImagePipelineFactory.getInstance().getMainFileCache().insert(key, WriterCallbacks.from(in));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
