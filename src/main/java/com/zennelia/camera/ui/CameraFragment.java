package com.zennelia.camera.ui;

import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Base of the scanning screens: shows the back camera on the subclass's SurfaceView while the
 * fragment is resumed and decodes QR codes and barcodes inside mCropRect, one frame at a time on a
 * worker thread. Every decoded text goes to onResult on the main thread; scanning goes on until
 * hide() and starts again with show(). Without a camera (or without the permission) the preview
 * stays empty and nothing is reported.
 */
public abstract class CameraFragment extends Fragment implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private static final String TAG = "CameraFragment";

    /**
     * The decoding area in the SurfaceView's coordinates, set by initCropRect once the camera runs.
     */
    protected Rect mCropRect = new Rect();

    private Camera mCamera;
    private boolean mHasSurface;
    private boolean mScanning = true;
    private ExecutorService mDecodeExecutor;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final MultiFormatReader mReader = new MultiFormatReader();

    /**
     * A decoded text; called on the main thread.
     */
    public abstract void onResult(String result);

    public abstract SurfaceView getSurfaceView();

    /**
     * Sets mCropRect, in the SurfaceView's coordinates.
     */
    public abstract void initCropRect();

    @Override
    public void onResume() {
        super.onResume();
        SurfaceView surfaceView = getSurfaceView();
        if (surfaceView == null) {
            return;
        }
        if (mDecodeExecutor == null) {
            mDecodeExecutor = Executors.newSingleThreadExecutor();
        }
        SurfaceHolder holder = surfaceView.getHolder();
        if (mHasSurface) {
            startCamera(holder);
        } else {
            holder.addCallback(this);
        }
    }

    @Override
    public void onPause() {
        releaseCamera();
        SurfaceView surfaceView = getSurfaceView();
        if (!mHasSurface && surfaceView != null) {
            surfaceView.getHolder().removeCallback(this);
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDecodeExecutor != null) {
            mDecodeExecutor.shutdownNow();
            mDecodeExecutor = null;
        }
    }

    /**
     * Stops scanning and freezes the preview, e.g. while a scanned code is being handled.
     */
    public void hide() {
        mScanning = false;
        if (mCamera != null) {
            mCamera.stopPreview();
        }
    }

    /**
     * Resumes the preview and scanning after hide().
     */
    public void show() {
        if (mScanning) {
            return;
        }
        mScanning = true;
        if (mCamera != null) {
            mCamera.startPreview();
            requestFrame();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!mHasSurface) {
            mHasSurface = true;
            startCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mHasSurface = false;
    }

    private void startCamera(SurfaceHolder holder) {
        if (mCamera != null || !isResumed()) {
            return;
        }
        try {
            mCamera = Camera.open();
            if (mCamera == null) {
                Log.w(TAG, "no back camera");
                return;
            }
            mCamera.setDisplayOrientation(90);
            Camera.Parameters parameters = mCamera.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                mCamera.setParameters(parameters);
            }
            mCamera.setPreviewDisplay(holder);
            if (mScanning) {
                mCamera.startPreview();
            }
        } catch (Exception e) {
            Log.e(TAG, "camera not available", e);
            releaseCamera();
            return;
        }
        initCropRect();
        requestFrame();
    }

    private void releaseCamera() {
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    private void requestFrame() {
        if (mCamera != null && mScanning) {
            mCamera.setOneShotPreviewCallback(this);
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        SurfaceView surfaceView = getSurfaceView();
        if (!mScanning || data == null || mDecodeExecutor == null || surfaceView == null) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        final int width = size.width;
        final int height = size.height;
        final int viewWidth = surfaceView.getWidth();
        final int viewHeight = surfaceView.getHeight();
        final Rect crop = new Rect(mCropRect);
        mDecodeExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final String text = decode(data, width, height, crop, viewWidth, viewHeight);
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!isAdded()) {
                            return;
                        }
                        if (text != null && mScanning) {
                            onResult(text);
                        }
                        requestFrame();
                    }
                });
            }
        });
    }

    /**
     * The preview frame comes in landscape (NV21, width x height) while the screen shows it turned
     * by 90 degrees, so the luminance is turned to portrait before the crop rectangle, scaled from
     * view to frame size, is cut out and decoded. Null when nothing is found.
     */
    private String decode(byte[] data, int width, int height, Rect crop, int viewWidth, int viewHeight) {
        if (width <= 0 || height <= 0 || data.length < width * height) {
            return null;
        }
        byte[] rotated = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                rotated[x * height + height - 1 - y] = data[y * width + x];
            }
        }
        int portraitWidth = height;
        int portraitHeight = width;
        Rect area = new Rect(0, 0, portraitWidth, portraitHeight);
        if (viewWidth > 0 && viewHeight > 0 && !crop.isEmpty()) {
            Rect scaled = new Rect(crop.left * portraitWidth / viewWidth, crop.top * portraitHeight / viewHeight,
                    crop.right * portraitWidth / viewWidth, crop.bottom * portraitHeight / viewHeight);
            if (scaled.intersect(area)) {
                area = scaled;
            }
        }
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(rotated, portraitWidth, portraitHeight,
                area.left, area.top, area.width(), area.height(), false);
        try {
            Result result = mReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            mReader.reset();
        }
    }
}
