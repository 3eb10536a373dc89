/*
 * Declares SKU lookups by id, by owning product id, or by barcode, with no run-mode annotation.
 */
package com.solriro.zennelia.domain.service.product;

import com.solriro.zennelia.domain.model.part1.product.sku.Sku;

import java.util.List;

public interface SkuService {

    Sku skuOfId(long skuId);

    List<Sku> skusOfProductId(long productId);

    Sku searchSkuByBarcode(String barcode);

}
