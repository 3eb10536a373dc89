/*
 * Reads quantity ranges from the local Realm database and turns each stored row into a domain
 * QuantityRange through RealmCastHelper. Each method opens its own Realm from RealmDBManager and
 * closes it in a finally block, so every result is converted before the Realm closes.
 */
package com.solriro.zennelia.domainImpl.service.product;

import com.solriro.zennelia.domain.model.part1.product.QuantityRange;
import com.solriro.zennelia.domain.service.product.QuantityRangeService;
import com.solriro.zennelia.domainImpl.db.QuantityRangeRealmObject;
import com.solriro.zennelia.domainImpl.db.RealmCastHelper;
import com.solriro.zennelia.domainImpl.db.RealmDBManager;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class QuantityRangeServiceImpl implements QuantityRangeService {

    @Override
    public List<QuantityRange> quantityRangesOfGroupId(long groupId) {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        try {
            // The matches for the group are copied into a plain list and cast one by one while the
            // Realm is still open. An id with no rows gives an empty list.
            List<QuantityRangeRealmObject> resp = new ArrayList<>(realm.where(QuantityRangeRealmObject.class).
                    equalTo("quantityrangegroup_id", groupId).findAll());
            List<QuantityRange> rev = new ArrayList<>(resp.size());
            for(QuantityRangeRealmObject obj:resp) {
                rev.add(RealmCastHelper.quantityRangeCast(obj));
            }
            return rev;
        } finally {
            realm.close();
        }
    }

    @Override
    public QuantityRange quantityRangeOfId(long id) {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        try {
            // Only the first row whose id matches is cast; what comes back when no row matches is
            // decided by RealmCastHelper.
            return RealmCastHelper.quantityRangeCast(realm.where(QuantityRangeRealmObject.class).
                    equalTo("id", id).findFirst());
        } finally {
            realm.close();
        }
    }
}
