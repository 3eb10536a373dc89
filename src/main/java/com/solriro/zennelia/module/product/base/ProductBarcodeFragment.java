/*
 * Camera scanning screen for product barcodes, running in one of two modes chosen by the sticky
 * event it receives. In the multi-code mode it lists barcode items through a BarCodeAdapter, and
 * each scanned code goes into the selected row. In the single-code mode it shows one text field,
 * and a scan replaces its text. Both modes type through the on-screen virtual keyboard. The mode
 * is kept in EVENT_CODE, so onResult and onDestroyView both route by it. When the view is
 * destroyed, the edited list or the field's text is posted back on RxBus under the matching BACK
 * event code.
 */
package com.solriro.zennelia.module.product.base;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.ListViewCompat;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.zennelia.camera.ui.widget.ViewFinderView;
import com.solriro.zennelia.R;
import com.solriro.zennelia.bean.BarcodeItem;
import com.solriro.zennelia.common.utils.DensityUtil;
import com.solriro.zennelia.common.utils.StatusBarUtils;
import com.solriro.zennelia.module.common.BaseCameraFragment;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.EventBean;
import com.solriro.zennelia.rxBus.RxBus;
import com.solriro.zennelia.ui.widget.base.TextWatcherEditText;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.ui.widget.base.keybaord.VirtualKeyboardView;

import java.util.ArrayList;
import java.util.List;

public class ProductBarcodeFragment extends BaseCameraFragment {
    /**
     * Static, so it is shared by every instance of this fragment and keeps the last mode received.
     * It stays 0 until a sticky event sets it.
     */
    private static int EVENT_CODE;
    @BindView(R.id.layout)
    RelativeLayout layout;
    @BindView(R.id.surface_view)
    SurfaceView mSurfaceView;
    @BindView(R.id.viewfinder_view)
    ViewFinderView mFinderView;
    @BindView(R.id.toolbar)
    ToolbarCompat toolbarCompat;
    @BindView(R.id.keyboard)
    VirtualKeyboardView mKeyboard;
    @BindView(R.id.lv)
    ListViewCompat lv;
    @BindView(R.id.ll_multiple_barcode)
    LinearLayout llMultipleBarcode;
    @BindView(R.id.rl_single_barcode)
    RelativeLayout rlSingleBarcode;
    @BindView(R.id.et_single_barcode)
    TextWatcherEditText etSingleBarcode;
    /**
     * Copy of the list from the event. The adapter edits this list, and its data is posted back on
     * exit.
     */
    List<BarcodeItem> list;
    BarCodeAdapter adapter;

    public static ProductBarcodeFragment newInstance() {
        return new ProductBarcodeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_product_barcode;
    }

    /**
     * A scan is ignored when no mode has been set or the code matches neither case.
     */
    @Override
    public void onResult(String code) {
        switch (EVENT_CODE) {
            case Event.EVENT_PRODUCT_SET_BARCODE:
                adapter.setBarcode(code);
                break;
            case Event.EVENT_PRODUCT_SET_SINGLE_BARCODE:
                etSingleBarcode.setText(code);
                break;
        }

    }


    @Override
    public SurfaceView getSurfaceView() {
        return mSurfaceView;
    }

    @Override
    public void initCropRect() {
        // The finder frame is shifted down by the toolbar height to form the crop area. For
        // example, a frame top of 30 with a toolbar height of 56 gives a crop top of 86, and the
        // bottom moves by the same amount.
        int barHeight = StatusBarUtils.getToolbarHeight(mContext);
        Rect rect = mFinderView.getFrame();
        mCropRect.set(rect.left, barHeight + rect.top, rect.right, barHeight + rect.bottom);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        receiveEvent();
        setMaskView();
        // The virtual keyboard is always shown in this screen, with its back key and minus/dot
        // keys hidden, since it stands in for the system keyboard on the code fields.
        mKeyboard.setVisibility(View.VISIBLE);
        mKeyboard.setBackVisibility(false);
        mKeyboard.setMinusDotVisibility(false, false);
    }

