/*
 * Operations for a tradable line item: setting price, discount, unit packing and a signed
 * quantity, and reading that quantity as a total, an absolute sum, its positive part and its
 * negative part.
 */
package com.solriro.zennelia.application.session.shoppingcart.base.trading;

import com.solriro.zennelia.domain.model.part1.product.UnitPacking;

import java.math.BigDecimal;

/**
 * 交易操作
 */
public interface TradingOperate {
    void setPrice(BigDecimal price);

    void setDiscount(BigDecimal discount);

    void setUnitPacking(UnitPacking unitPacking);

    void setQuantity(BigDecimal quantity);

    BigDecimal quantity();

    BigDecimal absQuantity();

    BigDecimal positiveQuantity();

    BigDecimal negativeQuantity();
}
