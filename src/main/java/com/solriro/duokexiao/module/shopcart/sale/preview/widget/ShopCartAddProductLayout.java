/*
 * Offers three ways to add a product to the cart, scan, enter a product id and pick a picture,
 * each in two presentations: a detail layout and a thumbnail layout with their own icons. Both
 * icons for one action call the same listener method, so the presentations behave alike.
 * setShowMode chooses which presentation is visible, and clicks are dropped while no listener is
 * set.
 */
package com.solriro.duokexiao.module.shopcart.sale.preview.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solriro.zennelia.common.utils.ViewUtils;
import com.solriro.duokexiao.R;

public class ShopCartAddProductLayout extends LinearLayout {

    private OnSearchWayClickListener listener;
    private View thumbnailLayout;
    private View detailLayout;

    /**
     * The one- and two-argument constructors both pass through to the three-argument one, so
     * inflation happens once whichever is used.
     */
    public ShopCartAddProductLayout(Context context) {
        this(context, null);
    }

    public ShopCartAddProductLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopCartAddProductLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // With this view as parent the layout is attached as its children, so rootView is this
        // layout and the lookups below search its own tree.
        View rootView = View.inflate(getContext(), R.layout.layout_add_product, this);

        ImageView scanImageView = rootView.findViewById(R.id.img_search_scan);
        ImageView inputImageView = rootView.findViewById(R.id.img_search_product_id);
        ImageView cameraImageView = rootView.findViewById(R.id.img_search_pic);
        ImageView miniScanImageView = rootView.findViewById(R.id.img_search_scan_mini);
        ImageView miniInputImageView = rootView.findViewById(R.id.img_search_product_id_mini);
        ImageView miniCameraImageView = rootView.findViewById(R.id.img_search_pic_mini);

        thumbnailLayout = rootView.findViewById(R.id.layout_search_thumbnail);
        detailLayout = rootView.findViewById(R.id.layout_search_detail);

        // The listener is read when the click happens, so setListener may be called after
        // inflation or later replaced.
        scanImageView.setOnClickListener((view -> {
            if (listener != null) listener.onScanClick();
        }));
        inputImageView.setOnClickListener((view -> {
            if (listener != null) listener.onProductIdClick();
        }));
        cameraImageView.setOnClickListener((view -> {
            if (listener != null) listener.onPicClick();
        }));
        miniScanImageView.setOnClickListener((view -> {
            if (listener != null) listener.onScanClick();
        }));
        miniInputImageView.setOnClickListener((view -> {
            if (listener != null) listener.onProductIdClick();
        }));
        miniCameraImageView.setOnClickListener((view -> {
            if (listener != null) listener.onPicClick();
        }));
    }

    /**
     * Exactly one presentation is visible after this call: true shows the detail layout, false
     * shows the thumbnail layout.
     */
    public void setShowMode(boolean isDetail) {
        ViewUtils.setVisibility(isDetail, detailLayout);
        ViewUtils.setVisibility(!isDetail, thumbnailLayout);
    }

    public void setListener(OnSearchWayClickListener listener) {
        this.listener = listener;
    }

    /**
     * Each method is reached from two icons, one in each presentation.
     */
    public interface OnSearchWayClickListener {
        void onPicClick();
        void onProductIdClick();
        void onScanClick();
    }
}
