package com.solriro.zennelia.module.printer;

import com.solriro.zennelia.domain.response.PrintResponse;

/**
 * 订单打印回调函数
 **/

public interface PrintCallback<T extends BasePrinter> {

    /**
     * 打印成功
     *
     * @param printResponse
     */
    void OnPrinterSuccess(PrintResponse printResponse, T printer);

    /**
     * 打印失败
     *
     * @param printResponse
     * @param printer
     */
    void OnPrinterFailed(PrintResponse printResponse, T printer);

}
