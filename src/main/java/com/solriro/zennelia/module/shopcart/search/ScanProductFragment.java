/*
 * Scans barcodes with the camera. On a non-empty result it posts
 * EVENT_SHOPCART_ACTION_SCAN_BARCODE_BACK with the text on the RxBus and finishes its host
 * activity. onViewCreated sets a square viewfinder frame centred on the screen, and initCropRect
 * copies that frame into mCropRect.
 */
package com.solriro.zennelia.module.shopcart.search;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;

import butterknife.BindView;

import com.zennelia.camera.ui.widget.ViewFinderView;
import com.solriro.zennelia.R;
import com.solriro.zennelia.common.utils.DensityUtil;
import com.solriro.zennelia.module.common.BaseCameraFragment;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;

public class ScanProductFragment extends BaseCameraFragment {

    @BindView(R.id.surface_view)
    SurfaceView surfaceView;
    @BindView(R.id.viewfinder_view)
    ViewFinderView finderView;

    public static ScanProductFragment newInstance() {
        return new ScanProductFragment();
    }

    @Override
    public void onResult(String result) {
        // Empty or null results are ignored, and the screen stays open.
        if (!TextUtils.isEmpty(result)) {
            RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_SHOPCART_ACTION_SCAN_BARCODE_BACK, result));
            getActivity().finish();
        }
    }

    @Override
    public SurfaceView getSurfaceView() {
        return surfaceView;
    }

    @Override
    public void initCropRect() {
        // This relies on setFrame in onViewCreated having run first, so that the crop region
        // matches the drawn frame.
        Rect rect = finderView.getFrame();
        mCropRect.set(rect.left, rect.top, rect.right, rect.bottom);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int maskColor = Color.parseColor("#66646464");
        int screenWidth = DensityUtil.getScreenW(mContext);
        int screenHeight = DensityUtil.getScreenH(mContext);
        // The side length is the screen width less a 27 dp margin on each side, minus 1. With a
        // 1080 × 1920 screen and 27 dp = 81 px, this gives 917, a top of (1920 − 917) / 2 = 501,
        // and a rect of (81, 501, 998, 1418).
        int cropWidth = screenWidth - 2 * DensityUtil.dip2px(mContext, 27) - 1;
        int cropTop = (screenHeight - cropWidth) / 2;
        Rect rect = new Rect(DensityUtil.dip2px(mContext, 27), cropTop, screenWidth - DensityUtil.dip2px(mContext, 27) - 1, cropTop + cropWidth);
        finderView.setCornerPadding(DensityUtil.dip2px(mContext, 6));
        finderView.setFrame(rect);
        finderView.setMaskColor(maskColor);
        finderView.setScanLineEnable(true);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_barcode_search_camera;
    }
}
