/*
 * Finds the largest and smallest quantity, discount and price over a tree of trading line items,
 * each returned as a Tuple3 of (max, min, flag). Product items hold children that are walked
 * recursively, middle items hold only sku children, and sku items are the leaves that supply
 * values: quantity directly, discount and price through getDiscount and getPrice. Any other
 * ILineItem type raises IllegalArgumentException. With shortCircuit set, a walk stops at the first
 * value strictly above the running max or below the running min and returns flag true, so a caller
 * can learn whether all values match without a full scan; with shortCircuit unset the flag is
 * always false. The class also caches the company's product price strategy type for subclasses.
 */
package com.solriro.zennelia.application.session.shoppingcart.base.calculator;

import android.support.annotation.Nullable;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.ILineItem;
import com.solriro.zennelia.application.session.shoppingcart.base.state.IShoppingCartState;
import com.solriro.zennelia.application.session.shoppingcart.base.trading.TradingMiddleLineItem;
import com.solriro.zennelia.application.session.shoppingcart.base.trading.TradingProductLineItem;
import com.solriro.zennelia.application.session.shoppingcart.base.trading.TradingSkuLineItem;
import com.solriro.zennelia.common.tuple.Tuple3;
import com.solriro.zennelia.domain.model.part1.product.Product;
import com.solriro.zennelia.domain.model.part1.product.ProductPriceStrategyType;
import com.solriro.zennelia.utils.BigDecimalUtil;

import java.math.BigDecimal;
import java.util.Collection;

/**
 * state is passed unchanged down every recursive call and is read only through getDiscount and
 * getPrice, never by the quantity walk.
 */
public abstract class BaseTradingAttributeCalculator<T extends IShoppingCartState> implements TradingAttributeCalculator<T> {

    /**
     * Last strategy type read from the company config; the constructor sets it and
     * getProductStrategyType refreshes it.
     */
    private ProductPriceStrategyType strategyType;
    /**
     * Wall-clock milliseconds of that read, compared against the current time to tell the cache's
     * age.
     */
    private long productPriceStrategyCacheTime;

    /**
     * Returns the cached value while it is at most 20000 ms old; for example, read at t=0, a call
     * at t=15000 gets the old value and a call at t=20001 refetches and restamps the time.
     */
    protected ProductPriceStrategyType getProductStrategyType() {
        // the cached strategy is reloaded once it is older than 20 seconds
        if (System.currentTimeMillis() - productPriceStrategyCacheTime > 20000L) {
            // The new timestamp is taken after the fetch returns, so time spent in the lookup does
            // not shorten the next interval.
            strategyType = AppServiceManager.getUserInfoService().getCompanyConfigInfo().getProductPriceStrategyType();
            productPriceStrategyCacheTime = System.currentTimeMillis();
        }
        return strategyType;
    }

    /**
     * Fills the cache at construction, so calls within the first 20 seconds need no lookup;
     * construction therefore calls AppServiceManager's user info service directly.
     */
    public BaseTradingAttributeCalculator() {
        strategyType = AppServiceManager.getUserInfoService().getCompanyConfigInfo().getProductPriceStrategyType();
        productPriceStrategyCacheTime = System.currentTimeMillis();
    }

