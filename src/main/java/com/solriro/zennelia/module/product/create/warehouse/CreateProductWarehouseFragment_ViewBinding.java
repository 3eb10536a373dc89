/*
 * Binds the fragment's view fields for ButterKnife. The constructor finds each view by id in the
 * inflated root and assigns it to the matching field of the fragment. findRequiredViewAsType
 * throws when an id is missing or has the wrong type. unbind then sets every field to null and
 * drops the fragment reference, so the views are released once the fragment's view is torn down.
 */
package com.solriro.zennelia.module.product.create.warehouse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriro.zennelia.R;
import com.solriro.zennelia.ui.widget.base.StateButton;
import com.solriro.zennelia.ui.widget.base.TextWatcherEditText;
import com.solriro.zennelia.ui.widget.logic.productCreate.ImageShowView;

public class CreateProductWarehouseFragment_ViewBinding implements Unbinder {
    private CreateProductWarehouseFragment target;

    @UiThread
    public CreateProductWarehouseFragment_ViewBinding(CreateProductWarehouseFragment target, View source) {
        this.target = target;

        target.ialImgAdd = Utils.findRequiredViewAsType(source, R.id.ial_img_add, "field 'ialImgAdd'", ImageShowView.class);
        target.layoutProductImgAdd = Utils.findRequiredViewAsType(source, R.id.layout_product_img_add, "field 'layoutProductImgAdd'", LinearLayout.class);
        target.layoutProductBarAdd = Utils.findRequiredViewAsType(source, R.id.item_singleBarcodeLayout, "field 'layoutProductBarAdd'", LinearLayout.class);
        target.singleBarCodeEdit = Utils.findRequiredViewAsType(source, R.id.single_barcode, "field 'singleBarCodeEdit'", TextWatcherEditText.class);
        target.singleBarCodeScanIV = Utils.findRequiredViewAsType(source, R.id.single_barcode_scan, "field 'singleBarCodeScanIV'", ImageView.class);
        target.tlWarehouseNav = Utils.findRequiredViewAsType(source, R.id.tl_warehouse_nav, "field 'tlWarehouseNav'", TabLayout.class);
        target.btnSelectedColor = Utils.findRequiredViewAsType(source, R.id.btn_selected_color, "field 'btnSelectedColor'", StateButton.class);
        target.btnSelectedStockUnit = Utils.findRequiredViewAsType(source, R.id.btn_selected_stock_unit, "field 'btnSelectedStockUnit'", StateButton.class);
        target.vpSizeStockBarcodeContent = Utils.findRequiredViewAsType(source, R.id.vp_size_stock_barcode_content, "field 'vpSizeStockBarcodeContent'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateProductWarehouseFragment target = this.target;
        // Unbinding a second time throws, because the first call has already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field set in the constructor, so the fragment holds no views after
        // unbinding.
        target.ialImgAdd = null;
        target.layoutProductImgAdd = null;
        target.layoutProductBarAdd = null;
        target.singleBarCodeEdit = null;
        target.singleBarCodeScanIV = null;
        target.tlWarehouseNav = null;
        target.btnSelectedColor = null;
        target.btnSelectedStockUnit = null;
        target.vpSizeStockBarcodeContent = null;
    }
}
