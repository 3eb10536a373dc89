/*
 * Middle node of a sale line-item tree that groups SKU items under one product attribute. Equality
 * and hashing depend on the product id plus the node's current attribute.
 */
package com.solriro.zennelia.application.session.shoppingcart.sale;

import com.solriro.zennelia.application.session.shoppingcart.base.trading.TradingMiddleLineItem;
import com.solriro.zennelia.domain.model.part1.product.sku.SkuAttribute;

import java.util.List;

/**
 * -------------------------------------------------------------
 * 销售单明细列表List中的第二层数据，产品合计数据
 * -------------------------------------------------------------
 */
public class SaleMiddleLineItem extends TradingMiddleLineItem<SaleSkuLineItem> {

    public SaleMiddleLineItem(long productId, List<SkuAttribute> skuAttributes) {
        super(productId, skuAttributes);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact-class check means no subclass instance is ever equal to this type, which keeps
        // equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        SaleMiddleLineItem middleLineItem = (SaleMiddleLineItem) o;

        if (productId != middleLineItem.productId) {
            return false;
        }

        return getCurrentAttribute() != null ? getCurrentAttribute().equals(middleLineItem.getCurrentAttribute())
                : middleLineItem.getCurrentAttribute() == null;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR-ing its high and low halves. For example, id
        // 0x100000002 gives 2 ^ 1 = 3. The attribute's hash is then mixed in with the usual 31
        // multiplier.
        int result = (int) (productId ^ (productId >>> 32));
        result = 31 * result + (getCurrentAttribute() != null ? getCurrentAttribute().hashCode() : 0);
        return result;
    }

}
