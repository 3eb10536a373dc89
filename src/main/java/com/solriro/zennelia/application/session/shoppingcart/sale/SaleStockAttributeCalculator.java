/*
 * Computes a SKU's available stock in the cart's current warehouse as in-stock minus locked stock,
 * and the stock left after the line's quantity is taken.
 */
package com.solriro.zennelia.application.session.shoppingcart.sale;

import android.support.annotation.Nullable;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.application.session.shoppingcart.base.calculator.StockAttributeCalculator;
import com.solriro.zennelia.domain.model.part1.warehouse.stock.SkuStock;

import java.math.BigDecimal;

public class SaleStockAttributeCalculator implements StockAttributeCalculator<SaleShoppingCartState, SaleSkuLineItem> {
    @Override
    public BigDecimal getStock(SaleShoppingCartState state, SaleSkuLineItem skuItem) {
        long warehouse = state.getWarehouseId();
        SkuStock skuStock = AppServiceManager.getSkuStockService().getSkuStock(warehouse, skuItem.getSkuId());
        // With no stock record the available stock is zero, so the after-stock becomes the negated
        // quantity.
        if(skuStock == null){
            return BigDecimal.ZERO;
        }
        return skuStock.getInStock().subtract(skuStock.getLockingStock());
    }

    @Override
    public BigDecimal getAfterStock(SaleShoppingCartState state, @Nullable BigDecimal stockDB, SaleSkuLineItem skuItem) {
        // A stock value the caller already has skips the service lookup, for example a stock of 10
        // and a quantity of 3 give 7.
        if (stockDB != null) {
            return stockDB.subtract(skuItem.quantity());
        }
        return getStock(state, skuItem).subtract(skuItem.quantity());
    }
}
