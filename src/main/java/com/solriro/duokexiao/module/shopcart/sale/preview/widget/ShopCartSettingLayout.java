/*
 * Settings panel for a sale cart with staff, warehouse, tag and remark rows. Whether each row
 * shows comes from UiConfigHelper's sale setting flags; they are applied on inflation and can be
 * reapplied through setFunctionVisible. Setters fill row text and return this so calls can be
 * chained. Taps on any row are forwarded to OnShopcartSettingClickListener, and taps are ignored
 * while none is set.
 */
package com.solriro.duokexiao.module.shopcart.sale.preview.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.solriro.zennelia.common.utils.ViewUtils;
import com.solriro.zennelia.domain.model.part2.base.OrderTag;
import com.solriro.zennelia.domainImpl.service.UiConfigHelper;
import com.solriro.zennelia.module.shopcart.base.ShopcartUtils;
import com.solriro.zennelia.ui.widget.logic.CommonSettingView;
import com.solriro.duokexiao.R;

import java.util.List;

/**
 * 销售开单购物车配置
 */
public class ShopCartSettingLayout extends LinearLayout {

    private CommonSettingView staffView;
    private CommonSettingView warehouseView;
    private CommonSettingView tagView;
    private CommonSettingView remarkView;

    public ShopCartSettingLayout(Context context) {
        this(context, null);
    }

    public ShopCartSettingLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopCartSettingLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = View.inflate(getContext(), R.layout.layout_shopcart_setting, this);
        staffView = view.findViewById(R.id.staff_layout);
        warehouseView = view.findViewById(R.id.warehouse_layout);
        tagView = view.findViewById(R.id.tag_layout);
        remarkView = view.findViewById(R.id.remark_layout);
        // Each row forwards to its own listener method; the listener is read at tap time, so it
        // can be set after inflation.
        staffView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onShopcartSettingClickListener != null) {
                    onShopcartSettingClickListener.onStaffClick();
                }
            }
        });
        warehouseView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onShopcartSettingClickListener != null) {
                    onShopcartSettingClickListener.onWarehouseClick();
                }
            }
        });
        tagView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onShopcartSettingClickListener != null) {
                    onShopcartSettingClickListener.onTagClick();
                }
            }
        });
        remarkView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onShopcartSettingClickListener != null) {
                    onShopcartSettingClickListener.onRemarkClick();
                }
            }
        });

        // Runs once during construction so rows match the current config before any data is set.
        setFunctionVisible();
    }

    //设置各项功能是否可见
    public ShopCartSettingLayout setFunctionVisible() {
        // Only visibility and top gaps change here; row content set earlier is kept.
        ViewUtils.setVisibility(UiConfigHelper.getSaleSettingStaffEnable(), staffView);

        ViewUtils.setVisibility(UiConfigHelper.getSaleSettingWarehouseEnable(), warehouseView);
        // The warehouse gap depends only on the staff flag, not on whether the warehouse row
        // itself is shown.
        warehouseView.setTopGapVisible(!UiConfigHelper.getSaleSettingStaffEnable());//员工不显示时，显示仓库顶部间隔

        ViewUtils.setVisibility(UiConfigHelper.getSaleSettingTagEnable(), tagView);

        ViewUtils.setVisibility(UiConfigHelper.getSaleSettingRemarkEnable(), remarkView);
        remarkView.setTopGapVisible(!UiConfigHelper.getSaleSettingTagEnable());//标签不显示时，显示备注顶部间隔
        return this;
    }


    public ShopCartSettingLayout setStaff(boolean isNotPersonal, String staff) {
        // When isNotPersonal is false the name is still shown, but the arrow is hidden and the row
        // is disabled.
        staffView.setArrowVisible(isNotPersonal);
        staffView.setEnabled(isNotPersonal);
        staffView.setContent(staff);
        return this;
    }

    public ShopCartSettingLayout setStaffName(String staffName) {
        // Changes only the text, leaving the arrow and enabled state from setStaff as they were.
        staffView.setContent(staffName);
        return this;
    }

    public ShopCartSettingLayout setWarehouseName(String warehouseName) {
        warehouseView.setContent(warehouseName);
        return this;
    }

    public ShopCartSettingLayout setTag(List<OrderTag> tagList) {
        // A null or empty list shows the "点击选择" placeholder; otherwise ShopcartUtils.getTags
        // builds the text from the tags.
        if (tagList == null || tagList.isEmpty()) {
            tagView.setContent("点击选择");
        } else {
            tagView.setContent(ShopcartUtils.getTags(tagList));
        }
        return this;
    }

    public ShopCartSettingLayout setRemark(String remark) {
        // A null or empty remark falls back to the same "点击选择" placeholder used by the tag row.
        if (!TextUtils.isEmpty(remark)) {
            remarkView.setContent(remark);
        } else {
            remarkView.setContent("点击选择");
        }
        return this;
    }

    //设置点击监听
    public interface OnShopcartSettingClickListener {
        void onStaffClick();

        void onWarehouseClick();

        void onTagClick();

        void onRemarkClick();
    }

    /**
     * Null until set; each click handler checks for null before calling it.
     */
    private OnShopcartSettingClickListener onShopcartSettingClickListener;

    public void setOnShopcartSettingClickListener(OnShopcartSettingClickListener onShopcartSettingClickListener) {
        this.onShopcartSettingClickListener = onShopcartSettingClickListener;
    }
}
