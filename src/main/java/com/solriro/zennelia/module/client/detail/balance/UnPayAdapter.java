/*
 * Renders each unpaid-document row as a grid of cells with an optional thumbnail, and opens the
 * matching order detail screen when a row is tapped. The base adapter takes the row layout from
 * getLayoutId and builds holders through getHolder. It calls getItemView to fill a row and
 * onItemClick on a tap. configFlag is fixed at construction and decides which detail activity a
 * tap launches; the row's id travels as the ORDER_ID extra.
 */
package com.solriro.zennelia.module.client.detail.balance;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solriro.zennelia.R;
import com.solriro.zennelia.common.utils.DensityUtil;
import com.solriro.zennelia.helper.ConfigRefreshHelper;
import com.solriro.zennelia.module.base.MRecyclerBaseAdapter;
import com.solriro.zennelia.module.order.detail.purchase.PurchaseOrderDetailActivity;
import com.solriro.zennelia.module.order.detail.sale.SaleOrderDetailActivity;
import com.solriro.zennelia.module.order.detail.statement.StatementsOrderDetailActivity;
import com.solriro.zennelia.ui.widget.base.fresco.widget.FrescoImageView;
import com.solriro.zennelia.ui.widget.logic.gridCell.GridCellView;

import java.util.List;

public class UnPayAdapter extends MRecyclerBaseAdapter<UnPayGridCell, UnPayAdapter.ViewHolder> {

    /**
     * Same flag the fragment was built with; it must match a case in onItemClick, or taps do
     * nothing.
     */
    private int configFlag;

    public UnPayAdapter(Context mContext, List<UnPayGridCell> mData, int configFlag) {
        super(mContext, mData);
        this.configFlag = configFlag;

    }

    @Override
    public void getItemView(ViewHolder holder, UnPayGridCell unPayITem, int position) {
        // The thumbnail is decoded at a fixed 44 by 44 size.
        holder.imageView.setResizeOptions(44, 44);
        holder.imageView.setVisibility(unPayITem.isHasImage() ? View.VISIBLE : View.GONE);
        // The grid takes the screen width minus a margin: 74dp when the image shows, 20dp when it
        // is gone. So a row with an image is 54dp narrower than one without. Height is a fixed
        // 50dp.
        holder.gridCellView.setWidthHeight(DensityUtil.getScreenW(mContext) -
                DensityUtil.dip2px(mContext, unPayITem.isHasImage() ? 74 : 20), DensityUtil.dip2px(mContext, 50));
        holder.gridCellView.setGridCells(unPayITem);

    }

    @Override
    public void onItemClick(ViewHolder holder, UnPayGridCell unPayITem, int position) {
        Intent intent;
        // The sale flag opens the sale order screen and the purchase flag opens the purchase order
        // screen. Both statement flags, for customer and supplier, share the statements screen.
        // Any other flag falls through with no action.
        switch (configFlag) {
            case ConfigRefreshHelper.Config_Customer_Detail_UnPay_Sale://未收款单据
                intent = new Intent(mContext, SaleOrderDetailActivity.class);
                intent.putExtra("ORDER_ID", unPayITem.getId());
                mContext.startActivity(intent);
                break;
            case ConfigRefreshHelper.Config_Customer_Detail_UnPay_Statement://应收款
            case ConfigRefreshHelper.Config_Supplier_Detail_UnPay_Statement://应付款
                intent = new Intent(mContext, StatementsOrderDetailActivity.class);
                intent.putExtra("ORDER_ID", unPayITem.getId());
                mContext.startActivity(intent);
                break;
            case ConfigRefreshHelper.Config_Supplier_Detail_UnPay_Purchase://未付款单据
                intent = new Intent(mContext, PurchaseOrderDetailActivity.class);
                intent.putExtra("ORDER_ID", unPayITem.getId());
                mContext.startActivity(intent);
                break;
        }
    }

    @Override
    public ViewHolder getHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_client_detail_unpay;
    }

    /**
     * ButterKnife.bind in the constructor fills both fields, so they are ready as soon as the
     * holder exists.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.gridCellView)
        GridCellView gridCellView;
        @BindView(R.id.frescoImage)
        FrescoImageView imageView;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
