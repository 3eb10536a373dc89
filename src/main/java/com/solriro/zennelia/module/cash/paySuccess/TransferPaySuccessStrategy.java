/*
 * Supplies the success screen shown after a stock transfer order: the detail rows, a shortcut grid
 * and the bottom buttons. loadBasicInfo resolves the out and in warehouses from the transfer cart
 * state in the CashSession. The grid offers a deliver-all entry until a delivery request succeeds.
 * The hasDelivery flag is the state shared between that request's callback and getSupportAction,
 * and the callback asks the activity to rebuild the grid. The left button prints through the
 * transfer template, and sharing is off.
 */
package com.solriro.zennelia.module.cash.paySuccess;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.application.session.SessionContainer;
import com.solriro.zennelia.application.session.shoppingcart.cash.CashSession;
import com.solriro.zennelia.application.session.shoppingcart.transfer.TransferShoppingCartState;
import com.solriro.zennelia.domain.bean.OrderSummary;
import com.solriro.zennelia.domain.model.part1.warehouse.Warehouse;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.module.base.OnProgressRequestCallback;
import com.solriro.zennelia.module.cash.PaySuccessActivity;
import com.solriro.zennelia.module.cash.PaySuccessGridViewItem;
import com.solriro.zennelia.module.printer.PrintTemplatesHelper;
import com.solriro.zennelia.rxBus.RxUtils;
import com.solriro.zennelia.ui.widget.logic.order.OrderBasicConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 调拨成功界面
 */

public class TransferPaySuccessStrategy extends BasePaySuccessStrategy {
    /**
     * Set only by a successful deliver-all response. While it is false, the deliver-all entry is
     * offered.
     */
    private boolean hasDelivery = false;

    public TransferPaySuccessStrategy(PaySuccessActivity activity, OrderSummary orderSummary, CashSession cashSession) {
        super(activity, orderSummary, cashSession);
    }

    @Override
    public List<OrderBasicConfig> loadBasicInfo() {
        List<OrderBasicConfig> lists = new ArrayList<>();

        OrderBasicConfig configNO = new OrderBasicConfig("单据编号", orderSummary.getNumber());
        lists.add(configNO);

        // The cast assumes a transfer cart. A warehouse that is not found shows as an empty name.
        TransferShoppingCartState config = (TransferShoppingCartState) cashSession.getConfig().getState();
        Warehouse sourceWarehouse = AppServiceManager.getWarehouseService().warehouseOfId(config.getOutWarehouseId());
        Warehouse targetWarehouse = AppServiceManager.getWarehouseService().warehouseOfId(config.getInWarehouseId());

        lists.add(new OrderBasicConfig("出货仓库", sourceWarehouse == null ? "" : sourceWarehouse.getName()));

        lists.add(new OrderBasicConfig("入货仓库", targetWarehouse == null ? "" : targetWarehouse.getName()));
        // The remark here comes from the order summary, not from the cart state.
        lists.add(new OrderBasicConfig("备注", orderSummary.getRemark()));
        return lists;
    }

    @Override
    public List<PaySuccessGridViewItem> getSupportAction() {
        List<PaySuccessGridViewItem> items = new ArrayList<>();
        items.add(new PaySuccessGridViewItem(R.mipmap.paysuccess_swith_order_type, activity.getString(R.string.swith_order_type), new Runnable() {
            @Override
            public void run() {
                toMainActivity();
            }
        }));
        // Once the flag is set, any rebuild of the grid leaves out the deliver-all entry, so it
        // cannot be tapped again from this screen after a success.
        if (!hasDelivery) {
            items.add(new PaySuccessGridViewItem(R.mipmap.paysuccess_delivery, activity.getString(R.string.delivery_all), new Runnable() {
                @Override
                public void run() {
                    // Asks for confirmation first. Cancel only closes the dialog, and confirm
                    // sends the delivery request.
                    new AlertDialog.Builder(activity).setMessage("确认全部发货").setNegativeButton(R.string.cancel, null).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            deliveryAll();
                        }
                    }).show();
                }
            }));
        }

        return items;
    }

    private void deliveryAll() {
        OnProgressRequestCallback callback = new OnProgressRequestCallback(activity) {
            @Override
            public void onResponse(BaseResponse response) {
                // The flag is set before the activity rebuilds the grid, so the rebuilt grid
                // already omits the delivery entry.
                hasDelivery = true;
                activity.setupGridView();
            }
        };
        // The order id is read from the CashSession held in the session container, not from the
        // orderSummary field.
        OrderSummary orderSummary = SessionContainer.getInstance().getSession(CashSession.class).getOrderSummary();
        // applySchedulers is composed in before subscribing, and the response is handled by the
        // callback defined above.
        AppServiceManager.getTransferOrderService().delivery(orderSummary.getId()).compose(RxUtils.applySchedulers()).subscribe(callback);
        // The callback's disposable is added to the activity's disposables, which ties this
        // request to that container.
        activity.getDisposables().add(callback.getDisposable());
    }

    @Override
    public String getLeftTitle() {
        return "打印";
    }

    @Override
    public void onLeftButtonClick() {
        PrintTemplatesHelper.INSTANCE.showPrinterDialog(activity, PrintTemplatesHelper.TypeTransferOrder,
                (printSn, templateId) -> printOrder(OrderType.Transfer, printSn, templateId));
    }

    @Override
    public String getNextTitle() {
        return "完成";
    }

    @Override
    public boolean isShareEnable() {
        return false;
    }
}
