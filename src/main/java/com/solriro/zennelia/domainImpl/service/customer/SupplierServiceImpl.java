/*
 * Implements supplier operations on top of a Retrofit HTTP client and a Realm cache, turning JSON
 * replies into domain beans and layout page results for list screens. supplierDetailOfId is the
 * only method here that adds supplier rows to the cache: each fetch upserts a detail row and a
 * base row. supplierOfId, supplierList and search read those rows, delete removes them, and create
 * and modify run the detail fetch after their own request to refresh them. The page query methods
 * wait on the server with blockingFirst, so they hold the calling thread. On the first page they
 * save filter layouts under fixed keys, and the matching FilterGroups methods read those keys
 * back, so those reads reflect the server only after a first-page query has run. Rows are built by
 * copying each primitive JSON field into line data as a string, with renames and prefixes that
 * differ per query.
 */
package com.solriro.zennelia.domainImpl.service.customer;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.common.utils.DateUtils;
import com.solriro.zennelia.common.utils.JsonUtils;
import com.solriro.zennelia.common.utils.Preconditions;
import com.solriro.zennelia.domain.BusinessException;
import com.solriro.zennelia.domain.bean.SortFilter;
import com.solriro.zennelia.domain.bean.SupplierPosWhichNeedPayInfo;
import com.solriro.zennelia.domain.model.part1.client.ClientAddress;
import com.solriro.zennelia.domain.model.part1.client.Supplier;
import com.solriro.zennelia.domain.model.part1.product.Product;
import com.solriro.zennelia.domain.model.part1.warehouse.Warehouse;
import com.solriro.zennelia.domain.model.part2.base.SearchKey;
import com.solriro.zennelia.domain.model.part3.page.ChunkAnalysisData;
import com.solriro.zennelia.domain.model.part3.page.LayoutDetailResults;
import com.solriro.zennelia.domain.model.part3.page.LayoutPageQuery;
import com.solriro.zennelia.domain.model.part3.page.LayoutPageResults;
import com.solriro.zennelia.domain.model.part3.page.LineAnalysisData;
import com.solriro.zennelia.domain.model.part3.page.filter.FilterGroup;
import com.solriro.zennelia.domain.model.part3.page.style.DetailViewLayout;
import com.solriro.zennelia.domain.model.part3.page.style.ViewLayout;
import com.solriro.zennelia.domain.request.SupplierRequest;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.domain.response.SupplierInfoResponse;
import com.solriro.zennelia.domain.response.SupplierListResponse;
import com.solriro.zennelia.domain.service.supplier.SupplierService;
import com.solriro.zennelia.domainImpl.db.RealmCastHelper;
import com.solriro.zennelia.domainImpl.db.RealmDBManager;
import com.solriro.zennelia.domainImpl.db.SupplierDetailRealmObject;
import com.solriro.zennelia.domainImpl.db.SupplierRealmObject;
import com.solriro.zennelia.domainImpl.http.ParamsBuilder;
import com.solriro.zennelia.domainImpl.http.RetrofitManager;
import com.solriro.zennelia.domainImpl.http.gsonConverter.CustomConverterFactory;
import com.solriro.zennelia.domainImpl.service.RequestParamsBuilder;
import com.solriro.zennelia.domainImpl.service.RequestParamsHelper;
import com.solriro.zennelia.domainImpl.service.ResponseJsonParseHelper;
import com.solriro.zennelia.domainImpl.service.SortHelper;
import com.solriro.zennelia.domainImpl.service.ViewLayoutHelper;
import com.solriro.zennelia.domainImpl.service.layout.View_FilterManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmResults;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The class has no fields. Every method works through the static Realm and Retrofit managers and
 * the shared helpers, so instances carry no state of their own.
 */
public class SupplierServiceImpl implements SupplierService {
    /**
     * Looks the id up in the detail cache first, because those rows carry the fuller record
     * written by supplierDetailOfId, and falls back to the base row only when no detail row
     * exists. When neither exists, null is passed to supplierCast and its result is returned,
     * which the annotation allows to be null.
     */
    @Nullable
    @Override
    public Supplier supplierOfId(long supplierId) {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        try {
            SupplierDetailRealmObject supplierObj =
                    realm.where(SupplierDetailRealmObject.class).equalTo("id", supplierId).findFirst();
            if (null != supplierObj) {
                // The conversion runs inside the try, before the finally closes the Realm, so the
                // cast still reads a live managed object.
                return RealmCastHelper.supplierDetailCast(supplierObj);
            } else {
                SupplierRealmObject baseSupplierObj = realm.where(SupplierRealmObject.class).equalTo("id", supplierId).findFirst();
                return RealmCastHelper.supplierCast(baseSupplierObj);
            }
        } finally {
            // Closing in finally releases this Realm instance even when the query or the cast
            // throws.
            realm.close();
        }
    }

