/*
 * Full-screen camera screen that scans one barcode and closes its activity as soon as a non-empty
 * code is read. Colour and size ids are read from the fragment arguments when the view is created.
 * A centred scan frame, half as high as it is wide, is laid out under a partly transparent mask.
 * When the fragment is destroyed, a captured code is posted on RxBus together with both ids, as a
 * three-item tuple. Closing with the close button, or before any code is read, posts nothing,
 * because mResult is still empty.
 */
package com.solriro.zennelia.module.product.base;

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
import com.solriro.zennelia.common.tuple.Tuple3;
import com.solriro.zennelia.common.utils.DensityUtil;
import com.solriro.zennelia.module.common.BaseCameraFragment;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;
import com.solriro.zennelia.ui.widget.base.StateImageView;

public class ProductSingleBarCodeFragment extends BaseCameraFragment {
    @BindView(R.id.surface_view)
    SurfaceView mSurfaceView;
    @BindView(R.id.viewfinder_view)
    ViewFinderView mFinderView;
    @BindView(R.id.close)
    StateImageView stateImageView;
    /**
     * Empty means nothing has been scanned yet, and onDestroy uses that to decide whether to post.
     */
    private String mResult = "";
    private Long colorId;
    private Long sizeId;

    public static ProductSingleBarCodeFragment newInstance(Bundle bundle) {
        ProductSingleBarCodeFragment mFragment = new ProductSingleBarCodeFragment();
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_product_single_barcode;
    }

    @Override
    public void onResult(String code) {
        // Empty reads are skipped so the camera keeps scanning. The first non-empty code ends the
        // activity.
        if (!TextUtils.isEmpty(code)) {
            this.mResult = code;
            getActivity().finish();
        }
    }

    @Override
    public SurfaceView getSurfaceView() {
        return mSurfaceView;
    }

    @Override
    public void initCropRect() {
        Rect rect = mFinderView.getFrame();
        // The crop area is the finder frame unchanged, with no toolbar offset.
        mCropRect.set(rect.left, rect.top, rect.right, rect.bottom);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments both ids stay null. With arguments, a missing key reads as 0 through
        // Bundle.getLong.
        if (bundle != null) {
            colorId = bundle.getLong("COLOR_ID");
            sizeId = bundle.getLong("SIZE_ID");
        }
        // Centres a box inside the screen height less 160 dp. For example, with screenW 1080,
        // screenH 1920, left 60 px and 160 dp as 480 px: right is 1019, width 959, height 479, top
        // (1920-480-479)/2 = 480, and bottom 959.
        int screenH = DensityUtil.getScreenH(mContext);
        int left = DensityUtil.dip2px(mContext, 20);
        int right = DensityUtil.getScreenW(mContext) - left - 1;
        int width = right - left;
        int height = width / 2;
        int top = (screenH - DensityUtil.dip2px(mContext, 160) - height) / 2;
        int bottom = top + height;
        Rect mRect = new Rect(left, top, right, bottom);
        mFinderView.setFrame(mRect);
        mFinderView.setMaskColor(Color.parseColor("#90000000"));
        stateImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Posted from onDestroy rather than onResult, so receivers get the code only after the
        // activity finishing has begun tearing this fragment down.
        if (!TextUtils.isEmpty(mResult)) {
            RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_PRODUCT_SET_SINGLE_BARCODE_BACK, Tuple3.create(colorId, sizeId, mResult)));
        }
        super.onDestroy();
    }
}
