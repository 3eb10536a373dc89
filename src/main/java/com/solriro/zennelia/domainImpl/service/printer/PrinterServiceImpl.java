/*
 * Sends print jobs for sales, purchase, statement, transfer and inventory documents and their
 * previews to the server through the printer client returned by RetrofitManager.printer(). Each
 * typed request is serialized to JSON with JsonUtils, wrapped as an HTTP body by
 * RequestParamsHelper, and posted, and the client's Observable is returned as it is. Methods come
 * in pairs: the plain one yields a parsed PrintResponse, while the Bluetooth one first sets
 * command to 1 on the request and yields the raw ResponseBody. devicePrinter alone forwards a body
 * the caller has already built.
 */
package com.solriro.zennelia.domainImpl.service.printer;

import com.solriro.zennelia.common.utils.JsonUtils;
import com.solriro.zennelia.domain.request.print.InventoryPrintRequest;
import com.solriro.zennelia.domain.request.print.OrderPrintRequest;
import com.solriro.zennelia.domain.request.print.PurchaseOrderPreviewPrintRequest;
import com.solriro.zennelia.domain.request.print.SaleOrderPreviewPrintRequest;
import com.solriro.zennelia.domain.response.PrintResponse;
import com.solriro.zennelia.domain.response.WifiPrintResponse;
import com.solriro.zennelia.domain.service.printer.PrinterService;
import com.solriro.zennelia.domainImpl.http.RetrofitManager;
import com.solriro.zennelia.domainImpl.service.RequestParamsHelper;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Holds no fields; every call fetches the client again from RetrofitManager.printer().
 */
public class PrinterServiceImpl implements PrinterService {
    @Override
    public Observable<PrintResponse> printSaleOrder(OrderPrintRequest request) {
        // The request is turned into a JSON string before the call, so changes made to the object
        // afterwards do not affect this body.
        return RetrofitManager.printer().printSaleOrder(RequestParamsHelper.getRequestBody(JsonUtils.toJson(request)));
    }


    @Override
    public Observable<ResponseBody> printBluetoothSaleOrder(OrderPrintRequest request) {
        // setCommand must run before toJson so the value 1 is part of the serialized body; it also
        // changes the caller's object, which keeps command 1 after the call returns.
        request.setCommand(1);
        // Returns the unparsed ResponseBody, so the caller must read and close it itself.
        return RetrofitManager.printer().printBluetoothSaleOrder(RequestParamsHelper.getRequestBody(JsonUtils.toJson(request)));
    }

    @Override
    public Observable<PrintResponse> printPurchaseOrder(OrderPrintRequest request) {
        // Same flow as the sales order, differing only in the client method that is called.
        return RetrofitManager.printer().printPurchaseOrder(RequestParamsHelper.getRequestBody(JsonUtils.toJson(request)));
    }

    @Override
    public Observable<ResponseBody> printBluetoothPurchaseOrder(OrderPrintRequest request) {
        // As with the Bluetooth sales order, command is set to 1 on the caller's object before
        // serialization.
        request.setCommand(1);
        return RetrofitManager.printer().printBluetoothPurchaseOrder(RequestParamsHelper.getRequestBody(JsonUtils.toJson(request)));
    }

    @Override
    public Observable<PrintResponse> printStatementOrder(OrderPrintRequest request) {
        // Statement documents go through printStatementOrder on the client with the same
        // OrderPrintRequest type.
        return RetrofitManager.printer().printStatementOrder(RequestParamsHelper.getRequestBody(JsonUtils.toJson(request)));
    }

    @Override
    public Observable<ResponseBody> printBluetoothStatementOrder(OrderPrintRequest request) {
        request.setCommand(1);
        return RetrofitManager.printer().printBluetoothStatementOrder(RequestParamsHelper.getRequestBody(JsonUtils.toJson(request)));
    }

    @Override
    public Observable<PrintResponse> printTransferOrder(OrderPrintRequest request) {
        return RetrofitManager.printer().printTransferOrder(RequestParamsHelper.getRequestBody(JsonUtils.toJson(request)));
    }

