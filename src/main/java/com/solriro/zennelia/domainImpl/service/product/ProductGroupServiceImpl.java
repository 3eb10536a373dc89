/*
 * Reads group-like records from the local Realm database and converts each one into a ProductGroup
 * with RealmCastHelper. These records are product groups, customer groups, VIP client records and
 * staff. Every lookup opens a Realm, copies the query results into an ArrayList, converts them
 * while the Realm is open, and then closes it. Product and customer groups form a tree through
 * parent_id: null marks a top-level group, and a query by parent id returns one level of children.
 * productGroupsByWarehouseId gets group ids from the shop service and resolves each one through
 * productGroupOfId.
 */
package com.solriro.zennelia.domainImpl.service.product;

import com.solriro.zennelia.domain.DomainRegisterManager;
import com.solriro.zennelia.domain.model.part1.product.ProductGroup;
import com.solriro.zennelia.domain.service.product.ProductGroupService;
import com.solriro.zennelia.domainImpl.db.ClientVipRealmObject;
import com.solriro.zennelia.domainImpl.db.CustomerGroupRealmObject;
import com.solriro.zennelia.domainImpl.db.ProductGroupRealmObject;
import com.solriro.zennelia.domainImpl.db.RealmCastHelper;
import com.solriro.zennelia.domainImpl.db.RealmDBManager;
import com.solriro.zennelia.domainImpl.db.StaffRealmObject;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class ProductGroupServiceImpl implements ProductGroupService {
    @Override
    public List<ProductGroup> parentProductGroups() {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        // Top-level groups are those with a null parent_id, ordered ascending by sort.
        List<ProductGroupRealmObject> productGroups = new ArrayList<>(realm.where(ProductGroupRealmObject.class).isNull("parent_id").findAll().sort("sort"));
        List<ProductGroup> result = new ArrayList<>(productGroups.size());
        for (ProductGroupRealmObject productGroup : productGroups) {
            result.add(RealmCastHelper.productGroupCast(productGroup));
        }
        // Close comes after conversion because the Realm objects in productGroups become unusable
        // once the Realm is closed.
        realm.close();
        return result;
    }

    @Override
    public List<ProductGroup> childClientGroups() {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        // Despite the list name, these are ClientVipRealmObject rows; every row is taken in sort
        // order and converted with childClientCast.
        List<ClientVipRealmObject> productGroups = new ArrayList<>(realm.where(ClientVipRealmObject.class).findAll().sort("sort"));
        List<ProductGroup> result = new ArrayList<>(productGroups.size());
        for (ClientVipRealmObject productGroup : productGroups) {
            result.add(RealmCastHelper.childClientCast(productGroup));
        }
        realm.close();
        return result;
    }

    @Override
    public List<ProductGroup> childStaffGroups() {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        // Staff rows are not sorted, so their order is whatever Realm returns.
        List<StaffRealmObject> productGroups = new ArrayList<>(realm.where(StaffRealmObject.class).findAll());
        List<ProductGroup> result = new ArrayList<>(productGroups.size());
        for (StaffRealmObject productGroup : productGroups) {
            result.add(RealmCastHelper.childStaffCast(productGroup));
        }
        realm.close();
        return result;
    }

    @Override
    public List<ProductGroup> customerGroups() {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        // Only top-level customer groups are returned, and unlike parentProductGroups no sort is
        // applied.
        List<CustomerGroupRealmObject> productGroups = new ArrayList<>(realm.where(CustomerGroupRealmObject.class).isNull("parent_id").findAll());
        List<ProductGroup> result = new ArrayList<>(productGroups.size());
        for (CustomerGroupRealmObject productGroup : productGroups) {
            result.add(RealmCastHelper.customerGroupRealmCast(productGroup));
        }
        realm.close();
        return result;
    }

    @Override
    public List<ProductGroup> childProductGroups() {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        // isNotNull picks every group that has a parent, at any depth, not just the children of
        // one parent.
        List<ProductGroupRealmObject> productGroups = new ArrayList<>(realm.where(ProductGroupRealmObject.class).isNotNull("parent_id").findAll().sort("sort"));
        List<ProductGroup> result = new ArrayList<>(productGroups.size());
        for (ProductGroupRealmObject productGroup : productGroups) {
            result.add(RealmCastHelper.productGroupCast(productGroup));
        }
        realm.close();
        return result;
    }

    @Override
    public List<ProductGroup> productGroupsOfParentId(long id) {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        // Example: with groups A (null parent), B (parent A) and C (parent B), passing A's id
        // returns only B, sorted by sort.
        List<ProductGroupRealmObject> productGroups = new ArrayList<>(realm.where(ProductGroupRealmObject.class).equalTo("parent_id", id).findAll().sort("sort"));
        List<ProductGroup> result = new ArrayList<>(productGroups.size());
        for (ProductGroupRealmObject productGroup : productGroups) {
            result.add(RealmCastHelper.productGroupCast(productGroup));
        }
        realm.close();
        return result;
    }

    @Override
    public List<ProductGroup> customerGroupsOfParentId(long id) {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        List<CustomerGroupRealmObject> productGroups = new ArrayList<>(realm.where(CustomerGroupRealmObject.class).equalTo("parent_id", id).findAll().sort("sort"));
        List<ProductGroup> result = new ArrayList<>(productGroups.size());
        for (CustomerGroupRealmObject productGroup : productGroups) {
            result.add(RealmCastHelper.customerGroupRealmCast(productGroup));
        }
        realm.close();
        return result;
    }

    @Override
    public ProductGroup productGroupOfId(long id) {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        // When no row has this id, findFirst yields null and that null is passed on to
        // productGroupCast.
        ProductGroup result = RealmCastHelper.productGroupCast(realm.where(ProductGroupRealmObject.class).equalTo("id", id).findFirst());
        realm.close();
        return result;
    }

    @Override
    public List<ProductGroup> productGroupsByWarehouseId(long warehouseId) {
        List<Long> productGroupIdsByWarehouseId = DomainRegisterManager.getApi().getShopService().getProductGroupIdsByWarehouseId(warehouseId);
        // Returns null, not an empty list, when the shop service has no ids, so callers must check
        // for null.
        if (productGroupIdsByWarehouseId == null || productGroupIdsByWarehouseId.isEmpty()) {
            return null;
        } else {
            List<ProductGroup> productGroups = new ArrayList<>();
            // Each id opens and closes its own Realm through productGroupOfId, and the result
            // keeps the order of the ids, duplicates included.
            for (Long id : productGroupIdsByWarehouseId) {
                productGroups.add(productGroupOfId(id));
            }
            return productGroups;
        }
    }
}
