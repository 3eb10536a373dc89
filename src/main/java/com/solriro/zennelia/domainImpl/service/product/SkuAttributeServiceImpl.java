/*
 * Reads SKU attributes from the local Realm database and creates new ones on the server. Single-id
 * lookups pass through a short-lived in-memory cache, and batchLoadSkuAttributeToCache can fill
 * that cache ahead of a run of lookups. The group lookup first reads the group's id list and then
 * fetches those attributes sorted by their sort field. skuUpdate posts a new attribute to the
 * server, stores the returned attribute in Realm, and emits a wrapped response.
 */
package com.solriro.zennelia.domainImpl.service.product;

import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.common.utils.JsonUtils;
import com.solriro.zennelia.domain.model.part1.product.sku.SkuAttribute;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.domain.response.SkuAttributeResponse;
import com.solriro.zennelia.domain.service.product.SkuAttributeService;
import com.solriro.zennelia.domainImpl.db.RealmCastHelper;
import com.solriro.zennelia.domainImpl.db.RealmDBManager;
import com.solriro.zennelia.domainImpl.db.SkuAttributeGroupRealmObject;
import com.solriro.zennelia.domainImpl.db.SkuAttributeRealmObject;
import com.solriro.zennelia.domainImpl.http.ParamsBuilder;
import com.solriro.zennelia.domainImpl.http.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SkuAttributeServiceImpl implements SkuAttributeService {

    /**
     * Maps an attribute id to a pair of (time stored in milliseconds, attribute). An entry counts
     * as fresh for 10 seconds. Because this is a WeakHashMap, the garbage collector may drop an
     * entry whose key is not referenced elsewhere, so a lookup can miss even inside that window
     * and then read Realm again.
     */
    private Map<Long, Tuple2<Long, SkuAttribute>> skuAttributeCache = new WeakHashMap<>();

    @Override
    public SkuAttribute skuAttributeOfId(long id) {
        // The NOT_COLOR constant is returned directly and is never read from Realm or stored in
        // the cache.
        if (id == SkuAttribute.NOT_COLOR.getId()) {
            return SkuAttribute.NOT_COLOR;
        } else {
            Tuple2<Long, SkuAttribute> cache = skuAttributeCache.get(id);
            long t = System.currentTimeMillis();
            // Worked example: an entry stored at t=1000 is still returned at t=11000, because
            // 11000−1000 = 10000 ≤ 10000. At t=11001 the entry has expired and Realm is queried
            // again.
            if (cache != null && (t - cache._1 <= 10000L)) {
                return cache._2;
            } else {
                Realm realm = RealmDBManager.getInstance().getRealmInstance();
                // Whatever the cast returns, null included, is cached under the time t that was
                // read before the query. An id with no row is therefore not queried again for 10
                // seconds.
                SkuAttribute r = RealmCastHelper.skuAttributeCast(realm.where(SkuAttributeRealmObject.class).equalTo("id", id).findFirst());
                realm.close();
                skuAttributeCache.put(id, Tuple2.create(t, r));
                return r;
            }
        }
    }

    @Override
    public void batchLoadSkuAttributeToCache(Collection<Long> ids) {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        try {
            // Realm's in() takes an array, so the collection is copied into one.
            Long[] idArray = ids.toArray(new Long[ids.size()]);
            RealmResults<SkuAttributeRealmObject> res = realm.where(SkuAttributeRealmObject.class).in("id", idArray).findAll();
            for (SkuAttributeRealmObject obj : res) {
                SkuAttribute skuAttribute = RealmCastHelper.skuAttributeCast(obj);
                // Null casts are skipped. Ids with no row get no entry, so a later
                // skuAttributeOfId call for them still goes to Realm. Each entry gets its own
                // timestamp at the moment it is stored.
                if (skuAttribute != null) {
                    skuAttributeCache.put(skuAttribute.getId(), Tuple2.create(System.currentTimeMillis(), skuAttribute));
                }
            }
        } finally {
            realm.close();
        }
    }

    @Override
    public List<SkuAttribute> skuAttributesOfTypeId(long typeId) {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        List<SkuAttributeRealmObject> resp = new ArrayList<>(realm.where(SkuAttributeRealmObject.class).
                equalTo("attributeTypeId", typeId).sort("sort").findAll());
        List<SkuAttribute> rev = new ArrayList<>(resp.size());
        for (SkuAttributeRealmObject obj : resp) {
            rev.add(RealmCastHelper.skuAttributeCast(obj));
        }
        realm.close();
        return rev;
    }

    @Override
    public List<SkuAttribute> skuAttributesOfGroupId(long groupId) {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();

        try {
            SkuAttributeGroupRealmObject skuAttributeGroupRealmObject = realm.where(SkuAttributeGroupRealmObject.class).equalTo("id", groupId).sort("sort").findFirst();
            if (skuAttributeGroupRealmObject == null) {
                return Collections.emptyList();
            }

            // The group's id list is copied into a Long[] for in(). An empty group returns the
            // immutable empty list before any attribute query runs.
            Long[] skuAttributeIds = new Long[skuAttributeGroupRealmObject.getSkuattributeIds().size()];
            for (int i = 0; i < skuAttributeIds.length; i++) {
                skuAttributeIds[i] = skuAttributeGroupRealmObject.getSkuattributeIds().get(i);
            }
            if (skuAttributeIds.length == 0) {
                return Collections.emptyList();
            }

            // The output follows the attributes' sort field, not the order of ids in the group.
            // Ids with no matching attribute row are left out.
            List<SkuAttributeRealmObject> resp = new ArrayList<>(realm.where(SkuAttributeRealmObject.class).
                    in("id", skuAttributeIds).sort("sort").findAll());
            List<SkuAttribute> rev = new ArrayList<>(resp.size());
            for (SkuAttributeRealmObject obj : resp) {
                rev.add(RealmCastHelper.skuAttributeCast(obj));
            }

            return rev;
        } finally {
            realm.close();
        }
    }

    /**
     * 添加sku项目
     *
     * @param name 新增的属性值
     * @param skuType 属性类型
     * @return 返回一个Observable，在subscribe中处理结果
     */
    @Override
    public Observable<BaseResponse<SkuAttribute>> skuUpdate(final String name, final int skuType) {
        // The work runs only on subscription, on the subscribing thread. Because blockingFirst
        // waits for the HTTP reply, subscribe off the main thread. An exception thrown inside
        // subscribe reaches the observer's onError.
        return Observable.create(new ObservableOnSubscribe<BaseResponse<SkuAttribute>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseResponse<SkuAttribute>> emitter) throws Exception {
                ParamsBuilder paramsBuilder = new ParamsBuilder();
                paramsBuilder.put("name", name);
                paramsBuilder.put("skuattributetype_id", skuType);
                MediaType mediaType = MediaType.parse("application/json");
                RequestBody requestBody = RequestBody.create(mediaType, JsonUtils.toJson(paramsBuilder.build()));
                // Waits for the first response of the HTTP call. A network failure is thrown from
                // here, so nothing is written to Realm and nothing is emitted through onNext.
                SkuAttributeResponse response = RetrofitManager.product().skuUpdate(requestBody).blockingFirst();
                final SkuAttribute newSkuAttribute = response.getNewSkuAttribute();
                // The attribute is stored locally only when the server returns one. The Realm
                // opened for the write is closed in finally even if the transaction fails.
                if (newSkuAttribute != null) {
                    Realm realm = RealmDBManager.getInstance().getRealmInstance();
                    try {
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                SkuAttributeRealmObject skuAttributeRealmObject = new SkuAttributeRealmObject();
                                skuAttributeRealmObject.setId(newSkuAttribute.getId());
                                // A newly created attribute is always stored with default set to
                                // 0. Its id, type, name and sort are copied from the server's
                                // copy.
                                skuAttributeRealmObject.setDefault(0);
                                skuAttributeRealmObject.setAttributeTypeId(newSkuAttribute.getTypeId());
                                skuAttributeRealmObject.setName(newSkuAttribute.getName());
                                skuAttributeRealmObject.setSort(newSkuAttribute.getSort());
                                realm.insert(skuAttributeRealmObject);
                            }
                        });
                    } finally {
                        realm.close();
                    }
                }
                // Exactly one item is emitted. It carries the new attribute, which can be null,
                // together with the server's code and message, and is followed by completion.
                emitter.onNext(BaseResponse.create(newSkuAttribute, response.getCode(), response.getMessage()));
                emitter.onComplete();
            }
        });

    }
}
