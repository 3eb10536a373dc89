/*
 * Fills one grid card per order type with its name, cart and pending texts, and wires the taps.
 * Tapping a card opens that type's cart. Tapping the pending text either opens pending orders or,
 * for inventory, asks to cancel the inventory run on the server. The Transfer card alone shows a
 * scan icon that starts a transfer scan. The owning fragment supplies the context, holds request
 * disposables and refreshes the list after a cancel.
 */
package com.solriro.zennelia.module.shopcart.other;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.application.App;
import com.solriro.zennelia.bean.ChooseOrderShowItem;
import com.solriro.zennelia.common.utils.StringUtils;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.module.base.MRecyclerBaseAdapter;
import com.solriro.zennelia.module.base.OnProgressRequestCallback;
import com.solriro.zennelia.module.shopcart.base.ShopcartManagerKt;
import com.solriro.zennelia.module.shopcart.clothing.ClothingPresenterHolder;
import com.solriro.zennelia.module.shopcart.clothing.old.OldClothingPresenterHolder;
import com.solriro.zennelia.module.shopcart.clothing.presenter.InventoryShopcartPresenter;
import com.solriro.zennelia.module.shopcart.other.pending.PendingOrderActivity;
import com.solriro.zennelia.module.shopcart.viewfactory.ShopcartPreOperationManager;
import com.solriro.zennelia.module.shopcart.viewfactory.ShopcartViewFactoryFactory;
import com.solriro.zennelia.module.shopcart.viewfactory.transfer.TransferShopcartViewFactory;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.base.AlphaStateImageView;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 开单类型adapter
 */
@SuppressLint("CheckResult")
public class ChooseOrderAdapter extends MRecyclerBaseAdapter<ChooseOrderShowItem, ChooseOrderAdapter.ViewHolder> {

    /**
     * Kept for its disposables, its progress callback and its update after an inventory cancel.
     */
    private ChooseOrderTypeFragment fragment;

    public ChooseOrderAdapter(ChooseOrderTypeFragment fragment, List<ChooseOrderShowItem> datas) {
        super(fragment.getContext(), datas);

        this.fragment = fragment;
    }

