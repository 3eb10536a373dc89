/*
 * Sums the prices of the expenditure items in a cart state and rounds the sum with the total-price
 * precision and strategy. A null state, or a null or empty item list, gives a zero rounded the
 * same way.
 */
package com.solriro.zennelia.application.session.shoppingcart.expenditure;

import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy;
import com.solriro.zennelia.domain.model.part2.expenditure.ExpenditureItem;
import com.solriro.zennelia.utils.BigDecimalUtil;

import java.math.BigDecimal;
import java.util.List;

public class ExpenditureCalculator {

    public BigDecimal getTotalPrice(ExpenditureShoppingCartState state){
        if (state == null) {
            return BigDecimalUtil.updateByPrecisionAndStrategy(BigDecimal.ZERO,PrecisionAndStrategy.PRECISION_TOTAL_PRICE);
        }
        List<ExpenditureItem> childExpenditureItemList = state.getChildExpenditureItemList();
        if(childExpenditureItemList == null || childExpenditureItemList.isEmpty()){
            return BigDecimalUtil.updateByPrecisionAndStrategy(BigDecimal.ZERO,PrecisionAndStrategy.PRECISION_TOTAL_PRICE);
        }
        BigDecimal priceTotal = BigDecimal.ZERO;
        for(ExpenditureItem item : childExpenditureItemList){
            priceTotal = priceTotal.add(item.getPrice());
        }
        // Rounding is applied once, to the whole sum, not to each price: items priced 1.5 and 2.25
        // add to 3.75 before that sum is rounded.
        priceTotal = BigDecimalUtil.updateByPrecisionAndStrategy(priceTotal,PrecisionAndStrategy.PRECISION_TOTAL_PRICE);
        return priceTotal;
    }
}
