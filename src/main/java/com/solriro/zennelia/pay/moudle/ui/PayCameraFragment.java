/*
 * Specialises the camera library's scanning fragment with its own layout. It supplies the
 * SurfaceView used for preview and sizes the viewfinder frame, then copies that frame into the
 * crop rectangle. Each decoded result is passed to the hosting activity, which receives results
 * only if it implements ScanResultListener, as checked in onAttach.
 */
package com.solriro.zennelia.pay.moudle.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennelia.camera.ui.CameraFragment;
import com.zennelia.camera.ui.widget.ViewFinderView;
import com.solriro.zennelia.pay.R;
import com.solriro.zennelia.pay.moudle.widget.PayToolbarCompat;
import com.solriro.zennelia.pay.utils.DensityUtils;

public class PayCameraFragment extends CameraFragment {


    PayToolbarCompat toolbarCompat;
    SurfaceView surfaceView;
    ViewFinderView finderView;
    TextView tvScanHint;
    ScanResultListener listener;

    public static PayCameraFragment newInstance() {
        return new PayCameraFragment();
    }

    /**
     * A non-empty result with a listener present hides the scanner and forwards the text. An empty
     * result, or no listener, calls show so scanning carries on.
     */
    @Override
    public void onResult(String result) {
        if (!TextUtils.isEmpty(result) && listener != null) {
            hide();
            listener.getScanResult(result);
        } else {
            show();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof ScanResultListener) {
            listener = (ScanResultListener) context;
        }
    }


    @Override
    public SurfaceView getSurfaceView() {
        return surfaceView;
    }

    /**
     * Copies the viewfinder's frame into the inherited mCropRect, so the decoding area matches the
     * frame drawn from onViewCreated.
     */
    @Override
    public void initCropRect() {
        Rect frame = finderView.getFrame();
        mCropRect.set(frame.left, frame.top, frame.right, frame.bottom);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_pay_camera, container, false);
        toolbarCompat = view.findViewById(R.id.toolbar);
        surfaceView = view.findViewById(R.id.surface_view);
        finderView = view.findViewById(R.id.viewfinder_view);
        tvScanHint = view.findViewById(R.id.tv_scan_hint);

        toolbarCompat.setToolbarStyle(PayToolbarCompat.TOOLBAR_STYLE_COMMON);
        toolbarCompat.setBackgroundColor(Color.parseColor("#80000000"));
        toolbarCompat.setLeftDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.toolbar_ic_back));
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int bgColor = Color.parseColor("#66646464");
        int screenWidth = DensityUtils.getScreenW(getContext());
        int screenHeight = DensityUtils.getScreenH(getContext());
        int rectPadding = DensityUtils.dip2px(getContext(), 40);
        // The frame is a square, as wide as the screen less 40dp on each side and one more pixel,
        // and centred vertically. For example, on a 1080x1920 screen where 40dp is 120 px, the
        // width is 1080-240-1 = 839, the top is (1920-839)/2 = 540 and the bottom is 1379.
        int rectWidth = screenWidth - rectPadding * 2 - 1;
        int rectPaddingTop = (screenHeight - rectWidth) / 2;
        int rectPaddingBottom = rectPaddingTop + rectWidth;
        // The right edge is screenWidth - rectPadding - 1, for example 1080-120-1 = 959, so the
        // width 959-120 = 839 equals rectWidth and the frame stays square.
        Rect rect = new Rect(rectPadding, rectPaddingTop, screenWidth - rectPadding - 1, rectPaddingBottom);
        finderView.setCornerPadding(DensityUtils.dip2px(getContext(), 0));
        finderView.setFrame(rect);
        finderView.setMaskColor(bgColor);
        finderView.setScanLineEnable(true);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvScanHint.getLayoutParams();
        // Places the hint 30dp below the frame's bottom edge. The cast requires the hint's parent
        // to be a RelativeLayout.
        layoutParams.topMargin = rectPaddingBottom + DensityUtils.dip2px(getContext(), 30);
        tvScanHint.setLayoutParams(layoutParams);
    }

    /**
     * Implemented by the hosting activity; getScanResult receives only non-empty decoded text.
     */
    public interface ScanResultListener {
        void getScanResult(String resultCode);
    }
}
