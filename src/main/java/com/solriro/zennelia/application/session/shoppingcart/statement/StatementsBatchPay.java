/*
 * Carries the list of payment order numbers that are submitted together as one batch; the
 * constructor and the setter store the given list reference as it is.
 */
package com.solriro.zennelia.application.session.shoppingcart.statement;

import java.util.List;

/**
 * 用于提交批量收款的支付订单
 */

public class StatementsBatchPay {

    /**
     * 交易项
     */
    List<String> payOrderNum;

    public StatementsBatchPay(List<String> payOrderNum) {
        this.payOrderNum = payOrderNum;
    }

    public List<String> getPayOrderNum() {
        return payOrderNum;
    }

    public void setPayOrderNum(List<String> payOrderNum) {
        this.payOrderNum = payOrderNum;
    }
}
