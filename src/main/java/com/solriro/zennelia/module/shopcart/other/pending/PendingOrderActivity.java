/*
 * Pending-cart screen driven by IOldClothingShopcartPresenter: the list holds brief cart states
 * from the presenter's state store, and a header summarises the presenter's current state. The
 * order type picks one of three IShopcartPendingOrder renderers, for sale, purchase or transfer,
 * and that renderer draws both the header and each row. initCurrentOrderInfoByType creates the
 * renderer, and only afterwards is it passed to PendingOrderAdapter, so that call order in
 * onActivityCreate matters. With any other order type no renderer exists and the header is hidden.
 * Holding the current cart goes through the presenter, reloads the list and marks the screen so
 * that onDestroy posts EVENT_PENDING_ORDER.
 */
package com.solriro.zennelia.module.shopcart.other.pending;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.shoppingcart.base.state.IShoppingCartState;
import com.solriro.zennelia.application.session.shoppingcart.base.state.IShoppingCartStateStore;
import com.solriro.zennelia.application.session.shoppingcart.purchase.PurchaseShoppingCartState;
import com.solriro.zennelia.application.session.shoppingcart.sale.SaleShoppingCartState;
import com.solriro.zennelia.application.session.shoppingcart.transfer.TransferShoppingCartState;
import com.solriro.zennelia.common.utils.DateUtils;
import com.solriro.zennelia.domain.model.part1.client.Customer;
import com.solriro.zennelia.domain.model.part1.client.Supplier;
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy;
import com.solriro.zennelia.domain.model.part1.warehouse.Warehouse;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.module.base.BaseActivity;
import com.solriro.zennelia.module.shopcart.base.ShopcartUtils;
import com.solriro.zennelia.module.shopcart.clothing.old.OldClothingPresenterHolder;
import com.solriro.zennelia.module.shopcart.clothing.old.presenter.IOldClothingShopcartPresenter;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.zennelia.utils.BigDecimalUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PendingOrderActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    ToolbarCompat toolbar;
    @BindView(R.id.pending_list)
    ListView listView;

    RelativeLayout currentOrder;
    TextView customerName;
    TextView orderDetail;
    TextView orderPending;
    TextView orderTitle;

    PendingOrderAdapter mAdapter;
    List<IShoppingCartState> pendingList;
    IOldClothingShopcartPresenter mPresenter;


    /**
     * Raw-typed so one field can hold any of the three state-specific renderers; it stays null
     * when the order type is not Sale, Purchase or Transfer.
     */
    IShopcartPendingOrder mPendingOrder;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pending_order;
    }

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);

        mPresenter = OldClothingPresenterHolder.getPresenter();

        pendingList = new ArrayList<>();

        // Called before mAdapter exists, so only the list is filled here and nothing is notified.
        resetPendingOrderList();

        // The adapter takes the same pendingList object, so later in-place refills reach it.
        mAdapter = new PendingOrderAdapter(mPresenter.getOrderType(), pendingList, mContext, this);

        View headView = View.inflate(mContext, R.layout.layout_pending_order_header, null);
        currentOrder = headView.findViewById(R.id.current_order_layout);
        orderTitle = headView.findViewById(R.id.current_order_title);
        customerName = headView.findViewById(R.id.current_order_name);
        orderDetail = headView.findViewById(R.id.current_order_detail);
        orderPending = headView.findViewById(R.id.current_order_pending);

        listView.setHeaderDividersEnabled(false);
        listView.addHeaderView(headView, null, false);

        listView.setAdapter(mAdapter);

        initCurrentOrderInfoByType();
        // Must follow initCurrentOrderInfoByType, which is what assigns mPendingOrder; called
        // earlier, it would hand the adapter null.
        mAdapter.setIShopcartPendingOrder(mPendingOrder);
    }

    /**
     * 当前挂单初始化
     */
    private void initCurrentOrderInfoByType() {
        // Example: a Purchase presenter gets the supplier-based renderer; an order type outside
        // these three leaves mPendingOrder null.
        if (mPresenter.getOrderType() == OrderType.Sale) {
            salePendingOrder();
        } else if (mPresenter.getOrderType() == OrderType.Purchase) {
            purchasePendingOrder();
        } else if (mPresenter.getOrderType() == OrderType.Transfer) {
            transferPendingOrder();
        }

        // Hides the header when there is no current state or no renderer for this order type;
        // otherwise the renderer fills it from getState.
        if (!mPresenter.existState() || mPendingOrder == null) {
            currentOrder.setVisibility(View.GONE);
            orderTitle.setVisibility(View.GONE);
        } else {
            if (mPresenter.existState() && mPendingOrder != null) {
                // Raw call: the state reaches the renderer unchecked, so it must be of the class
                // that renderer was built for.
                mPendingOrder.configCurrentOrder(mPresenter.getState());
            }
        }
        //照常实现挂单功能
        RxUtils.clicks(orderPending).subscribe(click -> new AlertDialog.Builder(mContext)
                .setMessage("确认将当前购物车挂单？")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    // Remembered so that onDestroy posts EVENT_PENDING_ORDER when the screen
                    // closes.
                    hasOrderPending = true;
                    // Holds the whole current state through the presenter, then hides the header,
                    // since that cart now sits in the pending list.
                    mPresenter.pendingOrderAction(mPresenter.getState());
                    currentOrder.setVisibility(View.GONE);
                    orderTitle.setVisibility(View.GONE);
                    resetPendingOrderList();
                }).show());
    }


    /**
     * 零售
     */
    private void salePendingOrder() {
        mPendingOrder = new IShopcartPendingOrder<SaleShoppingCartState>() {
            @Override
            public void configCurrentOrder(SaleShoppingCartState state) {
                // The total price comes from the presenter's calculator, not from a field of the
                // state.
                BigDecimal totalPrice = mPresenter.getTradingAttributeCalculator().getTotalPrice(state);
                Customer mCustomer = AppServiceManager.getCustomerService().customerOfId(state.getCustomerId());
                // An unknown customer id gives a null customer and a blank name rather than an
                // exception.
                customerName.setText(mCustomer == null ? "" : mCustomer.getName());
                // The detail reads as the quantity with a unit suffix, then the formatted total
                // price, each at its own precision constant.
                orderDetail.setText(BigDecimalUtil.bigDecimalToString(state
                        .getTotalNumber(), PrecisionAndStrategy.PRECISION_TOTAL_QUANTITY) + "件、" + ShopcartUtils.formatPriceWithFlag(totalPrice, PrecisionAndStrategy.PRECISION_TOTAL_PRICE));
            }

            @Override
            public void configPendingItem(PendingOrderAdapter.ViewHolder holder, SaleShoppingCartState state) {
                Customer customer = AppServiceManager.getCustomerService().customerOfId(state.getCustomerId());
                holder.itemCustomerName.setText(customer == null ? "" : customer.getName());
                // A missing update time leaves the time cell blank.
                holder.itemTime.setText(state.getUtime() == null ? "" : DateUtils.formatDateSlash2(state.getUtime().getTime()));
                BigDecimal totalPrice = mPresenter.getTradingAttributeCalculator().getTotalPrice(state);
                holder.itemDetail.setText(BigDecimalUtil.bigDecimalToString(state
                        .getTotalNumber(), PrecisionAndStrategy.PRECISION_TOTAL_QUANTITY) + "件、" + ShopcartUtils.formatPriceWithFlag(totalPrice, PrecisionAndStrategy.PRECISION_TOTAL_PRICE));
            }
        };
    }

    /**
     * 采购
     */
    private void purchasePendingOrder() {
        mPendingOrder = new IShopcartPendingOrder<PurchaseShoppingCartState>() {
            @Override
            public void configCurrentOrder(PurchaseShoppingCartState state) {
                BigDecimal totalPrice = mPresenter.getTradingAttributeCalculator().getTotalPrice(state);
                Supplier mSupplier = AppServiceManager.getSupplierService().supplierOfId(state.getSupplierId());
                // The supplier name goes into the same name view that the sale renderer uses for
                // the customer.
                customerName.setText(mSupplier == null ? "" : mSupplier.getName());
                orderDetail.setText(BigDecimalUtil.bigDecimalToString(state
                        .getTotalNumber(), PrecisionAndStrategy.PRECISION_TOTAL_QUANTITY) + "件、" + ShopcartUtils.formatPriceWithFlag(totalPrice, PrecisionAndStrategy.PRECISION_TOTAL_PRICE));
            }

            @Override
            public void configPendingItem(PendingOrderAdapter.ViewHolder holder, PurchaseShoppingCartState state) {
                Supplier supplier = AppServiceManager.getSupplierService().supplierOfId(state.getSupplierId());
                holder.itemCustomerName.setText(supplier == null ? "" : supplier.getName());
                holder.itemTime.setText(state.getUtime() == null ? "" : DateUtils.formatDateSlash2(state.getUtime().getTime()));
                BigDecimal totalPrice = mPresenter.getTradingAttributeCalculator().getTotalPrice(state);
                holder.itemDetail.setText(BigDecimalUtil.bigDecimalToString(state
                        .getTotalNumber(), PrecisionAndStrategy.PRECISION_TOTAL_QUANTITY) + "件、" + ShopcartUtils.formatPriceWithFlag(totalPrice, PrecisionAndStrategy.PRECISION_TOTAL_PRICE));
            }
        };
    }

    /**
     * 调拨
     */
    private void transferPendingOrder() {
        mPendingOrder = new IShopcartPendingOrder<TransferShoppingCartState>() {
            @Override
            public void configCurrentOrder(TransferShoppingCartState state) {
                Warehouse outWarehouse = null;
                Warehouse inWarehouse = null;
                // Transfer is the only renderer that accepts a null state: both warehouse names
                // fall back to blank and the quantity to zero.
                if (state != null) {
                    outWarehouse = AppServiceManager.getWarehouseService().warehouseOfId(state.getOutWarehouseId());
                    inWarehouse = AppServiceManager.getWarehouseService().warehouseOfId(state.getInWarehouseId());
                }
                // Shows the source and destination warehouses separated by an arrow; either side
                // is blank if its warehouse is not found.
                customerName.setText((outWarehouse == null ? "" : outWarehouse.getName()) + "  >  " + (inWarehouse == null ? "" : inWarehouse.getName()));
                // No price is shown for transfers, only the quantity.
                orderDetail.setText(BigDecimalUtil.bigDecimalToString(state == null ? BigDecimal.ZERO : state.getTotalNumber(), PrecisionAndStrategy.PRECISION_TOTAL_QUANTITY) + "件");
            }

            @Override
            public void configPendingItem(PendingOrderAdapter.ViewHolder holder, TransferShoppingCartState state) {
                Warehouse outWarehouse = null;
                Warehouse inWarehouse = null;
                if (state != null) {
                    outWarehouse = AppServiceManager.getWarehouseService().warehouseOfId(state.getOutWarehouseId());
                    inWarehouse = AppServiceManager.getWarehouseService().warehouseOfId(state.getInWarehouseId());
                }
                holder.itemCustomerName.setText((outWarehouse == null ? "" : outWarehouse.getName()) + "  >  " + (inWarehouse == null ? "" : inWarehouse.getName()));
                // With a null state the time text is not set at all.
                if (state != null)
                    holder.itemTime.setText(state.getUtime() == null ? "" : DateUtils.formatDateSlash2(state.getUtime().getTime()));
                holder.itemDetail.setText(BigDecimalUtil.bigDecimalToString(state == null ? BigDecimal.ZERO : state.getTotalNumber(), PrecisionAndStrategy.PRECISION_TOTAL_QUANTITY) + "件");
            }
        };
    }


    /**
     * 初始化和更新挂单列表
     */
    public void resetPendingOrderList() {
        if (mPresenter != null) {
            // The list reads from the presenter's state store; if the store is null, the list
            // keeps its old contents and nothing is notified.
            IShoppingCartStateStore shopcartDataStore = mPresenter.getStateStore();
            if (shopcartDataStore != null) {
                pendingList.clear();
                // allBriefState supplies the entries that the row renderer formats.
                pendingList.addAll(shopcartDataStore.allBriefState());
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    private boolean hasOrderPending;

    @Override
    protected void onDestroy() {
        // Posted only if the hold action ran during this visit.
        if (hasOrderPending) {
            RxBus.getInstance().post(new BaseEvent<Integer>(Event.EVENT_PENDING_ORDER));
        }
        super.onDestroy();
    }
}
