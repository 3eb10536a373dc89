/*
 * Defines stock figures for a trading SKU line in cart state T: a current stock value, and an
 * after-stock value that also takes a unitPacking amount, which may be null.
 */
package com.solriro.zennelia.application.session.shoppingcart.base.calculator;

import android.support.annotation.Nullable;

import com.solriro.zennelia.application.session.shoppingcart.base.state.IShoppingCartState;
import com.solriro.zennelia.application.session.shoppingcart.base.trading.TradingSkuLineItem;

import java.math.BigDecimal;

public interface StockAttributeCalculator<T extends IShoppingCartState, S extends TradingSkuLineItem> {
    BigDecimal getStock(T state, S skuTradingLineItem);

    BigDecimal getAfterStock(T state, @Nullable BigDecimal unitPacking, S skuTradingLineItem);
}
