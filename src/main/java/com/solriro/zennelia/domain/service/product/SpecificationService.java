/*
 * Declares fast lookups of specifications, either the whole list or one specification by id.
 */
package com.solriro.zennelia.domain.service.product;

import com.solriro.zennelia.domain.model.part1.product.Specification;
import com.solriro.zennelia.domain.service.FastServiceRunMode;

import java.util.List;

public interface SpecificationService {

    @FastServiceRunMode
    List<Specification> allSpecifications();

    @FastServiceRunMode
    Specification specificationOfId(long specificationId);

}
