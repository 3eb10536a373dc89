/*
 * Reads specifications from the local Realm database and converts each row into a domain
 * Specification through RealmCastHelper. Each method opens a Realm from RealmDBManager, casts its
 * results, and closes the Realm before returning.
 */
package com.solriro.zennelia.domainImpl.service.product;

import com.solriro.zennelia.domain.model.part1.product.Specification;
import com.solriro.zennelia.domain.service.product.SpecificationService;
import com.solriro.zennelia.domainImpl.db.RealmCastHelper;
import com.solriro.zennelia.domainImpl.db.RealmDBManager;
import com.solriro.zennelia.domainImpl.db.SpecificationRealmObject;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class SpecificationServiceImpl implements SpecificationService {

    @Override
    public List<Specification> allSpecifications() {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        // Every specification is returned in ascending sort order, and an empty table gives an
        // empty list.
        List<SpecificationRealmObject> resp = new ArrayList<>(realm.where(SpecificationRealmObject.class).
                sort("sort").findAll());
        List<Specification> rev = new ArrayList<>(resp.size());
        for(SpecificationRealmObject obj:resp) {
            rev.add(RealmCastHelper.specificationCast(obj));
        }
        realm.close();
        return rev;
    }

    @Override
    public Specification specificationOfId(long id) {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        // Only the first row with this id is cast. The Realm closes once the cast is done.
        Specification rev = RealmCastHelper.specificationCast(realm.where(SpecificationRealmObject.class).equalTo("id",id).findFirst());
        realm.close();
        return rev;
    }
}
