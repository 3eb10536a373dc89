/*
 * Shows a client's sale or purchase history rows and sends a tap to the matching detail screen.
 * configFlag, set once at construction, picks the branch. The customer sale-history flag checks
 * sales-document permission and opens sale orders; any other flag checks purchase-document
 * permission and opens purchase orders. Rows without an order id open the product detail screen
 * instead, using a SkuDetailParam that the concrete subclass supplies through getSkuDetailParam.
 */
package com.solriro.zennelia.module.client.detail.saleHistory;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solriro.zennelia.R;
import com.solriro.zennelia.common.utils.DensityUtil;
import com.solriro.zennelia.domain.model.part1.staff.permissions.PermissionsPath;
import com.solriro.zennelia.helper.ConfigRefreshHelper;
import com.solriro.zennelia.helper.SwitchPermissionsHelper;
import com.solriro.zennelia.module.base.MRecyclerBaseAdapter;
import com.solriro.zennelia.module.order.detail.purchase.PurchaseOrderDetailActivity;
import com.solriro.zennelia.module.order.detail.sale.SaleOrderDetailActivity;
import com.solriro.zennelia.module.product.detail.sku.SkuDetailActivity;
import com.solriro.zennelia.module.product.detail.sku.SkuDetailParam;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;
import com.solriro.zennelia.ui.widget.base.NativeCommonDialogHelper;
import com.solriro.zennelia.ui.widget.base.fresco.widget.FrescoImageView;
import com.solriro.zennelia.ui.widget.logic.gridCell.GridCellView;

import java.util.List;

public abstract class SaleHistoryAdapter extends MRecyclerBaseAdapter<SaleHistoryGridCell, SaleHistoryAdapter.ViewHolder> {

    /**
     * Compared only against Config_Customer_Detail_Sale_History in onItemClick.
     */
    private int configFlag;
    private Long clientId;

    public SaleHistoryAdapter(Context mContext, Long clientId, List<SaleHistoryGridCell> mDataList, int configFlag) {
        super(mContext, mDataList);
        this.configFlag = configFlag;
        this.clientId = clientId;
    }

    @Override
    public void getItemView(ViewHolder holder, SaleHistoryGridCell model, int position) {
        // The image is decoded at 44 by 44 and hidden for rows that have none.
        holder.imageView.setResizeOptions(44, 44);
        holder.imageView.setVisibility(model.isHasImage() ? View.VISIBLE : View.GONE);
        // The grid width follows image visibility: screen width minus 74dp when an image shows and
        // minus 20dp when it does not, so the 54dp difference makes room for the image. Row height
        // is 50dp.
        holder.gridCellView.setWidthHeight(DensityUtil.getScreenW(mContext) -
                DensityUtil.dip2px(mContext, model.isHasImage() ? 74 : 20), DensityUtil.dip2px(mContext, 50));
        holder.gridCellView.setGridCells(model);
    }

    @Override
    public void onItemClick(ViewHolder holder, SaleHistoryGridCell model, int position) {
        if (configFlag == ConfigRefreshHelper.Config_Customer_Detail_Sale_History) {
            // Without sales-document permission a dialog is shown and nothing opens.
            if (!SwitchPermissionsHelper.isPermissionAssociationEnable(PermissionsPath.ENTRANCE_DOCUMENT_SALESDOC)){
                NativeCommonDialogHelper.noPermissionsDialog(mContext);
                return;
            }
            // A row with an order id opens the order detail screen with the id as ORDER_ID.
            // Otherwise the row's detail id pair is put on the subclass's SkuDetailParam, which is
            // sent as a sticky event rather than an intent extra.
            if (model.isHasId()) {
                Intent intent = new Intent(mContext, SaleOrderDetailActivity.class);
                intent.putExtra("ORDER_ID", model.getId());
                mContext.startActivity(intent);
            } else {
                SkuDetailParam skuDetailParam = getSkuDetailParam();
                skuDetailParam.setDetailId(model.getDetailId());
                mContext.startActivity(new Intent(mContext, SkuDetailActivity.class));
                RxBus.getInstance().postSticky(new BaseEvent<>(Event.EVENT_SKU_DETAIL, skuDetailParam));
            }
        } else {
            // Every non-customer flag lands here and needs purchase-document permission.
            if (!SwitchPermissionsHelper.isPermissionAssociationEnable(PermissionsPath.ENTRANCE_DOCUMENT_PURCHASEDOC)){
                NativeCommonDialogHelper.noPermissionsDialog(mContext);
                return;
            }
            if (model.isHasId()) {
                Intent intent = new Intent(mContext, PurchaseOrderDetailActivity.class);
                intent.putExtra("ORDER_ID", model.getId());
                mContext.startActivity(intent);
            } else {
                SkuDetailParam skuDetailParam = getSkuDetailParam();
                skuDetailParam.setDetailId(model.getDetailId());
                mContext.startActivity(new Intent(mContext, SkuDetailActivity.class));
                RxBus.getInstance().postSticky(new BaseEvent<>(Event.EVENT_SKU_DETAIL, skuDetailParam));
            }
        }
    }

    /**
     * The returned object receives the tapped row's detailId and is posted on the bus.
     */
    public abstract SkuDetailParam getSkuDetailParam();

    @Override
    public ViewHolder getHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_customer_sale_history;
    }

    /**
     * Row holder that binds its grid cell and image views when it is created.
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
