/*
 * Enumerates the product item fields that can be shown, each tied to a lowercase key, and getType
 * turns such a key back into its constant.
 */
package com.solriro.zennelia.domain.model.part1.product;

public enum ProductItemShowType {
    ITEM_REF("item_ref"),
    NAME("name"),// 商品名称
    UNIT("unit"),//单位
    SKUATTRIBUTETYPE_1("skuattributetype_1"),//属性一
    SKUATTRIBUTETYPE_2("skuattributetype_2"),//属性二
    PURCHASE_PRICE("purchase_price"),//进货价
    STANDARD_PRICE("standard_price"),
    ITEM_PRICE("item_price"),
    RETURN_WARNING_DATE("return_warning_date"),
    MINI_SALE_PRICE("min_sales_price");//最低售价

    private String type;
    ProductItemShowType(String s) {
        this.type = s;
    }
    /**
     * Matches the key exactly and case-sensitively, so "min_sales_price" gives MINI_SALE_PRICE. An
     * unknown key returns null, so callers must check for it. A null key throws
     * NullPointerException from the string switch.
     */
    public  static ProductItemShowType getType(String type){
        switch (type) {
            case "name":
                return NAME;
            case "unit":
                return UNIT;
            case "skuattributetype_1":
                return SKUATTRIBUTETYPE_1;
            case "skuattributetype_2":
                return SKUATTRIBUTETYPE_2;
            case "purchase_price":
                return PURCHASE_PRICE;
            case "standard_price":
                return STANDARD_PRICE;
            case "item_price":
                return ITEM_PRICE;
            case "item_ref":
                return ITEM_REF;
            case "return_warning_date":
                return RETURN_WARNING_DATE;
            case "min_sales_price":
                return MINI_SALE_PRICE;
            default:
                return null;
        }
    }


}
