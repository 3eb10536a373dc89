/*
 * A single sku line item that stores its own price, discount, unit packing and signed quantity. It
 * also holds an original price, an original discount and an original strategy id, which this class
 * only stores and returns. Its four quantity reads all derive from the one quantity field. It
 * satisfies the child bound of the trading middle and product items, whose setters and sums reach
 * it.
 */
package com.solriro.zennelia.application.session.shoppingcart.base.trading;

import com.solriro.zennelia.application.session.shoppingcart.base.lineitem.SkuLineItem;
import com.solriro.zennelia.common.utils.AssertUtils;
import com.solriro.zennelia.domain.model.part1.product.UnitPacking;
import com.solriro.zennelia.domain.model.part1.product.sku.SkuAttribute;

import java.math.BigDecimal;
import java.util.List;

/**
 * 交易sku项
 */
public class TradingSkuLineItem extends SkuLineItem implements TradingOperate {
    /**
     * 单价
     */
    protected BigDecimal price;

    /**
     * 折扣
     */
    protected BigDecimal discount;

    /**
     * 原始单价
     */
    protected BigDecimal originPrice;

    /**
     * 原始折扣
     */
    protected BigDecimal originDiscount;

    /**
     * 原始策略ID
     */
    protected Long originStrategyId;

    /**
     * 单位包装
     */
    protected UnitPacking unitPacking;

    /**
     * 执行数量
     */
    protected BigDecimal quantity = BigDecimal.ZERO;

    /**
     * 构造交易sku项，
     *
     * @param productId        商品ID
     * @param skuId            sku ID
     * @param unitPacking      单位包装
     * @param skuAttributeList sku属性列表
     */
    public TradingSkuLineItem(long productId, long skuId, UnitPacking unitPacking, List<SkuAttribute> skuAttributeList) {
        super(productId, skuId, skuAttributeList);

        // Unit packing is required from construction on, and setUnitPacking keeps it non-null with
        // the same check; price and discount start null until set.
        AssertUtils.assertArgumentNotNull(unitPacking, "");
        this.unitPacking = unitPacking;
    }

    public BigDecimal getPrice() {
        return price;
    }

    @Override
    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getDiscount() {
        return discount;
    }

    @Override
    public void setDiscount(BigDecimal discount) {
        AssertUtils.assertArgumentNotNull(discount, "");
        this.discount = discount;
    }

    public BigDecimal getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(BigDecimal originPrice) {
        this.originPrice = originPrice;
    }

    public BigDecimal getOriginDiscount() {
        return originDiscount;
    }

    public void setOriginDiscount(BigDecimal originDiscount) {
        this.originDiscount = originDiscount;
    }

    public Long getOriginStrategyId() {
        return originStrategyId;
    }

    public void setOriginStrategyId(Long originStrategyId) {
        this.originStrategyId = originStrategyId;
    }

    public UnitPacking getUnitPacking() {
        return unitPacking;
    }

    @Override
    public void setUnitPacking(UnitPacking unitPacking) {
        AssertUtils.assertArgumentNotNull(unitPacking, "");
        this.unitPacking = unitPacking;
    }

    @Override
    public void setQuantity(BigDecimal quantity) {
        // No null check here; absQuantity, positiveQuantity and negativeQuantity dereference
        // quantity, which starts at zero, and need it non-null.
        this.quantity = quantity;
    }

    @Override
    public BigDecimal quantity() {
        return quantity;
    }

    @Override
    public BigDecimal absQuantity() {
        // A quantity of -4 gives 4 here.
        return quantity.abs();
    }

    @Override
    public BigDecimal positiveQuantity() {
        // Zero counts as neither positive nor negative: 0 and -4 both give 0 here, and 7 gives 7.
        return quantity.compareTo(BigDecimal.ZERO) > 0 ? quantity : BigDecimal.ZERO;
    }

    @Override
    public BigDecimal negativeQuantity() {
        // Returns the value itself, still negative: -4 gives -4, while 0 and 7 give 0.
        return quantity.compareTo(BigDecimal.ZERO) < 0 ? quantity : BigDecimal.ZERO;
    }
}
