/*
 * Declares lookups of ProductGroup lists. They cover top-level and child groups, groups under a
 * parent id or linked to a warehouse, and customer, client and staff groups, all returned as the
 * same ProductGroup type.
 */
package com.solriro.zennelia.domain.service.product;

import com.solriro.zennelia.domain.model.part1.product.ProductGroup;
import com.solriro.zennelia.domain.service.FastServiceRunMode;

import java.util.List;

public interface ProductGroupService {

    @FastServiceRunMode
    List<ProductGroup> parentProductGroups();

    /**
     * This method and productGroupsByWarehouseId are the only two here without FastServiceRunMode.
     */
    ProductGroup productGroupOfId(long productGroupId);

    @FastServiceRunMode
    List<ProductGroup> productGroupsOfParentId(long productGroupId);
    List<ProductGroup> productGroupsByWarehouseId(long warehouseId);

    @FastServiceRunMode
    List<ProductGroup> childProductGroups();

    @FastServiceRunMode
    List<ProductGroup> customerGroups();

    @FastServiceRunMode
    List<ProductGroup> customerGroupsOfParentId(long customerGroupId);

    @FastServiceRunMode
    List<ProductGroup> childClientGroups();

    @FastServiceRunMode
    List<ProductGroup> childStaffGroups();

}
