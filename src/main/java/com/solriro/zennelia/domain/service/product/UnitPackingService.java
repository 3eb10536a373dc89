/*
 * Declares fast lookups of unit packings: by id, by specification id (all or only the defaults),
 * or by an array of ids.
 */
package com.solriro.zennelia.domain.service.product;

import com.solriro.zennelia.domain.model.part1.product.UnitPacking;
import com.solriro.zennelia.domain.service.FastServiceRunMode;

import java.util.List;

public interface UnitPackingService {

    @FastServiceRunMode
    List<UnitPacking> allUnitPackingBySpecificationId(long specificationId);

    @FastServiceRunMode
    UnitPacking unitPackingOfId(long unitPackingId);

    @FastServiceRunMode
    List<UnitPacking> defaultUnitPackingsBySpecificationId(long specificationId);

    /**
     * Takes a Long[] array, so its elements may be null, unlike the primitive long parameters of
     * the other methods.
     */
    @FastServiceRunMode
    List<UnitPacking> unitPackingsOfIds(Long[] unitPackings);

}
