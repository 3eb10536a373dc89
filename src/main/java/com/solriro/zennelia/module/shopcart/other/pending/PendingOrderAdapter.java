/*
 * Shows one row per pending shopping-cart state and wires each row's two click targets. Row
 * content comes from the IShopcartPendingOrder given through the setter. The delete icon asks for
 * confirmation, has the presenter remove the order and makes the activity reload its list. Tapping
 * the row asks for confirmation, switches the presenter to that order, opens the cart screen for
 * the adapter's order type and finishes the activity. The presenter is fetched from
 * OldClothingPresenterHolder once, when the adapter is built.
 */
package com.solriro.zennelia.module.shopcart.other.pending;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.shoppingcart.base.state.IShoppingCartState;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.module.base.BaseViewHolder;
import com.solriro.zennelia.module.base.MBaseAdapter;
import com.solriro.zennelia.module.shopcart.clothing.old.OldClothingPresenterHolder;
import com.solriro.zennelia.module.shopcart.clothing.old.presenter.IOldClothingShopcartPresenter;
import com.solriro.zennelia.module.shopcart.viewfactory.ShopcartPreOperationManager;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.base.AlphaStateImageView;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.List;

public class PendingOrderAdapter extends MBaseAdapter<IShoppingCartState, PendingOrderAdapter.ViewHolder> {
    /**
     * The activity that owns the list, used to reload it after a removal and to close it after a
     * switch.
     */
    PendingOrderActivity activity;
    /**
     * Optional filler for row content; rows are not filled in while it is unset.
     */
    IShopcartPendingOrder pendingOrder;
    IOldClothingShopcartPresenter presenter = OldClothingPresenterHolder.getPresenter();
    /**
     * Passed on when the cart screen is opened after a switch.
     */
    OrderType orderType;

    public PendingOrderAdapter(OrderType orderType, List<IShoppingCartState> list, Context context,
                               PendingOrderActivity activity) {
        super(list, context, R.layout.item_pending_order);
        this.activity = activity;
        this.orderType = orderType;
    }

    public void setIShopcartPendingOrder(IShopcartPendingOrder pendingOrder) {
        this.pendingOrder = pendingOrder;
    }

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

    @Override
    public PendingOrderAdapter.ViewHolder getHolder(View view, int position) {
        return new PendingOrderAdapter.ViewHolder(view);
    }

    @Override
    public void getItemView(PendingOrderAdapter.ViewHolder holder, final IShoppingCartState item) {
        // Content is filled only when both the filler and the item are non-null, but the click
        // handlers below are attached either way.
        if (pendingOrder != null && item != null) {
            pendingOrder.configPendingItem(holder, item);
        }
        // The item is final so that both dialog callbacks act on the state this row was bound
        // with.
        RxUtils.clicks(holder.itemDelete)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        new AlertDialog.Builder(mContext)
                                .setMessage("确定删除该挂单？")
                                .setNegativeButton(R.string.cancel, null)
                                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The presenter removes the order first, and then the
                                        // activity reloads so the deleted order leaves the list.
                                        presenter.removePendingOrderAction(item);
                                        activity.resetPendingOrderList();
                                    }
                                }).show();
                    }
                });
        RxUtils.clicks(holder.itemLayout)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        new AlertDialog.Builder(mContext)
                                .setMessage("切换挂单会清空当前购物车")
                                .setNegativeButton(R.string.cancel, null)
                                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The presenter switches to the chosen order before the
                                        // cart screen for orderType is opened, and the pending
                                        // list is then finished so the user does not come back to
                                        // it.
                                        presenter.changeOrderByPendingAction(item);
                                        ShopcartPreOperationManager.goShopcartByOrderType(mContext, orderType);
                                        activity.finish();
                                    }
                                }).show();
                    }
                });
    }
}
