/*
 * Sends print jobs for order details, inventory before and after a count, and sale or purchase
 * order previews. Each job first posts a "listPrinter" query; a non-empty result sends the job to
 * a server print endpoint, handled by getReqCallback, while an empty or null result shows a
 * progress dialog and calls a Bluetooth endpoint whose raw body goes to the view. An unfinished
 * server response either starts the whole cycle again through doRequestByPrinterType with the
 * returned Printer, or asks the view for a wait dialog. attach must run before any print, because
 * the device-list callback uses mProgressHelper without a null check.
 */
package com.solriro.zennelia.module.printer;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.application.App;
import com.solriro.zennelia.common.utils.JsonUtils;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.domain.bean.Printer;
import com.solriro.zennelia.domain.model.part3.order.OrderType;
import com.solriro.zennelia.domain.request.print.BasePrintRequest;
import com.solriro.zennelia.domain.request.print.InventoryPrintRequest;
import com.solriro.zennelia.domain.request.print.OrderPrintRequest;
import com.solriro.zennelia.domain.request.print.PurchaseOrderPreviewPrintRequest;
import com.solriro.zennelia.domain.request.print.SaleOrderPreviewPrintRequest;
import com.solriro.zennelia.domain.response.PrintResponse;
import com.solriro.zennelia.domain.response.WifiPrintResponse;
import com.solriro.zennelia.helper.ProgressDialogHelper;
import com.solriro.zennelia.module.base.BaseDomainPresenter;
import com.solriro.zennelia.module.base.BaseView;
import com.solriro.zennelia.module.base.OnProgressRequestCallback;
import com.solriro.zennelia.rxBus.RxUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

public class PrinterPresenter extends BaseDomainPresenter<PrinterView> {

    /**
     * Dialog for the Bluetooth path, built in attach; it stays null until then, so only
     * dissProgress guards against that.
     */
    ProgressDialogHelper mProgressHelper;

    /**
     * Closes the dialog opened by getWifePrintCallBack on the Bluetooth path; before attach it
     * does nothing.
     */
    public void dissProgress() {
        if (mProgressHelper != null) {
            mProgressHelper.hideProgress();
        }
    }

    @Override
    public void attach(@NotNull BaseView view) {
        super.attach(view);
        // The view must be a PrinterDialogFragment, or this cast throws ClassCastException; the
        // dialog is built on its host activity.
        PrinterDialogFragment printerDialogFragment = (PrinterDialogFragment) view;
        mProgressHelper = new ProgressDialogHelper(printerDialogFragment.getActivity());

    }

    /**
     * Builds the request that fits the printer's print type and starts the matching flow. The
     * round comes from the given Printer, and the serial number and template id from basePrinter.
     * Both the first call and each unfinished server response go through here, so a repeat request
     * carries the round the server returned. A print type outside these four cases sends nothing.
     */
    public void doRequestByPrinterType(BasePrinter basePrinter, Printer printer) {
        switch (basePrinter.getPrintType()) {
            case BasePrinter.PRINT_TYPE_ORDER_DETAIL:
                OrderPrinter orderPrinter = (OrderPrinter) basePrinter;
                // The request is keyed by the order id, where the inventory cases below use the
                // warehouse id.
                OrderPrintRequest orderPrintRequest = new OrderPrintRequest(orderPrinter.getOrderId(), printer.getPrintRound(), null);
                orderPrintRequest.setPrinter_sn(basePrinter.getPrintSn());
                orderPrintRequest.setTemplateId(basePrinter.getTemplateId());
                printOrder(orderPrinter, orderPrintRequest);
                break;
            case BasePrinter.PRINT_TYPE_INVENTORY_BEFORE_INVENTORY:
                InventoryPrinter inventoryPrinterBeforeInventory = (InventoryPrinter) basePrinter;

                InventoryPrintRequest inventoryBeforePrinterRequest = new InventoryPrintRequest(inventoryPrinterBeforeInventory.getWarehouseId(), printer.getPrintRound(), null);
                inventoryBeforePrinterRequest.setPrinter_sn(basePrinter.getPrintSn());
                inventoryBeforePrinterRequest.setTemplateId(basePrinter.getTemplateId());
                printerProductBeforeInventory(inventoryPrinterBeforeInventory, inventoryBeforePrinterRequest);
                break;
            case BasePrinter.PRINT_TYPE_INVENTORY_AFTER_INVENTORY:
                InventoryPrinter inventoryPrinterAfterInventory = (InventoryPrinter) basePrinter;
                InventoryPrintRequest inventoryPrinterRequest = new InventoryPrintRequest(inventoryPrinterAfterInventory.getWarehouseId(), printer.getPrintRound(), null);
                inventoryPrinterRequest.setPrinter_sn(basePrinter.getPrintSn());
                inventoryPrinterRequest.setTemplateId(basePrinter.getTemplateId());
                printerProductAfterInventory(inventoryPrinterAfterInventory, inventoryPrinterRequest);
                break;
            case BasePrinter.PRINT_TYPE_ORDER_PREVIEW:
                OrderPreviewPrinter orderPreviewPrinter = (OrderPreviewPrinter) basePrinter;
                // Only Sale and Purchase previews are handled; any other order type leaves the
                // switch without sending a request.
                if (orderPreviewPrinter.getOrderType() == OrderType.Sale) {
                    SaleOrderPreviewPrintRequest saleOrderPreviewPrintRequest = PrintUtils.INSTANCE.getSaleOrderPreviewPrintRequestByState(orderPreviewPrinter.getCardId(), printer.getPrintRound(), null);
                    saleOrderPreviewPrintRequest.setPrinter_sn(basePrinter.getPrintSn());
                    saleOrderPreviewPrintRequest.setTemplateId(basePrinter.getTemplateId());
                    printOrderPreview(orderPreviewPrinter, saleOrderPreviewPrintRequest);

                } else if (orderPreviewPrinter.getOrderType() == OrderType.Purchase) {
                    PurchaseOrderPreviewPrintRequest purchaseOrderPreviewPrintRequest = PrintUtils.INSTANCE.getPurchaseOrderPreviewPrintRequestByState(orderPreviewPrinter.getCardId(), printer.getPrintRound(), null);
                    purchaseOrderPreviewPrintRequest.setPrinter_sn(basePrinter.getPrintSn());
                    purchaseOrderPreviewPrintRequest.setTemplateId(basePrinter.getTemplateId());
                    printOrderPreview(orderPreviewPrinter, purchaseOrderPreviewPrintRequest);
                }
                break;
        }
    }