    @Override
    public Observable<ResponseBody> printBluetoothTransferOrder(OrderPrintRequest request) {
        request.setCommand(1);
        return RetrofitManager.printer().printBluetoothTransferOrder(RequestParamsHelper.getRequestBody(JsonUtils.toJson(request)));
    }

    @Override
    public Observable<PrintResponse> printInventoryOrder(OrderPrintRequest request) {
        // Takes an OrderPrintRequest, unlike the before and after inventory methods below, which
        // take an InventoryPrintRequest.
        return RetrofitManager.printer().printInventoryOrder(RequestParamsHelper.getRequestBody(JsonUtils.toJson(request)));
    }

    @Override
    public Observable<ResponseBody> printBluetoothInventoryOrder(OrderPrintRequest request) {
        request.setCommand(1);
        return RetrofitManager.printer().printBluetoothInventoryOrder(RequestParamsHelper.getRequestBody(JsonUtils.toJson(request)));
    }

    @Override
    public Observable<PrintResponse> printerProductBeforeInventory(InventoryPrintRequest request) {
        // InventoryPrintRequest also has setCommand, which the Bluetooth variant below sets to 1
        // in the same order as the others.
        return RetrofitManager.printer().printerProductBeforeInventory(RequestParamsHelper.getRequestBody(JsonUtils.toJson(request)));
    }

    @Override
    public Observable<ResponseBody> printerBluetoothProductBeforeInventory(InventoryPrintRequest request) {
        request.setCommand(1);
        return RetrofitManager.printer().printerBluetoothProductBeforeInventory(RequestParamsHelper.getRequestBody(JsonUtils.toJson(request)));
    }

    @Override
    public Observable<PrintResponse> printerProductAfterInventory(InventoryPrintRequest request) {
        return RetrofitManager.printer().printerProductAfterInventory(RequestParamsHelper.getRequestBody(JsonUtils.toJson(request)));
    }

    @Override
    public Observable<ResponseBody> printerBluetoothProductAfterInventory(InventoryPrintRequest request) {
        request.setCommand(1);
        return RetrofitManager.printer().printerBluetoothProductAfterInventory(RequestParamsHelper.getRequestBody(JsonUtils.toJson(request)));
    }

    @Override
    public Observable<PrintResponse> printSaleOrderPreview(SaleOrderPreviewPrintRequest request) {
        // This method is named printSaleOrderPreview, but the client method it calls is
        // printerSaleOrderPreview, so a rename on either side must keep the two matched.
        return RetrofitManager.printer().printerSaleOrderPreview(RequestParamsHelper.getRequestBody(JsonUtils.toJson(request)));
    }

    @Override
    public Observable<ResponseBody> printerBluetoothSaleOrderPreview(SaleOrderPreviewPrintRequest request) {
        request.setCommand(1);
        return RetrofitManager.printer().printerBluetoothSaleOrderPreview(RequestParamsHelper.getRequestBody(JsonUtils.toJson(request)));
    }

    @Override
    public Observable<PrintResponse> printPurchaseOrderPreview(PurchaseOrderPreviewPrintRequest request) {
        // Serialized from PurchaseOrderPreviewPrintRequest rather than OrderPrintRequest.
        return RetrofitManager.printer().printerPurchaseOrderPreview(RequestParamsHelper.getRequestBody(JsonUtils.toJson(request)));
    }

    @Override
    public Observable<ResponseBody> printerBluetoothPurchaseOrderPreview(PurchaseOrderPreviewPrintRequest request) {
        request.setCommand(1);
        return RetrofitManager.printer().printerBluetoothPurchaseOrderPreview(RequestParamsHelper.getRequestBody(JsonUtils.toJson(request)));
    }

    @Override
    public Observable<WifiPrintResponse> devicePrinter(RequestBody request) {
        // The only method that skips JSON conversion: the caller supplies the finished
        // RequestBody, and the reply is parsed into a WifiPrintResponse.
        return RetrofitManager.printer().devicePrinter(request);
    }

}
