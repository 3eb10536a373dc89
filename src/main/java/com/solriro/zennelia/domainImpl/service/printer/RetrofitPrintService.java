/*
 * Retrofit endpoint declarations for document printing, resolved against the base URL of the
 * Retrofit instance that creates them. Every path except device/printer is declared twice. One
 * method sends JSON Content-Type and Accept headers and converts the reply into PrintResponse. Its
 * Bluetooth twin posts a body to the same path with no extra headers and hands back the raw
 * ResponseBody. The device/printer call converts its reply into WifiPrintResponse. Paths have no
 * leading slash, so Retrofit appends them to the base URL's path instead of replacing that path.
 */
package com.solriro.zennelia.domainImpl.service.printer;

import com.solriro.zennelia.domain.response.PrintResponse;
import com.solriro.zennelia.domain.response.WifiPrintResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface RetrofitPrintService{


                   /**
                    * Interface fields are implicitly public, static and final, so this is a shared
                    * constant rather than state held by each client.
                    */
                   final static String moduleName = "print";

        //销售单打印
                @POST("print/salesorder")
        @Headers({ "Content-Type: application/json","Accept: application/json" })
        Observable<PrintResponse> printSaleOrder(@Body RequestBody queryParams);

        /**
         * Shares its path with printSaleOrder but omits the JSON headers, so the content type sent
         * is the one the RequestBody itself carries, and no converter runs on the reply.
         */
        @POST("print/salesorder")
        Observable<ResponseBody> printBluetoothSaleOrder(@Body RequestBody queryParams);

        //进货单打印
        @POST("print/purchaseorder")
        @Headers({ "Content-Type: application/json","Accept: application/json" })
        Observable<PrintResponse> printPurchaseOrder(@Body RequestBody queryParams);

        /**
         * Bluetooth twin of printPurchaseOrder; returning ResponseBody leaves the reply bytes for
         * the caller to read and close.
         */
        @POST("print/purchaseorder")
        Observable<ResponseBody> printBluetoothPurchaseOrder(@Body RequestBody queryParams);

        //对账单打印
        @POST("print/settledoc")
        @Headers({ "Content-Type: application/json","Accept: application/json" })
        Observable<PrintResponse> printStatementOrder(@Body RequestBody queryParams);

        /**
         * Both statement methods post to settledoc; only the header set and the return type differ
         * between them.
         */
        @POST("print/settledoc")
        Observable<ResponseBody> printBluetoothStatementOrder(@Body RequestBody queryParams);

        //转仓单
        @POST("print/transferdoc")
        @Headers({ "Content-Type: application/json","Accept: application/json" })
        Observable<PrintResponse> printTransferOrder(@Body RequestBody queryParams);

        @POST("print/transferdoc")
        Observable<ResponseBody> printBluetoothTransferOrder(@Body RequestBody queryParams);

        //盘点单
        @POST("print/inventorydoc")
        @Headers({ "Content-Type: application/json","Accept: application/json" })
        Observable<PrintResponse> printInventoryOrder(@Body RequestBody queryParams);

        @POST("print/inventorydoc")
        Observable<ResponseBody> printBluetoothInventoryOrder(@Body RequestBody queryParams);


        //盘点单盘点前
        @POST("print/inventory_items")
        @Headers({ "Content-Type: application/json","Accept: application/json" })
        Observable<PrintResponse> printerProductBeforeInventory(@Body RequestBody queryParams);
        /**
         * Reached from PrinterServiceImpl with a serialized InventoryPrintRequest whose command
         * has already been set to 1.
         */
        @POST("print/inventory_items")
        Observable<ResponseBody> printerBluetoothProductBeforeInventory(@Body RequestBody queryParams);

        //盘点单盘点后
        @POST("print/inventory_preview")
        @Headers({ "Content-Type: application/json","Accept: application/json" })
        Observable<PrintResponse> printerProductAfterInventory(@Body RequestBody queryParams);
        @POST("print/inventory_preview")
        Observable<ResponseBody> printerBluetoothProductAfterInventory(@Body RequestBody queryParams);

        //销售单预览
        @POST("print/salesorder_preview")
        @Headers({ "Content-Type: application/json","Accept: application/json" })
        Observable<PrintResponse>  printerSaleOrderPreview(@Body RequestBody queryParams);
        /**
         * The preview pair follows the same split, with a JSON-converted PrintResponse above and a
         * raw ResponseBody here.
         */
        @POST("print/salesorder_preview")
        Observable<ResponseBody>  printerBluetoothSaleOrderPreview(@Body RequestBody queryParams);

        //进货预览
        @POST("print/purchaseorder_preview")
        @Headers({ "Content-Type: application/json","Accept: application/json" })
        Observable<PrintResponse> printerPurchaseOrderPreview(@Body RequestBody queryParams);
        /**
         * Last of the Bluetooth twins; PrinterServiceImpl calls it with a serialized
         * PurchaseOrderPreviewPrintRequest.
         */
        @POST("print/purchaseorder_preview")
        Observable<ResponseBody> printerBluetoothPurchaseOrderPreview(@Body RequestBody queryParams);

        //wifi模块
        @POST("device/printer")
        @Headers({ "Content-Type: application/json","Accept: application/json" })
        Observable<WifiPrintResponse> devicePrinter(@Body RequestBody body);
        }
