/*
 * Serves warehouse lookups from the local Realm database and fetches the list of enabled
 * warehouses from the inventory HTTP API. Each Realm method opens an instance, converts rows with
 * RealmCastHelper, then closes it. The shop-based lookup goes through the shop row's stored
 * warehouse id.
 */
package com.solriro.zennelia.domainImpl.service.warehouse;

import com.solriro.zennelia.domain.model.part1.warehouse.Warehouse;
import com.solriro.zennelia.domain.response.EnableWarehouseResponse;
import com.solriro.zennelia.domain.service.warehouse.WarehouseService;
import com.solriro.zennelia.domainImpl.db.RealmCastHelper;
import com.solriro.zennelia.domainImpl.db.RealmDBManager;
import com.solriro.zennelia.domainImpl.db.ShopRealmObject;
import com.solriro.zennelia.domainImpl.db.WarehouseRealmObject;
import com.solriro.zennelia.domainImpl.http.ParamsBuilder;
import com.solriro.zennelia.domainImpl.http.RetrofitManager;

import io.reactivex.Observable;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

/**
 * 仓库服务
 */

public class WarehouseServiceImpl implements WarehouseService {

    @Override
    public List<Warehouse> allWarehouses() {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        // The query results are copied into an ArrayList, and the output list is sized to match,
        // before conversion and closing.
        List<WarehouseRealmObject> warehouseRealmObjects = new ArrayList<>(realm.where(WarehouseRealmObject.class).findAll());

        List<Warehouse> warehouses = new ArrayList<>(warehouseRealmObjects.size());

        for (WarehouseRealmObject w : warehouseRealmObjects) {
            warehouses.add(RealmCastHelper.warehouseCast(w));
        }

        realm.close();

        return warehouses;
    }

    @Override
    public Warehouse warehouseOfShopId(long shopId) {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        try {
            // Two steps: first the shop row, then the warehouse whose id is the shop's warehouse
            // id; a missing shop returns null without querying warehouses.
            ShopRealmObject shopRealmObject = realm.where(ShopRealmObject.class).equalTo("id", shopId).findFirst();
            if (shopRealmObject == null) {
                return null;
            }

            WarehouseRealmObject warehouseRealmObject = realm.where(WarehouseRealmObject.class)
                    .equalTo("id", shopRealmObject.getWarehouseId())
                    .findFirst();

            // A missing warehouse row reaches warehouseCast as null, and its result is returned.
            return RealmCastHelper.warehouseCast(warehouseRealmObject);
        } finally {
            // The finally block closes the instance on both the early null return and the normal
            // return.
            realm.close();
        }
    }

    @Override
    public Warehouse warehouseOfId(long id) {

        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        // The conversion finishes before close; the result may come from a null row when no
        // warehouse has that id.
        Warehouse warehouse = RealmCastHelper.warehouseCast(realm.where(WarehouseRealmObject.class)
                .equalTo("id", id).findFirst());
        realm.close();
        return warehouse;

    }

    @Override
    public Observable<EnableWarehouseResponse> getEnableWarehouseList(int status, Integer inventory) {
        // Status is always sent as a string; inventory is added only when non-null, e.g. status 1
        // with a null inventory sends only "status"="1".
        ParamsBuilder builder = new ParamsBuilder();
        builder.put("status", String.valueOf(status));
        if (inventory != null) {
            builder.put("inventory", String.valueOf(inventory));
        }
        return RetrofitManager.inventoryOrder().getEnableWarehouseList(builder.build());
    }

}
