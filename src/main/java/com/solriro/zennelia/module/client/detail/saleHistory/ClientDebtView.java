/*
 * Callback for a screen that shows a client's debt figures; it receives the client type and four
 * BigDecimal amounts in one tuple.
 */
package com.solriro.zennelia.module.client.detail.saleHistory;

import com.solriro.zennelia.common.tuple.Tuple4;
import com.solriro.zennelia.module.base.BaseView;

import java.math.BigDecimal;

public interface ClientDebtView extends BaseView {

    void updateClientBalance(int clientType,Tuple4<BigDecimal, BigDecimal, BigDecimal, BigDecimal> debt);

}
