/*
 * Works out stock figures at the transfer's source warehouse: what is available is in-stock minus
 * locked stock, and the after-stock figure subtracts the item's cart quantity from that.
 */
package com.solriro.zennelia.application.session.shoppingcart.transfer;

import android.support.annotation.Nullable;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.application.session.shoppingcart.base.calculator.StockAttributeCalculator;
import com.solriro.zennelia.domain.model.part1.warehouse.stock.SkuStock;

import java.math.BigDecimal;

public class TransferStockAttributeCalculator
        implements StockAttributeCalculator<TransferShoppingCartState, TransferSkuLineItem> {

    @Override
    public BigDecimal getStock(TransferShoppingCartState state, TransferSkuLineItem item) {
        long warehouseId = state.getOutWarehouseId();
        SkuStock stock = AppServiceManager.getSkuStockService().getSkuStock(warehouseId, item.getSkuId());

        // A SKU with no stock record counts as zero available, so its after-stock is the negative
        // of its quantity.
        if (stock == null) {
            return BigDecimal.ZERO;
        }

        return stock.getInStock().subtract(stock.getLockingStock());
    }

    @Override
    public BigDecimal getAfterStock(TransferShoppingCartState state,
                                    @Nullable BigDecimal stockNum,
                                    TransferSkuLineItem item) {
        // A given stockNum skips the service lookup: stockNum 10 with quantity 3 gives 7.
        if (stockNum != null) {
            return stockNum.subtract(item.quantity());
        }

        return getStock(state, item).subtract(item.quantity());
    }
}
