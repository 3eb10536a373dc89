/*
 * Declares fast lookups of ProductPrice records by id, by product, or by product narrowed with a
 * pricing strategy.
 */
package com.solriro.zennelia.domain.service.product;

import com.solriro.zennelia.domain.model.part1.product.ProductPrice;
import com.solriro.zennelia.domain.model.part1.product.ProductPriceStrategyType;
import com.solriro.zennelia.domain.service.FastServiceRunMode;

import java.util.List;

public interface ProductPriceService {

    @FastServiceRunMode
    ProductPrice productPriceOfId(long productPriceId);

    @FastServiceRunMode
    List<ProductPrice> productPricesOfProductId(long productId);

    /**
     * productBatchId is a boxed Long and may be null, while orderDate is a primitive long and must
     * always be supplied.
     */
    @FastServiceRunMode
    List<ProductPrice> productPricesOfProductIdByPriceStrategy(long productId, Long productBatchId, long orderDate, ProductPriceStrategyType productPriceStrategyType);
}