    /**
     * Sends the request as JSON, then turns the reply into the saved supplier by reading its new
     * id and fetching that supplier's detail, which also refreshes both local cache rows.
     */
    @Override
    public Observable<BaseResponse<Supplier>> create(SupplierRequest supplierRequest) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(supplierRequest));
        return RetrofitManager.supplier().create(body).map(new Function<BaseResponse<JsonObject>, BaseResponse<Supplier>>() {
            @Override
            public BaseResponse<Supplier> apply(@NonNull BaseResponse<JsonObject> response) throws Exception {
                // Reads result.data.id. If data or id is absent, Gson returns null and the chained
                // call throws, which reaches the subscriber as an error.
                long supplierId = response.getResult().get("data").getAsJsonObject().get("id").getAsLong();
                // blockingFirst waits on the detail request inside this map step, so the thread
                // running the map is held until it returns. A failed detail raises
                // BusinessException and turns the whole create into an error.
                BaseResponse<Tuple2<Supplier, List<ClientAddress>>> referenceToDetail = supplierDetailOfId(supplierId).blockingFirst();
                // The code and message come from the detail fetch, not from the create call. Only
                // the supplier half of the tuple is kept, and the address list is dropped.
                return BaseResponse.create(referenceToDetail.getResult()._1, referenceToDetail.getCode(), referenceToDetail.getMessage());
            }
        });
    }

    //获取所有的供应商信息
    @Override
    public Observable<SupplierListResponse> supplier() {
        // include asks the server to embed addresses and supplier groups in each list entry.
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.put("include", "addresses,suppliergroups");
        return RetrofitManager.supplier().supplier(paramsBuilder.build());
    }

    //删除供应商，成功后移除本地缓存
    @Override
    public Observable<BaseResponse> delete(final long id) {
        // The filter always returns true, so the server response is passed on whatever its
        // outcome. It serves only to clear local rows as a side effect when the delete succeeded.
        return RetrofitManager.supplier().delete(id).filter(response -> {
            if (response != null && response.isSuccess()) {
                Realm realm = RealmDBManager.getInstance().getRealmInstance();
                try {
                    // Both deletes share one transaction, so the base and detail rows for the id
                    // are removed together or not at all.
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            // findAll removes every base and cached detail row with this id.
                            RealmResults<SupplierRealmObject> supplierRealmObject = realm.where(SupplierRealmObject.class).equalTo("id", id).findAll();
                            supplierRealmObject.deleteAllFromRealm();
                            realm.where(SupplierDetailRealmObject.class).equalTo("id", id).findAll().deleteAllFromRealm();
                        }
                    });
                } finally {
                    realm.close();
                }
            }
            return true;
        });
    }

    //修改供应商
    @Override
    public Observable<BaseResponse> modify(final long id, SupplierRequest requestParams) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(requestParams));
        // The modify reply itself is ignored. The map fetches the detail again so the cache
        // reflects the edit, and reports that fetch's code and message with a null result. If the
        // detail fetch fails it throws BusinessException and the stream ends in error.
        return RetrofitManager.supplier().modify(id, body).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(@NonNull BaseResponse o) throws Exception {
                BaseResponse<Tuple2<Supplier, List<ClientAddress>>> referenceToDetail = supplierDetailOfId(id).blockingFirst();
                return BaseResponse.create(null, referenceToDetail.getCode(), referenceToDetail.getMessage());
            }
        });
    }

    @Override
    public List<Supplier> supplierList() {
        List<Supplier> tempSupplierList = new ArrayList<>();
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        // Only rows with disable equal to 0 are listed. copyFromRealm detaches the rows, so they
        // stay readable after the close below.
        List<SupplierRealmObject> realmObjects = realm.copyFromRealm(realm.where(SupplierRealmObject.class).equalTo("disable", 0).findAll());
        for (SupplierRealmObject baseSupplierRealmObject : realmObjects) {
            tempSupplierList.add(RealmCastHelper.supplierCast(baseSupplierRealmObject));
        }
        // The Realm is closed only after conversion, once the copies no longer depend on it.
        realm.close();
        return tempSupplierList;
    }

    @Override
    public List<Supplier> search(String key) {
        List<Supplier> tempSupplierList = new ArrayList<>();
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        // A row must have disable 0 and either a name containing key, ignoring case, or a phone
        // containing key with Realm's default case-sensitive match. For example, key "li" matches
        // the name "Li Ming".
        List<SupplierRealmObject> realmObjects = realm.copyFromRealm(realm.where(SupplierRealmObject.class).equalTo("disable", 0).beginGroup().
                contains("name", key, Case.INSENSITIVE).or().contains("phone",key).endGroup().findAll());
        for (SupplierRealmObject baseSupplierRealmObject : realmObjects) {
            tempSupplierList.add(RealmCastHelper.supplierCast(baseSupplierRealmObject));
        }
        realm.close();
        return tempSupplierList;
    }

    /**
     * Builds a cold Observable: each subscription runs the blocking detail request, parses
     * addresses and supplier, writes both cache rows, emits one response and completes. Anything
     * thrown inside subscribe, including the BusinessException below, reaches the subscriber
     * through onError.
     */
    @Override
    public Observable<BaseResponse<Tuple2<Supplier, List<ClientAddress>>>> supplierDetailOfId(final long id) {
        return Observable.create(new ObservableOnSubscribe<BaseResponse<Tuple2<Supplier, List<ClientAddress>>>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseResponse<Tuple2<Supplier, List<ClientAddress>>>> baseResponseObservableEmitter) throws Exception {
                // blockingFirst holds the subscribing thread until the request finishes, so the
                // subscriber's scheduler decides which thread waits.
                final BaseResponse<JsonObject> baseJsonResponse = RetrofitManager.supplier().getSupplierDetail(id).blockingFirst();
                // A non-success response stops here, before any parsing or cache write.
                if (!baseJsonResponse.isSuccess()) {
                    throw new BusinessException(baseJsonResponse.getCode(), baseJsonResponse.getMessage());
                }

                JsonObject baseJsonObject = baseJsonResponse.getResult();
                Gson gson = CustomConverterFactory.createGson();
                List<ClientAddress> addresses = new ArrayList<>();
                // Addresses sit at data.addresses.data. When that path is absent the list stays
                // empty instead of failing.
                JsonArray addr_array = Preconditions.getJsonArray(Preconditions.getTargetJsonObject(baseJsonObject, "data", "addresses"), "data");
                if (null != addr_array) {
                    for (JsonElement jes : addr_array) {
                        JsonObject address = jes.getAsJsonObject();
                        // Each address is read twice: Gson maps it to the bean, while the raw
                        // object supplies the region names used for the description.
                        ClientAddress addressBean = gson.fromJson(jes, ClientAddress.class);
                        String provinceInfo = "";
                        String cityInfo = "";
                        // 国家名不计入地址描述
                        if (!address.get("country_id").isJsonNull() && null != address.get("country_name")) {
                            String countryInfo = address.get("country_name").getAsString() + " ";
                        }
                        // A region part counts only when its id is not JSON null and its name key
                        // exists. The id keys must be present, because get on a missing key
                        // returns null and isJsonNull would then throw.
                        if (!address.get("province_id").isJsonNull() && null != address.get("province_name")) {
                            provinceInfo = address.get("province_name").getAsString() + " ";
                        }
                        if (!address.get("city_id").isJsonNull() && null != address.get("city_name")) {
                            cityInfo = address.get("city_name").getAsString() + " ";
                        }
                        // Each part ends with a space, so province "Zhejiang", city "Hangzhou" and
                        // address "1 Lake Rd" give "Zhejiang Hangzhou 1 Lake Rd". A part that does
                        // not count simply leaves its piece out.
                        addressBean.setAddressDesc(provinceInfo + cityInfo + addressBean.getAddress());
                        addresses.add(addressBean);
                    }
                }
                // The supplier is mapped from data as a whole, then the flags and warning fields
                // are set explicitly from the raw JSON.
                final Supplier supplierBean = gson.fromJson(baseJsonObject.get("data"), Supplier.class);
                // freeze and disable arrive as numbers: 1 maps to true and any other number to
                // false.
                supplierBean.setFreeze(baseJsonObject.get("data").getAsJsonObject().get("freeze").getAsInt() == 1);
                supplierBean.setDisable(baseJsonObject.get("data").getAsJsonObject().get("disable").getAsInt() == 1);

                // The three return-warning fields must be present and numeric in data. A missing
                // key throws here, before anything is cached.
                supplierBean.setReturnWarningStatus(baseJsonObject.get("data").getAsJsonObject().get("return_warning_status").getAsInt());
                supplierBean.setReturnWarningType(baseJsonObject.get("data").getAsJsonObject().get("return_warning_type").getAsInt());
                supplierBean.setReturnWarningDay(baseJsonObject.get("data").getAsJsonObject().get("return_warning_day").getAsInt());
                Realm realm = RealmDBManager.getInstance().getRealmInstance();
                // Both rows are written in one synchronous transaction, so the cache never holds
                // the new detail row without the matching base row.
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // A null debt is stored as zero, since doubleValue below needs a non-null
                        // BigDecimal.
                        final BigDecimal debt = supplierBean.getDebt()==null?BigDecimal.ZERO: supplierBean.getDebt();
                        SupplierDetailRealmObject supplierRealmObject =
                                new SupplierDetailRealmObject();
                        supplierRealmObject.setId(supplierBean.getId());
                        supplierRealmObject.setName(supplierBean.getName());
                        supplierRealmObject.setPhone(supplierBean.getPhoneNumber());
                        supplierRealmObject.setDebt(debt.doubleValue());
                        supplierRealmObject.setShortName(supplierBean.getShortName());
                        supplierRealmObject.setCityId(supplierBean.getCityId());
                        supplierRealmObject.setCountryId(supplierBean.getCountryId());
                        supplierRealmObject.setEmail(supplierBean.getEmail());
                        supplierRealmObject.setFax(supplierBean.getFax());
                        supplierRealmObject.setFreeze(supplierBean.isFreeze());
                        supplierRealmObject.setDisable(supplierBean.isDisable());
                        supplierRealmObject.setMask_relation(supplierBean.getMask_relation());
                        supplierRealmObject.setReturnWarningStatus(supplierBean.getReturnWarningStatus());
                        supplierRealmObject.setReturnWarningType(supplierBean.getReturnWarningType());
                        supplierRealmObject.setReturnWarningDay(supplierBean.getReturnWarningDay());
                        // copyToRealmOrUpdate upserts by primary key, so fetching the same
                        // supplier again replaces its detail row instead of adding a second one.
                        realm.copyToRealmOrUpdate(supplierRealmObject);

                        // The base row, which supplierList and search read, is rewritten from this
                        // fetch with id, name and phone only. copyToRealmOrUpdate takes every
                        // field from the new object.
                        SupplierRealmObject supplier = new SupplierRealmObject();
                        supplier.setId(supplierBean.getId());
                        supplier.setName(supplierBean.getName());
                        supplier.setPhone(supplierBean.getPhoneNumber());
                        realm.copyToRealmOrUpdate(supplier);
                    }
                });

                // The Realm is closed after the transaction has committed. The bean is a plain
                // object, so it stays usable afterwards.
                realm.close();
                // The same address list goes on the bean and into the tuple, so both share one
                // list instance.
                supplierBean.setAddressList(addresses);
                baseResponseObservableEmitter.onNext(BaseResponse.create(Tuple2.create(supplierBean, addresses), baseJsonResponse.getCode(), baseJsonResponse.getMessage()));
                baseResponseObservableEmitter.onComplete();
            }
        });
    }

    @Override
    public Observable<SupplierInfoResponse> aSupplierDetailOfId(long supplierId) {
        // Passes the call straight to the typed detail endpoint, with no parsing or cache write.
        return RetrofitManager.supplier().aGetSupplierDetail(supplierId);
    }

    @Override
    public LayoutPageResults supplierAnalysisPageOfQuery(LayoutPageQuery query, SearchKey searchKey) {
        // Forwards to the shared implementation with the given search key.
        return supplierAnalysisPageOfQueryAndSearch(query, searchKey);
    }

    @Override
    public LayoutPageResults supplierAnalysisPageOfQuery(LayoutPageQuery query) {
        // Same as the two-argument form, with no search key.
        return supplierAnalysisPageOfQueryAndSearch(query, null);
    }

    //供应商分析分页查询
    public LayoutPageResults supplierAnalysisPageOfQueryAndSearch(LayoutPageQuery query, SearchKey searchKey) {
        // Runs one blocking request, so the caller's thread waits. Meta primitives become header
        // data, the first page refreshes the stored supplier_list filters, and each data entry
        // becomes one row.
        Map<String, Object> paramsMap = RequestParamsHelper.getRequestParams(query, new RequestParamsBuilder
                .Builder(query)
                .setSearchKey(searchKey).setId(query.getLayoutId()));

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(paramsMap));
        BaseResponse<JsonObject> baseResponse = RetrofitManager.supplier().supplierAnalysis(body).blockingFirst();
        JsonObject baseJsonObject = baseResponse.getResult();

        Map<String, String> headerDataMap = new HashMap<>();

        JsonObject metaJsonObject = baseJsonObject.getAsJsonObject("meta");
        // getAsJsonObject on a JsonObject returns that same object, so this is the response root,
        // whose data array is read below.
        JsonObject dataJsonObject = baseJsonObject.getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : metaJsonObject.entrySet()) {
            if (entry.getValue().isJsonPrimitive()) {
                headerDataMap.put(entry.getKey(), entry.getValue().getAsString());
            }
        }
        //更新筛选项
        if (query.isFirstPage(query.getPage())) {
            View_FilterManager.reInitFilterRealmObject(baseJsonObject, "supplier_list");
        }

        LayoutPageResults layoutPageResults = new LayoutPageResults();
        layoutPageResults.setQuery(query);
        // Takes the first stored layout for supplier_list. On the first page it is read after the
        // refresh above, and an empty layout list makes get(0) throw.
        layoutPageResults.setLayout(allViewLayouts().get(0));
        layoutPageResults.setPage(query.getPage());
        layoutPageResults.setTotalPage(ResponseJsonParseHelper.getTotalPager(baseJsonObject));

        layoutPageResults.setHeaderData(headerDataMap);
        List<LineAnalysisData> chunkAnalysisDataList = new ArrayList<>();
        LineAnalysisData.Builder builder = null;
        JsonObject jsonObject = null;
        // data must be an array of objects. Each object's primitive fields become string line
        // data: {"id":5,"name":"A","debt":12.5,"group":{...}} yields id "5", name "A" and debt
        // "12.5", and group is skipped.
        for (JsonElement element : dataJsonObject.getAsJsonArray("data")) {
            jsonObject = element.getAsJsonObject();
            builder = new LineAnalysisData.Builder();
            for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
                if (entry.getValue().isJsonPrimitive()) {
                    builder.addLineData(entry.getKey(), entry.getValue().getAsString());
                }
            }
            // id must be present and numeric, or building the row throws.
            builder.setId(jsonObject.get("id").getAsLong());
            chunkAnalysisDataList.add(builder.build());
        }
        layoutPageResults.setData(chunkAnalysisDataList);
        return layoutPageResults;
    }


    @Override
    public List<FilterGroup> supplierAnalysisFilterGroups() {
        // Reads the filter groups saved under supplier_list. They change only when a first-page
        // analysis query refreshes them.
        return View_FilterManager.getFilterGroups("supplier_list");
    }

    @Override
    public List<ViewLayout> allViewLayouts() {
        return View_FilterManager.getViewLayouts("supplier_list");
    }

    @Override
    public Observable<BaseResponse<SupplierPosWhichNeedPayInfo>> supplierPurchaseOrdersNeedPayList(long supplierId, SortFilter filter) {
        // The sort filter is turned into params, with false passed to the helper, and sent as a
        // JSON body for this supplier.
        Map<String, Object> paramsMap = RequestParamsHelper.getQueryParams(filter, false);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(paramsMap));
        return RetrofitManager.supplier().supplierPurchaseOrdersNeedPayList(supplierId, body);
    }

    @Override
    public Observable<BaseResponse<JsonObject>> supplierFinance(long supplierId) {
        // Returns the raw JSON response unparsed, leaving interpretation to the caller.
        return RetrofitManager.supplier().supplierFinance(supplierId);
    }

    @Override
    public LayoutPageResults balanceFinancialFlowOfQuery(long supplierId, LayoutPageQuery query) {
        // Each balance record becomes a row with a formatted date, a signed amount split into an
        // in column or an out column, and a payment label.
        Map<String, Object> paramsMap = RequestParamsHelper.getRequestDefaultDescParams(query);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(paramsMap));
        BaseResponse<JsonObject> baseResponse = RetrofitManager.supplier().balanceRecord(supplierId, body).blockingFirst();
        JsonObject baseJsonObject = baseResponse.getResult();
        Map<String, String> headerDataMap = new HashMap<>(2);
        // meta must be present. Its primitive values are copied unchanged into the header.
        JsonObject metaJsonObject = baseJsonObject.getAsJsonObject("meta");
        for (Map.Entry<String, JsonElement> entry : metaJsonObject.entrySet()) {
            if (entry.getValue().isJsonPrimitive()) {
                headerDataMap.put(entry.getKey(), entry.getValue().getAsString());
            }
        }
        List<LineAnalysisData> chunkAnalysisDataList = new ArrayList<>();
        JsonArray jsonArray = Preconditions.getJsonArray(baseJsonObject, "data");
        if (jsonArray != null) {
            for (JsonElement element : jsonArray) {
                JsonObject jsonObject = element.getAsJsonObject();
                LineAnalysisData.Builder builder = new LineAnalysisData.Builder();
                builder.setId(jsonObject.get("id").getAsLong());
                builder.addLineData("date", DateUtils.customerFormatDate(DateUtils.dateStringToDate(jsonObject.get("created_at").getAsString())));
                // Keys are tested in this order. balance_value is caught first, so it never lands
                // as a raw field. Other primitives come next. Among non-primitive values, only
                // paymentmethod is read and the rest are skipped.
                for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
                    if (entry.getKey().equals("balance_value")) {
                        // Zero or positive values go to value_1, and negative values go to value_2
                        // as their absolute value. For example, 120.50 gives value_1 "120.50" and
                        // -30 gives value_2 "30". setMoney keeps the signed amount.
                        if (entry.getValue().getAsBigDecimal().doubleValue() >= 0) {
                            builder.addLineData("value_1", entry.getValue().getAsBigDecimal().toString());
                        } else {
                            builder.addLineData("value_2", entry.getValue().getAsBigDecimal().abs().toString());
                        }
                        builder.setMoney(entry.getValue().getAsBigDecimal());
                    } else if (entry.getValue().isJsonPrimitive()) {
                        // The number field is shown under supplier_name with a # prefix, so number
                        // "1024" becomes "#1024". The record must carry payer.data.name, because
                        // that path is read here.
                        if (entry.getKey().equals("number")) {
                            String supplierName = jsonObject.getAsJsonObject("payer").getAsJsonObject("data").get("name").getAsString();
                            builder.addLineData("supplier_name", "#" + jsonObject.get("number").getAsString());
                        } else {
                            builder.addLineData(entry.getKey(), entry.getValue().getAsString());
                        }
                    } else if(entry.getKey().equals("paymentmethod")){
                        // paymentmethod must be an object whose data holds name and id. A JSON
                        // null here fails getAsJsonObject.
                        JsonObject paymentObject = entry.getValue().getAsJsonObject().getAsJsonObject("data");

                        String name = paymentObject.get("name").getAsString();
                        // Method id 1 is labelled by direction: a negative balance_value gives
                        // "余额付款", and zero or positive gives "退款充值". Any other method shows its
                        // own name.
                        if(paymentObject.get("id").getAsLong()==1){
                            builder.addLineData("name",jsonObject.get("balance_value").getAsBigDecimal().compareTo(BigDecimal.ZERO)<0?"余额付款":"退款充值");
                        } else{
                            builder.addLineData("name",name);
                        }

                    }
                }

                chunkAnalysisDataList.add(builder.build());
            }
        }
        LayoutPageResults resultList = new LayoutPageResults();
        resultList.setHeaderData(headerDataMap);
        resultList.setLayout(ViewLayoutHelper.createSupplierFinanceLayout());
        resultList.setData(chunkAnalysisDataList);

        // Page and total page are set so the caller can tell whether more pages remain.
        resultList.setPage(query.getPage());
        resultList.setTotalPage(ResponseJsonParseHelper.getTotalPager(baseJsonObject));

        return resultList;
    }

    @Override
    public LayoutPageResults unsettledPurchaseOrderOfQuery(long supplierId, LayoutPageQuery query) {
        // Uses the default descending params. Each row keeps every primitive field as-is, plus a
        // formatted date from created_at, which must be present.
        Map<String, Object> paramsMap = RequestParamsHelper.getRequestDefaultDescParams(query);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(paramsMap));
        BaseResponse<JsonObject> baseResponse = RetrofitManager.supplier().unsettledPurchaseOrders(supplierId, body).blockingFirst();
        JsonObject baseJsonObject = baseResponse.getResult();
        List<LineAnalysisData> chunkAnalysisDataList = new ArrayList<>();
        JsonArray jsonArray = Preconditions.getJsonArray(baseJsonObject, "data");
        if (jsonArray != null) {
            for (JsonElement element : jsonArray) {
                JsonObject jsonObject = element.getAsJsonObject();
                LineAnalysisData.Builder builder = new LineAnalysisData.Builder();
                builder.setId(jsonObject.get("id").getAsLong());
                builder.addLineData("date", DateUtils.customerFormatDate(DateUtils.dateStringToDate(jsonObject.get("created_at").getAsString())));
                for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
                    if (entry.getValue().isJsonPrimitive()) {
                        builder.addLineData(entry.getKey(), entry.getValue().getAsString());
                    }
                }
                chunkAnalysisDataList.add(builder.build());
            }
        }
        LayoutPageResults resultList = new LayoutPageResults();
        // The result carries only layout, header and rows, with the header built by the shared
        // helper from the response.
        resultList.setLayout(ViewLayoutHelper.createSuppllierUnPayPurchaseLayout());
        resultList.setHeaderData(ResponseJsonParseHelper.getHeaderDataMap(baseJsonObject));
        resultList.setData(chunkAnalysisDataList);
        return resultList;
    }

    @Override
    public LayoutPageResults unpaidStatementOrderOfQuery(long supplierId, LayoutPageQuery query) {
        // Rows are handled as in unsettledPurchaseOrderOfQuery, but this calls the unsettled
        // statement endpoint and uses its own layout.
        Map<String, Object> paramsMap = RequestParamsHelper.getRequestDefaultDescParams(query);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(paramsMap));
        BaseResponse<JsonObject> baseResponse = RetrofitManager.supplier().unsettledstatementOrders(supplierId, body).blockingFirst();
        JsonObject baseJsonObject = baseResponse.getResult();
        List<LineAnalysisData> chunkAnalysisDataList = new ArrayList<>();
        JsonArray jsonArray = Preconditions.getJsonArray(baseJsonObject, "data");
        if (jsonArray != null) {
            for (JsonElement element : jsonArray) {
                JsonObject jsonObject = element.getAsJsonObject();
                LineAnalysisData.Builder builder = new LineAnalysisData.Builder();
                builder.setId(jsonObject.get("id").getAsLong());
                builder.addLineData("date", DateUtils.customerFormatDate(DateUtils.dateStringToDate(jsonObject.get("created_at").getAsString())));
                for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
                    if (entry.getValue().isJsonPrimitive()) {
                        builder.addLineData(entry.getKey(), entry.getValue().getAsString());
                    }
                }
                chunkAnalysisDataList.add(builder.build());
            }
        }
        LayoutPageResults resultList = new LayoutPageResults();
        resultList.setLayout(ViewLayoutHelper.createSupplierUnPayStatementLayout());
        resultList.setHeaderData(ResponseJsonParseHelper.getHeaderDataMap(baseJsonObject));
        resultList.setData(chunkAnalysisDataList);
        return resultList;
    }

    /*
     *  Description 获取供应商的采购记录
     *
     * */
    @Override
    public LayoutPageResults purchaseOrderOfQuery(long supplierId, LayoutPageQuery query) {
        // Params come from the query's own builder, without a search key or layout id.
        Map<String, Object> paramsMap = RequestParamsHelper.getRequestParams(query, new RequestParamsBuilder
                .Builder(query));

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(paramsMap));
        BaseResponse<JsonObject> baseResponse = RetrofitManager.supplier().purchaseOrders(supplierId, body).blockingFirst();
        JsonObject baseJsonObject = baseResponse.getResult();
        //更新筛选项
        if (query.isFirstPage(query.getPage())) {
            // The first page saves the filter layout under supplier_detail_sale_history, which
            // purchaseOrderFilterGroups reads back.
            View_FilterManager.saveViewModelFilterLayout("supplier_detail_sale_history", baseJsonObject);
        }
        List<LineAnalysisData> chunkAnalysisDataList = new ArrayList<>();
        JsonArray jsonArray = Preconditions.getJsonArray(baseJsonObject, "data");
        if (jsonArray != null) {
            for (JsonElement element : jsonArray) {
                JsonObject jsonObject = element.getAsJsonObject();
                LineAnalysisData.Builder builder = new LineAnalysisData.Builder();
                builder.setId(jsonObject.get("id").getAsLong());
                // created_at is optional here. Rows without it simply have no date.
                if (jsonObject.get("created_at") != null && !jsonObject.get("created_at").isJsonNull()) {
                    builder.addLineData("date", DateUtils.customerFormatDate(DateUtils.dateStringToDate(jsonObject.get("created_at").getAsString())));
                }
                // warehouse is optional. When present, its data object is parsed to a Warehouse
                // and only the name is shown; a null parse result shows an empty name.
                if (jsonObject.get("warehouse") != null && !jsonObject.get("warehouse").isJsonNull()) {
                    JsonObject warehouse_obj = jsonObject.get("warehouse").getAsJsonObject();
                    if (warehouse_obj != null) {
                        Warehouse warehouse = JsonUtils.fromJson(warehouse_obj.get("data").toString(), Warehouse.class);
                        String warehousename = warehouse == null ? "" : warehouse.getName();
                        builder.addLineData("warehouse_name", warehousename);
                    }
                }
                for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
                    if (entry.getValue().isJsonPrimitive()) {
                        // Order numbers get a # prefix, so "PO88" shows as "#PO88".
                        if (entry.getKey().equals("number")) {
                            builder.addLineData(entry.getKey(), "#" + entry.getValue().getAsString());
                        } else {
                            builder.addLineData(entry.getKey(), entry.getValue().getAsString());
                        }
                    }

                }
                chunkAnalysisDataList.add(builder.build());
            }
        }
        LayoutPageResults resultList = new LayoutPageResults();
        // The layout is built from the filter options in this response and then given the fixed
        // sale-history sort options. The response's filter object is attached as well.
        resultList.setLayout(ViewLayoutHelper.createSupplierSaleHistoryLayout(ResponseJsonParseHelper.getCommonViewFilterOptionList(baseJsonObject)));
        resultList.getLayout().setSortOptions(SortHelper.createSupplierSaleHistorySort());
        resultList.setHeaderData(ResponseJsonParseHelper.getHeaderDataMap(baseJsonObject));
        resultList.setData(chunkAnalysisDataList);
        resultList.setFilter(ResponseJsonParseHelper.getFilterObject(baseJsonObject));
        return resultList;
    }

    @Override
    public List<FilterGroup> purchaseOrderFilterGroups(long passId) {
        // Reads the filters saved by the first page of purchaseOrderOfQuery. The key is fixed,
        // whatever id is passed.
        return View_FilterManager.getFilterGroups("supplier_detail_sale_history");
    }

    /*
      *  Description 获取供应商的商品历史记录
      *
      * */
    @Override
    public LayoutPageResults purchaseProductOfQuery(long supplierId, LayoutPageQuery query) {
        // Follows the same flow as purchaseOrderOfQuery, but with the product-history endpoint,
        // filter key, layout and sort options.
        Map<String, Object> paramsMap = RequestParamsHelper.getRequestParams(query, new RequestParamsBuilder
                .Builder(query));

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(paramsMap));
        BaseResponse<JsonObject> baseResponse = RetrofitManager.supplier().purcahseProducts(supplierId, body).blockingFirst();
        JsonObject baseJsonObject = baseResponse.getResult();
        //更新筛选项
        if (query.isFirstPage(query.getPage())) {
            View_FilterManager.saveViewModelFilterLayout("supplier_detail_product_history", baseJsonObject);
        }

        List<LineAnalysisData> chunkAnalysisDataList = new ArrayList<>();
        JsonArray jsonArray = Preconditions.getJsonArray(baseJsonObject, "data");
        if (jsonArray != null) {
            for (JsonElement element : jsonArray) {
                JsonObject jsonObject = element.getAsJsonObject();
                LineAnalysisData.Builder builder = new LineAnalysisData.Builder();
                builder.setId(jsonObject.get("id").getAsLong());
                // image must be present and a string. A missing key makes get return null and this
                // call throw.
                builder.setImageUrl(jsonObject.get("image").getAsString());
                if (jsonObject.get("created_at") != null && !jsonObject.get("created_at").isJsonNull()) {
                    builder.addLineData("date", DateUtils.customerFormatDate(DateUtils.dateStringToDate(jsonObject.get("created_at").getAsString())));
                }
                for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
                    if (entry.getValue().isJsonPrimitive()) {
                        builder.addLineData(entry.getKey(), entry.getValue().getAsString());
                    }
                }
                chunkAnalysisDataList.add(builder.build());
            }
        }
        LayoutPageResults resultList = new LayoutPageResults();
        resultList.setLayout(ViewLayoutHelper.createSupplierProductHistoryLayout(ResponseJsonParseHelper.getCommonViewFilterOptionList(baseJsonObject)));
        resultList.getLayout().setSortOptions(SortHelper.createSupplierProductHistorySort());
        resultList.setHeaderData(ResponseJsonParseHelper.getHeaderDataMap(baseJsonObject));
        resultList.setData(chunkAnalysisDataList);
        resultList.setFilter(ResponseJsonParseHelper.getFilterObject(baseJsonObject));
        return resultList;
    }

    @Override
    public List<FilterGroup> purchaseProductFilterGroups(long passId) {
        // Reads the filters saved by the first page of purchaseProductOfQuery under a fixed key.
        return View_FilterManager.getFilterGroups("supplier_detail_product_history");
    }

    @Override
    public LayoutDetailResults purchaseProductDetailOfQuery(long supplierId, long productId, LayoutPageQuery query) {
        // Builds the params by hand instead of through RequestParamsHelper: a date filter becomes
        // custom sday and eday, and a sort becomes a one-entry sorts map.
        Map<String, Object> paramsMap = new HashMap<>();
        if (query.getDateFilter() != null) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            paramsMap.put("date_type", "custom");
            // Both ends of the date range are formatted as yyyy-MM-dd day strings and sent
            // alongside date_type custom.
            paramsMap.put("sday", simpleDateFormat.format(query.getDateFilter()._1));
            paramsMap.put("eday", simpleDateFormat.format(query.getDateFilter()._2));
        }
        if (query.getSort() != null) {
            Map<String, String> sortMap = new HashMap<>();
            // The sort pair (field, direction) becomes {"sorts": {field: direction name}}. For
            // example, {"sorts":{"price":"desc"}} is sent when the direction's getName returns
            // desc.
            sortMap.put(query.getSort()._1, query.getSort()._2.getName());
            paramsMap.put("sorts", sortMap);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(paramsMap));
        BaseResponse<JsonObject> baseResponse = RetrofitManager.supplier().purchaseProductDetail(supplierId, productId, body).blockingFirst();
        JsonObject baseJsonObject = baseResponse.getResult();
        // The product is parsed from the whole result, and its dimension count decides whether
        // SKUs are grouped.
        Product product = JsonUtils.fromJson(baseJsonObject, Product.class);

        DetailViewLayout.Builder builder = ViewLayoutHelper.createSupplierProductLayout();
        Map<String, String> headerData = new HashMap<>();
        // skus.meta must exist. Its primitive values become header data.
        JsonObject metaJsonObject = baseJsonObject.getAsJsonObject("skus").getAsJsonObject("meta");
        for (Map.Entry<String, JsonElement> entry : metaJsonObject.entrySet()) {
            if (entry.getValue().isJsonPrimitive()) {
                headerData.put(entry.getKey(), entry.getValue().getAsString());
            }
        }
        // LinkedHashMap keeps the groups in the order their first SKU appears.
        Map<Long, List<JsonObject>> parentChildMap = new LinkedHashMap<>();
        List<JsonObject> singleList = new ArrayList<>();
        JsonArray jsonArray = Preconditions.getDataJsonArray(baseJsonObject, "skus");
        if (jsonArray != null) {
            for (JsonElement element : jsonArray) {
                JsonObject jsonObject = element.getAsJsonObject();
                // With exactly two dimensions, SKUs are grouped by the id of their first
                // attribute, or 0 when it is missing. Attributes [Red,S], [Red,M], [Blue,S] give
                // the groups Red:[S,M] and Blue:[S]. Any other count puts every SKU in one flat
                // list.
                if (product.getDimension().size() == 2) {
                    long parentId = 0;
                    JsonObject parentObject = Preconditions.getTargetJsonObjectFromArray(jsonObject, "skuattributes", 0);
                    if (parentObject != null) {
                        parentId = parentObject.get("id").getAsLong();
                    }
                    List<JsonObject> objectList = parentChildMap.get(parentId);
                    if (objectList == null) {
                        objectList = new ArrayList<>();
                        parentChildMap.put(parentId, objectList);
                    }
                    objectList.add(jsonObject);
                } else {
                    singleList.add(jsonObject);
                }
            }

        }
        List<ChunkAnalysisData> chunkAnalysisDataList = new ArrayList<>();
        LineAnalysisData.Builder jsonLineDataBuilder;

        // The same dimension test picks the layout: grouped chunks with image and title, or one
        // flat chunk without them.
        if (product.getDimension().size() == 2) {
            builder.setHeaderTemplateBaseInfo(2, 9, false);
            builder.setRowTemplateBaseInfo(1, 9, false);
            builder.setHasImage(true);
            builder.setHasTitle(true);
            for (Map.Entry<Long, List<JsonObject>> entry : parentChildMap.entrySet()) {
                List<LineAnalysisData> lineAnalysisDataList = new ArrayList<>();
                String itemTitle_2 = null;
                String itemImage = null;
                for (JsonObject itemObject : entry.getValue()) {
                    // The group's image and title come from the first SKU that has them; later
                    // SKUs do not replace them.
                    if (itemImage == null) {
                        JsonObject imageObject = Preconditions.getTargetJsonObjectFromArray(itemObject, "skuimages", 0);
                        if (imageObject != null) {
                            itemImage = imageObject.get("url").getAsString();
                        }
                    }

                    if (itemTitle_2 == null) {
                        JsonObject dimensionTitleObject = Preconditions.getTargetJsonObjectFromArray(itemObject, "skuattributes", 0);
                        if (dimensionTitleObject != null) {
                            itemTitle_2 = dimensionTitleObject.get("name").getAsString();
                        }
                    }

                    jsonLineDataBuilder = new LineAnalysisData.Builder();
                    JsonObject idObject = Preconditions.getJsonObject(itemObject, "id");
                    if (idObject != null) {
                        jsonLineDataBuilder.setId(idObject.getAsLong());
                    }

                    // Each primitive field becomes line data, and the id field is also recorded as
                    // the detail id pair ("id", value).
                    for (Map.Entry<String, JsonElement> lineEntry : itemObject.entrySet()) {
                        if (lineEntry.getValue().isJsonPrimitive()) {
                            jsonLineDataBuilder.addLineData(lineEntry.getKey(), lineEntry.getValue().getAsString());
                            if (lineEntry.getKey().equals("id")) {
                                jsonLineDataBuilder.setDetailId(Tuple2.create("id", lineEntry.getValue().getAsString()));
                            }
                        }
                    }
                    String titleRow = "";
                    JsonObject targetJsonObjectFromArray = Preconditions.getTargetJsonObjectFromArray(itemObject, "skuattributes", 1);
                    if (targetJsonObjectFromArray != null) {
                        titleRow = targetJsonObjectFromArray.get("name").getAsString();
                    }
                    // A row is kept only when the SKU has a non-empty second attribute name, which
                    // becomes the row's name. SKUs without one are dropped from the group.
                    if (!TextUtils.isEmpty(titleRow)) {
                        jsonLineDataBuilder.addLineData("name", titleRow);
                        lineAnalysisDataList.add(jsonLineDataBuilder.build());
                    }
                }
                // Each group becomes one chunk, even when all its rows were dropped.
                chunkAnalysisDataList.add(new ChunkAnalysisData(itemTitle_2, lineAnalysisDataList, itemImage));
            }
        } else {
            builder.setHeaderTemplateBaseInfo(2, 9, true);
            builder.setRowTemplateBaseInfo(1, 9, true);
            builder.setHasImage(false);
            builder.setHasTitle(false);
            List<LineAnalysisData> lineAnalysisDataList = new ArrayList<>();
            String image = null;
            // image is reassigned for every SKU, or set to null when the SKU has none. After the
            // loop it holds the last SKU's image, which the single chunk uses.
            for (JsonObject itemObject : singleList) {
                jsonLineDataBuilder = new LineAnalysisData.Builder();
                JsonObject imageJson = Preconditions.getTargetJsonObjectFromArray(itemObject, "skuimages", 0);
                if (imageJson != null) {
                    image = imageJson.get("url").getAsString();
                } else {
                    image = null;
                }
                jsonLineDataBuilder.setImageUrl(image);
                if (itemObject.has("skuattributes")) {
                    if (itemObject.getAsJsonArray("skuattributes").isJsonArray()) {
                        if (itemObject.getAsJsonArray("skuattributes").size() > 0) {
                            // The name is the first attribute's name when the product has any
                            // dimension, and empty otherwise. SKUs with an empty attribute array
                            // get no name.
                            jsonLineDataBuilder.addLineData("name", product.getDimension().isEmpty() ? "" : itemObject.getAsJsonArray("skuattributes").get(0).getAsJsonObject().get("name").getAsString());
                        }
                    }
                }
                JsonObject idObject = Preconditions.getJsonObject(itemObject, "id");
                if (idObject != null) {
                    jsonLineDataBuilder.setId(idObject.getAsLong());
                }
                for (Map.Entry<String, JsonElement> lineEntry : itemObject.entrySet()) {
                    if (lineEntry.getValue().isJsonPrimitive()) {
                        jsonLineDataBuilder.addLineData(lineEntry.getKey(), lineEntry.getValue().getAsString());
                        if (lineEntry.getKey().equals("id")) {
                            jsonLineDataBuilder.setDetailId(Tuple2.create("id", lineEntry.getValue().getAsString()));
                        }
                    }
                }
                lineAnalysisDataList.add(jsonLineDataBuilder.build());
            }
            // The flat chunk is added only when there is at least one SKU, and it carries the
            // fixed title shown here.
            if (!lineAnalysisDataList.isEmpty()) {
                chunkAnalysisDataList.add(new ChunkAnalysisData("hello", lineAnalysisDataList, image));
            }
        }

        LayoutDetailResults detailResults = new LayoutDetailResults();
        detailResults.setLayout(builder.build());
        detailResults.setHeaderData(headerData);
        detailResults.setData(chunkAnalysisDataList);
        // The parsed product is attached under the PRODUCT property for the caller.
        detailResults.putProperty("PRODUCT", product);

        return detailResults;
    }

    @Override
    public LayoutPageResults purchaseProductSkuDetailOfQuery(long supplierId, long productId, String skuId, LayoutPageQuery query) {
        Map<String, Object> paramsMap = RequestParamsHelper.getRequestParams(query, new RequestParamsBuilder
                .Builder(query));

        // A mode list is reduced to its first element, so ["in","out"] becomes "in", while an
        // empty list is left as it is. Every other entry is put back unchanged.
        for (Map.Entry<String, Object> entry : paramsMap.entrySet()) {
            if (entry.getKey().equals("mode")) {
                if (entry.getValue() != null && entry.getValue() instanceof List) {
                    if (!((List) entry.getValue()).isEmpty()) {
                        paramsMap.put(entry.getKey(), ((List) entry.getValue()).get(0));
                    }
                }
            } else {
                paramsMap.put(entry.getKey(), entry.getValue());
            }
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(paramsMap));
        // The request is keyed by supplier and skuId.
        BaseResponse<JsonObject> baseResponse = RetrofitManager.supplier().purchaseProductSkuDetail(supplierId, skuId, body).blockingFirst();
        JsonObject baseJsonObject = baseResponse.getResult();
        List<LineAnalysisData> chunkAnalysisDataList = new ArrayList<>();
        JsonArray jsonArray = Preconditions.getJsonArray(baseJsonObject, "data");
        if (jsonArray != null) {
            for (JsonElement element : jsonArray) {
                JsonObject jsonObject = element.getAsJsonObject();
                LineAnalysisData.Builder builder = new LineAnalysisData.Builder();
                builder.setId(jsonObject.get("id").getAsLong());
                // The date is stored as a parsed Date rather than as formatted line text, and
                // created_at must be present.
                builder.setDate(DateUtils.dateStringToDate(jsonObject.get("created_at").getAsString()));
                for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
                    if (entry.getValue().isJsonPrimitive()) {
                        if (entry.getKey().equals("number")) {
                            builder.addLineData(entry.getKey(), "#" + entry.getValue().getAsString());
                        } else {
                            builder.addLineData(entry.getKey(), entry.getValue().getAsString());
                        }
                    }
                }
                chunkAnalysisDataList.add(builder.build());
            }
        }
        LayoutPageResults resultList = new LayoutPageResults();
        resultList.setHeaderData(ResponseJsonParseHelper.getHeaderDataMap(baseJsonObject));
        resultList.setData(chunkAnalysisDataList);
        resultList.setLayout(ViewLayoutHelper.createSupplierSkuLayout());
        return resultList;
    }

    @Override
    public LayoutPageResults financialFlowOfQuery(long supplierId, LayoutPageQuery query) {
        // Params come from the query's own builder, and the reply is a page of supplier payments.
        Map<String, Object> paramsMap = RequestParamsHelper.getRequestParams(query, new RequestParamsBuilder
                .Builder(query));
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(paramsMap));
        BaseResponse<JsonObject> baseResponse = RetrofitManager.supplier().supplierPayments(supplierId, body).blockingFirst();
        JsonObject baseJsonObject = baseResponse.getResult();
        //更新筛选项
        if (query.isFirstPage(query.getPage())) {
            // The first page saves the filter layout under supplier_detail_cash_history, which
            // financialFlowFilterGroups reads back.
            View_FilterManager.saveViewModelFilterLayout("supplier_detail_cash_history", baseJsonObject);
        }
        Map<String, String> headerDataMap = new HashMap<>(2);
        JsonObject metaJsonObject = baseJsonObject.getAsJsonObject("meta");
        // Every meta primitive must parse as a number. Each header shows its absolute value after
        // ¥, so -250.00 shows as "¥250.00".
        for (Map.Entry<String, JsonElement> entry : metaJsonObject.entrySet()) {
            if (entry.getValue().isJsonPrimitive()) {
                headerDataMap.put(entry.getKey(), "¥" + entry.getValue().getAsBigDecimal().abs().toString());
            }
        }
        List<LineAnalysisData> chunkAnalysisDataList = new ArrayList<>();
        JsonArray jsonArray = Preconditions.getJsonArray(baseJsonObject, "data");
        if (jsonArray != null) {
            for (JsonElement element : jsonArray) {
                JsonObject jsonObject = element.getAsJsonObject();
                LineAnalysisData.Builder builder = new LineAnalysisData.Builder();
                builder.setId(jsonObject.get("id").getAsLong());
                builder.addLineData("date", DateUtils.customerFormatDate(DateUtils.dateStringToDate(jsonObject.get("created_at").getAsString())));
                // Branch order matters: value, paymentmethod_name and number are caught before the
                // general primitive case, so they never appear under their raw keys.
                for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
                    if (entry.getKey().equals("value")) {
                        // Non-negative values fill value_1 and negative values fill value_2, both
                        // as ¥ plus the absolute amount, so -80 gives value_2 "¥80". setMoney
                        // keeps the signed amount.
                        if (entry.getValue().getAsBigDecimal().doubleValue() >= 0) {
                            builder.addLineData("value_1", "¥" + entry.getValue().getAsBigDecimal().abs().toString());
                        } else {
                            builder.addLineData("value_2", "¥" + entry.getValue().getAsBigDecimal().abs().toString());
                        }
                        builder.setMoney(entry.getValue().getAsBigDecimal());
                    } else if (entry.getKey().equals("paymentmethod_name")) {
                        // The payment method name is shown under supplier_name and must be a
                        // string.
                        builder.addLineData("supplier_name", entry.getValue().getAsString());
                    } else if (entry.getKey().equals("number")) {
                        // The number line joins # and the number, an ideographic space (U+3000),
                        // and supplier_name. supplier_name must be present, and it also lands as
                        // its own raw line through the last branch.
                        builder.addLineData("number", "#" + entry.getValue().getAsString() + "\u3000" + jsonObject.get("supplier_name").getAsString());
                    } else if (entry.getValue().isJsonPrimitive()) {
                        builder.addLineData(entry.getKey(), entry.getValue().getAsString());
                    }
                }
                chunkAnalysisDataList.add(builder.build());
            }
        }
        LayoutPageResults resultList = new LayoutPageResults();
        resultList.setHeaderData(headerDataMap);
        resultList.setLayout(ViewLayoutHelper.createSupplierCashHistoryLayout());
        // The layout gets the fixed cash-history sort options, and the response's filter object is
        // attached.
        resultList.getLayout().setSortOptions(SortHelper.createSupplierCashHistorySort());
        resultList.setData(chunkAnalysisDataList);
        resultList.setFilter(ResponseJsonParseHelper.getFilterObject(baseJsonObject));
        return resultList;
    }

    @Override
    public List<FilterGroup> financialFlowFilterGroups(long passId) {
        // Reads the filters saved by the first page of financialFlowOfQuery under a fixed key.
        return View_FilterManager.getFilterGroups("supplier_detail_cash_history");
    }

    //禁用启用供应商
    @Override
    public Observable<BaseResponse> disable(long supplierId, boolean disabled) {
        ParamsBuilder builder = new ParamsBuilder();
        // The flag is sent as 1 when disabling and 0 when enabling.
        builder.put("disable", disabled ? 1 : 0);
        return RetrofitManager.supplier().disable(supplierId, builder.build());
    }

    @Override
    public Observable<BaseResponse> freeze(long supplierId, boolean frozen) {
        ParamsBuilder builder = new ParamsBuilder();
        // The flag is sent as 1 when freezing and 0 when unfreezing.
        builder.put("freeze", frozen ? 1 : 0);
        return RetrofitManager.supplier().freeze(supplierId, builder.build());
    }

    //直接删除供应商
    @Override
    public Observable<BaseResponse> deleteSuppliers(List<Long> value) {
        Map<String, Object> map = new HashMap<>();
        // The ids go under customer_ids in a JSON body. Unlike delete, this removes no local Realm
        // rows.
        map.put("customer_ids", value);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(map));
        return RetrofitManager.supplier().deleteSuppliers(body);
    }
}