    /**
     * Returns the observer for server print responses. It repeats the request, shows a wait dialog
     * or reports success, depending on the returned Printer. On failure it notifies the printer's
     * callback or shows a toast, and then hides the view's progress.
     */
    public OnProgressRequestCallback<PrintResponse> getReqCallback(final BasePrinter basePrinter) {
        return new OnProgressRequestCallback<PrintResponse>(getView()) {
            @Override
            public void onResponse(PrintResponse response) {
                Printer printer = response.getPrinter();
                if (!printer.isPrintFinished()) {//未打印完成
                    if (!printer.needWait()) {//未等待
                        // Not finished and no wait needed: the full cycle runs again, including a
                        // new device-list query, until isPrintFinished is true or a wait is
                        // requested.
                        doRequestByPrinterType(basePrinter, printer);
                    } else {
                        // The view gets both objects; this presenter sends nothing more for this
                        // job.
                        getView().showWaitDialog(basePrinter, printer);
                    }
                } else {//打印完成
                    // A printer callback takes over success handling; without one, a short "print
                    // succeeded" toast is shown.
                    if (basePrinter.getCallback() != null) {
                        basePrinter.getCallback().OnPrinterSuccess(response, basePrinter);
                    } else {
                        ToastUtils.showShort(App.getContext(), "打印成功！");
                    }
                }
            }

            @Override
            public void onFailed(int code, String message) {
                // The base class handles the failure first; getResponse() then supplies what the
                // base class stored for the callback.
                super.onFailed(code, message);
                if (basePrinter.getCallback() != null) {
                    basePrinter.getCallback().OnPrinterFailed(getResponse(), basePrinter);
                } else {
                    ToastUtils.showShort(App.getContext(), "打印失败！");
                }
                // This hides the view's own progress indicator, not mProgressHelper.
                getView().hideProgress();
            }

            @Override
            public void onError(@NotNull Throwable e) {
                super.onError(e);
                // Errors only hide progress; no printer callback is told, unlike onFailed.
                getView().hideProgress();
            }
        };
    }

    /**
     * Observer for the Bluetooth endpoints. Each body is passed as a stream to the view. An error
     * shows a "print failed" toast and closes the dialog; completion closes nothing.
     */
    public Observer<ResponseBody> getBluetoothReqCallback() {
        return new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registering the subscription lets the presenter dispose of it along with its
                // other requests.
                addDisposable(d);
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                // The stream is not closed here; reading and closing it is left to the view.
                getView().setResponseBody(responseBody.byteStream());
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showShort(App.getContext(), "打印失败！");
                dissProgress();
            }

