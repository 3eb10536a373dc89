/*
 * Reads SKU stock rows from the local Realm database and converts each one to SkuStock with
 * RealmCastHelper. Each method opens its own Realm instance, converts the results, then closes it
 * before returning. Lookups come in three forms: one warehouse and one SKU, one warehouse and many
 * SKUs as a map, and one SKU across all warehouses as a list.
 */
package com.solriro.zennelia.domainImpl.service.warehouse;

import android.support.annotation.Nullable;

import com.solriro.zennelia.domain.model.part1.warehouse.stock.SkuStock;
import com.solriro.zennelia.domain.service.warehouse.SkuStockService;
import com.solriro.zennelia.domainImpl.db.RealmCastHelper;
import com.solriro.zennelia.domainImpl.db.RealmDBManager;
import com.solriro.zennelia.domainImpl.db.SkuStockRealmObject;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SkuStockServiceImpl implements SkuStockService {

    @Nullable
    @Override
    public SkuStock getSkuStock(long warehouseId, long skuId) {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        try {
            // Both warehouse_id and sku_id must match; when no row exists, findFirst gives null
            // and whatever skuStockCast returns for it is passed back, hence @Nullable.
            SkuStockRealmObject realmObject = realm.where(SkuStockRealmObject.class)
                    .equalTo("warehouse_id", warehouseId)
                    .equalTo("sku_id", skuId)
                    .findFirst();

            return RealmCastHelper.skuStockCast(realmObject);
        } finally {
            realm.close();
        }
    }

    @Override
    public Map<Long, SkuStock> getSkuStock(long warehouseId, Collection<Long> skuIds) {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        // Realm's in() condition takes an array, so the collection is copied into a Long array of
        // the same size.
        Long[] ids = skuIds.toArray(new Long[skuIds.size()]);
        Map<Long, SkuStock> stockMap = new HashMap<>();
        for (SkuStockRealmObject ro : realm.where(SkuStockRealmObject.class)
                .equalTo("warehouse_id", warehouseId)
                .and()
                .in("sku_id", ids).
                        findAll()) {
            SkuStock stock = RealmCastHelper.skuStockCast(ro);
            // Conversions that yield null are skipped; the map is keyed by SKU id, so if two rows
            // in the warehouse share a SKU id, the one iterated last is kept.
            if (stock != null) {
                stockMap.put(stock.getSkuId(), stock);
            }
        }
        realm.close();
        return stockMap;
    }

    @Override
    public List<SkuStock> getSkuStock(long skuId) {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        // Rows are sorted by warehouse_id (ascending by Realm's default) and copied into an
        // ArrayList before the loop and before the instance is closed.
        List<SkuStockRealmObject> realmObjects = new ArrayList<>(realm.where(SkuStockRealmObject.class)
                .equalTo("sku_id", skuId)
                .findAll()
                .sort("warehouse_id"));

        List<SkuStock> skuStocks = new ArrayList<>();
        for (SkuStockRealmObject realmObject : realmObjects) {
            // Each conversion result is added as is, with no null check as in the map overload.
            skuStocks.add(RealmCastHelper.skuStockCast(realmObject));
        }
        realm.close();
        return skuStocks;
    }
}
