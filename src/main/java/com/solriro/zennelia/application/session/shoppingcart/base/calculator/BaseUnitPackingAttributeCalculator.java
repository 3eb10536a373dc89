/*
 * Finds the largest and smallest UnitPacking across a tree of trading line items, ranked by each
 * packing's getNumber, and returns the packing objects themselves in a Tuple3 of (max, min, flag).
 * The walk mirrors the quantity walk in BaseTradingAttributeCalculator: skus give their own
 * packing, middle items fold their sku children, product items recurse, and other item types raise
 * IllegalArgumentException. With shortCircuit set it stops at the first strictly larger or smaller
 * number and returns flag true; state is passed down the recursion but never read.
 */
package com.solriro.zennelia.application.session.shoppingcart.base.calculator;

import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.ILineItem;
import com.solriro.zennelia.application.session.shoppingcart.base.state.IShoppingCartState;
import com.solriro.zennelia.application.session.shoppingcart.base.trading.TradingMiddleLineItem;
import com.solriro.zennelia.application.session.shoppingcart.base.trading.TradingProductLineItem;
import com.solriro.zennelia.application.session.shoppingcart.base.trading.TradingSkuLineItem;
import com.solriro.zennelia.common.tuple.Tuple3;
import com.solriro.zennelia.domain.model.part1.product.UnitPacking;
import com.solriro.zennelia.utils.BigDecimalUtil;

import java.util.List;

/**
 * Concrete, fixed to IShoppingCartState and without fields, so a single instance holds no state
 * between calls.
 */
public class BaseUnitPackingAttributeCalculator implements IUnitPackingAttributeCalculator<IShoppingCartState>{

    /**
     * Takes a List rather than a Collection; an empty list gives (null, null, false), and while
     * either bound is still null the next item's pair is taken whole.
     */
    @Override
    public Tuple3<UnitPacking, UnitPacking, Boolean> getMaxMinUnitPacking(IShoppingCartState state, List<ILineItem> lineItems, boolean shortCircuit) {
        UnitPacking maxUnitPacking = null;
        UnitPacking minUnitPacking = null;
        for (ILineItem lineItem : lineItems) {
            Tuple3<UnitPacking, UnitPacking, Boolean> result = getMaxMinUnitPacking(state, lineItem, shortCircuit);
            if (shortCircuit && result._3) {
                return Tuple3.create(maxUnitPacking, minUnitPacking, true);
            }
            if (maxUnitPacking == null || minUnitPacking == null) {
                maxUnitPacking = result._1;
                minUnitPacking = result._2;
            } else {
                // Ranking is by getNumber only, so two packings with equal numbers count as equal
                // and the one seen first is kept.
                if (BigDecimalUtil.moreThan(result._1.getNumber(), maxUnitPacking.getNumber())) {
                    maxUnitPacking = result._1;
                    if (shortCircuit) {
                        return Tuple3.create(maxUnitPacking, minUnitPacking, true);
                    }
                }
                if (BigDecimalUtil.lessThan(result._2.getNumber(), minUnitPacking.getNumber())) {
                    minUnitPacking = result._2;
                    if (shortCircuit) {
                        return Tuple3.create(maxUnitPacking, minUnitPacking, true);
                    }
                }
            }
        }
        return Tuple3.create(maxUnitPacking, minUnitPacking, false);
    }

    @Override
    public Tuple3<UnitPacking, UnitPacking, Boolean> getMaxMinUnitPacking(IShoppingCartState state, ILineItem lineItem, boolean shortCircuit) {
        if (lineItem instanceof TradingSkuLineItem) {
            TradingSkuLineItem tradingSkuLineItem = (TradingSkuLineItem) lineItem;
            // The sku's own packing serves as both bounds and is returned exactly as the item
            // holds it.
            return Tuple3.create(tradingSkuLineItem.getUnitPacking(), tradingSkuLineItem.getUnitPacking(), false);
        } else if (lineItem instanceof TradingMiddleLineItem) {
            TradingMiddleLineItem middleLineItem = (TradingMiddleLineItem) lineItem;
            UnitPacking minUnitPacking = null;
            UnitPacking maxUnitPacking = null;
            for (Object obj : middleLineItem.getChildren()) {
                // Middle items must hold only TradingSkuLineItem children, or this cast throws
                // ClassCastException.
                TradingSkuLineItem skuLineItem = (TradingSkuLineItem) obj;
                UnitPacking unitPacking = skuLineItem.getUnitPacking();
                // With packings numbered 1, 12 and 6, max moves from 1 to 12 and min stays 1, so
                // the packings numbered 12 and 1 are returned; with shortCircuit the call returns
                // at the 12 with flag true.
                if (maxUnitPacking == null) {
                    maxUnitPacking = unitPacking;
                } else {
                    if (BigDecimalUtil.moreThan(unitPacking.getNumber(), maxUnitPacking.getNumber())) {
                        maxUnitPacking = unitPacking;
                        if (shortCircuit) {
                            return Tuple3.create(maxUnitPacking, minUnitPacking, true);
                        }
                    }
                }
                if (minUnitPacking == null) {
                    minUnitPacking = unitPacking;
                } else {
                    if (BigDecimalUtil.lessThan(unitPacking.getNumber(), minUnitPacking.getNumber())) {
                        minUnitPacking = unitPacking;
                        if (shortCircuit) {
                            return Tuple3.create(maxUnitPacking, minUnitPacking, true);
                        }
                    }
                }
            }
            return Tuple3.create(maxUnitPacking, minUnitPacking, false);
        } else if (lineItem instanceof TradingProductLineItem) {
            UnitPacking minUnitPacking = null;
            UnitPacking maxUnitPacking = null;
            for (Object obj : lineItem.getChildren()) {
                ILineItem child = (ILineItem) obj;
                Tuple3<UnitPacking, UnitPacking, Boolean> result = getMaxMinUnitPacking(state, child, shortCircuit);
                // A child's flag ends the walk with this level's partial bounds, not the child's,
                // and these are null if the first child reported it.
                if (shortCircuit && result._3) {
                    return Tuple3.create(maxUnitPacking, minUnitPacking, true);
                }
                if (maxUnitPacking == null || minUnitPacking == null) {
                    maxUnitPacking = result._1;
                    minUnitPacking = result._2;
                } else {
                    if (BigDecimalUtil.moreThan(result._1.getNumber(), maxUnitPacking.getNumber())) {
                        maxUnitPacking = result._1;
                        if (shortCircuit) {
                            return Tuple3.create(maxUnitPacking, minUnitPacking, true);
                        }
                    }
                    if (BigDecimalUtil.lessThan(result._2.getNumber(), minUnitPacking.getNumber())) {
                        minUnitPacking = result._2;
                        if (shortCircuit) {
                            return Tuple3.create(maxUnitPacking, minUnitPacking, true);
                        }
                    }
                }
            }
            return Tuple3.create(maxUnitPacking, minUnitPacking, false);
        } else {
            throw new IllegalArgumentException();
        }
    }
}