    @Override
    protected void onReceiveStickyEvent(int eventCode, BaseEvent event) {
        super.onReceiveStickyEvent(eventCode, event);
        // Stored before the switch, even for codes not handled here, since the later scan and exit
        // paths depend on it.
        EVENT_CODE = eventCode;
        switch (eventCode) {
            case Event.EVENT_PRODUCT_SET_BARCODE: {
                // By the casts below, O1 is the index of the row to select first, O2 the barcode
                // items, and O3 the toolbar title. A null payload leaves the list hidden and the
                // adapter unset.
                EventBean eventBean = (EventBean) event.getData();
                if (eventBean != null) {
                    llMultipleBarcode.setVisibility(View.VISIBLE);
                    rlSingleBarcode.setVisibility(View.GONE);
                    List<BarcodeItem> itemList = (List<BarcodeItem>) eventBean.getO2();
                    // Only the list is copied, not its items. setBarCode on a row therefore
                    // changes the same BarcodeItem objects the sender passed in.
                    list = new ArrayList<>(itemList);
                    adapter = new BarCodeAdapter(list, mContext, (Integer) eventBean.getO1(), lv, mKeyboard);
                    lv.setAdapter(adapter);
                    toolbarCompat.setTitle((String) eventBean.getO3());
                }
                break;
            }
            case Event.EVENT_PRODUCT_SET_SINGLE_BARCODE: {
                EventBean data = (EventBean) event.getData();
                llMultipleBarcode.setVisibility(View.GONE);
                rlSingleBarcode.setVisibility(View.VISIBLE);
                // Watchers are cleared before the incoming text is set so that filling the field
                // does not trigger them.
                etSingleBarcode.removeAllTextChangedListener();
                etSingleBarcode.setText((String) data.getO1());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    etSingleBarcode.setShowSoftInputOnFocus(false);
                }
                // Unlike the list rows, this field only links itself to the virtual keyboard on
                // focus; it has no selection state or duplicate check.
                etSingleBarcode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            mKeyboard.registerEditText(etSingleBarcode);
                        }
                    }
                });
                etSingleBarcode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        etSingleBarcode.setFocusableInTouchMode(true);
                        etSingleBarcode.requestFocus();
                    }
                });
                break;
            }
        }
    }

    /**
     * Lays out the scan frame as a strip near the top of the screen. It uses a 6 dp margin L and a
     * 157 dp depth B, both converted to px. The frame spans L to screenW-L-1 across and
     * L+statusBar down to B-L, and the finder view is resized to B px high. Its mask is
     * transparent and the scan line is turned on.
     */
    private void setMaskView() {
        int screenW = DensityUtil.getScreenW(mContext);
        int left = DensityUtil.dip2px(mContext, 6);
        int top = DensityUtil.dip2px(mContext, 6);
        int bottom = DensityUtil.dip2px(mContext, 157);
        Rect mRect = new Rect(left, top + StatusBarUtils.getStatusBarHeight(mContext), screenW - left - 1, bottom - top);
        mFinderView.setFrame(mRect);
        mFinderView.setMaskColor(Color.TRANSPARENT);
        mFinderView.setScanLineEnable(true);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mFinderView.getLayoutParams();
        params.height = bottom;
        mFinderView.setLayoutParams(params);
    }

    /**
     * The result is posted before super.onDestroyView runs. In list mode nothing is sent if no
     * adapter was built. In single mode the field's current text is sent, even when it is empty.
     */
    @Override
    public void onDestroyView() {
        switch (EVENT_CODE) {
            case Event.EVENT_PRODUCT_SET_BARCODE: {
                if (adapter != null) {
                    RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_PRODUCT_SET_BARCODE_BACK, adapter.getDataList()));
                }
                break;
            }
            case Event.EVENT_PRODUCT_SET_SINGLE_BARCODE: {
                RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_PRODUCT_SET_SINGLE_BARCODE_BACK, etSingleBarcode.getText().toString()));
                break;
            }
        }
        super.onDestroyView();
    }
}
