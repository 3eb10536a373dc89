/*
 * Declares fast lookups of price levels, either the whole list or one level by id.
 */
package com.solriro.zennelia.domain.service.product;

import com.solriro.zennelia.domain.model.part1.product.PriceLevel;
import com.solriro.zennelia.domain.service.FastServiceRunMode;

import java.util.List;

public interface PriceLevelService {

    @FastServiceRunMode
    List<PriceLevel> allPriceLevel();

    @FastServiceRunMode
    PriceLevel priceLevelOfId(long priceLevelId);
}
