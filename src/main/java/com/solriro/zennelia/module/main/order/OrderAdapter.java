/*
 * Shows order rows as grid cells in a list and opens the matching order detail screen on tap. The
 * order type given at construction picks both the detail activity and the permission path that
 * must be enabled first, and the config id is passed on to the detail screen. Long presses are
 * forwarded by position to an optional listener.
 */
package com.solriro.zennelia.module.main.order;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.common.utils.DensityUtil;
import com.solriro.zennelia.domain.model.part1.staff.permissions.Path;
import com.solriro.zennelia.domain.model.part1.staff.permissions.PermissionsPath;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.module.base.BaseHeadFooterAdapter;
import com.solriro.zennelia.module.base.BasePositionAndID;
import com.solriro.zennelia.module.main.OnItemLongClick;
import com.solriro.zennelia.module.order.detail.inventory.InventoryOrderDetailActivity;
import com.solriro.zennelia.module.order.detail.purchase.PurchaseOrderDetailActivity;
import com.solriro.zennelia.module.order.detail.sale.SaleOrderDetailActivity;
import com.solriro.zennelia.module.order.detail.transfer.TransferOrderDetailActivity;
import com.solriro.zennelia.ui.widget.base.NativeCommonDialogHelper;
import com.solriro.zennelia.ui.widget.logic.gridCell.GridCellView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class OrderAdapter extends BaseHeadFooterAdapter<OrderGridCell, OrderAdapter.ViewHolder> {
    /**
     * Decides the branch taken in onItemClick; a null value would make that switch throw.
     */
    OrderType orderType;
    private OnItemLongClick onItemLongClick;
    private int configId;


    public OrderAdapter(Context context, List<OrderGridCell> datas, OrderType orderType, int configId) {
        super(context, datas);
        this.orderType = orderType;
        this.configId = configId;
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_order_detail;
    }

    @Override
    public void getItemView(ViewHolder holder, OrderGridCell item, int position) {
        // Each cell spans the screen width less 20dp and is 44dp high.
        holder.gridCellView.setWidthHeight(DensityUtil.getScreenW(mContext) - DensityUtil.dip2px(mContext, 20), DensityUtil.dip2px(mContext, 44));
        holder.gridCellView.setGridCells(item);
    }

    public void setOnItemLongClick(OnItemLongClick onItemLongClick) {
        this.onItemLongClick = onItemLongClick;
    }

    @Override
    public void onItemClick(ViewHolder holder, OrderGridCell item, int position) {
        // Sale, Purchase and Inventory open only when their detail permission is enabled,
        // otherwise the no-permission dialog is shown instead; Transfer opens without a check.
        switch (orderType){
            case Sale:
                if (checkPermission(PermissionsPath.ENTRANCE_SALESDOC_DETAILS)){
                    start(SaleOrderDetailActivity.class, item, position);
                }
                break;
            case Purchase:
                if (checkPermission(PermissionsPath.ENTRANCE_PURCHASEDOC_DETAILS)){
                    start(PurchaseOrderDetailActivity.class, item, position);
                }
                break;
            case Inventory:
                if (checkPermission(PermissionsPath.ENTRANCE_INVENTORYDOC_DETAILS)){
                    start(InventoryOrderDetailActivity.class, item, position);
                }
                break;
            case Transfer:
                start(TransferOrderDetailActivity.class, item, position);
                break;
        }
    }

    private void start(Class c, OrderGridCell item, int position) {
        // The detail screen receives the row's order id twice: inside a BasePositionAndID together
        // with this adapter's config id and the row position, and alone under ORDER_ID.
        Intent intent = new Intent(mContext, c).putExtra("BASE_POSITION_ID", new BasePositionAndID(configId, item.getOrderId(), position));
        intent.putExtra("ORDER_ID",item.getOrderId());
        mContext.startActivity(intent);
    }

    @Override
    public ViewHolder getHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onItemLongClick(@NotNull ViewHolder holder, OrderGridCell item, int position) {
        super.onItemLongClick(holder, item, position);
        // The listener is optional; without one a long press only runs the base behaviour.
        if (onItemLongClick != null) {
            onItemLongClick.onItemLongClick(position);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        GridCellView gridCellView;
        public ViewHolder(View itemView) {
            super(itemView);
            // The row layout must contain a GridCellView under this id for getItemView to work.
            gridCellView = (GridCellView) itemView.findViewById(R.id.gridCellView);
        }
    }

    /**
     * 判断是否有权限。
     */
    private boolean checkPermission(Path entranceSalesdocDetails) {
        // Returns true only when the permissions service enables the given path; otherwise the
        // dialog is shown here, so callers simply skip navigation.
        if (AppServiceManager.getPermissionsService().isEnabledPermissions(entranceSalesdocDetails)) {//检查订单操作权限
            return true;
        }
        NativeCommonDialogHelper.noPermissionsDialog(mContext);
        return false;
    }
}
