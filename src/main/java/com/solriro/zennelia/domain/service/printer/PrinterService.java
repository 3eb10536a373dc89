/*
 * Declares print operations for purchase, sale, transfer, statement and inventory orders, for
 * purchase and sale previews, and for product stock before and after inventory. Each document kind
 * appears twice: once as a Bluetooth variant that returns the raw OkHttp ResponseBody for the
 * caller to read, and once as a variant that returns a typed PrintResponse. devicePrinter stands
 * apart: it sends a RequestBody built by the caller and gets back a WifiPrintResponse.
 */
package com.solriro.zennelia.domain.service.printer;

import com.solriro.zennelia.domain.request.print.InventoryPrintRequest;
import com.solriro.zennelia.domain.request.print.OrderPrintRequest;
import com.solriro.zennelia.domain.request.print.PurchaseOrderPreviewPrintRequest;
import com.solriro.zennelia.domain.request.print.SaleOrderPreviewPrintRequest;
import com.solriro.zennelia.domain.response.PrintResponse;
import com.solriro.zennelia.domain.response.WifiPrintResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public interface PrinterService {

    /**
     * The caller builds the RequestBody, so no typed request object here fixes its content type or
     * payload.
     */
    Observable<WifiPrintResponse> devicePrinter(RequestBody requestBody);

    /**
     * In OkHttp a ResponseBody can be read only once and should be closed after use, so the
     * consumer of this Observable owns that cleanup.
     */
    Observable<ResponseBody> printBluetoothPurchaseOrder(OrderPrintRequest request);

    Observable<ResponseBody> printBluetoothSaleOrder(OrderPrintRequest request);
    Observable<ResponseBody> printBluetoothTransferOrder(OrderPrintRequest request);

    Observable<ResponseBody> printBluetoothStatementOrder(OrderPrintRequest request);

    Observable<ResponseBody> printBluetoothInventoryOrder(OrderPrintRequest request);

    Observable<ResponseBody> printerBluetoothPurchaseOrderPreview(PurchaseOrderPreviewPrintRequest request);

    Observable<ResponseBody> printerBluetoothSaleOrderPreview(SaleOrderPreviewPrintRequest request);

    Observable<ResponseBody> printerBluetoothProductBeforeInventory(InventoryPrintRequest request);

    Observable<ResponseBody> printerBluetoothProductAfterInventory(InventoryPrintRequest request);

    /**
     * These typed variants take the same request classes as the Bluetooth methods above, so one
     * request object can feed either path.
     */
    Observable<PrintResponse> printPurchaseOrder(OrderPrintRequest request);

    Observable<PrintResponse> printSaleOrder(OrderPrintRequest request);
    Observable<PrintResponse> printTransferOrder(OrderPrintRequest request);

    Observable<PrintResponse> printStatementOrder(OrderPrintRequest request);

    Observable<PrintResponse> printInventoryOrder(OrderPrintRequest request);

    Observable<PrintResponse> printPurchaseOrderPreview(PurchaseOrderPreviewPrintRequest request);

    Observable<PrintResponse> printSaleOrderPreview(SaleOrderPreviewPrintRequest request);

    Observable<PrintResponse> printerProductBeforeInventory(InventoryPrintRequest request);

    Observable<PrintResponse> printerProductAfterInventory(InventoryPrintRequest request);
}