            @Override
            public void onComplete() {

            }
        };
    }


    /**
     * Prints an order detail after the device-list check. The order type picks one of five
     * endpoints on each path: Sale, Purchase, Transfer, Statement or Inventory.
     */
    public void printOrder(OrderPrinter orderPrinter, OrderPrintRequest orderPrintRequest) {
        Observable<WifiPrintResponse> observable = getWifePrintResponse();
        observable.compose(RxUtils.applySchedulers())
                .subscribe(getWifePrintCallBack(isBluetooth -> {
                    Observable<ResponseBody> bluetoothObservable = null;
                    if (isBluetooth) {
                        Observer<ResponseBody> bluetoothCallback = getBluetoothReqCallback();
                        switch (orderPrinter.getOrderType()) {
                            case Sale:
                                bluetoothObservable = AppServiceManager.getPrinterService().printBluetoothSaleOrder(orderPrintRequest);
                                break;
                            case Purchase:
                                bluetoothObservable = AppServiceManager.getPrinterService().printBluetoothPurchaseOrder(orderPrintRequest);
                                break;
                            case Transfer:
                                bluetoothObservable = AppServiceManager.getPrinterService().printBluetoothTransferOrder(orderPrintRequest);
                                break;
                            case Statement:
                                bluetoothObservable = AppServiceManager.getPrinterService().printBluetoothStatementOrder(orderPrintRequest);
                                break;
                            case Inventory:
                                bluetoothObservable = AppServiceManager.getPrinterService().printBluetoothInventoryOrder(orderPrintRequest);
                                break;
                        }
                        // The observable stays null for an order type outside the five cases, so
                        // nothing is sent.
                        if (bluetoothObservable != null) {
                            bluetoothObservable
                                    .compose(RxUtils.applySchedulers())
                                    .subscribe(bluetoothCallback);
                        }
                    } else {
                        // The observer keeps orderPrinter, so a repeat round goes back through
                        // doRequestByPrinterType with the same printer.
                        OnProgressRequestCallback<PrintResponse> observer = getReqCallback(orderPrinter);
                        Observable<PrintResponse> req = null;
                        switch (orderPrinter.getOrderType()) {
                            case Sale:
                                req = AppServiceManager.getPrinterService().printSaleOrder(orderPrintRequest);
                                break;
                            case Purchase:
                                req = AppServiceManager.getPrinterService().printPurchaseOrder(orderPrintRequest);
                                break;
                            case Transfer:
                                req = AppServiceManager.getPrinterService().printTransferOrder(orderPrintRequest);
                                break;
                            case Statement:
                                req = AppServiceManager.getPrinterService().printStatementOrder(orderPrintRequest);
                                break;
                            case Inventory:
                                req = AppServiceManager.getPrinterService().printInventoryOrder(orderPrintRequest);
                                break;
                        }
                        if (req != null) {
                            req.compose(RxUtils.applySchedulers())
                                    .subscribe(observer);
                            // Unlike the Bluetooth observers, which register in onSubscribe, this
                            // observer's disposable is added here, after subscribe.
                            addDisposable(observer.getDisposable());
                        }
                    }
                }));

    }

    /**
     * Same flow as printOrder, but each path has exactly one endpoint, so no switch or null check
     * is needed.
     */
    public void printerProductBeforeInventory(InventoryPrinter inventoryPrinter, InventoryPrintRequest inventoryPrinterRequest) {
        Observable<WifiPrintResponse> observable = getWifePrintResponse();
        observable.compose(RxUtils.applySchedulers())
                .subscribe(getWifePrintCallBack(isBluetooth -> {
                    if (isBluetooth) {
                        Observer<ResponseBody> bluetoothCallback = getBluetoothReqCallback();
                        AppServiceManager.getPrinterService().printerBluetoothProductBeforeInventory(inventoryPrinterRequest)
                                .compose(RxUtils.applySchedulers())
                                .subscribe(bluetoothCallback);
                    } else {
                        OnProgressRequestCallback<PrintResponse> observer = getReqCallback(inventoryPrinter);
                        Observable<PrintResponse> req = AppServiceManager.getPrinterService().printerProductBeforeInventory(inventoryPrinterRequest);
                        req.compose(RxUtils.applySchedulers())
                                .subscribe(observer);
                        addDisposable(observer.getDisposable());
                    }
                }));

    }

    /**
     * Posts a JSON body with a single entry, method "listPrinter", to devicePrinter. The returned
     * observable is cold, so nothing is sent until a print method subscribes.
     */
    private Observable<WifiPrintResponse> getWifePrintResponse() {
        Map<String, Object> params = new HashMap<>();
        params.put("method", "listPrinter");
        // The body is built as a JSON object from the map, e.g. {"method":"listPrinter"}.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(params));
        return AppServiceManager.getPrinterService()
                .devicePrinter(requestBody);
    }

    /**
     * Chooses the print path from the device-list response. A non-null, non-empty result calls the
     * listener with false, which picks the server endpoint. A null or empty result first shows the
     * progress dialog, then calls it with true, which picks Bluetooth.
     */
    public Observer<WifiPrintResponse> getWifePrintCallBack(BluetoohtLinser bluetoohtLinser) {
        return new Observer<WifiPrintResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(WifiPrintResponse response) {
                if (response.getResult() != null && !response.getResult().isEmpty()) {
                    bluetoohtLinser.isBluetoothPrint(false);
                } else {
                    // The dialog opens before the Bluetooth request is made; only the Bluetooth
                    // observer's onError or dissProgress closes it.
                    mProgressHelper.showProgress();
                    bluetoohtLinser.isBluetoothPrint(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                // On error the listener is never called, so the print request itself is not sent;
                // the toast shows the exception message.
                ToastUtils.showShort(App.getContext(), e.getMessage());
                getView().hideProgress();
            }

            @Override
            public void onComplete() {

            }
        };
    }

    /**
     * Same flow as printerProductBeforeInventory, using the after-inventory endpoints.
     */
    public void printerProductAfterInventory(InventoryPrinter inventoryPrinter, InventoryPrintRequest inventoryPrinterRequest) {
        Observable<WifiPrintResponse> observable = getWifePrintResponse();
        observable.compose(RxUtils.applySchedulers())
                .subscribe(getWifePrintCallBack(new BluetoohtLinser() {
                    @Override
                    public void isBluetoothPrint(boolean isBluetooth) {

                        if (isBluetooth) {
                            Observer<ResponseBody> bluetoothCallback = getBluetoothReqCallback();
                            AppServiceManager.getPrinterService().printerBluetoothProductAfterInventory(inventoryPrinterRequest)
                                    .compose(RxUtils.applySchedulers())
                                    .subscribe(bluetoothCallback);
                        } else {
                            OnProgressRequestCallback<PrintResponse> observer = getReqCallback(inventoryPrinter);
                            Observable<PrintResponse> req = AppServiceManager.getPrinterService().printerProductAfterInventory(inventoryPrinterRequest);
                            req.compose(RxUtils.applySchedulers())
                                    .subscribe(observer);
                            addDisposable(observer.getDisposable());
                        }

                    }
                }));

    }

    /**
     * Prints an order preview. basePrintRequest must be a SaleOrderPreviewPrintRequest for Sale
     * and a PurchaseOrderPreviewPrintRequest for Purchase, or the casts below throw;
     * doRequestByPrinterType builds them in that pairing.
     */
    public void printOrderPreview(OrderPreviewPrinter orderPreviewPrinter, BasePrintRequest basePrintRequest) {
        Observable<WifiPrintResponse> observable = getWifePrintResponse();


        observable.compose(RxUtils.applySchedulers())
                .subscribe(getWifePrintCallBack(new BluetoohtLinser() {
                    @Override
                    public void isBluetoothPrint(boolean isBluetooth) {
                        Observable<ResponseBody> bluetoothObservable = null;
                        if (isBluetooth) {
                            Observer<ResponseBody> bluetoothCallback = getBluetoothReqCallback();
                            switch (orderPreviewPrinter.getOrderType()) {
                                case Sale:
                                    bluetoothObservable = AppServiceManager.getPrinterService().printerBluetoothSaleOrderPreview((SaleOrderPreviewPrintRequest) basePrintRequest);
                                    break;
                                case Purchase:
                                    bluetoothObservable = AppServiceManager.getPrinterService().printerBluetoothPurchaseOrderPreview((PurchaseOrderPreviewPrintRequest) basePrintRequest);
                                    break;
                            }
                            if (bluetoothObservable != null) {
                                bluetoothObservable
                                        .compose(RxUtils.applySchedulers())
                                        .subscribe(bluetoothCallback);
                            }
                        } else {
                            // As in printOrder, the observer is built even when the order type
                            // leads to no request.
                            OnProgressRequestCallback<PrintResponse> observer = getReqCallback(orderPreviewPrinter);
                            Observable<PrintResponse> req = null;
                            switch (orderPreviewPrinter.getOrderType()) {
                                case Sale:
                                    req = AppServiceManager.getPrinterService().printSaleOrderPreview((SaleOrderPreviewPrintRequest) basePrintRequest);
                                    break;
                                case Purchase:
                                    req = AppServiceManager.getPrinterService().printPurchaseOrderPreview((PurchaseOrderPreviewPrintRequest) basePrintRequest);
                                    break;
                            }
                            if (req != null) {
                                req.compose(RxUtils.applySchedulers())
                                        .subscribe(observer);
                                addDisposable(observer.getDisposable());
                            }
                        }
                    }
                }));

    }


    /**
     * Has an empty body, so calling it sends no request.
     */
    public void getPrinterList() {
    }

}
