/*
 * Reads quantity range groups from the local Realm database and converts them into
 * QuantityRangeGroup objects. allQuantityRangeGroup also rebuilds each group's display name from
 * the minimums of its ranges, which it fetches through the quantity range service.
 * quantityRangeGroupOfId returns the converted group without that step.
 */
package com.solriro.zennelia.domainImpl.service.product;

import com.solriro.zennelia.domain.DomainRegisterManager;
import com.solriro.zennelia.domain.model.part1.product.QuantityRange;
import com.solriro.zennelia.domain.model.part1.product.QuantityRangeGroup;
import com.solriro.zennelia.domain.service.product.QuantityRangeGroupService;
import com.solriro.zennelia.domainImpl.db.QuantityRangeGroupRealmObject;
import com.solriro.zennelia.domainImpl.db.RealmCastHelper;
import com.solriro.zennelia.domainImpl.db.RealmDBManager;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class QuantityRangeGroupServiceImpl implements QuantityRangeGroupService {
    @Override
    public List<QuantityRangeGroup> allQuantityRangeGroup() {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        List<QuantityRangeGroupRealmObject> quantityRangeGroupRealmObjects = new ArrayList<>(realm.where(QuantityRangeGroupRealmObject.class).findAll());
        List<QuantityRangeGroup> result = new ArrayList<>(quantityRangeGroupRealmObjects.size());
        for (QuantityRangeGroupRealmObject quantityRangeGroupRealmObject : quantityRangeGroupRealmObjects) {

            QuantityRangeGroup quantityRangeGroup = RealmCastHelper.quantityRangeGroupCast(quantityRangeGroupRealmObject);
            StringBuilder sb = new StringBuilder();
            // Ranges come in the order quantityRangesOfGroupId returns them, and each one adds its
            // minimum followed by "~". For example, minimums 1, 10 and 50 give "1~10~50~", and a
            // group with no ranges gets an empty name.
            for (QuantityRange quantityRange : DomainRegisterManager.getApi().getQuantityRangeService().quantityRangesOfGroupId(quantityRangeGroup.getId())) {
                sb.append(quantityRange.getMin()).append("~");
            }
            // The name is set only on the converted object and is not written back to the
            // database.
            quantityRangeGroup.setName(sb.toString());

            result.add(quantityRangeGroup);
        }
        realm.close();
        return result;
    }

    @Override
    public QuantityRangeGroup quantityRangeGroupOfId(long id) {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        QuantityRangeGroup result = RealmCastHelper.quantityRangeGroupCast(realm.where(QuantityRangeGroupRealmObject.class).equalTo("id", id).findFirst());
        realm.close();
        return result;
    }
}
