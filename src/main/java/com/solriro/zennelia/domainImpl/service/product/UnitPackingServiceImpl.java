/*
 * Reads unit packing records from the local Realm database and returns them as domain UnitPacking
 * objects. Each method opens its own Realm instance, runs one query, converts every hit with
 * RealmCastHelper.unitPackingCast while that instance is still open, then closes it. The results
 * are built before the close because Realm-managed objects cannot be read once their Realm
 * instance is closed.
 */
package com.solriro.zennelia.domainImpl.service.product;

import android.support.annotation.Nullable;

import com.solriro.zennelia.domain.model.part1.product.UnitPacking;
import com.solriro.zennelia.domain.service.product.UnitPackingService;
import com.solriro.zennelia.domainImpl.db.RealmCastHelper;
import com.solriro.zennelia.domainImpl.db.RealmDBManager;
import com.solriro.zennelia.domainImpl.db.UnitPackingRealmObject;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class UnitPackingServiceImpl implements UnitPackingService {

    @Override
    public UnitPacking unitPackingOfId(long id) {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        // findFirst yields null when no row has this id, and that null goes straight to the cast
        // helper.
        UnitPackingRealmObject temp = realm.where(UnitPackingRealmObject.class).equalTo("id", id).findFirst();
        UnitPacking unitPacking = RealmCastHelper.unitPackingCast(temp);
        realm.close();
        return unitPacking;
    }

    @Nullable
    @Override
    public List<UnitPacking> unitPackingsOfIds(Long[] ids) {
        // A null or empty id array returns null rather than an empty list, which is why the method
        // is marked Nullable.
        if (ids == null || ids.length == 0) {
            return null;
        }
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        // in("id", ids) matches any listed id, so duplicate ids still give one record each, and
        // ids with no row are absent; the list can be shorter than the array.
        RealmResults<UnitPackingRealmObject> realmResults = realm.where(UnitPackingRealmObject.class).in("id", ids).findAll();
        List<UnitPacking> unitPackings = new ArrayList<>();
        for (UnitPackingRealmObject realmObject : realmResults) {
            UnitPacking unitPacking = RealmCastHelper.unitPackingCast(realmObject);
            unitPackings.add(unitPacking);
        }
        realm.close();
        return unitPackings;
    }

    @Override
    public List<UnitPacking> defaultUnitPackingsBySpecificationId(long specificationId) {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        // Keeps only rows whose udefault column equals 1 for this specification, in ascending sort
        // order; no match gives an empty list.
        RealmResults<UnitPackingRealmObject> queryResult = realm.where(UnitPackingRealmObject.class).equalTo("udefault", 1).equalTo("specification_id", specificationId).sort("sort").findAll();
        List<UnitPackingRealmObject> temp = new ArrayList<>(queryResult);
        List<UnitPacking> unitPackings = new ArrayList<>(temp.size());
        for (UnitPackingRealmObject item : temp) {
            unitPackings.add(RealmCastHelper.unitPackingCast(item));
        }
        realm.close();
        return unitPackings;
    }

    @Override
    public List<UnitPacking> allUnitPackingBySpecificationId(long specificationId) {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        // Same query as the default lookup without the udefault filter, so every unit packing of
        // the specification is returned.
        RealmResults<UnitPackingRealmObject> queryResult = realm.where(UnitPackingRealmObject.class).equalTo("specification_id", specificationId).sort("sort").findAll();
        List<UnitPackingRealmObject> temp = new ArrayList<>(queryResult);
        List<UnitPacking> unitPackings = new ArrayList<>(temp.size());
        for (UnitPackingRealmObject item : temp) {
            unitPackings.add(RealmCastHelper.unitPackingCast(item));
        }
        realm.close();
        return unitPackings;
    }
}
