package com.solriro.zennelia.domain.service.warehouse;

import android.support.annotation.Nullable;

import com.solriro.zennelia.domain.model.part1.warehouse.stock.SkuStock;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Stock of SKUs per warehouse, read from the local store.
 */
public interface SkuStockService {

    /** The stock of one SKU in one warehouse, or null when none is stored. */
    @Nullable
    SkuStock getSkuStock(long warehouseId, long skuId);

    /** The stocks of the given SKUs in one warehouse, keyed by SKU id. */
    Map<Long, SkuStock> getSkuStock(long warehouseId, Collection<Long> skuIds);

    /** The stocks of one SKU in every warehouse, by warehouse id. */
    List<SkuStock> getSkuStock(long skuId);
}
