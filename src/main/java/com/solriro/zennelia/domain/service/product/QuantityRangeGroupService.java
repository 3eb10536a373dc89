/*
 * Declares lookups of quantity range groups, either all of them or one by id, with no run-mode
 * annotation.
 */
package com.solriro.zennelia.domain.service.product;

import com.solriro.zennelia.domain.model.part1.product.QuantityRangeGroup;

import java.util.List;

public interface QuantityRangeGroupService {

    List<QuantityRangeGroup> allQuantityRangeGroup();

    QuantityRangeGroup quantityRangeGroupOfId(long quantityRangeGroupId);
}
