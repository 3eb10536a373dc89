/*
 * Binds each PendingOrder into a row of item_pending_order and attaches two actions that each need
 * a confirmation dialog. The delete icon removes that pending order through the presenter and asks
 * the activity to reload its list. Tapping the row restores that order into the cart, opens the
 * cart screen for the order type only when the activity was not started from the cart, and then
 * finishes the activity either way. The adapter and NewPendingOrderActivity share one list, so
 * reloading it in the activity is what updates the rows here.
 */
package com.solriro.zennelia.module.shopcart.other.pending;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.domain.model.part3.order.pending.PendingOrder;
import com.solriro.zennelia.module.base.BaseViewHolder;
import com.solriro.zennelia.module.base.MBaseAdapter;
import com.solriro.zennelia.module.shopcart.base.INewShopcartPresenter;
import com.solriro.zennelia.module.shopcart.viewfactory.ShopcartPreOperationManager;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.base.AlphaStateImageView;

import java.util.List;

/**
 * 挂单购物车
 */
public class NewPendingOrderAdapter extends MBaseAdapter<PendingOrder, NewPendingOrderAdapter.ViewHolder> {
    INewShopcartPresenter mPresenter;
    boolean fromShopcart;
    OrderType orderType;
    NewPendingOrderActivity mActivity;

    public NewPendingOrderAdapter(boolean fromShopcart, INewShopcartPresenter mPresenter,
                                  List<PendingOrder> list, Context context, NewPendingOrderActivity activity) {
        super(list, context, R.layout.item_pending_order);
        this.mActivity = activity;
        this.mPresenter = mPresenter;
        // Read once here and reused whenever a restored order needs the matching cart screen.
        orderType = this.mPresenter.getOrderType();
        this.fromShopcart = fromShopcart;
    }

    @Override
    public ViewHolder getHolder(View convertView, int position) {
        return new ViewHolder(convertView);
    }

    @SuppressLint("CheckResult")
    @Override
    public void getItemView(ViewHolder holder, PendingOrder item) {
        RxUtils.clicks(holder.itemDelete).subscribe(click -> new AlertDialog.Builder(mContext)
                .setMessage("确定删除该挂单？")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Both actions identify the order by getCardId of the item captured when
                        // this row was bound.
                        mPresenter.removePendingOrderAction(item.getCardId());
                        // Refills the shared list from the presenter and notifies this adapter, so
                        // the deleted row disappears.
                        mActivity.resetPendingOrderList();
                    }
                }).show());

        RxUtils.clicks(holder.itemLayout).subscribe(click -> new AlertDialog.Builder(mContext)
                .setMessage("切换挂单会清空当前购物车")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.recoveryOrderByPendingAction(item.getCardId());

                        // Only when the activity was not opened from the cart is the cart screen
                        // for orderType started before finishing.
                        if(!fromShopcart) {
                            ShopcartPreOperationManager.goShopcartByOrderType(mContext, orderType);
                        }

                        mActivity.finish();
                    }
                }).show());

        pendingOrder(holder, item);
    }


    /**
     * Sets the title, time and content text only; the click handlers are attached in getItemView.
     */
    private void pendingOrder(ViewHolder holder, PendingOrder pendingOrder) {
        holder.itemCustomerName.setText(pendingOrder.getTitle());
        holder.itemTime.setText(pendingOrder.getTime());
        holder.itemDetail.setText(pendingOrder.getContent());


    }

    /**
     * The ids in these annotations match the lookups in
     * NewPendingOrderAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.item_pending_order_layout)
        RelativeLayout itemLayout;
        @BindView(R.id.item_delete)
        AlphaStateImageView itemDelete;
        @BindView(R.id.item_customer_name)
        TextView itemCustomerName;
        @BindView(R.id.item_detail)
        TextView itemDetail;
        @BindView(R.id.item_time)
        TextView itemTime;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
