/*
 * Reads SKUs from the local Realm database by id, by product or by barcode, and converts each row
 * into a domain Sku through RealmCastHelper. Each method opens a Realm from RealmDBManager, casts
 * while it is open, and then closes it.
 */
package com.solriro.zennelia.domainImpl.service.product;

import com.solriro.zennelia.domain.model.part1.product.sku.Sku;
import com.solriro.zennelia.domain.service.product.SkuService;
import com.solriro.zennelia.domainImpl.db.RealmCastHelper;
import com.solriro.zennelia.domainImpl.db.RealmDBManager;
import com.solriro.zennelia.domainImpl.db.SkuRealmObject;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class SkuServiceImpl implements SkuService {
    @Override
    public Sku skuOfId(long id) {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        // The row is cast before close(), so the returned Sku no longer depends on the open Realm.
        Sku rev = RealmCastHelper.skuCast(realm.where(SkuRealmObject.class).equalTo("id",id).findFirst());
        realm.close();
        return rev;
    }

    @Override
    public List<Sku> skusOfProductId(long productId) {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        // Filters on productId and sorts ascending by sort. A product with no SKUs gives an empty
        // list.
        List<SkuRealmObject> resp = new ArrayList<>(realm.where(SkuRealmObject.class).
                equalTo("productId",productId).sort("sort").findAll());
        List<Sku> rev = new ArrayList<>(resp.size());
        for(SkuRealmObject obj : resp) {
            rev.add(RealmCastHelper.skuCast(obj));
        }
        realm.close();
        return rev;
    }

    @Override
    public Sku searchSkuByBarcode(String barcode) {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        // The barcode must match exactly. If several rows share a barcode, only the first is
        // returned.
        Sku rev = RealmCastHelper.skuCast(realm.where(SkuRealmObject.class).equalTo("barcode",barcode).findFirst());
        realm.close();
        return rev;
    }
}
