/*
 * Kinds of product range a stock count can cover, with UNSPECIFIED for none.
 */
package com.solriro.zennelia.application.session.shoppingcart.inventory;

public enum InventoryRangeType {
    ALL,                //盘点全部商品
    GROUP,              //盘点指定分组
    SINGLE_PRODUCT,     //单轴盘点
    UNSPECIFIED         //未指定盘点类型
}
