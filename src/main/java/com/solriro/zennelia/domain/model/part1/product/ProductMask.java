package com.solriro.zennelia.domain.model.part1.product;

import java.util.List;

/**
 * What the recommendation page is told of a product: its SKU codes and its item number.
 */
public class ProductMask {

    private List<String> skuCodeList;
    private String itemRef;

    public ProductMask(List<String> skuCodeList, String itemRef) {
        this.skuCodeList = skuCodeList;
        this.itemRef = itemRef;
    }
}
