/*
 * RecyclerView adapter that shows each ColorDetailItemBean as one row in a ColorDetailView, using
 * the item_color_detail layout and a ButterKnife-bound holder. A tap on a line opens
 * SkuDetailActivity and passes it the subclass's SkuDetailParam over the event bus. A tap on a
 * line image or header image opens the full-screen image viewer.
 */
package com.solriro.zennelia.module.product.detail.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solriro.zennelia.R;
import com.solriro.zennelia.module.base.MRecyclerBaseAdapter;
import com.solriro.zennelia.module.product.detail.sku.SkuDetailActivity;
import com.solriro.zennelia.module.product.detail.sku.SkuDetailParam;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;
import com.solriro.zennelia.ui.imageLoader.ImageShowActivity;
import com.solriro.zennelia.ui.widget.base.fresco.widget.FrescoImageView;
import com.solriro.zennelia.ui.widget.logic.productDetail.ColorDetailItem;
import com.solriro.zennelia.ui.widget.logic.productDetail.ColorDetailView;

import java.util.List;

public abstract class ColorDetailAdapter extends MRecyclerBaseAdapter<ColorDetailItemBean, ColorDetailAdapter.ViewHolder> {

    private int configFlag;

    public ColorDetailAdapter(Context context, List<ColorDetailItemBean> data, int configFlag) {
        super(context, data);
        this.configFlag = configFlag;
    }

    @Override
    public void getItemView(ViewHolder holder, final ColorDetailItemBean item, int itemType) {
        holder.colorDetailView.setColorDetailHeader(item.isColorImageEnable(), item.isColorNameEnable(), item.getColorImageUrl(), item.getColorName());
        // The row and column counts set the grid that the bean's line items are laid out in.
        holder.colorDetailView.setItems(item.getItemRowCount(), item.getItemColumnCount(), item.getColorDetailItemList());
        holder.colorDetailView.setOnItemClickListener(new ColorDetailView.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                // No detail page opens when the subclass returns null.
                SkuDetailParam skuDetailParam = getSkuDetailParam();
                if (skuDetailParam != null) {
                    skuDetailParam.setSkuParentTitle(item.getColorDetailItemList().get(index).getSizeName());
                    skuDetailParam.setDetailId(item.getColorDetailItemList().get(index).getDetailId());
                    // The activity is only started when the detail id is present and its second
                    // element is non-empty. The parameter then reaches it through a sticky event
                    // posted right after startActivity, not through intent extras.
                    if (skuDetailParam.getDetailId() != null && !TextUtils.isEmpty(skuDetailParam.getDetailId()._2)) {
                        mContext.startActivity(new Intent(mContext, SkuDetailActivity.class));
                        // SKU detail query event
                        RxBus.getInstance().postSticky(new BaseEvent(Event.EVENT_SKU_DETAIL, skuDetailParam));
                    }
                }
            }

            @Override
            public void onItemImageClick(FrescoImageView view, int index, String url) {
                // Casting mContext to Activity means the adapter must be built with an Activity
                // context.
                ImageShowActivity.startImageActivity((Activity) mContext, view, url);
            }

            @Override
            public void onHeadImageClick(FrescoImageView view, String url) {
                ImageShowActivity.startImageActivity((Activity) mContext, view, url);
            }
        });

    }


    @Override
    public ViewHolder getHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_color_detail;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.colorDetailView)
        ColorDetailView colorDetailView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Supplies the base SKU parameters; a line tap completes them with that line's size name and
     * detail id.
     */
    public abstract SkuDetailParam getSkuDetailParam();
}
