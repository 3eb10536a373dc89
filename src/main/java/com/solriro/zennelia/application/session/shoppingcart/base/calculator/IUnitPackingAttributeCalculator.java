/*
 * Defines, for a cart state type T, how to find the largest and smallest UnitPacking for one line
 * item or for a list of them. Both overloads return a Tuple3 ordered as max, min, then a
 * strict-range flag. They also take a flag that decides whether a lower-bound limit is computed.
 */
package com.solriro.zennelia.application.session.shoppingcart.base.calculator;

import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.ILineItem;
import com.solriro.zennelia.application.session.shoppingcart.base.state.IShoppingCartState;
import com.solriro.zennelia.common.tuple.Tuple3;
import com.solriro.zennelia.domain.model.part1.product.UnitPacking;

import java.util.List;

public interface IUnitPackingAttributeCalculator<T extends IShoppingCartState> {

    /**
     * 获取单个lineItem最大最小UnitPacking的区间
     * @param state
     * @param currentLineItem
     * @param calcLowerBoundLimited
     * @return Tuple3 max,min,isStrictRangeLimited
     */
    Tuple3<UnitPacking, UnitPacking, Boolean> getMaxMinUnitPacking(T state, ILineItem currentLineItem, boolean calcLowerBoundLimited);

    /**
     * 获取多个lineItem最大最小UnitPacking的区间
     * @param state
     * @param currentLineItems
     * @param calcLowerBoundLimited
     * @return Tuple3 max,min,isStrictRangeLimited
     */
    Tuple3<UnitPacking, UnitPacking, Boolean> getMaxMinUnitPacking(T state, List<ILineItem> currentLineItems, boolean calcLowerBoundLimited);

}
