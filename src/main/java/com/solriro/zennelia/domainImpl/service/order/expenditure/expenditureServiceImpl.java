/*
 * Reads expenditure items from Realm as a two-level tree and creates expenditure orders over HTTP.
 * Top-level items are those with a null parentId, and their children are found by matching
 * parentId; each level is sorted by "sort". Each read method opens its own Realm instance and
 * closes it before returning converted items. Because getExpenditureItems calls
 * getExpenditureChildItems once per parent, a separate instance opens and closes for each child
 * query while the outer one stays open.
 */
package com.solriro.zennelia.domainImpl.service.order.expenditure;

import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.common.utils.JsonUtils;
import com.solriro.zennelia.domain.model.part2.expenditure.ExpenditureItem;
import com.solriro.zennelia.domain.request.ExpenditureOrderCreateRequest;
import com.solriro.zennelia.domain.response.ExpenditureOrderCreateResponse;
import com.solriro.zennelia.domain.service.order.expenditure.ExpenditureOrderService;
import com.solriro.zennelia.domainImpl.db.ExpenditureItemRealmObject;
import com.solriro.zennelia.domainImpl.db.RealmCastHelper;
import com.solriro.zennelia.domainImpl.db.RealmDBManager;
import com.solriro.zennelia.domainImpl.http.RetrofitManager;

import io.reactivex.Observable;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class expenditureServiceImpl implements ExpenditureOrderService {
    @Override
    public ExpenditureItem getExpenditureById(Long id) {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        // findFirst yields null when no row has this id.
        ExpenditureItemRealmObject realmObject = realm.where(ExpenditureItemRealmObject.class)
                .equalTo("id", id)
                .findFirst();
        // The object is converted before close, because a managed Realm object cannot be read
        // after its instance closes.
        ExpenditureItem item = RealmCastHelper.expenditureItemCast(realmObject);
        realm.close();
        return item;
    }

    @Override
    public List<Tuple2<ExpenditureItem, List<ExpenditureItem>>> getExpenditureItems() {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        // A null parentId marks an item as top level.
        List<ExpenditureItemRealmObject> firstLevelListRealmObjects = new ArrayList<>(realm.where(ExpenditureItemRealmObject.class)
                .isNull("parentId")
                .findAll()
                .sort("sort"));

        List<Tuple2<ExpenditureItem, List<ExpenditureItem>>> queryResultList = new ArrayList<>(firstLevelListRealmObjects.size());
        for (ExpenditureItemRealmObject object : firstLevelListRealmObjects) {
            // The cast runs twice for each object. The second result is used only to pass the
            // parent's id to the child query, so three parents cause three extra Realm queries.
            queryResultList.add(Tuple2.create(RealmCastHelper.expenditureItemCast(object), getExpenditureChildItems(RealmCastHelper.expenditureItemCast(object))));
        }
        realm.close();
        return queryResultList;
    }

    @Override
    public List<ExpenditureItem> getExpenditureChildItems(ExpenditureItem item) {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        // Only direct children are matched. Items nested a further level down are not fetched by
        // this method.
        List<ExpenditureItemRealmObject> secondLevelListRealmObjects = new ArrayList<>(realm.where(ExpenditureItemRealmObject.class)
                .equalTo("parentId", item.getId())
                .findAll()
                .sort("sort"));

        List<ExpenditureItem> queryResultList = new ArrayList<>(secondLevelListRealmObjects.size());
        for (ExpenditureItemRealmObject object : secondLevelListRealmObjects) {
            queryResultList.add(RealmCastHelper.expenditureItemCast(object));
        }
        realm.close();
        return queryResultList;
    }

    @Override
    public ExpenditureItem getExpenditureParentItem(Long id) {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        ExpenditureItem item = null;
        // A null id skips the query and returns null. The Realm is still opened and then closed.
        if (id != null) {
            item = RealmCastHelper.expenditureItemCast(realm.where(ExpenditureItemRealmObject.class)
                    .equalTo("id", id).findFirst());
        }
        //else 返回null
        realm.close();
        return item;
    }

    @Override
    public Observable<ExpenditureOrderCreateResponse> create(ExpenditureOrderCreateRequest request) {
        // The request is serialized to JSON and sent as application/json, matching the
        // Content-Type header declared on the Retrofit interface.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(request));
        // The Retrofit observable is returned unsubscribed, so no request is sent until the caller
        // subscribes.
        return RetrofitManager.expenditure().create(requestBody);
    }


}
