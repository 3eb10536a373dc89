/*
 * Callback that receives a SkuAttribute; newColor uses it for the built color.
 */
package com.solriro.zennelia.module.product;

import com.solriro.zennelia.domain.model.part1.product.sku.SkuAttribute;

public interface SkuAttributeChangeListener {
    void skuAttributeChange(SkuAttribute sa);
}
