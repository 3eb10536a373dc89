/*
 * Shopping-cart screen for transfer orders, built on OldClothingBaseShopcartActivity with a
 * TransferShopcartPresenter and a TransferShoppingCartState. The customer slot of the message bar
 * shows the route "out warehouse  >  in warehouse", and the message shows the total quantity. The
 * cash button submits the cart as a transfer order through the shared CashSession. On success, the
 * order summary is stored in CashSession, the transfer cart is cleared through a
 * ClearShopcartAction, and PaySuccessActivity is started.
 */
package com.solriro.zennelia.module.shopcart.viewfactory.transfer;

import android.content.Intent;
import android.view.View;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.application.session.SessionContainer;
import com.solriro.zennelia.application.session.shoppingcart.base.action.IShoppingCartAction;
import com.solriro.zennelia.application.session.shoppingcart.cash.CashConfig;
import com.solriro.zennelia.application.session.shoppingcart.cash.CashSession;
import com.solriro.zennelia.application.session.shoppingcart.cash.CashUIConfig;
import com.solriro.zennelia.application.session.shoppingcart.transfer.TransferShoppingCartSession;
import com.solriro.zennelia.application.session.shoppingcart.transfer.TransferShoppingCartState;
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy;
import com.solriro.zennelia.domain.model.part1.warehouse.Warehouse;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.domain.response.TransferOrderCreateResponse;
import com.solriro.zennelia.module.base.OnProgressRequestCallback;
import com.solriro.zennelia.module.cash.PaySuccessActivity;
import com.solriro.zennelia.module.shopcart.base.ShopcartUtils;
import com.solriro.zennelia.module.shopcart.clothing.old.OldClothingBaseShopcartActivity;
import com.solriro.zennelia.module.shopcart.clothing.old.presenter.TransferShopcartPresenter;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.utils.BigDecimalUtil;

import java.math.BigDecimal;

public class TransferShopcartActivity extends OldClothingBaseShopcartActivity<TransferShopcartPresenter
        , TransferShoppingCartState> implements TransferShopcartActivityListener {
    @Override
    protected void initPresenter() {
        super.initPresenter();
    }

    @Override
    protected void initMessageBar() {
        // 更新MessageBar
        mMessageBar.setOrderType(ShopcartUtils.getOrderTypeName(OrderType.Transfer));
        mMessageBar.changeCustomerStyleForTransfer();
        mMessageBar.setCustomerName(getWarehouseName());
        updateTotalPrice();
        dealWhenOrderTypeClick();
    }

    public String getWarehouseName(){
        // Both warehouse ids come from the current state. A warehouse that cannot be found shows
        // as an empty name, so finding only the out warehouse gives "A  >  ".
        Warehouse outWarehouse = AppServiceManager.getWarehouseService().warehouseOfId(state.getOutWarehouseId());
        Warehouse inWarehouse = AppServiceManager.getWarehouseService().warehouseOfId(state.getInWarehouseId());
        return (outWarehouse == null ? "" : outWarehouse.getName()) + "  >  " + (inWarehouse == null ? "" : inWarehouse.getName());
    }
    @Override
    protected void initActionBar() {
        // 更新ActionBar
        dealSearchTypeChange();
        mActionBar.setOnCashClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payTransfer();
            }
        });
    }

    private void payTransfer() {
        // The shared CashSession is cleared before each submission so that nothing from an earlier
        // order remains. The callback captures it to store the returned summary.
        CashSession cashSession = SessionContainer.getInstance().getSession(CashSession.class);
        cashSession.clear();
        OnProgressRequestCallback<TransferOrderCreateResponse> callback = new OnProgressRequestCallback<TransferOrderCreateResponse>(this) {
            @Override
            public void onResponse(TransferOrderCreateResponse transferOrderCreateResponse) {
                cashSession.setOrderSummary(transferOrderCreateResponse.getOrderSummary());
                TransferShoppingCartSession.getInstance().process(new IShoppingCartAction.ClearShopcartAction<>());
                startActivity(new Intent(mContext, PaySuccessActivity.class));
            }
        };
        // The config, carrying the transfer order type, this screen's state and the default cash
        // UI config, is set before payTransferOrder is called.
        cashSession.setConfig(new CashConfig.Builder<>()
                .setOrderType(OrderType.Transfer)
                .setState(state)
                .setCashUIConfig(CashUIConfig.getDefaultCashOrder(false, OrderType.Transfer))
                .build()
        );
        // applySchedulers from RxUtils sets the threads the request runs on. The callback's
        // disposable is then added to the activity's CompositeDisposable.
        cashSession.payTransferOrder().compose(RxUtils.applySchedulers()).subscribe(callback);
        getDisposables().add(callback.getDisposable());
    }

    @Override
    protected boolean checkPlaceOrderState() {
        // An order may be placed only when a state exists and holds at least one item.
        return state != null && !state.isEmpty();
    }

    @Override
    public void updateTotalPrice() {
        super.updateTotalPrice();
        // The message shows the total quantity at PRECISION_TOTAL_QUANTITY, or zero when there is
        // no state.
        mMessageBar.setMessage(BigDecimalUtil.bigDecimalToString(state == null ? BigDecimal.ZERO : state.getTotalNumber(),PrecisionAndStrategy.PRECISION_TOTAL_QUANTITY));
    }

    @Override
    public void updateCustomer() {
        super.updateCustomer();
        mMessageBar.setCustomerName(getWarehouseName());
    }

    @Override
    public void clear() {
        // After the base clear, the warehouse route, the total and the search bar are refreshed so
        // they match the emptied cart.
        super.clear();
        updateCustomer();
        updateTotalPrice();
        resetActionBarSearch();
    }
}