    /**
     * Sku items answer with their own quantity as both bounds; middle and product items fold their
     * children, and an item with no children yields (null, null, false).
     */
    @Override
    public Tuple3<BigDecimal, BigDecimal, Boolean> getMaxMinQuantity(T state, ILineItem lineItem, boolean shortCircuit) {
        if (lineItem instanceof TradingSkuLineItem) {
            TradingSkuLineItem tradingSkuLineItem = (TradingSkuLineItem) lineItem;
            return Tuple3.create(tradingSkuLineItem.quantity(), tradingSkuLineItem.quantity(), false);
        } else if (lineItem instanceof TradingMiddleLineItem) {
            TradingMiddleLineItem middleLineItem = (TradingMiddleLineItem) lineItem;
            BigDecimal minQuantity = null;
            BigDecimal maxQuantity = null;
            for (Object obj : middleLineItem.getChildren()) {
                // Every child of a middle item is cast to TradingSkuLineItem, so a middle item
                // holding any other type fails with ClassCastException.
                TradingSkuLineItem skuLineItem = (TradingSkuLineItem) obj;
                BigDecimal quantity = skuLineItem.quantity();
                // The first child seeds max and min; after that only strictly larger or smaller
                // values move them, so equal quantities keep the flag false. With children 2, 5, 3
                // max goes from 2 to 5 and min stays 2, giving (5, 2, false); with shortCircuit
                // the 5 returns (5, 2, true) at once.
                if (maxQuantity == null) {
                    maxQuantity = quantity;
                } else {
                    if (BigDecimalUtil.moreThan(quantity, maxQuantity)) {
                        maxQuantity = quantity;
                        if (shortCircuit) {
                            return Tuple3.create(maxQuantity, minQuantity, true);
                        }
                    }
                }
                if (minQuantity == null) {
                    minQuantity = quantity;
                } else {
                    if (BigDecimalUtil.lessThan(quantity, minQuantity)) {
                        minQuantity = quantity;
                        if (shortCircuit) {
                            return Tuple3.create(maxQuantity, minQuantity, true);
                        }
                    }
                }
            }
            return Tuple3.create(maxQuantity, minQuantity, false);
        } else if (lineItem instanceof TradingProductLineItem) {
            BigDecimal minQuantity = null;
            BigDecimal maxQuantity = null;
            for (Object obj : lineItem.getChildren()) {
                ILineItem child = (ILineItem) obj;
                Tuple3<BigDecimal, BigDecimal, Boolean> result = getMaxMinQuantity(state, child, shortCircuit);
                // A child that already found a difference ends the walk, but the tuple returned
                // holds this level's partial bounds, not the child's, so both are null when the
                // first child reported it.
                if (shortCircuit && result._3) {
                    return Tuple3.create(maxQuantity, minQuantity, true);
                }
                // The first child's bounds are taken whole; a child with no children returns
                // nulls, leaving both bounds null so the next child seeds them again.
                if (maxQuantity == null || minQuantity == null) {
                    maxQuantity = result._1;
                    minQuantity = result._2;
                } else {
                    if (BigDecimalUtil.moreThan(result._1, maxQuantity)) {
                        maxQuantity = result._1;
                        if (shortCircuit) {
                            return Tuple3.create(maxQuantity, minQuantity, true);
                        }
                    }
                    if (BigDecimalUtil.lessThan(result._2, minQuantity)) {
                        minQuantity = result._2;
                        if (shortCircuit) {
                            return Tuple3.create(maxQuantity, minQuantity, true);
                        }
                    }
                }
            }
            return Tuple3.create(maxQuantity, minQuantity, false);
        } else {
            // Reached for any line item that is not a sku, middle or product item.
            throw new IllegalArgumentException();
        }
    }

    /**
     * Applies the same fold across a flat collection of top-level items, combining each item's
     * whole subtree; an empty collection gives (null, null, false).
     */
    @Override
    public Tuple3<BigDecimal, BigDecimal, Boolean> getMaxMinQuantity(T state, Collection<? extends ILineItem> lineItems, boolean shortCircuit) {
        BigDecimal minQuantity = null;
        BigDecimal maxQuantity = null;
        for (ILineItem lineItem : lineItems) {
            Tuple3<BigDecimal, BigDecimal, Boolean> result = getMaxMinQuantity(state, lineItem, shortCircuit);
            if (shortCircuit && result._3) {
                return Tuple3.create(maxQuantity, minQuantity, true);
            }
            if (maxQuantity == null || minQuantity == null) {
                maxQuantity = result._1;
                minQuantity = result._2;
            } else {
                if (BigDecimalUtil.moreThan(result._1, maxQuantity)) {
                    maxQuantity = result._1;
                    if (shortCircuit) {
                        return Tuple3.create(maxQuantity, minQuantity, true);
                    }
                }
                if (BigDecimalUtil.lessThan(result._2, minQuantity)) {
                    minQuantity = result._2;
                    if (shortCircuit) {
                        return Tuple3.create(maxQuantity, minQuantity, true);
                    }
                }
            }
        }
        return Tuple3.create(maxQuantity, minQuantity, false);
    }

