/*
 * Groups child line items under one sku group id and its attribute values and acts as a single
 * tradable item. Each setter forwards the same value to every inside child. Each quantity read
 * sums the children's answers starting from zero, so a group with no children reports zero.
 */
package com.solriro.zennelia.application.session.shoppingcart.base.trading;

import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.ILineItem;
import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.MiddleLineItem;
import com.solriro.zennelia.common.utils.AssertUtils;
import com.solriro.zennelia.domain.model.part1.product.UnitPacking;
import com.solriro.zennelia.domain.model.part1.product.sku.SkuAttribute;

import java.math.BigDecimal;
import java.util.List;

/**
 * 交易中间项
 *
 * @param <T> 子项类型
 */
public class TradingMiddleLineItem<T extends ILineItem & TradingOperate> extends MiddleLineItem<T> implements TradingOperate {

    public TradingMiddleLineItem(long skuGroupId, List<SkuAttribute> skuGroupAttributeValues) {
        super(skuGroupId, skuGroupAttributeValues);
    }

    @Override
    public void setPrice(BigDecimal price) {
        // Price is forwarded without a null check, unlike discount and unit packing.
        for (T insideChild : getInsideChildren()) {
            insideChild.setPrice(price);
        }
    }

    @Override
    public void setDiscount(BigDecimal discount) {
        // The null check runs before any child is touched, including when there are no children.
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
        // Every child gets the full quantity, so quantity() afterwards returns the child count
        // times it: three children set to 2 report 6.
        for (T insideChild : getInsideChildren()) {
            insideChild.setQuantity(quantity);
        }
    }

    @Override
    public BigDecimal quantity() {
        // Sums signed quantities: children at 3 and -2 give 1 here, while absQuantity gives 5,
        // positiveQuantity 3 and negativeQuantity -2.
        BigDecimal quantity = BigDecimal.ZERO;

        for (T insideChild : getInsideChildren()) {
            quantity = quantity.add(insideChild.quantity());
        }
        return quantity;
    }

    @Override
    public BigDecimal absQuantity() {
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
