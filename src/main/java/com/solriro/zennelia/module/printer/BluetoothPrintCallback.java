package com.solriro.zennelia.module.printer;

import okhttp3.ResponseBody;

/**
 * 蓝牙打印结果回调
 */
public interface BluetoothPrintCallback<T extends BasePrinter> {

    /**
     * 打印成功
     *
     * @param printResponse
     */
    void OnPrinterSuccess(ResponseBody printResponse, T printer);

    /**
     * 打印失败
     *
     * @param printResponse
     * @param printer
     */
    void OnPrinterFailed(ResponseBody printResponse, T printer);

}
