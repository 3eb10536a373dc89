/*
 * Renders each StaffGridCell as a full-width row of grid cells and opens the seller's sales detail
 * screen when a row is tapped. BaseHeadFooterAdapter uses getHolder to wrap each
 * item_staff_performance view, then getItemView to fill it, and onItemClick for taps.
 */
package com.solriro.zennelia.module.main.more.staff.performance;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solriro.zennelia.R;
import com.solriro.zennelia.common.utils.DensityUtil;
import com.solriro.zennelia.module.base.BaseHeadFooterAdapter;
import com.solriro.zennelia.ui.widget.logic.gridCell.GridCellView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class StaffPerformanceAdapter extends BaseHeadFooterAdapter<StaffGridCell, StaffPerformanceAdapter.ViewHolder> {

    public StaffPerformanceAdapter(Context context, List<StaffGridCell> mData) {
        super(context, mData);
    }

    @Override
    public void getItemView(@NotNull ViewHolder holder, StaffGridCell data, int position) {
        // Width is the screen width minus 20dp and height is 50dp. For example, a 720px screen at
        // density 2 gives 680px by 100px. The size is set before the cells on every bind.
        holder.gridCellView.setWidthHeight(DensityUtil.getScreenW(mContext) - DensityUtil.dip2px(mContext, 20), DensityUtil.dip2px(mContext, 50));
        holder.gridCellView.setGridCells(data);
    }


    @Override
    public void onItemClick(@NotNull ViewHolder holder, StaffGridCell data, int position) {
        super.onItemClick(holder, data, position);
        // The seller id becomes the detail list's seller filter and the name becomes its title.
        StaffPerformanceDetailActivity.getInstance(mContext, data.getSellerId(), data.getSellerName());
    }

    @NotNull
    @Override
    public ViewHolder getHolder(@NotNull View view) {
        return new ViewHolder((view));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_staff_performance;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        GridCellView gridCellView;

        public ViewHolder(View itemView) {
            super(itemView);
            // The gridCellView lookup is done once per holder, so binds reuse the found view.
            gridCellView = itemView.findViewById(R.id.gridCellView);

        }
    }
}
