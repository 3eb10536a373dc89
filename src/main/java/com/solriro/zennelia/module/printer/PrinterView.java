/*
 * Lets the print presenter show a wait dialog for unfinished prints and pass on Bluetooth print
 * data.
 */
package com.solriro.zennelia.module.printer;

import com.solriro.zennelia.domain.bean.Printer;
import com.solriro.zennelia.module.base.BaseView;

import java.io.InputStream;

public interface PrinterView extends BaseView {
    void showWaitDialog(BasePrinter basePrinter, Printer printer);

    void setResponseBody(InputStream inputStream);
}