    /**
     * Visibility of the icon, time row and divider is reset on each bind, since holders are reused
     * across order types.
     */
    @Override
    public void getItemView(final ViewHolder holder, final ChooseOrderShowItem item, int position) {
        holder.orderName.setText(item.getOrderName());
        holder.orderShopcart.setText(item.getCartMessage());

        holder.pendingOrder.setText(item.getPendingMessage());
        holder.pendingTime.setText(item.getTime());

        if (item.getOrderType() == OrderType.Transfer) {
            holder.imageView.setImageResource(R.mipmap.shopcart_ic_barcode_44);
        }

        // Hidden for all but Transfer, so the Transfer-only image above needs no reset for other
        // types.
        holder.imageView.setVisibility(item.getOrderType() != OrderType.Transfer ? View.GONE : View.VISIBLE);
        holder.rlOrderTime.setVisibility(View.VISIBLE);
        holder.cellLine.setVisibility(View.VISIBLE);
        // Inventory: the pending text is clickable only when a pending message exists, and its tap
        // asks to cancel inventory instead of opening pending orders.
        if (item.getOrderType() == OrderType.Inventory) {
            if (!StringUtils.isEmpty(item.getPendingMessage())) {
                holder.pendingOrder.setEnabled(true);
                InventoryOrderType(holder);
            } else {
                holder.pendingOrder.setEnabled(false);
            }
        } else if (item.getOrderType() == OrderType.Expenditure) {
            holder.rlOrderTime.setVisibility(View.GONE);
            holder.cellLine.setVisibility(View.GONE);
        } else {
            holder.pendingOrder.setEnabled(true);
            RxUtils.clicks(holder.pendingOrder).subscribe(new Consumer<Object>() {
                @Override
                public void accept(@NonNull Object o) throws Exception {
                    // Sale and Purchase go through ClothingPresenterHolder and ShopcartManagerKt;
                    // every other type uses OldClothingPresenterHolder and PendingOrderActivity,
                    // and in both branches the holder is prepared for the type before the screen
                    // starts.
                    if (item.getOrderType() == OrderType.Sale || item.getOrderType() == OrderType.Purchase) {
                        ClothingPresenterHolder.generateByOrderType(item.getOrderType());
                        ShopcartManagerKt.goPendingActivity(mContext, false, item.getOrderType());
                    } else {
                        OldClothingPresenterHolder.generateByOrderType(item.getOrderType());
                        mContext.startActivity(new Intent(mContext, PendingOrderActivity.class));
                    }

                }
            });
        }

        // Only the Transfer icon gets a tap handler; the factory for Transfer is cast to
        // TransferShopcartViewFactory to reach scanTransfer.
        if (item.getOrderType() == OrderType.Transfer) {
            RxUtils.clicks(holder.imageView).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    TransferShopcartViewFactory transferShopcartViewFactory = (TransferShopcartViewFactory) ShopcartViewFactoryFactory.create(OrderType.Transfer, mContext);
                    transferShopcartViewFactory.create().scanTransfer(mContext);
                }
            });
        }
    }

    /**
     * Tapping the pending text shows a confirm dialog; only the positive button ends inventory
     * mode, while the negative button just closes the dialog.
     */
    private void InventoryOrderType(final ViewHolder holder) {
        RxUtils.clicks(holder.pendingOrder).subscribe(o -> {
            OldClothingPresenterHolder.generateByOrderType(OrderType.Inventory);
            // Both holders are prepared for Inventory, and the presenter from the newer holder
            // supplies the warehouse id and is cancelled after the response.
            final InventoryShopcartPresenter presenter = (InventoryShopcartPresenter) ClothingPresenterHolder.INSTANCE.getOrCreateByOrderType(OrderType.Inventory);
            new AlertDialog.Builder(mContext)
                    .setTitle(R.string.dialog_title)
                    .setMessage("确认取消盘点吗？")
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // onResponse shows a toast, cancels the presenter's inventory cart and
                            // calls the fragment's update so the card list is rebuilt.
                            OnProgressRequestCallback observer = new OnProgressRequestCallback(fragment) {
                                @Override
                                public void onResponse(BaseResponse baseResponse) {
                                    ToastUtils.showShort(App.getContext(), "已取消盘点");
                                    presenter.cancel();

                                    fragment.update();
                                }
                            };
                            // Ends inventory mode on the server for the warehouse held by the
                            // presenter's inventory scope.
                            AppServiceManager.getInventoryOrderService().endInventoryMode(presenter.getInventoryCartScopeInfo().getWareHouseId())
                                    .compose(RxUtils.applySchedulers()).subscribe(observer);

                            // The request's disposable joins the fragment's disposables alongside
                            // its other subscriptions.
                            fragment.getDisposables().add(observer.getDisposable());
                        }
                    }).show();
        });
    }

    /**
     * A tap on the card itself always opens the cart, whatever the pending text shows.
     */
    @Override
    public void onItemClick(ViewHolder holder, ChooseOrderShowItem item, int position) {
        toShopcart(item);
    }

    /**
     * Public so the fragment can open a cart for an order type received by event;
     * ShopcartPreOperationManager picks the screen from the order type.
     */
    public void toShopcart(ChooseOrderShowItem item) {
        ShopcartPreOperationManager.goShopcartByOrderType(mContext, item.getOrderType());

    }

    @Override
    public ViewHolder getHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_choose_order_type;
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor; their names match the ids the
     * binding class looks up.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_icon)
        AlphaStateImageView imageView;

        @BindView(R.id.order_name)
        TextView orderName;

        @BindView(R.id.order_shopcart)
        TextView orderShopcart;

        @BindView(R.id.pending_order)
        TextView pendingOrder;

        @BindView(R.id.pending_time)
        TextView pendingTime;

        @BindView(R.id.rl_order_time)
        RelativeLayout rlOrderTime;

        @BindView(R.id.cell_line)
        View cellLine;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
