package com.solriro.zennelia.domain.service.warehouse;

import com.solriro.zennelia.domain.model.part1.warehouse.Warehouse;
import com.solriro.zennelia.domain.response.EnableWarehouseResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * Warehouses: local lookups, and the server's list of warehouses by status.
 */
public interface WarehouseService {

    List<Warehouse> allWarehouses();

    /** The warehouse of a shop, or null when the shop or its warehouse is unknown. */
    Warehouse warehouseOfShopId(long shopId);

    Warehouse warehouseOfId(long id);

    /** Warehouses with the given status; inventory, when not null, filters by stock-take state. */
    Observable<EnableWarehouseResponse> getEnableWarehouseList(int status, Integer inventory);
}
