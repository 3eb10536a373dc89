/*
 * Binds product grid cells into list rows and routes row gestures. Each row shows or hides its
 * image and sizes its cell view around it. Tapping the image opens a full-image view. Tapping the
 * row opens the product detail screen with the product id and a position record. A long press runs
 * the base handling and then passes the position to an optional listener.
 */
package com.solriro.zennelia.module.main.product;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.solriro.zennelia.R;
import com.solriro.zennelia.common.utils.DensityUtil;
import com.solriro.zennelia.module.base.BaseHeadFooterAdapter;
import com.solriro.zennelia.module.base.BasePositionAndID;
import com.solriro.zennelia.module.main.OnItemLongClick;
import com.solriro.zennelia.module.product.detail.ProductDetailActivity;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.imageLoader.ImageShowActivity;
import com.solriro.zennelia.ui.widget.base.fresco.widget.FrescoImageView;
import com.solriro.zennelia.ui.widget.logic.gridCell.GridCellView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ProductAdapter extends BaseHeadFooterAdapter<ProductGridCell, ProductAdapter.ViewHolder> {

    private OnItemLongClick onItemLongClick;
    /**
     * Passed into the BasePositionAndID sent with each item click, together with the product id
     * and the row position.
     */
    private int configId;


    public ProductAdapter(Context mContext, List<ProductGridCell> list, int configId) {
        super(mContext, list);
        this.configId = configId;
    }


    /**
     * Optional; while it is null, a long press runs only the base adapter's handling.
     */
    public void setOnItemLongClick(OnItemLongClick onItemLongClick) {
        this.onItemLongClick = onItemLongClick;
    }

    @Override
    public void getItemView(ViewHolder holder, ProductGridCell gridCell, int position) {
        holder.imageView.setVisibility(gridCell.isHasImage() ? View.VISIBLE : View.GONE);
        // The width is the screen width minus 94dp when the image is shown and minus 20dp when it
        // is not, and the height is always 76dp. For example, a 360dp-wide screen with an image
        // gives 266dp.
        holder.gridCellView.setWidthHeight(gridCell.isHasImage() ? DensityUtil.getScreenW(mContext) - DensityUtil.dip2px(mContext, (float) 94) : DensityUtil.getScreenW(mContext) - DensityUtil.dip2px(mContext, (float) 20), DensityUtil.dip2px(mContext, (float) 76));
        holder.gridCellView.setGridCells(gridCell);
        holder.imageView.setResizeOptions(64, 64);
        holder.imageView.loadView(gridCell.getImageUrl(), R.mipmap.zennelia_default);
        // Rows with an empty image URL ignore taps on the image; casting mContext to Activity
        // requires the adapter to be built with an Activity context.
        RxUtils.clicks(holder.imageView).subscribe(o -> {
            if (!TextUtils.isEmpty(gridCell.getImageUrl())) {
                ImageShowActivity.startImageActivity((Activity) mContext, holder.imageView, gridCell.getImageUrl());
            }
        });
    }

    @Override
    public void onItemClick(ViewHolder holder, ProductGridCell gridCell, int position) {
        Intent intent = new Intent(mContext, ProductDetailActivity.class);
        intent.putExtra("PRODUCT_ID", gridCell.getProductId());
        intent.putExtra("BASE_POSITION_ID", new BasePositionAndID(configId, gridCell.getProductId(), position));
        mContext.startActivity(intent);
    }

    @Override
    public void onItemLongClick(@NotNull ViewHolder holder, ProductGridCell gridCell, int position) {
        // The base handling runs first, and the listener then receives only the position.
        super.onItemLongClick(holder, gridCell, position);
        if (onItemLongClick != null)
            onItemLongClick.onItemLongClick(position);
    }


    @Override
    public ViewHolder getHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_product_detail;
    }

    /**
     * Looks up the cell view and the image view once per holder so binding does not repeat
     * findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        GridCellView gridCellView;
        FrescoImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            gridCellView = itemView.findViewById(R.id.gridCellView);
            imageView = itemView.findViewById(R.id.frescoImage);
        }
    }

}
