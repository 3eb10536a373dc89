/*
 * Root node of a sale line-item tree, whose child type T may be a SKU item or a middle item.
 * Identity depends on the product id alone.
 */
package com.solriro.zennelia.application.session.shoppingcart.sale;

import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.ILineItem;
import com.solriro.zennelia.application.session.shoppingcart.base.trading.TradingOperate;
import com.solriro.zennelia.application.session.shoppingcart.base.trading.TradingProductLineItem;

/**
 * -------------------------------------------------------------
 * 销售Item的根结点. 【帽子】
 * -------------------------------------------------------------
 */

public class SaleProductLineItem<T extends ILineItem & TradingOperate> extends TradingProductLineItem<T> {

    public SaleProductLineItem(long productId, String itemRef) {
        super(productId, itemRef);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        SaleProductLineItem<?> that = (SaleProductLineItem<?>) o;

        // Children and item reference are not compared, so two roots for the same product are
        // equal and hash alike even when their contents differ.
        return productId == that.productId;
    }

    @Override
    public int hashCode() {
        return (int) (productId ^ (productId >>> 32));
    }


}
