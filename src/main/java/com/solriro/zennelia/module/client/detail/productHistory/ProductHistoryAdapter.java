/*
 * Binds each ProductHistoryGridCell to a row with an optional image and a grid view. A tap posts
 * the detail parameters as a sticky bus event and then starts the colour detail screen. The
 * adapter stays abstract so the hosting fragment supplies getDetailParams from its own client and
 * query.
 */
package com.solriro.zennelia.module.client.detail.productHistory;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solriro.zennelia.R;
import com.solriro.zennelia.common.utils.DensityUtil;
import com.solriro.zennelia.module.base.MRecyclerBaseAdapter;
import com.solriro.zennelia.module.client.detail.productColor.ProductColorDetailActivity;
import com.solriro.zennelia.module.client.detail.productColor.ProductHistoryDetailParams;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;
import com.solriro.zennelia.ui.widget.base.fresco.widget.FrescoImageView;
import com.solriro.zennelia.ui.widget.logic.gridCell.GridCellView;

import java.util.List;

/**
 * Product rows of a client's product history; a tap opens the colour detail of that product.
 * Subclasses build the parameters of that screen.
 */
public abstract class ProductHistoryAdapter extends MRecyclerBaseAdapter<ProductHistoryGridCell, ProductHistoryAdapter.ViewHolder> {

    public ProductHistoryAdapter(Context context, List<ProductHistoryGridCell> list) {
        super(context, list);
    }

    public abstract ProductHistoryDetailParams getDetailParams(Long productId);

    @Override
    public void getItemView(ViewHolder holder, ProductHistoryGridCell model, int position) {
        holder.imageView.setResizeOptions(44, 44);
        // Rows without an image drop the image view entirely, and the grid below takes the freed
        // width.
        holder.imageView.setVisibility(model.isHasImage() ? View.VISIBLE : View.GONE);
        if (model.isHasImage()) {
            holder.imageView.loadView(model.getImageUrl(), R.mipmap.zennelia_default);
        }
        // The grid gets the screen width less 74dp beside an image or less 20dp without one, at a
        // fixed 50dp height; on a 360dp-wide screen that is 286dp or 340dp wide.
        holder.gridCellView.setWidthHeight(DensityUtil.getScreenW(mContext) -
                DensityUtil.dip2px(mContext, model.isHasImage() ? 74 : 20), DensityUtil.dip2px(mContext, 50));
        holder.gridCellView.setGridCells(model);
    }

    @Override
    public void onItemClick(ViewHolder holder, ProductHistoryGridCell model, int position) {
        // ProductColorDetailActivity builds its fragment from the sticky 10120.
        RxBus.getInstance().postSticky(new BaseEvent<>(Event.EVENT_HISTORY_PRODUCT_DETAIL, getDetailParams(model.getProductId())));
        // The event is already posted when the activity starts, so it is waiting for the new
        // screen's subscription.
        mContext.startActivity(new Intent(mContext, ProductColorDetailActivity.class));
    }

    @Override
    public ViewHolder getHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_customer_sale_history;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        GridCellView gridCellView;
        FrescoImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Child views are looked up once per holder and reused on every bind.
            gridCellView = itemView.findViewById(R.id.gridCellView);
            imageView = itemView.findViewById(R.id.frescoImage);
        }
    }
}
