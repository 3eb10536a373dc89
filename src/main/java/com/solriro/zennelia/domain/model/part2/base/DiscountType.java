package com.solriro.zennelia.domain.model.part2.base;

/**
 * Has no numeric code; only name() and ordinal() identify a constant.
 */
public enum DiscountType {

    Percentage, //折扣模式 扣点

    Subtract    //折减
}
