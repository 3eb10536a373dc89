/*
 * Prices purchase-cart lines. A price comes from the SKU line, else its origin price, else the
 * product's purchase price, and a discount defaults to 1. getSubPrice recurses from product
 * through middle items to SKUs, rounding each SKU subtotal, and getTotalPrice sums products and
 * rounds once more. Every per-SKU method asserts the line is a PurchaseSkuLineItem.
 */
package com.solriro.zennelia.application.session.shoppingcart.purchase;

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

public class PurchaseTradingAttributeCalculator extends BaseTradingAttributeCalculator<PurchaseShoppingCartState> {

    @Override
    public BigDecimal getPrice(PurchaseShoppingCartState shoppingCartState, @Nullable Product product, SkuLineItem lineItem) {
        AssertUtils.assertArgumentTrue(lineItem instanceof PurchaseSkuLineItem, "");
        TradingSkuLineItem purchaseSkuLineItem = (TradingSkuLineItem) lineItem;
        // A price set on the line wins; otherwise the original price is used.
        if (purchaseSkuLineItem.getPrice() != null) {  //如果可交易有具体的
            return purchaseSkuLineItem.getPrice();
        } else { //否则直接取基本的
            return getOriginalPrice(shoppingCartState, product, lineItem);
        }
    }

    @Override
    public BigDecimal getOriginalPrice(PurchaseShoppingCartState shoppingCartState, @Nullable Product product, SkuLineItem lineItem) {
        AssertUtils.assertArgumentTrue(lineItem instanceof PurchaseSkuLineItem, "");
        PurchaseSkuLineItem purchaseSkuLineItem = (PurchaseSkuLineItem) lineItem;
        // Order is the line's origin price, then the passed product, then a product fetched by id
        // from the product service.
        if (purchaseSkuLineItem.getOriginPrice() != null) {
            return purchaseSkuLineItem.getOriginPrice();
        } else {
            if (product != null) return product.getPurchasePrice();
            else {
                return AppServiceManager.getProductService().simpleProductOfId(lineItem.getProductId()).getPurchasePrice();
            }
        }
    }

    @Override
    public BigDecimal getUnitPrice(PurchaseShoppingCartState shoppingCartState, @Nullable Product product, SkuLineItem lineItem) {
        PurchaseSkuLineItem purchaseSkuLineItem = (PurchaseSkuLineItem) lineItem;
        // Price per packing unit, e.g. price 2.5 with a packing number of 12 gives 30.
        return this.getPrice(shoppingCartState, product, purchaseSkuLineItem).multiply(purchaseSkuLineItem.getUnitPacking().getNumber());
    }

    @Override
    public BigDecimal getUnitPriceWithDiscount(PurchaseShoppingCartState shoppingCartState, @Nullable Product product, SkuLineItem lineItem) {
        PurchaseSkuLineItem purchaseSkuLineItem = (PurchaseSkuLineItem) lineItem;
        return this.getPriceWithDiscount(shoppingCartState, product, purchaseSkuLineItem).multiply(purchaseSkuLineItem.getUnitPacking().getNumber());
    }

    @Override
    public BigDecimal getPriceWithDiscount(PurchaseShoppingCartState shoppingCartState, @Nullable Product product, SkuLineItem lineItem) {
        BigDecimal discount = this.getDiscount(shoppingCartState, lineItem);
        BigDecimal price = this.getPrice(shoppingCartState, product, lineItem);
        // Equals price × discount: price 10 with discount 0.8 gives 10 − 10 × 0.2 = 8, then
        // rounded with the discount-price precision.
        BigDecimal newPrice = price.subtract(price.multiply(BigDecimal.ONE.subtract(discount)));
        return BigDecimalUtil.updateByPrecisionAndStrategy(newPrice, PrecisionAndStrategy.PRECISION_DISCOUNT_PRICE);
    }

