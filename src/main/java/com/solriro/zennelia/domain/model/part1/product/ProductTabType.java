package com.solriro.zennelia.domain.model.part1.product;

/**
 * Renaming a constant changes the results of name() and valueOf(), and reordering changes
 * ordinal().
 */
public enum ProductTabType {
    Attribute,//属性
    Description,//介绍
    Barcode,//条码
    WareHouse//仓库
}
