package com.solriro.zennelia.domain.model.part1.product;

/**
 * 商品属性创建策略类型
 *
 * Image:商品图片
 * ItemRef:商品货号规则
 * Name:商品名称
 * ColorNumber:颜色数量
 * SalePrice:价格
 * Specification:规格
 * UnitPacking:存在多个包装单位(不设默认)
 */
public enum ProductAttributeCreateStrategyType {
    /**
     * Inserting a constant shifts the ordinals of those after it; append new ones at the end.
     */
    Image,
    ItemRef,
    Name,
    ColorNumber,
    SalePrice,
    Specification,
    UnitPacking,
    //扫码校验位
    Color,
    Size,
    PurchasePrice,
    ReturnWarningDate,
    MiniSalePrice,
}
