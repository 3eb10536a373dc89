/*
 * Reads SKU attribute groups from the local Realm database and converts each stored row into a
 * domain SkuAttributeGroup through RealmCastHelper. Each method opens a Realm from RealmDBManager,
 * converts its results, and then closes the Realm before returning.
 */
package com.solriro.zennelia.domainImpl.service.product;

import com.solriro.zennelia.domain.model.part1.product.sku.SkuAttributeGroup;
import com.solriro.zennelia.domain.service.product.SkuAttributeGroupService;
import com.solriro.zennelia.domainImpl.db.RealmCastHelper;
import com.solriro.zennelia.domainImpl.db.RealmDBManager;
import com.solriro.zennelia.domainImpl.db.SkuAttributeGroupRealmObject;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class SkuAttributeGroupServiceImpl implements SkuAttributeGroupService {
    @Override
    public SkuAttributeGroup skuAttributeGroupOfId(long id) {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        // The group is cast before close() runs, so the value returned no longer depends on the
        // open Realm.
        SkuAttributeGroup res = RealmCastHelper.skuAttributeGroupCast(realm.where(SkuAttributeGroupRealmObject.class).equalTo("id", id).findFirst());
        realm.close();
        return res;
    }

    @Override
    public List<SkuAttributeGroup> skuAttributeGroupOfTypeId(long typeId) {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        // Filters on the column skuattributetype_id. The results are copied into a plain list and
        // cast before close(), and a type with no groups gives an empty list.
        List<SkuAttributeGroupRealmObject> resp = new ArrayList<>(realm.where(SkuAttributeGroupRealmObject.class).
                equalTo("skuattributetype_id", typeId).findAll());
        List<SkuAttributeGroup> rev = new ArrayList<>(resp.size());
        for (SkuAttributeGroupRealmObject obj : resp) {
            rev.add(RealmCastHelper.skuAttributeGroupCast(obj));
        }
        realm.close();
        return rev;
    }

    @Override
    public List<SkuAttributeGroup> allSkuAttributeGroup() {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        // No filter or sort is applied, unlike most queries in these services, so the order is
        // whatever Realm returns.
        List<SkuAttributeGroupRealmObject> resp = new ArrayList<>(realm.where(SkuAttributeGroupRealmObject.class).findAll());
        List<SkuAttributeGroup> rev = new ArrayList<>(resp.size());
        for (SkuAttributeGroupRealmObject obj : resp) {
            rev.add(RealmCastHelper.skuAttributeGroupCast(obj));
        }
        realm.close();
        return rev;
    }
}
