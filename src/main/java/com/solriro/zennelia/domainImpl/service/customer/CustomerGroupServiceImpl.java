/*
 * Every query method opens a Realm from RealmDBManager, runs one query on
 * CustomerGroupRealmObject, and converts the matching rows through RealmCastHelper before closing
 * the Realm in a finally block. The order matters: Realm objects cannot be read once their Realm
 * is closed, so conversion has to finish inside the try.
 */
package com.solriro.zennelia.domainImpl.service.customer;

import com.solriro.zennelia.domain.model.part1.client.CustomerGroup;
import com.solriro.zennelia.domain.service.customer.CustomerGroupService;
import com.solriro.zennelia.domainImpl.db.CustomerGroupRealmObject;
import com.solriro.zennelia.domainImpl.db.RealmCastHelper;
import com.solriro.zennelia.domainImpl.db.RealmDBManager;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * Customer groups from the local store: top-level groups have no parent_id, the others hang
 * under one. Lists come by sort; each row is cast while the Realm is open.
 */
public class CustomerGroupServiceImpl implements CustomerGroupService {

    /**
     * Returns groups with any non-null parent_id, across all parents, not those of one parent.
     */
    @Override
    public List<CustomerGroup> childCustomerGroups() {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        try {
            // sort("sort") orders ascending by the sort field, and cast keeps that order.
            return cast(realm.where(CustomerGroupRealmObject.class).isNotNull("parent_id").findAll().sort("sort"));
        } finally {
            realm.close();
        }
    }

    /** The group of this id, or null when none is stored. */
    @Override
    public CustomerGroup customerGroupOfId(long groupId) {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        try {
            return RealmCastHelper.customerGroupCast(realm.where(CustomerGroupRealmObject.class).equalTo("id", groupId).findFirst());
        } finally {
            realm.close();
        }
    }

    @Override
    public List<CustomerGroup> customerGroupsOfParentId(long parentId) {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        try {
            // A parent_id of null never equals the given number, so top-level groups are not
            // returned here.
            return cast(realm.where(CustomerGroupRealmObject.class).equalTo("parent_id", parentId).findAll().sort("sort"));
        } finally {
            realm.close();
        }
    }

    @Override
    public List<CustomerGroup> parentCustomerGroups() {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        try {
            return cast(realm.where(CustomerGroupRealmObject.class).isNull("parent_id").findAll().sort("sort"));
        } finally {
            realm.close();
        }
    }

    /**
     * Must run while the Realm that produced groups is still open; an empty result gives an empty
     * list, never null.
     */
    private static List<CustomerGroup> cast(RealmResults<CustomerGroupRealmObject> groups) {
        List<CustomerGroup> result = new ArrayList<>(groups.size());
        for (CustomerGroupRealmObject group : groups) {
            result.add(RealmCastHelper.customerGroupCast(group));
        }
        return result;
    }
}
