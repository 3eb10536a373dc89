/*
 * Prices a transfer cart. The unit price is the item's own price, or else the product's purchase
 * price, and the discount multiplies it. Subtotals recurse from the product through the middle
 * items to the SKUs, and only the cart total is rounded. The original and unit-price variants
 * return null.
 */
package com.solriro.zennelia.application.session.shoppingcart.transfer;

import android.support.annotation.Nullable;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.application.session.shoppingcart.base.calculator.BaseTradingAttributeCalculator;
import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.ILineItem;
import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.SkuLineItem;
import com.solriro.zennelia.application.session.shoppingcart.base.trading.TradingSkuLineItem;
import com.solriro.zennelia.common.utils.AssertUtils;
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy;
import com.solriro.zennelia.domain.model.part1.product.Product;
import com.solriro.zennelia.utils.BigDecimalUtil;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.List;

public class TransferTradingAttributeCalculator
        extends BaseTradingAttributeCalculator<TransferShoppingCartState> {

    @Override
    public BigDecimal getPrice(TransferShoppingCartState state, @Nullable Product product, SkuLineItem item) {

        // Fails unless the item carries trading data.
        AssertUtils.assertArgumentTrue(item instanceof TradingSkuLineItem, "");

        TradingSkuLineItem tradingItem = (TradingSkuLineItem) item;

        if (tradingItem.getPrice() != null) {
            return tradingItem.getPrice();
        }

        // A given product avoids the product service lookup for the purchase price.
        return product != null ? product.getPurchasePrice() :
                AppServiceManager.getProductService().simpleProductOfId(item.getProductId()).getPurchasePrice();
    }

    @Override
    public BigDecimal getOriginalPrice(TransferShoppingCartState state, @Nullable Product product, SkuLineItem item) {
        return null;
    }

    @Override
    public BigDecimal getUnitPrice(TransferShoppingCartState state, @Nullable Product product, SkuLineItem item) {
        return null;
    }

    @Override
    public BigDecimal getPriceWithDiscount(TransferShoppingCartState state, @Nullable Product product, SkuLineItem item) {
        BigDecimal discount = getDiscount(state, item);
        BigDecimal price = getPrice(state, product, item);

        // price minus price times (1 - discount) equals price times discount: price 20 with
        // discount 0.8 gives 20 - 20 × 0.2 = 16, then rounded with the discount-price rule; the
        // default discount 1 leaves the price unchanged.
        return BigDecimalUtil.updateByPrecisionAndStrategy(price.subtract(price.multiply(BigDecimal.ONE.subtract(discount))),
                PrecisionAndStrategy.PRECISION_DISCOUNT_PRICE);
    }

    @Override
    public BigDecimal getUnitPriceWithDiscount(TransferShoppingCartState state, @Nullable Product product, SkuLineItem item) {
        return null;
    }

    @Override
    public BigDecimal getSubPrice(TransferShoppingCartState state, @Nullable Product product, ILineItem i) {

        // A SKU's subtotal is its discounted price times its quantity, unrounded; middle and
        // product items add up their children's subtotals through the same method.
        if (i instanceof TransferSkuLineItem) {
            TransferSkuLineItem item = (TransferSkuLineItem) i;

            BigDecimal price = getPriceWithDiscount(state, product, item);
            return price.multiply(item.quantity());
        } else if (i instanceof TransferMiddleLineItem) {
            TransferMiddleLineItem item = (TransferMiddleLineItem) i;

            BigDecimal sum = BigDecimal.ZERO;
            for (TransferSkuLineItem subItem : item.getChildren()) {
                sum = sum.add(getSubPrice(state, product, subItem));
            }

            return sum;
        } else if (i instanceof TransferProductLineItem) {
            TransferProductLineItem item = (TransferProductLineItem) i;

            BigDecimal sum = BigDecimal.ZERO;
            for (ILineItem subItem : (List<ILineItem>) item.getChildren()) {
                sum = sum.add(getSubPrice(state, product, subItem));
            }

            return sum;
        }

        // Any other line item type is rejected.
        throw new IllegalArgumentException();
    }

    @Override
    public BigDecimal getSubPrice(TransferShoppingCartState state, @Nullable Product product, Collection<? extends ILineItem> items) {
        BigDecimal sum = BigDecimal.ZERO;

        for (ILineItem i : items) {
            sum = sum.add(getSubPrice(state, product, i));
        }

        return sum;
    }

    @Override
    public BigDecimal getTotalPrice(TransferShoppingCartState state) {

        BigDecimal sum = BigDecimal.ZERO;

        // Passes no product, so each SKU's price comes from the item or from a product service
        // lookup; rounding with the total-price rule happens once, on the sum.
        for (TransferProductLineItem product : state.getLineItems()) {
            sum = sum.add(getSubPrice(state, null, product));
        }

        return BigDecimalUtil.updateByPrecisionAndStrategy(sum, PrecisionAndStrategy.PRECISION_TOTAL_PRICE);
    }

    @Override
    public BigDecimal getDiscount(TransferShoppingCartState state, SkuLineItem item) {

        // Requires a TransferSkuLineItem, a narrower check than the one in getPrice; a null
        // discount counts as 1, meaning no discount.
        AssertUtils.assertArgumentTrue(item instanceof TransferSkuLineItem, "");

        TradingSkuLineItem tradingItem = (TradingSkuLineItem) item;

        return tradingItem.getDiscount() != null ? tradingItem.getDiscount() : BigDecimal.ONE;
    }
}
