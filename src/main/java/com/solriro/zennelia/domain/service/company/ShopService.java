/*
 * Shop lookups: every shop, one shop by id, and the product group ids tied to a warehouse.
 */
package com.solriro.zennelia.domain.service.company;

import com.solriro.zennelia.domain.model.part1.company.Shop;

import java.util.List;

public interface ShopService {
    List<Shop> allShops();

    Shop shopOfId(long shopId);

    List<Long> getProductGroupIdsByWarehouseId(long warehouseId);
}
