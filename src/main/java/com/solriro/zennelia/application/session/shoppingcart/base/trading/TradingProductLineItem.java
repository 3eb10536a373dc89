/*
 * A product-level line item that controls its child items as one. The price, discount, unit
 * packing and quantity setters push the same value down to every inside child. The four quantity
 * reads add up the children's answers from zero, so a product with no children reads zero
 * everywhere.
 */
package com.solriro.zennelia.application.session.shoppingcart.base.trading;

import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.ILineItem;
import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.ProductLineItem;
import com.solriro.zennelia.common.utils.AssertUtils;
import com.solriro.zennelia.domain.model.part1.product.UnitPacking;

import java.math.BigDecimal;

/**
 * 交易商品项
 *
 * @param <T> 子项类型
 */
public class TradingProductLineItem<T extends ILineItem & TradingOperate> extends ProductLineItem<T> implements TradingOperate {
    /**
     * @param productId   商品ID
     * @param productName 商品名称
     */
    public TradingProductLineItem(long productId, String productName) {
        super(productId, productName);
    }

    @Override
    public void setPrice(BigDecimal price) {
        for (T insideChild : getInsideChildren()) {
            insideChild.setPrice(price);
        }
    }

    @Override
    public void setDiscount(BigDecimal discount) {
        // Checked before the loop, so the argument is validated even for a product with no
        // children.
        AssertUtils.assertArgumentNotNull(discount, "");

        for (T insideChild : getInsideChildren()) {
            insideChild.setDiscount(discount);
        }
    }

    @Override
    public void setUnitPacking(UnitPacking unitPacking) {
        AssertUtils.assertArgumentNotNull(unitPacking, "");

        for (T insideChild : getInsideChildren()) {
            insideChild.setUnitPacking(unitPacking);
        }
    }

    @Override
    public void setQuantity(BigDecimal quantity) {
        // Each child receives the whole value, not a share: two children set to 5 make quantity()
        // return 10.
        for (T insideChild : getInsideChildren()) {
            insideChild.setQuantity(quantity);
        }
    }

    @Override
    public BigDecimal quantity() {
        BigDecimal quantity = BigDecimal.ZERO;

        for (T insideChild : getInsideChildren()) {
            quantity = quantity.add(insideChild.quantity());
        }
        return quantity;
    }

    @Override
    public BigDecimal absQuantity() {
        // Adds each child's absolute value, so children at 4 and -4 give 8 here but 0 from
        // quantity().
        BigDecimal absQuantity = BigDecimal.ZERO;

        for (T insideChild : getInsideChildren()) {
            absQuantity = absQuantity.add(insideChild.absQuantity());
        }
        return absQuantity;
    }

    @Override
    public BigDecimal positiveQuantity() {
        BigDecimal positiveQuantity = BigDecimal.ZERO;

        for (T insideChild : getInsideChildren()) {
            // Each child contributes only its quantity above zero: children at 4 and -1 give 4
            // here, and negativeQuantity gives -1.
            positiveQuantity = positiveQuantity.add(insideChild.positiveQuantity());
        }
        return positiveQuantity;
    }

    @Override
    public BigDecimal negativeQuantity() {
        BigDecimal negativeQuantity = BigDecimal.ZERO;

        for (T insideChild : getInsideChildren()) {
            negativeQuantity = negativeQuantity.add(insideChild.negativeQuantity());
        }
        return negativeQuantity;
    }
}
