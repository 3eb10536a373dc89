package com.solriro.zennelia.domain.model.part1.product;

/**
 * 商品二维码生成策略类型
 */

public enum ProductBarcodeStrategyType {
    /**
     * 不需要生成二维码
     */
    WITHOUT,
    /**
     * 启用商品(包含商品的相关属性，颜色、尺码)
     */
    PRODUCT,
    /**
     * 启用SKU
     */
    SKU
}