    @Override
    public BigDecimal getSubPrice(PurchaseShoppingCartState shoppingCartState, @Nullable Product product, ILineItem lineItem) {
        if (lineItem instanceof PurchaseSkuLineItem) {
            PurchaseSkuLineItem purchaseSkuLineItem = (PurchaseSkuLineItem) lineItem;
            if (BigDecimalUtil.equalZero(purchaseSkuLineItem.quantity())) {
                return BigDecimal.ZERO;
            }
            BigDecimal price = this.getPriceWithDiscount(shoppingCartState, product, purchaseSkuLineItem);
            // Discounted price × quantity × packing number, e.g. 8 × 3 × 12 = 288, rounded with
            // subtotal precision.
            BigDecimal subPrice = price.multiply(purchaseSkuLineItem.quantity());
            BigDecimal subPriceTimeNumber = subPrice.multiply(purchaseSkuLineItem.getUnitPacking().getNumber());
            return BigDecimalUtil.updateByPrecisionAndStrategy(subPriceTimeNumber, PrecisionAndStrategy.PRECISION_SUBTOTAL_PRICE);
        } else if (lineItem instanceof PurchaseMiddleLineItem) {
            PurchaseMiddleLineItem middleLineItem = (PurchaseMiddleLineItem) lineItem;
            if (BigDecimalUtil.equalZero(middleLineItem.quantity())) {
                return BigDecimal.ZERO;
            }
            // Sums already rounded SKU subtotals, so no further rounding is applied at this level.
            BigDecimal result = BigDecimal.ZERO;
            for (PurchaseSkuLineItem purchaseSkuLineItem : middleLineItem.getChildren()) {
                BigDecimal subPrice = getSubPrice(shoppingCartState, product, purchaseSkuLineItem);
                result = result.add(subPrice);
            }
            return result;
        } else if (lineItem instanceof PurchaseProductLineItem) {
            PurchaseProductLineItem productLineItem = (PurchaseProductLineItem) lineItem;
            if (BigDecimalUtil.equalZero(productLineItem.quantity())) {
                return BigDecimal.ZERO;
            }
            // Children are SKU items or middle items depending on depth; the recursion handles
            // both.
            List children = productLineItem.getChildren();
            BigDecimal result = BigDecimal.ZERO;
            for (Object i : children) {
                ILineItem child = (ILineItem) i;
                BigDecimal subPrice = getSubPrice(shoppingCartState, product, child);
                result = result.add(subPrice);
            }
            return result;
        }

        // Any other line type is rejected.
        throw new IllegalArgumentException();
    }

    @Override
    public BigDecimal getSubPrice(PurchaseShoppingCartState shoppingCartState, @Nullable Product product, Collection<? extends ILineItem> lineItems) {
        // Plain sum of each item's subtotal with no extra rounding.
        BigDecimal result = BigDecimal.ZERO;
        for (ILineItem lineItem : lineItems) {
            BigDecimal subPrice = this.getSubPrice(shoppingCartState, product, lineItem);
            result = result.add(subPrice);
        }
        return result;
    }

    // 计算总价格的时候，需要按照精确的算法来处理
    @Override
    public BigDecimal getTotalPrice(PurchaseShoppingCartState shoppingCartState) {
        // Passes a null product, so lines without their own prices trigger a product lookup; the
        // sum is rounded once with total-price precision.
        BigDecimal result = BigDecimal.ZERO;
        for (PurchaseProductLineItem productLineItem : shoppingCartState.getLineItems()) {
            result = result.add(this.getSubPrice(shoppingCartState, null, productLineItem));
        }
        return BigDecimalUtil.updateByPrecisionAndStrategy(result, PrecisionAndStrategy.PRECISION_TOTAL_PRICE);
    }

    @Override
    public BigDecimal getDiscount(PurchaseShoppingCartState shoppingCartState, SkuLineItem lineItem) {
        AssertUtils.assertArgumentTrue(lineItem instanceof PurchaseSkuLineItem, "");
        TradingSkuLineItem purchaseSkuLineItem = (TradingSkuLineItem) lineItem;
        // A missing discount becomes 1, which leaves the price unchanged.
        return purchaseSkuLineItem.getDiscount() != null ? purchaseSkuLineItem.getDiscount() : BigDecimal.ONE;
    }


}
