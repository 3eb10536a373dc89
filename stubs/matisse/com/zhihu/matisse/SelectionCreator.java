// Stand-in for Matisse (com.zhihu.android:matisse): the picker's settings and the request that starts it.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Set;

/**
 * The system picker replaces Matisse's own grid: grid settings (countable, spanCount, thumbnail
 * scale, orientation) are accepted and have nothing to change. capture adds the camera to the
 * picker's choices; onlyCapture opens the camera directly. The camera needs captureStrategy's
 * FileProvider authority declared in the manifest.
 */
public final class SelectionCreator {

    private final Matisse matisse;
    private final Set<MimeType> mimeTypes;
    private boolean capture;
    private boolean onlyCapture;
    private CaptureStrategy captureStrategy;
    private int maxSelectable = 1;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        this.matisse = matisse;
        this.mimeTypes = mimeTypes;
    }

    public SelectionCreator countable(boolean countable) {
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        capture = enable;
        return this;
    }

    public SelectionCreator onlyCapture(boolean onlyCapture) {
        this.onlyCapture = onlyCapture;
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        this.captureStrategy = captureStrategy;
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        if (maxSelectable < 1) throw new IllegalArgumentException("maxSelectable must be greater than or equal to one");
        this.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator spanCount(int spanCount) {
        return this;
    }

    /**
     * Ignored here; the picker's types come only from the set given to choose.
     */
    public SelectionCreator showSingleMediaType(boolean showSingleMediaType) {
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        return this;
    }

    public void forResult(int requestCode) {
        Activity activity = matisse.getActivity();
        if (activity == null) return;
        Matisse.pendingCaptureFile = null;
        Matisse.pendingCaptureUri = null;
        Intent intent;
        if (onlyCapture) {
            intent = captureIntent(activity);
        } else {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            String[] types = new String[mimeTypes.size()];
            int i = 0;
            for (MimeType type : mimeTypes) types[i++] = type.toString();
            pick.setType(types.length == 1 ? types[0] : "image/*");
            pick.putExtra(Intent.EXTRA_MIME_TYPES, types);
            // Only single versus multiple selection reaches the system picker, so unlike Matisse's
            // own grid it does not stop the user at maxSelectable items.
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
            intent = pick;
            if (capture) {
                intent = Intent.createChooser(pick, null);
                intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{captureIntent(activity)});
            }
        }
        if (matisse.getFragment() != null) {
            matisse.getFragment().startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    private Intent captureIntent(Activity activity) {
        if (captureStrategy == null) throw new IllegalStateException("captureStrategy is needed to take photos");
        // The public Pictures folder as Android places it, under the external storage root (which
        // the provider's external-path shares); Robolectric puts its own public folders elsewhere.
        File dir = captureStrategy.isPublic
                ? new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES)
                : activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) dir = new File(activity.getFilesDir(), Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        String name = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg";
        File file = new File(dir, name);
        Uri uri = FileProvider.getUriForFile(activity, captureStrategy.authority, file);
        Matisse.pendingCaptureFile = file;
        Matisse.pendingCaptureUri = uri;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
