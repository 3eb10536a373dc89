/*
 * Reads stock for a purchase SKU from the stock service using the cart's warehouse, as in-stock
 * minus locked stock. getAfterStock gives the figure after the line: given stock, it subtracts the
 * line's quantity; otherwise it fetches stock and adds the quantity.
 */
package com.solriro.zennelia.application.session.shoppingcart.purchase;

import android.support.annotation.Nullable;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.application.session.shoppingcart.base.calculator.StockAttributeCalculator;
import com.solriro.zennelia.domain.model.part1.warehouse.stock.SkuStock;

import java.math.BigDecimal;

public class PurchaseStockAttributeCalculator implements StockAttributeCalculator<PurchaseShoppingCartState, PurchaseSkuLineItem> {
    @Override
    public BigDecimal getStock(PurchaseShoppingCartState state, PurchaseSkuLineItem item) {
        long warehouseId = state.getWarehouseId();
        SkuStock skuStock = AppServiceManager.getSkuStockService().getSkuStock(warehouseId, item.getSkuId());
        // A SKU with no stock record in this warehouse counts as zero.
        if (skuStock == null) {
            return BigDecimal.ZERO;
        }

        BigDecimal inStock = skuStock.getInStock();
        BigDecimal lockingStock = skuStock.getLockingStock();

        // Example: inStock 10 and lockingStock 3 give 7.
        return inStock.subtract(lockingStock);
    }

    @Override
    public BigDecimal getAfterStock(PurchaseShoppingCartState shoppingCartState, @Nullable BigDecimal stock, PurchaseSkuLineItem lineItem) {
        // Example: stock 7 and quantity 2 give 5, while a null stock with fetched stock 7 gives 9.
        if (stock != null) {
            return stock.subtract(lineItem.quantity());
        }
        return getStock(shoppingCartState, lineItem).add(lineItem.quantity());
    }
}