    /**
     * Same fold as the quantity overload but using compareTo, which on BigDecimal returns only -1,
     * 0 or 1, so == 1 and == -1 mean strictly greater and strictly smaller. compareTo ignores
     * scale, so 1.0 and 1.00 count as equal and do not set the flag.
     */
    @Override
    public Tuple3<BigDecimal, BigDecimal, Boolean> getMaxMinDiscount(T state, Collection<? extends ILineItem> lineItems, boolean shortCircuit) {
        BigDecimal minDiscount = null;
        BigDecimal maxDiscount = null;
        for (ILineItem lineItem : lineItems) {
            Tuple3<BigDecimal, BigDecimal, Boolean> result = getMaxMinDiscount(state, lineItem, shortCircuit);
            if (shortCircuit && result._3) {
                return Tuple3.create(maxDiscount, minDiscount, true);
            }
            if (maxDiscount == null || minDiscount == null) {
                maxDiscount = result._1;
                minDiscount = result._2;
            } else {
                if (result._1.compareTo(maxDiscount) == 1) {
                    maxDiscount = result._1;
                    if (shortCircuit) {
                        return Tuple3.create(maxDiscount, minDiscount, true);
                    }
                }
                if (result._2.compareTo(minDiscount) == -1) {
                    minDiscount = result._2;
                    if (shortCircuit) {
                        return Tuple3.create(maxDiscount, minDiscount, true);
                    }
                }
            }
        }
        return Tuple3.create(maxDiscount, minDiscount, false);
    }

