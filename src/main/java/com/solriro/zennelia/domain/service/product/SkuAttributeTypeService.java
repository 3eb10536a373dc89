/*
 * Declares fast lookups of SKU attribute types, either all of them or one by id, plus getter and
 * setter pairs for first, second and third level strings.
 */
package com.solriro.zennelia.domain.service.product;

import com.solriro.zennelia.domain.model.part1.product.sku.SkuAttributeType;
import com.solriro.zennelia.domain.service.FastServiceRunMode;

import java.util.List;

public interface SkuAttributeTypeService {

    @FastServiceRunMode
    List<SkuAttributeType> allSkuAttributeType();

    @FastServiceRunMode
    SkuAttributeType skuAttributeTypeOfId(long skuAttributeType);

    /**
     * Each level is a plain String with a matching setter, so a caller may read a level before any
     * setter has run. What the getter returns in that case is up to the implementation.
     */
    @FastServiceRunMode
    String getFirstLevel();
    @FastServiceRunMode
    void setFirstLevel(String firstLevel);

    @FastServiceRunMode
    String getSecondLevel();
    @FastServiceRunMode
    void setSecondLevel(String secondLevel);

    @FastServiceRunMode
    String getThirdLevel();
    @FastServiceRunMode
    void setThirdLevel(String thirdLevel);
}
