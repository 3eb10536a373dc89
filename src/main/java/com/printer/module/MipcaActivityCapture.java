/*
 * Hosts a camera fragment that scans a code and returns its text to the caller. The activity adds
 * the fragment only on a fresh start, since after recreation the fragment manager restores it. The
 * fragment lays a square frame over the preview and passes that rectangle on as the crop area. On
 * a non-empty result it calls onScanned, which sets RESULT_OK and finishes.
 */
package com.printer.module;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.zennelia.camera.ui.CameraFragment;
import com.zennelia.camera.ui.widget.ViewFinderView;

/**
 * Scans the QR code on a printer and returns the text read, the printer's MAC address, as
 * BluetoothDeviceList.EXTRA_DEVICE_ADDRESS (request code BluetoothHelper.SCANNIN_GREQUEST_CODE).
 */
public class MipcaActivityCapture extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("扫描打印机二维码");
        // Leaving without a scan keeps this cancelled result.
        setResult(RESULT_CANCELED);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new CaptureFragment())
                    .commit();
        }
    }

    void onScanned(String address) {
        Intent intent = new Intent();
        intent.putExtra(BluetoothDeviceList.EXTRA_DEVICE_ADDRESS, address);
        setResult(RESULT_OK, intent);
        finish();
    }

    public static class CaptureFragment extends CameraFragment {
        private SurfaceView mSurfaceView;
        private ViewFinderView mFinderView;

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_barcode_search_camera, container, false);
            mSurfaceView = view.findViewById(R.id.surface_view);
            mFinderView = view.findViewById(R.id.viewfinder_view);
            return view;
        }

        /**
         * A square frame centred on the screen, 40 dp from its sides.
         */
        @Override
        public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            // Example: on a 1080x1920 screen at density 3 the padding is 120 px, side 840 and top
            // 540, giving Rect(120, 540, 960, 1380).
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, metrics);
            int side = metrics.widthPixels - 2 * padding;
            int top = (metrics.heightPixels - side) / 2;
            mFinderView.setFrame(new Rect(padding, top, padding + side, top + side));
            // Colour as #AARRGGBB: a partly transparent grey outside the frame.
            mFinderView.setMaskColor(Color.parseColor("#66646464"));
            mFinderView.setScanLineEnable(true);
        }

        @Override
        public void onResult(String result) {
            // Empty results are ignored; the instanceof check also fails when the fragment is
            // detached and getActivity returns null.
            if (!TextUtils.isEmpty(result) && getActivity() instanceof MipcaActivityCapture) {
                hide();
                ((MipcaActivityCapture) getActivity()).onScanned(result);
            }
        }

        @Override
        public SurfaceView getSurfaceView() {
            return mSurfaceView;
        }

        @Override
        public void initCropRect() {
            Rect frame = mFinderView.getFrame();
            // The crop area is the frame in the same pixels, so this relies on onViewCreated
            // having set the frame.
            mCropRect.set(frame.left, frame.top, frame.right, frame.bottom);
        }
    }
}
