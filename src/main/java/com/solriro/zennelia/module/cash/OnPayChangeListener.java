package com.solriro.zennelia.module.cash;

import java.math.BigDecimal;

/**
 * Implemented by the payment screen that hosts PricePayAdapter; the adapter asks it for the amount
 * still open and tells it when a pay item changed.
 */
public interface OnPayChangeListener {
    void updateButtonStateAndText();

    /**
     * Must-pay less the balance used and the pay items entered; its sign depends on pay or refund.
     */
    BigDecimal getUnPayMoney();

    /**
     * The open amount with an overshoot clamped to zero.
     */
    BigDecimal getUnPayAfterDeal();
}
