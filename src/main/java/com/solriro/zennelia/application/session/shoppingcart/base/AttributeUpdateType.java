package com.solriro.zennelia.application.session.shoppingcart.base;

/**
 * 更新属性的类型
 */
public enum AttributeUpdateType {
    /**
     * 数量
     */
    Quantity,
    /**
     * 包装单位
     */
    UnitPack,
    /**
     * 价格
     */
    Price,
    /**
     * 折扣比率
     */
    Discount,
    /**
     * 全部更新
     */
    All;
}
