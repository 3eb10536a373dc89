/*
 * Storage-method panel for the shop cart, with a warehouse title row and two mutually exclusive
 * storage options. Clicking an option first calls refresh to move the check mark, then notifies
 * the optional listener. Clicking the title only forwards to the listener. refresh can also be
 * called directly to set a selection, and the two setters fill the title row's texts.
 */
package com.solriro.zennelia.ui.widget.logic.shopcart.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.solriro.zennelia.R;
import com.solriro.zennelia.domain.model.part2.base.StorageWay;
import com.solriro.zennelia.ui.widget.logic.CommonSettingView;

public class ShopCartSettingRefundWayLayout extends LinearLayout {

    private CommonSettingView titleView;
    private ShopCartSettingDeliverItemView warehouseNowItemView;
    private ShopCartSettingDeliverItemView warehouseLaterItemView;
    /**
     * Optional; while null, option clicks still move the check mark.
     */
    private ShopCartSettingRefundWayLayout.OnClickListener listener;

    public ShopCartSettingRefundWayLayout(Context context) {
        this(context, null);
    }

    public ShopCartSettingRefundWayLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopCartSettingRefundWayLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View root = inflate(getContext(), R.layout.layout_shop_cart_setting_refund , this);
        titleView = root.findViewById(R.id.view_common_refund);
        warehouseNowItemView = root.findViewById(R.id.item_warehouse_now);
        warehouseLaterItemView = root.findViewById(R.id.item_warehouse_later);

        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onWarehouseChooseClick();
                }
            }
        });
        warehouseNowItemView.setOnClickListener(v -> {
            // refresh runs before the callback, so the new mark is already shown when the listener
            // runs.
            refresh(StorageWay.StorageNow);
            if (null != listener) {
                listener.onWarehouseNowClick();
            }
        });
        warehouseLaterItemView.setOnClickListener(v -> {
            refresh(StorageWay.StorageLater);
            if (null != listener) {
                listener.onWarehouseLaterClick();
            }
        });
    }

    /**
     * Any value other than StorageNow, including null, selects the later option, so after each
     * call exactly one of the two marks is visible.
     */
    public void refresh (StorageWay storageWay) {
        if(StorageWay.StorageNow == storageWay) {
            warehouseNowItemView.setCheckImageViewVisible(true);
            warehouseLaterItemView.setCheckImageViewVisible(false);
        } else {
            warehouseNowItemView.setCheckImageViewVisible(false);
            warehouseLaterItemView.setCheckImageViewVisible(true);

        }
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public void setTitleViewTitle(String title) {
        titleView.setTitle(title);
    }

    public void setTitleViewContent(String content) {
        titleView.setContent(content);
    }
    /**
     * The option callbacks fire after refresh, so the selection is already drawn when they run.
     */
    public interface OnClickListener {
        void onWarehouseChooseClick(); //选择仓库
        void onWarehouseNowClick(); //立即入库
        void onWarehouseLaterClick(); //后续入库

    }
}
