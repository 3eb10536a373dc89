/*
 * Reads shops from the local Realm database. Each method opens a Realm instance, runs one query,
 * converts managed ShopRealmObject results into domain Shop objects or plain lists, and then
 * closes the Realm. The conversion has to happen before close(), because managed Realm results
 * cannot be read once their Realm is closed.
 */
package com.solriro.zennelia.domainImpl.service.company;

import com.solriro.zennelia.domain.model.part1.company.Shop;
import com.solriro.zennelia.domain.service.company.ShopService;
import com.solriro.zennelia.domainImpl.db.RealmCastHelper;
import com.solriro.zennelia.domainImpl.db.RealmDBManager;
import com.solriro.zennelia.domainImpl.db.ShopRealmObject;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class ShopServiceImpl implements ShopService{
    @Override
    public List<Shop> allShops() {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        RealmResults<ShopRealmObject> shopRealmObjects = realm.where(ShopRealmObject.class).findAll();
        // The capacity is sized from the result count, taken from a temporary list copy of the
        // results.
        List<Shop> shops = new ArrayList<>(new ArrayList<>(shopRealmObjects).size());
        for (ShopRealmObject shopRealmObject : shopRealmObjects) {
            shops.add(RealmCastHelper.shopCast(shopRealmObject));
        }
        realm.close();
        return shops;
    }

    @Override
    public Shop shopOfId(long id) {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        // findFirst yields null when no stored shop has this id.
        ShopRealmObject shopRealmObject = realm.where(ShopRealmObject.class).equalTo("id", id).findFirst();
        Shop shop = RealmCastHelper.shopCast(shopRealmObject);
        realm.close();
        return shop;
    }

    @Override
    public List<Long> getProductGroupIdsByWarehouseId(long warehouseId) {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        ShopRealmObject shopRealmObject = realm.where(ShopRealmObject.class).equalTo("warehouseId", warehouseId).findFirst();
        // Returns null, not an empty list, when no shop has this warehouseId. Only the first
        // matching shop's group ids are used.
        List<Long> ids = null;
        if (shopRealmObject != null) {
            ids = new ArrayList<>();
            // The ids are moved into a plain ArrayList so they stay readable after the Realm is
            // closed below.
            for (Long id : shopRealmObject.getProductGroupIds()) {
                ids.add(id);
            }
        }
        realm.close();
        return ids;
    }
}
