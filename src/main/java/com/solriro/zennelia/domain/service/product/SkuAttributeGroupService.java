/*
 * Declares fast lookups of SKU attribute groups: every group, one group by id, or the groups under
 * a type id.
 */
package com.solriro.zennelia.domain.service.product;

import com.solriro.zennelia.domain.model.part1.product.sku.SkuAttributeGroup;
import com.solriro.zennelia.domain.service.FastServiceRunMode;

import java.util.List;

public interface SkuAttributeGroupService {

    @FastServiceRunMode
    List<SkuAttributeGroup> allSkuAttributeGroup();

    @FastServiceRunMode
    SkuAttributeGroup skuAttributeGroupOfId(long skuAttributeGroupId);

    /**
     * Returns a list because one type id can match several groups.
     */
    @FastServiceRunMode
    List<SkuAttributeGroup> skuAttributeGroupOfTypeId(long typeId);
}