    /**
     * Each sku's discount comes from getDiscount with the current state, so the values depend on
     * that method; this overload only orders them.
     */
    @Override
    public Tuple3<BigDecimal, BigDecimal, Boolean> getMaxMinDiscount(T state, ILineItem lineItem, boolean shortCircuit) {
        if (lineItem instanceof TradingSkuLineItem) {
            TradingSkuLineItem tradingSkuLineItem = (TradingSkuLineItem) lineItem;
            BigDecimal discount = getDiscount(state, tradingSkuLineItem);
            return Tuple3.create(discount, discount, false);
        } else if (lineItem instanceof TradingMiddleLineItem) {
            TradingMiddleLineItem middleLineItem = (TradingMiddleLineItem) lineItem;
            BigDecimal minDiscount = null;
            BigDecimal maxDiscount = null;
            for (Object obj : middleLineItem.getChildren()) {
                TradingSkuLineItem skuLineItem = (TradingSkuLineItem) obj;
                // The discount is fetched once per sku and reused for both the max and the min
                // check.
                BigDecimal discount = getDiscount(state, skuLineItem);
                if (maxDiscount == null) {
                    maxDiscount = discount;
                } else {
                    if (discount.compareTo(maxDiscount) == 1) {
                        maxDiscount = discount;
                        if (shortCircuit) {
                            return Tuple3.create(maxDiscount, minDiscount, true);
                        }
                    }
                }
                if (minDiscount == null) {
                    minDiscount = discount;
                } else {
                    if (discount.compareTo(minDiscount) == -1) {
                        minDiscount = discount;
                        if (shortCircuit) {
                            return Tuple3.create(maxDiscount, minDiscount, true);
                        }
                    }
                }
            }
            return Tuple3.create(maxDiscount, minDiscount, false);
        } else if (lineItem instanceof TradingProductLineItem) {
            BigDecimal minDiscount = null;
            BigDecimal maxDiscount = null;
            for (Object obj : lineItem.getChildren()) {
                ILineItem child = (ILineItem) obj;
                Tuple3<BigDecimal, BigDecimal, Boolean> result = getMaxMinDiscount(state, child, shortCircuit);
                if (shortCircuit && result._3) {
                    return Tuple3.create(maxDiscount, minDiscount, true);
                }
                if (maxDiscount == null || minDiscount == null) {
                    maxDiscount = result._1;
                    minDiscount = result._2;
                } else if (result._1 != null && result._2 != null) {
                    if (result._1.compareTo(maxDiscount) == 1) {
                        maxDiscount = result._1;
                        if (shortCircuit) {
                            return Tuple3.create(maxDiscount, minDiscount, true);
                        }
                    }
                    if (result._2.compareTo(minDiscount) == -1) {
                        minDiscount = result._2;
                        if (shortCircuit) {
                            return Tuple3.create(maxDiscount, minDiscount, true);
                        }
                    }
                }
            }
            return Tuple3.create(maxDiscount, minDiscount, false);
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * product may be null, as the annotation allows, and is handed unchanged to getPrice for every
     * sku in every item.
     */
    @Override
    public Tuple3<BigDecimal, BigDecimal, Boolean> getMaxMinPrice(T state, @Nullable Product product, Collection<? extends ILineItem> lineItems, boolean shortCircuit) {
        BigDecimal minPrice = null;
        BigDecimal maxPrice = null;
        for (ILineItem lineItem : lineItems) {
            Tuple3<BigDecimal, BigDecimal, Boolean> result = getMaxMinPrice(state, product, lineItem, shortCircuit);
            if (shortCircuit && result._3) {
                return Tuple3.create(maxPrice, minPrice, true);
            }
            if (maxPrice == null || minPrice == null) {
                maxPrice = result._1;
                minPrice = result._2;
            } else {
                if (result._1.compareTo(maxPrice) == 1) {
                    maxPrice = result._1;
                    if (shortCircuit) {
                        return Tuple3.create(maxPrice, minPrice, true);
                    }
                }
                if (result._2.compareTo(minPrice) == -1) {
                    minPrice = result._2;
                    if (shortCircuit) {
                        return Tuple3.create(maxPrice, minPrice, true);
                    }
                }
            }
        }
        return Tuple3.create(maxPrice, minPrice, false);
    }

    @Override
    public Tuple3<BigDecimal, BigDecimal, Boolean> getMaxMinPrice(T state, @Nullable Product product, ILineItem lineItem, boolean shortCircuit) {
        if (lineItem instanceof TradingSkuLineItem) {
            TradingSkuLineItem tradingSkuLineItem = (TradingSkuLineItem) lineItem;
            BigDecimal price = getPrice(state, product, tradingSkuLineItem);
            return Tuple3.create(price, price, false);
        } else if (lineItem instanceof TradingMiddleLineItem) {
            TradingMiddleLineItem middleLineItem = (TradingMiddleLineItem) lineItem;
            BigDecimal minPrice = null;
            BigDecimal maxPrice = null;
            for (Object obj : middleLineItem.getChildren()) {
                TradingSkuLineItem skuLineItem = (TradingSkuLineItem) obj;
                BigDecimal price = getPrice(state, product, skuLineItem);
                if (maxPrice == null) {
                    maxPrice = price;
                } else {
                    // Uses > 0 and < 0 where the discount walk uses == 1 and == -1; for BigDecimal
                    // both forms give the same result.
                    if (price.compareTo(maxPrice) > 0) {
                        maxPrice = price;
                        if (shortCircuit) {
                            return Tuple3.create(maxPrice, minPrice, true);
                        }
                    }
                }
                if (minPrice == null) {
                    minPrice = price;
                } else {
                    if (price.compareTo(minPrice) < 0) {
                        minPrice = price;
                        if (shortCircuit) {
                            return Tuple3.create(maxPrice, minPrice, true);
                        }
                    }
                }
            }
            return Tuple3.create(maxPrice, minPrice, false);
        } else if (lineItem instanceof TradingProductLineItem) {
            BigDecimal minPrice = null;
            BigDecimal maxPrice = null;
            for (Object obj : lineItem.getChildren()) {
                ILineItem child = (ILineItem) obj;
                Tuple3<BigDecimal, BigDecimal, Boolean> result = getMaxMinPrice(state, product, child, shortCircuit);
                if (shortCircuit && result._3) {
                    return Tuple3.create(maxPrice, minPrice, true);
                }
                if (maxPrice == null || minPrice == null) {
                    maxPrice = result._1;
                    minPrice = result._2;
                } else if (result._1 != null && result._2 != null) {
                    if (result._1.compareTo(maxPrice) > 0) {
                        maxPrice = result._1;
                        if (shortCircuit) {
                            return Tuple3.create(maxPrice, minPrice, true);
                        }
                    }
                    if (result._2.compareTo(minPrice) < 0) {
                        minPrice = result._2;
                        if (shortCircuit) {
                            return Tuple3.create(maxPrice, minPrice, true);
                        }
                    }
                }
            }
            return Tuple3.create(maxPrice, minPrice, false);
        } else {
            throw new IllegalArgumentException();
        }
    }
}
