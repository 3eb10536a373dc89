/*
 * Serves customer data to the app by combining a remote customer API, reached through
 * RetrofitManager.customer(), with a local Realm cache of customer list rows and customer detail
 * rows. Create and modify calls go to the server and then reload the record through
 * customerDetailOfId, which is the only method here that writes rows into Realm, while
 * deleteCustomers purges both row types after a successful reply. Local lookups such as search,
 * customerList, customerOfId and defaultCustomer read only from Realm, and each opens and closes
 * its own Realm instance. The analysis and history queries block on one request each, copy every
 * primitive field of each JSON record into a LineAnalysisData row keyed by field name, and wrap
 * the rows with a layout, header map and paging data. On the first page several of them also store
 * filter and layout definitions through View_FilterManager under a per-screen key, which the
 * matching filter-group getters later read back.
 */
package com.solriro.zennelia.domainImpl.service.customer;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.common.utils.DateUtils;
import com.solriro.zennelia.common.utils.JsonUtils;
import com.solriro.zennelia.common.utils.L;
import com.solriro.zennelia.common.utils.Preconditions;
import com.solriro.zennelia.domain.BusinessException;
import com.solriro.zennelia.domain.bean.CustomerSearchInfo;
import com.solriro.zennelia.domain.bean.SortFilter;
import com.solriro.zennelia.domain.bean.StatementsWithCashInfo;
import com.solriro.zennelia.domain.model.part1.client.ClientAddress;
import com.solriro.zennelia.domain.model.part1.client.Customer;
import com.solriro.zennelia.domain.model.part1.client.CustomerGroup;
import com.solriro.zennelia.domain.model.part1.client.IntegralData;
import com.solriro.zennelia.domain.model.part1.client.IntegralResponse;
import com.solriro.zennelia.domain.model.part1.product.Product;
import com.solriro.zennelia.domain.model.part2.base.SearchKey;
import com.solriro.zennelia.domain.model.part3.page.ChunkAnalysisData;
import com.solriro.zennelia.domain.model.part3.page.LayoutDetailResults;
import com.solriro.zennelia.domain.model.part3.page.LayoutPageQuery;
import com.solriro.zennelia.domain.model.part3.page.LayoutPageResults;
import com.solriro.zennelia.domain.model.part3.page.LineAnalysisData;
import com.solriro.zennelia.domain.model.part3.page.filter.FilterGroup;
import com.solriro.zennelia.domain.model.part3.page.style.DetailViewLayout;
import com.solriro.zennelia.domain.model.part3.page.style.ViewLayout;
import com.solriro.zennelia.domain.request.CommonPayRequest;
import com.solriro.zennelia.domain.request.CustomerRequest;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.domain.response.CustomerInfoResponse;
import com.solriro.zennelia.domain.response.CustomerListResponse;
import com.solriro.zennelia.domain.service.customer.CustomerService;
import com.solriro.zennelia.domainImpl.db.CustomerDetailRealmObject;
import com.solriro.zennelia.domainImpl.db.CustomerRealmObject;
import com.solriro.zennelia.domainImpl.db.RealmCastHelper;
import com.solriro.zennelia.domainImpl.db.RealmDBManager;
import com.solriro.zennelia.domainImpl.http.ParamsBuilder;
import com.solriro.zennelia.domainImpl.http.RetrofitManager;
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
import io.reactivex.functions.Predicate;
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
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Implements CustomerService with no shared state except the modifyTimes counter, so one instance
 * can serve several screens; every Realm access opens a fresh instance and closes it before
 * returning.
 */
public class CustomerServiceImpl implements CustomerService {

    /**
     * These keys name fields in server JSON and also name LineAnalysisData columns; ID ("id") is
     * used as a JSON key and as the Realm field queried in deleteCustomers and customerOfId, so
     * renaming it changes both.
     */
    public static final String NAME = "name";
    public static final String NEED_PAY_PRICE = "need_pay";
    public static final String ID = "id";
    public static final String TOTAL_ORDER_QUANTITY = "total_order_count";
    public static final String TOTAL_PRODUCT_QUANTITY = "total_quantity";
    public static final String TOTAL_ORDER_PRICE = "total_due_fee";
    public static final String TOTAL_ORDERS_NEED_PAY_PRICE = "total_remianing";
    public static final String ORDER_QUANTITY = "order_quantity";
    public static final String ORDER_PRICE = "due_fee";
    public static final String ITEM_REF = "item_ref";
    public static final String ITEM_PRODUCT_QUANTITY = "item_quantity";
    public static final String ITEM_PRODUCT_VALUE = "item_value";
    public static final String CREATED_AT = "created_at";
    public static final String DATE = "date";
    public static final String DOC_SN = "number";
    public static final String PRODUCT_QUANTITY = "quantity";
    public static final String SKU_QUANTITY = "sku_quantity";
    public static final String TOTAL_PRODUCT_PRICE = "total_fee";
    public static final String TOTAL_PRODUCT_VALUE = "total_value";
    public static final String SKU_VALUE = "sku_value";
    public static final String ABSOLUTE_VALUE = "absolute_value";

    /**
     * Counts modify calls on this instance and is written to the error log at each call; nothing
     * else reads it, and it is not synchronized.
     */
    private int modifyTimes;
    /**
     * Only searchRequest reads these: SEARCH_TYPE_CLIENT selects a keyword search, and any other
     * value, not just SEARCH_TYPE_ADDRESS, takes the address branch.
     */
    public static final int SEARCH_TYPE_CLIENT = 0;
    public static final int SEARCH_TYPE_ADDRESS = 1;


    @Override
    public Observable<BaseResponse> create(CustomerRequest customerRequest) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(customerRequest));
        return RetrofitManager.customer()
                .create(body)
                .map(new Function<BaseResponse<JsonObject>, BaseResponse>() {
                    @Override
                    public BaseResponse apply(@NonNull BaseResponse<JsonObject> baseResponse) throws Exception {
                        // The new id comes from the "id" key of the create result; a result
                        // without it makes the map step fail, and that failure reaches the
                        // subscriber as an error.
                        Long returnId = baseResponse.getResult().get(ID).getAsLong();
                        // If the detail request is not successful, customerDetailOfId throws
                        // BusinessException, and that exception becomes the error of this whole
                        // observable.
                        BaseResponse<Tuple2<Customer, List<ClientAddress>>> response = customerDetailOfId(returnId).blockingFirst();
                        // Only the Customer half of the tuple is returned, and the code and
                        // message come from the detail response rather than from the create
                        // response.
                        return BaseResponse.create(response.getResult()._1, response.getCode(), response.getMessage());
                    }
                });
    }

    @Override
    public Observable<BaseResponse> modify(final Long id, CustomerRequest customerRequest) {
        modifyTimes++;
        Log.e("客户信息修改次数", modifyTimes + "");
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(customerRequest));
        return RetrofitManager.customer().modify(id, body).map(new Function<BaseResponse,
                BaseResponse>() {
            @Override
            public BaseResponse apply(@NonNull BaseResponse baseResponse) throws Exception {
                // Re-reading the detail upserts both cached rows, so later customerOfId or search
                // calls return the edited values; the reloaded value itself is discarded.
                customerDetailOfId(id).blockingFirst();
                // The emitted value is always an empty response with code 0 and an empty message,
                // whatever the server reply held, so subscribers learn of problems only through an
                // error from the reload.
                return BaseResponse.create(null, 0, "");
            }
        });
    }


    @Override
    public Observable<BaseResponse> disable(long id, boolean disable) {
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.put("disable", disable ? 1 : 0);
        return RetrofitManager.customer().disableCustomer(id, paramsBuilder.build());
    }


    @Override
    public Observable<BaseResponse> freeze(long id, boolean freeze) {
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.put("freeze", freeze ? 1 : 0);
        return RetrofitManager.customer().freezeCustomer(id, paramsBuilder.build());
    }

    @Override
    public Observable<BaseResponse> deleteCustomers(final List<Long> ids) {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("customer_ids", ids);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(map));
        return RetrofitManager.customer()
                .deleteCustomers(body)
                .filter(new Predicate<BaseResponse>() {
                    @Override
                    public boolean test(BaseResponse response) throws Exception {
                        // A null reply or a failed reply leaves the cache as it is, so cached rows
                        // are removed only after the server confirms the delete.
                        if (response != null && response.isSuccess()) {
                            // The Realm instance is opened inside the predicate, so it belongs to
                            // the thread that emits the delete reply and must be closed on that
                            // thread.
                            Realm realm = RealmDBManager.getInstance().getRealmInstance();
                            try {
                                realm.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        // This removes cached list and detail rows for every
                                        // requested id; ids with no cached row are skipped.
                                        for (Long id : ids) {
                                            realm.where(CustomerRealmObject.class)
                                                    .equalTo(ID, id)
                                                    .findAll()
                                                    .deleteAllFromRealm();
                                            realm.where(CustomerDetailRealmObject.class)
                                                    .equalTo(ID, id)
                                                    .findAll()
                                                    .deleteAllFromRealm();
                                        }
                                    }
                                });
                            } finally {
                                // Closing in finally keeps the instance from staying open when the
                                // transaction throws; such an exception then leaves the predicate
                                // and reaches the subscriber as an error.
                                realm.close();
                            }
                        }
                        // Every reply, successful or not, passes the filter, so the subscriber
                        // always receives the server response and can check isSuccess itself.
                        return true;
                    }
                });
    }

    @Override
    public Observable<CustomerListResponse> getCustomerList(List<Long> customerGroups) {
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.put("groups", JsonUtils.toJson(customerGroups));
        return RetrofitManager.customer().getCustomerList(paramsBuilder.build());
    }

    @Override
    public List<Customer> searchRequest(String keyword, int type) {
        Map map = new HashMap(3);
        if (type == SEARCH_TYPE_CLIENT) {
            map.put("keyword", keyword);
        } else {
            map.put("address", keyword);
            map.put("include", "addresses");
        }
        map.put("per_page", 0);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(map));
        BaseResponse<CustomerSearchInfo> customerSearchInfoResponse = RetrofitManager.customer().customerSearch(body).blockingFirst();
        List<CustomerSearchInfo.DataBeanX> list = customerSearchInfoResponse.getResult().getData();
        List<Customer> resultList = new ArrayList<>();
        for (CustomerSearchInfo.DataBeanX dataBeanX : list) {
            Customer customer = new Customer(dataBeanX.getId(), dataBeanX.getName());
            customer.setPhoneNumber(dataBeanX.getPhone());
            // Debt is set only when the text is non-empty and not exactly "0.00"; a value such as
            // "0" or "12.50" still becomes a BigDecimal, so "0" yields a zero debt rather than
            // none.
            if (!TextUtils.isEmpty(dataBeanX.getDebt()) && !"0.00".equals(dataBeanX.getDebt())) {
                customer.setDebt(new BigDecimal(dataBeanX.getDebt()));
            }
            // A client search keeps the customer's name and first remark, while an address search
            // replaces the name and sets the address instead.
            if (type == SEARCH_TYPE_CLIENT) {
                customer.setRemark(dataBeanX.getRemark1());
            } else {
                CustomerSearchInfo.DataBeanX.AddressesBean addressesBean = dataBeanX.getAddresses();
                // Customers without any address are left out of address results, so the returned
                // list can be shorter than the server's data list.
                if (addressesBean == null || addressesBean.getData().isEmpty()) {
                    continue;
                }
                // Only the first address is used, and the shown name joins the address contact
                // name with the customer name, so contact "A" and customer "B" give "A(客户：B)".
                customer.setAddress(addressesBean.getData().get(0).getAddress());
                customer.setName(addressesBean.getData().get(0).getName() + "(客户：" + dataBeanX.getName() + ")");
            }

            resultList.add(customer);
        }
        return resultList;
    }

    @Override
    public List<Customer> search(String keyword) {
        List<Customer> customerList = new ArrayList<>();
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        RealmResults<CustomerRealmObject> customerRealmObjectRealmResults = realm.where(CustomerRealmObject.class)
                .equalTo("udefault", 0)
                .equalTo("disable", 0)
                .beginGroup()
                .contains("name", keyword, Case.INSENSITIVE)
                .or()
                .contains("phone", keyword).endGroup().findAll();

        // copyFromRealm detaches the rows, so the Customer objects built from them stay readable
        // after the Realm instance is closed below.
        List<CustomerRealmObject> customerRealmObjects = realm.copyFromRealm(customerRealmObjectRealmResults);
        for (CustomerRealmObject customerRealmObject : customerRealmObjects) {
            customerList.add(RealmCastHelper.customerCast(customerRealmObject));
        }
        realm.close();
        return customerList;
    }

    @Override
    public List<Customer> customerList() {

        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        RealmResults<CustomerRealmObject> customerRealmObjectRealmResults = realm.where(CustomerRealmObject.class)
                .equalTo("udefault", 0)
                .equalTo("disable", 0)
                .findAll();
        List<CustomerRealmObject> customerRealmObjects = realm.copyFromRealm(customerRealmObjectRealmResults);
        List<Customer> customerList = new ArrayList<>();
        for (CustomerRealmObject customerRealmObject : customerRealmObjects) {
            customerList.add(RealmCastHelper.customerCast(customerRealmObject));
        }
        realm.close();
        return customerList;
    }

    @Override
    public Customer customerOfId(long id) {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();

        try {
            CustomerDetailRealmObject customerDetailRealmObject = realm.where(CustomerDetailRealmObject.class)
                    .equalTo(ID, id)
                    .findFirst();
            if (customerDetailRealmObject != null) {
                // The cast runs while the Realm is still open, because a return expression is
                // evaluated before the finally block closes the instance, and managed objects can
                // only be read while it is open.
                return RealmCastHelper.customerDetailCast(customerDetailRealmObject);
            }
            // If neither row exists, findFirst yields null and that null is handed to
            // RealmCastHelper.customerCast, so the result for an unknown id depends on that
            // helper.
            return RealmCastHelper.customerCast(realm.where(CustomerRealmObject.class)
                    .equalTo(ID, id)
                    .findFirst());
        } finally {
            realm.close();
        }
    }

    @Override
    public Customer defaultCustomer() {
        Realm realm = RealmDBManager.getInstance().getRealmInstance();
        Customer customer = RealmCastHelper.customerCast(realm.where(CustomerRealmObject.class)
                .equalTo("udefault", 1)
                .findFirst());
        realm.close();
        return customer;
    }

    @Override
    public Observable<BaseResponse<Tuple2<Customer, List<ClientAddress>>>> customerDetailOfId(final long id) {
        return Observable.create(new ObservableOnSubscribe<BaseResponse<Tuple2<Customer, List<ClientAddress>>>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseResponse<Tuple2<Customer, List<ClientAddress>>>> e) throws Exception {
                final BaseResponse<JsonObject> customerResponse = RetrofitManager.customer().getCustomerDetail(id).blockingFirst();
                if (!customerResponse.isSuccess()) {
                    throw new BusinessException(customerResponse.getCode(), customerResponse.getMessage());
                }
                final JsonObject json = customerResponse.getResult();
                final List<ClientAddress> addressList = new ArrayList<>();
                // Addresses sit under data.addresses.data; when either level is missing, the
                // address list stays empty instead of failing.
                if (Preconditions.getTargetJsonObject(json, "data", "addresses") != null) {
                    JsonArray jsonArray = Preconditions.getJsonArray(Preconditions.getTargetJsonObject(json, "data", "addresses"), "data");
                    if (jsonArray != null) {
                        for (JsonElement jsonElement : jsonArray) {
                            JsonObject object = jsonElement.getAsJsonObject();
                            ClientAddress clientAddress = JsonUtils.fromJson(jsonElement, ClientAddress.class);
                            // The address description concatenates province name, city name and
                            // street address, with missing or JSON-null parts contributing "", so
                            // province "P", city "C" and address "12 Road" give "PC12 Road".
                            String provinceText = "";
                            if (object.get("country_name") != null && !object.get("country_name").isJsonNull()) {
                                object.get("country_name").getAsString();
                            }
                            if (object.get("province_name") != null && !object.get("province_name").isJsonNull()) {
                                provinceText = object.get("province_name").getAsString();
                            }
                            String addrText = "";
                            if (object.get("city_name") != null && !object.get("city_name").isJsonNull()) {
                                addrText = object.get("city_name").getAsString();
                            }
                            clientAddress.setAddressDesc(provinceText +
                                    addrText +
                                    clientAddress.getAddress());
                            addressList.add(clientAddress);

                        }
                    }
                }
                // Gson fills the Customer from the data object, and the flags are then set from
                // integer fields where only 1 means true; these five keys are read without
                // presence checks, so the payload must contain all of them.
                final Customer customer = JsonUtils.fromJson(json.get("data"), Customer.class);
                JsonObject dataJsonObject = json.get("data").getAsJsonObject();
                customer.setDefault(dataJsonObject.get("default").getAsInt() == 1);
                customer.setFreeze(dataJsonObject.get("freeze").getAsInt() == 1);
                customer.setDisable(dataJsonObject.get("disable").getAsInt() == 1);
                customer.setIntegral(dataJsonObject.get("integral").getAsLong());
                customer.setAllowReturn(dataJsonObject.get("allow_return").getAsInt());
                ArrayList<CustomerGroup> customerGroups = new ArrayList<>();
                // Groups come from data.customergroups.data; parent_id is read only when it is not
                // JSON null, but the key itself must be present, and id, name and sort are
                // required.
                JsonArray jsonArray = Preconditions.getJsonArray(Preconditions.getTargetJsonObject(json, "data", "customergroups"), "data");
                if (jsonArray != null) {
                    for (JsonElement jsonElement : jsonArray) {
                        CustomerGroup customerGroup = new CustomerGroup();
                        customerGroup.setId(jsonElement.getAsJsonObject().get("id").getAsLong());
                        if (!jsonElement.getAsJsonObject().get("parent_id").isJsonNull()) {
                            customerGroup.setParentId(jsonElement.getAsJsonObject().get("parent_id").getAsLong());
                        }
                        customerGroup.setName(jsonElement.getAsJsonObject().get("name").getAsString());
                        customerGroup.setSort(jsonElement.getAsJsonObject().get("sort").getAsInt());
                        customerGroups.add(customerGroup);
                    }
                }
                customer.setCustomerGroups(customerGroups);
                // Both the detail row and the list row are upserted in one transaction, so
                // customerOfId and the list queries see the same data; copyToRealmOrUpdate needs
                // the Realm classes to have a primary key.
                final Realm realm = RealmDBManager.getInstance().getRealmInstance();
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.copyToRealmOrUpdate(RealmCastHelper.jsonToCustomerDetailRealmObject(json.get("data")));
                        realm.copyToRealmOrUpdate(RealmCastHelper.jsonToCustomerRealmObject(dataJsonObject));
                    }
                });
                // The Realm is closed before emitting, and the emitted Customer and addresses are
                // plain objects parsed from JSON rather than Realm-managed ones.
                realm.close();
                // The same address list is attached to the Customer and also returned as the
                // second element of the tuple.
                customer.setAddressList(addressList);
                e.onNext(BaseResponse.create(Tuple2.create(customer, addressList), customerResponse.getCode(), customerResponse.getMessage()));
                e.onComplete();
            }
        });
    }

    @Override
    public LayoutPageResults customerAnalysisPageOfQuery(LayoutPageQuery layoutPageQuery, SearchKey searchKey) {
        return customerAnalysisPageOfQueryAndSearch(layoutPageQuery, searchKey);
    }

    @Override
    public LayoutPageResults customerAnalysisPageOfQuery(LayoutPageQuery layoutPageQuery) {
        return customerAnalysisPageOfQueryAndSearch(layoutPageQuery, null);
    }

    /**
     * Builds the request from the page query, the optional search key and the query's layout id,
     * blocks for the reply, and turns it into one page of customer analysis rows.
     */
    private LayoutPageResults customerAnalysisPageOfQueryAndSearch(LayoutPageQuery layoutPageQuery, SearchKey searchKey) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                JsonUtils.toJson(RequestParamsHelper.getRequestParams(layoutPageQuery,
                        new RequestParamsBuilder.
                                Builder(layoutPageQuery)
                                .setSearchKey(searchKey)
                                .setId(layoutPageQuery.getLayoutId()))));
        JsonObject jsonObject = RetrofitManager.customer().customerAnalysis(body).blockingFirst().getResult();
        Map headInfo = new HashMap();
        // Only primitive meta values become header entries, stored as strings; nested objects
        // under meta are skipped.
        for (Map.Entry<String, JsonElement> entry : jsonObject.getAsJsonObject("meta").entrySet()) {
            if (entry.getValue().isJsonPrimitive()) {
                headInfo.put(entry.getKey(), entry.getValue().getAsString());
            }
        }
        // On the first page the stored filter and layout definitions for "customer_list" are
        // rebuilt from this reply, which is why allViewLayouts below reads fresh data on that
        // page.
        if (layoutPageQuery.isFirstPage(layoutPageQuery.getPage())) {
            View_FilterManager.reInitFilterRealmObject(jsonObject, "customer_list");
        }
        LayoutPageResults layoutPageResults = new LayoutPageResults();
        layoutPageResults.setQuery(layoutPageQuery);
        // Takes the first stored view layout, so at least one layout must already be saved for
        // "customer_list", either from this first-page reply or from an earlier one.
        layoutPageResults.setLayout(allViewLayouts().get(0));
        layoutPageResults.setPage(layoutPageQuery.getPage());
        layoutPageResults.setTotalPage(ResponseJsonParseHelper.getTotalPager(jsonObject));
        layoutPageResults.setHeaderData(headInfo);
        List<LineAnalysisData> list = new ArrayList<>();
        JsonArray jsonArray = Preconditions.getJsonArray(jsonObject, "data");
        if (jsonArray != null) {
            for (JsonElement customerElement : jsonArray) {
                JsonObject customerObject = customerElement.getAsJsonObject();
                LineAnalysisData.Builder dataBuilder = new LineAnalysisData.Builder();
                // Every primitive field becomes a column keyed by its JSON name, nested objects
                // and arrays are ignored, and each record must carry a numeric "id" for the row
                // id.
                for (Map.Entry<String, JsonElement> entry : customerObject.entrySet()) {
                    if (entry.getValue().isJsonPrimitive())
                        dataBuilder.addLineData(entry.getKey(), entry.getValue().getAsString());
                }
                dataBuilder.setId(customerObject.get(ID).getAsLong());
                list.add(dataBuilder.build());
            }
        }
        layoutPageResults.setData(list);
        return layoutPageResults;
    }

    @Override
    public List<FilterGroup> customerAnalysisFilterGroups() {
        return View_FilterManager.getFilterGroups("customer_list");
    }

    @Override
    public List<ViewLayout> allViewLayouts() {
        return View_FilterManager.getViewLayouts("customer_list");
    }

    @Override
    public Observable<BaseResponse<StatementsWithCashInfo>> statementsWithWaitCash(long customerId, SortFilter sortFilter) {
        Map map = new HashMap();
        if (sortFilter != null) {
            if (TextUtils.isEmpty(sortFilter.getDateFilter())) {
                map.put("date_type", "custom");
            } else {
                map.put("date_type", sortFilter.getDateFilter());
            }
            map.put("sday", sortFilter.getStartTime());
            map.put("eday", sortFilter.getEndTime());
            Map sortsMap = new HashMap();
            sortsMap.put(sortFilter.getSortCode(), sortFilter.getSortType());
            map.put("sorts", sortsMap);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                JsonUtils.toJson(map));
        return RetrofitManager.customer().statementsWithWaitCash(customerId, body);
    }

    @Override
    public Observable<CustomerInfoResponse> aCustomerDetailOfId(long customerId) {
        return RetrofitManager.customer().agetCustomerDetail(customerId);
    }

    @Override
    public Observable<BaseResponse<JsonObject>> customerFinance(long customerId) {
        return RetrofitManager.customer().customerFinance(customerId);
    }

    @Override
    public LayoutPageResults balanceFinancialFlowOfQuery(long customerId, LayoutPageQuery layoutPageQuery) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                JsonUtils.toJson(RequestParamsHelper.
                        getRequestDefaultDescParams(layoutPageQuery)));
        JsonObject jsonObject = RetrofitManager.customer().balanceRecord(customerId, body).blockingFirst().getResult();
        View_FilterManager.saveViewModelFilter("customer_detail_balance_list",
                ResponseJsonParseHelper.getFilterObject(jsonObject));
        List<LineAnalysisData> list = new ArrayList<>();
        JsonArray jsonArray = Preconditions.getJsonArray(jsonObject, "data");
        if (jsonArray != null) {
            for (JsonElement customerElement : jsonArray) {
                JsonObject balanceRecordObject = customerElement.getAsJsonObject();
                LineAnalysisData.Builder dataBuilder = new LineAnalysisData.Builder();
                dataBuilder.setId(balanceRecordObject.get(ID).getAsLong());
                // The DATE column holds created_at after DateUtils parsing and formatting, so
                // every record must contain created_at.
                dataBuilder.addLineData(DATE, DateUtils.customerFormatDate(DateUtils.dateStringToDate(balanceRecordObject.get(CREATED_AT).getAsString())));
                // The sign prefix defaults to a fixed literal and becomes empty when the payer's
                // name equals a specific literal; the payer data.name path must exist on each
                // record.
                String sign = "充";
                if ("初始余额".equals(balanceRecordObject.getAsJsonObject("payer").getAsJsonObject("data").get("name").getAsString())) {
                    sign = "";
                }
                // A disable value of 1 sends non-negative balance amounts to the value_3 column
                // instead of value_1.
                Boolean isDisable = balanceRecordObject.get("disable").getAsInt() == 1;
                for (Map.Entry<String, JsonElement> entry : balanceRecordObject.entrySet()) {
                    if (entry.getValue().isJsonPrimitive()) {
                        // The document number goes into the "customer_name" column with a "#"
                        // prefix, so number "B0012" shows as "#B0012".
                        if (entry.getKey().equals(DOC_SN)) {
                            String payerName = balanceRecordObject.getAsJsonObject("payer").getAsJsonObject("data").get("name").getAsString();
                            dataBuilder.addLineData("customer_name", "#" + balanceRecordObject.get(DOC_SN).getAsString());
                        } else if (entry.getKey().equals("give_value")) {
                            // A gift amount shows only when it is greater than zero, formatted as
                            // a fixed literal, then ">>>", then the amount, so 5.00 shows with
                            // "5.00" after the arrow.
                            if (Double.valueOf(entry.getValue().getAsDouble()) > 0) {
                                dataBuilder.addLineData("give_value", "送" + ">>>" + entry.getValue().getAsBigDecimal().toString());
                            }
                        } else if (entry.getKey().equals("balance_value")) {
                            // Non-negative balances go to value_1, or value_3 when disabled,
                            // prefixed with the sign and ">>>", while negatives go to value_2 as a
                            // bare number; for example -20.00 gives value_2 "-20.00", and money
                            // keeps the signed amount in every case.
                            if (entry.getValue().getAsBigDecimal().doubleValue() >= 0) {
                                if (isDisable) {
                                    dataBuilder.addLineData("value_3", sign + ">>>" + entry.getValue().getAsBigDecimal().toString());
                                } else {
                                    dataBuilder.addLineData("value_1", sign + ">>>" + entry.getValue().getAsBigDecimal().toString());
                                }
                            } else {
                                dataBuilder.addLineData("value_2", entry.getValue().getAsBigDecimal().toString());
                            }
                            dataBuilder.setMoney(entry.getValue().getAsBigDecimal());
                        } else {
                            // Any other primitive field is copied into a column under its own key.
                            dataBuilder.addLineData(entry.getKey(), entry.getValue().getAsString());
                        }
                    } else {
                        if (entry.getKey().equals("paymentmethod")) {
                            JsonObject paymentmethodObject = entry.getValue().getAsJsonObject().getAsJsonObject("data");
                            String methodName = paymentmethodObject.get("name").getAsString();
                            // Payment method id 1 is labelled by the sign of balance_value, with
                            // one literal for negative amounts and another for zero or positive
                            // ones; other methods show their own name.
                            if (paymentmethodObject.get("id").getAsLong() == 1L) {
                                dataBuilder.addLineData(NAME, balanceRecordObject.get("balance_value").getAsBigDecimal().compareTo(BigDecimal.ZERO) < 0 ? "余额付款" : "退款充值");
                            } else {
                                dataBuilder.addLineData(NAME, methodName);
                            }
                        } else if (entry.getKey().equals("payer")) {
                            // The payer's data.name goes into "customer_chinese_name".
                            dataBuilder.addLineData("customer_chinese_name", Preconditions.getDataJsonObject(balanceRecordObject, "payer").get("name").getAsString());
                        }
                    }
                }
                list.add(dataBuilder.build());
            }
        }
        LayoutPageResults layoutPageResults = new LayoutPageResults();
        // Header data, layout, page and total page are all taken from this reply; the layout comes
        // from a fixed builder rather than a stored one.
        layoutPageResults.setHeaderData(ResponseJsonParseHelper.getHeaderDataMap(jsonObject));
        layoutPageResults.setLayout(ViewLayoutHelper.createCustomerFinanceLayout());
        layoutPageResults.setData(list);
        layoutPageResults.setPage(layoutPageQuery.getPage());
        layoutPageResults.setTotalPage(ResponseJsonParseHelper.getTotalPager(jsonObject));
        return layoutPageResults;
    }

    @Override
    public LayoutPageResults unsettledSaleOrderOfQuery(long customerId, LayoutPageQuery layoutPageQuery) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                JsonUtils.toJson(RequestParamsHelper.
                        getRequestDefaultDescParams(layoutPageQuery)));
        JsonObject jsonObject = RetrofitManager.customer()
                .unPaySaleHistoryOrders(customerId, body)
                .blockingFirst()
                .getResult();
        List<LineAnalysisData> list = new ArrayList<>();
        JsonArray jsonArray = Preconditions.getJsonArray(jsonObject, "data");
        if (jsonArray != null) {
            for (JsonElement customerElement : jsonArray) {
                JsonObject shopObject = customerElement.getAsJsonObject();
                LineAnalysisData.Builder dataBuilder = new LineAnalysisData.Builder();
                dataBuilder.setId(shopObject.get(ID).getAsLong());
                dataBuilder.addLineData(DATE,
                        DateUtils.customerFormatDate(DateUtils.dateStringToDate(shopObject.get(CREATED_AT).getAsString())));
                for (Map.Entry<String, JsonElement> entry : shopObject.entrySet()) {
                    // Primitive fields become columns, and a "user" entry supplies the NAME column
                    // from its data.name, so each row shows the user's name under NAME.
                    if (entry.getValue().isJsonPrimitive())
                        dataBuilder.addLineData(entry.getKey(), entry.getValue().getAsString());
                    if (entry.getKey().equals("user")) {
                        dataBuilder.addLineData(NAME, entry.getValue().getAsJsonObject().getAsJsonObject("data").get("name").getAsString());
                    }
                }
                list.add(dataBuilder.build());
            }
        }
        LayoutPageResults layoutPageResults = new LayoutPageResults();
        layoutPageResults.setLayout(ViewLayoutHelper.createCustomerUnPaySaleLayout());
        layoutPageResults.setHeaderData(ResponseJsonParseHelper.getHeaderDataMap(jsonObject));
        layoutPageResults.setData(list);
        return layoutPageResults;
    }

    @Override
    public LayoutPageResults unpaidStatementOrderOfQuery(long customerId, LayoutPageQuery layoutPageQuery) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                JsonUtils.toJson(RequestParamsHelper.
                        getRequestDefaultDescParams(layoutPageQuery)));
        JsonObject jsonObject = RetrofitManager.customer()
                .statementOrdersNeedPay(customerId, body)
                .blockingFirst()
                .getResult();
        List<LineAnalysisData> list = new ArrayList<>();
        JsonArray jsonArray = Preconditions.getJsonArray(jsonObject, "data");
        if (jsonArray != null) {
            for (JsonElement customerElement : jsonArray) {
                JsonObject shopObject = customerElement.getAsJsonObject();
                LineAnalysisData.Builder dataBuilder = new LineAnalysisData.Builder();
                dataBuilder.setId(shopObject.get(ID).getAsLong());
                dataBuilder.addLineData(DATE,
                        DateUtils.customerFormatDate(DateUtils.dateStringToDate(shopObject.get(CREATED_AT).getAsString())));
                for (Map.Entry<String, JsonElement> entry : shopObject.entrySet()) {
                    if (entry.getValue().isJsonPrimitive())
                        dataBuilder.addLineData(entry.getKey(), entry.getValue().getAsString());
                    if (entry.getKey().equals("user")) {
                        dataBuilder.addLineData(NAME, entry.getValue().getAsJsonObject().getAsJsonObject("data").get("name").getAsString());
                    }
                }
                list.add(dataBuilder.build());
            }
        }
        LayoutPageResults layoutPageResults = new LayoutPageResults();
        layoutPageResults.setLayout(ViewLayoutHelper.creatCustomerUnPayStatementLayout());
        layoutPageResults.setHeaderData(ResponseJsonParseHelper.getHeaderDataMap(jsonObject));
        layoutPageResults.setData(list);
        return layoutPageResults;
    }

    @Override
    public LayoutPageResults saleOrderOfQuery(long customerId, LayoutPageQuery layoutPageQuery) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                JsonUtils.toJson(RequestParamsHelper.
                        getRequestParams(layoutPageQuery, new RequestParamsBuilder.
                                Builder(layoutPageQuery))));
        JsonObject jsonObject = RetrofitManager.customer().saleHistoryOrders(customerId, body).blockingFirst().getResult();
        if (layoutPageQuery.isFirstPage(layoutPageQuery.getPage())) {
            // Later pages read statistics_type from these view options, so they need the same
            // query object that loaded page one.
            layoutPageQuery.setViewOptions(ResponseJsonParseHelper.getProductFilterList(jsonObject));
            View_FilterManager.saveViewModelFilterLayout("customer_detail_sale_history", jsonObject);
        }
        List<LineAnalysisData> list = new ArrayList<>();
        JsonArray jsonArray = Preconditions.getJsonArray(jsonObject, "data");
        if (jsonArray != null) {
            for (JsonElement customerElement : jsonArray) {
                JsonObject saleObject = customerElement.getAsJsonObject();
                LineAnalysisData.Builder dataBuilder = new LineAnalysisData.Builder();
                for (Map.Entry<String, JsonElement> entry : saleObject.entrySet()) {
                    if (entry.getValue().isJsonPrimitive()) {
                        if (entry.getKey().equals(DOC_SN)) {
                            // Document numbers gain a "#" prefix, and the nested customer's
                            // data.name fills the NAME column.
                            dataBuilder.addLineData(entry.getKey(), "#" + entry.getValue().getAsString());
                        } else {
                            dataBuilder.addLineData(entry.getKey(), entry.getValue().getAsString());
                        }
                    } else if (entry.getKey().equals("customer")) {
                        dataBuilder.addLineData(NAME, entry.getValue().getAsJsonObject().getAsJsonObject("data").get("name").getAsString());
                    }
                    // The field named statistics_type plus "_id" becomes the detail id; for
                    // example type "order" with order_id 55 gives detail id ("order", "55") and
                    // row id 55, while other types set only the detail id.
                    if (entry.getKey().equals(layoutPageQuery.getViewOptions().get("statistics_type") + "_id")) {
                        dataBuilder.setDetailId(Tuple2.create(layoutPageQuery.getViewOptions().get("statistics_type").toString(), entry.getValue().getAsString()));
                        if (entry.getKey().equals("order_id")) {
                            dataBuilder.setId(entry.getValue().getAsLong());
                        }
                    }
                }
                list.add(dataBuilder.build());
            }
        }
        LayoutPageResults layoutPageResults = new LayoutPageResults();
        layoutPageResults.setHeaderData(ResponseJsonParseHelper.getHeaderDataMap(jsonObject));
        layoutPageResults.setData(list);
        // Layout and filter are derived from this reply and the query, so the screen's columns
        // follow the current statistics type.
        layoutPageResults.setLayout(ViewLayoutHelper.createCommonLayout(layoutPageQuery));
        layoutPageResults.setFilter(ResponseJsonParseHelper.getFilterObject(jsonObject));
        return layoutPageResults;
    }


    @Override
    public Tuple2<List<FilterGroup>, List<FilterGroup>> saleOrderFilterGroups(long customerId) {
        return Tuple2.create(View_FilterManager.getFilterGroups("customer_detail_sale_history"), View_FilterManager.getCommonLayoutDetailViewFilter("customer_detail_sale_history"));
    }

    @Override
    public LayoutPageResults saleDetailHistory(long shopId, Tuple2<String, String> detailId, LayoutPageQuery layoutPageQuery) {
        Map map1 = RequestParamsHelper.getBasicMap();
        map1.put("statistics_type", detailId._1);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                JsonUtils.toJson(map1));
        JsonObject jsonObject = RetrofitManager.customer()
                .saleHistoryOrdersDetail(shopId, detailId._2, body)
                .blockingFirst()
                .getResult();
        List<LineAnalysisData> list = new ArrayList<>();
        // View options are replaced from every reply here, and createSkuCommonLayout reads them
        // from the query right after.
        layoutPageQuery.setViewOptions(ResponseJsonParseHelper.getProductFilterList(jsonObject));
        JsonArray jsonArray = Preconditions.getTargetJsonArray(jsonObject, "data", "list");
        if (jsonArray != null) {
            for (JsonElement shopElement : jsonArray) {
                JsonObject shopObject = shopElement.getAsJsonObject();
                LineAnalysisData.Builder dataBuilder = new LineAnalysisData.Builder();
                // dated as saleProductSkuDetailOfQuery dates its rows: SkuDetailActivity groups them by month
                dataBuilder.setDate(DateUtils.dateStringToDate(shopObject.get(CREATED_AT).getAsString()));
                for (Map.Entry<String, JsonElement> entry : shopObject.entrySet()) {
                    if (entry.getValue().isJsonPrimitive())
                        dataBuilder.addLineData(entry.getKey(), entry.getValue().getAsString());
                }
                list.add(dataBuilder.build());
            }
        }
        LayoutPageResults layoutPageResults = new LayoutPageResults();
        layoutPageResults.setLayout(ViewLayoutHelper.createSkuCommonLayout(layoutPageQuery));
        // The header uses the summary map variant with units instead of the plain header map.
        layoutPageResults.setHeaderData(ResponseJsonParseHelper.getSummaryHeaderMapUnit(jsonObject));
        layoutPageResults.setData(list);
        return layoutPageResults;
    }

    @Override
    public LayoutPageResults saleProductOfQuery(long customerId, LayoutPageQuery layoutPageQuery) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                JsonUtils.toJson(RequestParamsHelper.
                        getRequestParams(layoutPageQuery, new RequestParamsBuilder.
                                Builder(layoutPageQuery))));
        JsonObject jsonObject = RetrofitManager.customer().saleProduct(customerId, body).blockingFirst().getResult();
        if (layoutPageQuery.isFirstPage(layoutPageQuery.getPage())) {
            layoutPageQuery.setViewOptions(ResponseJsonParseHelper.getProductFilterList(jsonObject));
            View_FilterManager.saveViewModelFilterLayout("customer_detail_product_history", jsonObject);
        }
        List<LineAnalysisData> list = new ArrayList<>();
        JsonArray jsonArray = Preconditions.getJsonArray(jsonObject, "data");
        if (jsonArray != null) {
            for (JsonElement customerElement : jsonArray) {
                JsonObject saleObject = customerElement.getAsJsonObject();
                LineAnalysisData.Builder dataBuilder = new LineAnalysisData.Builder();
                for (Map.Entry<String, JsonElement> entry : saleObject.entrySet()) {
                    if (entry.getValue().isJsonPrimitive())
                        dataBuilder.addLineData(entry.getKey(), entry.getValue().getAsString());
                    // Each row also gets its numeric id and its image URL when those fields are
                    // present.
                    if (entry.getKey().equals(ID)) {
                        dataBuilder.setId(entry.getValue().getAsLong());
                    }
                    if (entry.getKey().equals("image")) {
                        dataBuilder.setImageUrl(saleObject.get("image").getAsString());
                    }
                    // A record carrying a "date" field also gets a DATE entry built from its
                    // created_at, added right after the raw value under the same key.
                    if (entry.getKey().equals(DATE)) {
                        dataBuilder.addLineData(DATE, DateUtils.customerFormatDate(DateUtils.dateStringToDate(saleObject.get(CREATED_AT).getAsString())));
                    }
                    // The detail id is chosen by the statistics type exactly as in
                    // saleOrderOfQuery, but the row id always comes from the record's own id.
                    if (entry.getKey().equals(layoutPageQuery.getViewOptions().get("statistics_type") + "_id")) {
                        dataBuilder.setDetailId(Tuple2.create(layoutPageQuery.getViewOptions().get("statistics_type").toString(), entry.getValue().getAsString()));
                    }
                }
                list.add(dataBuilder.build());
            }
        }
        LayoutPageResults layoutPageResults = new LayoutPageResults();
        layoutPageResults.setLayout(ViewLayoutHelper.createCommonLayout(layoutPageQuery));
        layoutPageResults.setHeaderData(ResponseJsonParseHelper.getHeaderDataMap(jsonObject));
        layoutPageResults.setData(list);
        layoutPageResults.setFilter(ResponseJsonParseHelper.getFilterObject(jsonObject));
        return layoutPageResults;
    }

    @Override
    public Tuple2<List<FilterGroup>, List<FilterGroup>> saleProductFilterGroups(long customerId) {
        return Tuple2.create(View_FilterManager.getFilterGroups("customer_detail_product_history"),
                View_FilterManager.getCommonLayoutDetailViewFilter("customer_detail_product_history"));
    }


    @Override
    public LayoutDetailResults saleProductDetailOfQuery(long customerId, long productId,
                                                        LayoutPageQuery layoutPageQuery) {
        Map map = new HashMap<>();
        map.putAll(layoutPageQuery.getFilterConvert());
        if (layoutPageQuery.getDateFilter() != null) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            map.put("date_type", "custom");
            map.put("sday", simpleDateFormat.format(layoutPageQuery.getDateFilter()._1));
            map.put("eday", simpleDateFormat.format(layoutPageQuery.getDateFilter()._2));
        }
        if (layoutPageQuery.getSort() != null) {
            Map sortsMap = new HashMap();
            sortsMap.put(layoutPageQuery.getSort()._1, layoutPageQuery.getSort()._2.getName());
            map.put("sorts", sortsMap);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                JsonUtils.toJson(map));
        JsonObject jsonObject = RetrofitManager.customer()
                .saleProductDetail(customerId, productId, body)
                .blockingFirst()
                .getResult();
        // The whole reply is parsed as a Product, and its dimension count decides both how the
        // SKUs are grouped and which layout is used.
        Product product = JsonUtils.fromJson(jsonObject, Product.class);
        DetailViewLayout.Builder builder = ViewLayoutHelper.createCustomerProductLayout();
        Map skuHeader = new HashMap();
        JsonObject targetHeaderJsonObject = Preconditions.getTargetJsonObject(jsonObject, "skus", "meta");
        if (targetHeaderJsonObject != null) {
            for (Map.Entry<String, JsonElement> entry : targetHeaderJsonObject.entrySet()) {
                if (entry.getValue().isJsonPrimitive())
                    skuHeader.put(entry.getKey(), entry.getValue().getAsString());
            }
        }
        // For two-dimension products the SKUs are grouped by the id of their first attribute, with
        // insertion order kept by LinkedHashMap; SKUs without a first attribute fall into group 0.
        Map<Long, List<JsonObject>> skuMap = new LinkedHashMap<>();
        List<JsonObject> skuList = new ArrayList<>();
        JsonArray jsonArray = Preconditions.getDataJsonArray(jsonObject, "skus");
        if (jsonArray != null) {
            for (JsonElement element : jsonArray) {
                JsonObject skuJson = element.getAsJsonObject();
                if (product.getDimension().size() == 2) {
                    long id = 0;
                    JsonObject skuAttributeObject = Preconditions.getTargetJsonObjectFromArray(skuJson, "skuattributes", 0);
                    if (skuAttributeObject != null) {
                        id = skuAttributeObject.get(ID).getAsLong();
                    }
                    List<JsonObject> jsonObjectList = skuMap.get(id);
                    if (jsonObjectList == null) {
                        jsonObjectList = new ArrayList<>();
                        skuMap.put(id, jsonObjectList);
                    }
                    jsonObjectList.add(skuJson);
                } else {
                    skuList.add(skuJson);
                }
            }
        }
        List<ChunkAnalysisData> dataList = new ArrayList<>();
        if (product.getDimension().size() == 2) {
            // Two-dimension layout: the chunks carry an image and a title, and the template flags
            // are set to false.
            builder.setHeaderTemplateBaseInfo(2, 9, false);
            builder.setRowTemplateBaseInfo(1, 9, false);
            builder.setHasImage(true);
            builder.setHasTitle(true);
            for (Map.Entry<Long, List<JsonObject>> baseEntry : skuMap.entrySet()) {
                List<LineAnalysisData> dataList1 = new ArrayList<>();
                String imageUrl = null;
                String title = null;
                for (JsonObject skuObject : baseEntry.getValue()) {
                    // Each group takes the first SKU image and the first first-attribute name it
                    // finds among its SKUs, and the image lookup repeats only while none has been
                    // found.
                    if (imageUrl == null) {
                        JsonObject skuImageObject = Preconditions.getTargetJsonObjectFromArray(skuObject, "skuimages", 0);
                        if (skuImageObject != null) {
                            imageUrl = skuImageObject.get("url").getAsString();
                        } else {
                            imageUrl = null;
                        }
                    }
                    if (title == null) {
                        JsonObject skuDimObject = Preconditions.getTargetJsonObjectFromArray(skuObject, "skuattributes", 0);
                        if (skuDimObject != null) {
                            title = skuDimObject.get(NAME).getAsString();
                        }
                    }
                    Long skuId = skuObject.get(ID).getAsLong();
                    LineAnalysisData.Builder dataBuilder = new LineAnalysisData.Builder();
                    dataBuilder.setId(skuId);
                    for (Map.Entry<String, JsonElement> entry : skuObject.entrySet()) {
                        if (entry.getValue().isJsonPrimitive())
                            dataBuilder.addLineData(entry.getKey(), entry.getValue().getAsString());
                    }
                    String skuName = "";
                    // The second attribute's name becomes the row NAME, and SKUs without a
                    // non-empty second attribute are left out of the chunk.
                    JsonObject skuDimObject = Preconditions.getTargetJsonObjectFromArray(skuObject, "skuattributes", 1);
                    if (skuDimObject != null) {
                        skuName = skuDimObject.get(NAME).getAsString();
                    }
                    if (!TextUtils.isEmpty(skuName)) {
                        dataBuilder.addLineData(NAME, skuName);
                        dataList1.add(dataBuilder.build());
                    }
                }
                // A chunk is added for every group, even when all its SKUs were left out and its
                // row list is empty.
                dataList.add(new ChunkAnalysisData(title, dataList1, imageUrl));
            }
        } else {
            // Products with zero or one dimension get a single untitled chunk without an image,
            // and each row carries its own SKU image.
            builder.setHeaderTemplateBaseInfo(2, 9, true);
            builder.setRowTemplateBaseInfo(1, 9, true);
            builder.setHasImage(false);
            builder.setHasTitle(false);
            List<LineAnalysisData> lineAnalysisDataList = new ArrayList<>();
            for (JsonObject skuObject : skuList) {
                LineAnalysisData.Builder dataBuilder = new LineAnalysisData.Builder();
                JsonObject skuImageObject = Preconditions.getTargetJsonObjectFromArray(skuObject, "skuimages", 0);
                dataBuilder.setImageUrl(skuImageObject != null ? skuImageObject.get("url").getAsString() : null);
                // With one dimension the row NAME is the first attribute's name, and with none it
                // is "", so each SKU of a one-dimension product must have at least one attribute.
                dataBuilder.addLineData(NAME, product.getDimension().isEmpty() ? "" : skuObject.getAsJsonArray("skuattributes").get(0).getAsJsonObject().get(NAME).getAsString());
                JsonObject skuIdObject = Preconditions.getJsonObject(skuObject, ID);
                if (skuIdObject != null) {
                    dataBuilder.setId(skuIdObject.getAsLong());
                }
                for (Map.Entry<String, JsonElement> entry : skuObject.entrySet()) {
                    if (entry.getValue().isJsonPrimitive())
                        dataBuilder.addLineData(entry.getKey(), entry.getValue().getAsString());
                }
                lineAnalysisDataList.add(dataBuilder.build());
            }
            // Unlike the two-dimension branch, no chunk is added when there are no SKUs.
            if (!lineAnalysisDataList.isEmpty()) {
                dataList.add(new ChunkAnalysisData(null, lineAnalysisDataList, null));
            }
        }

        LayoutDetailResults layoutDetailResults = new LayoutDetailResults();
        layoutDetailResults.setLayout(builder.build());
        layoutDetailResults.setHeaderData(skuHeader);
        layoutDetailResults.setData(dataList);
        // The parsed Product is attached under "PRODUCT" so the caller can show product info
        // alongside the SKU table.
        layoutDetailResults.putProperty("PRODUCT", product);
        return layoutDetailResults;
    }

    @Override
    public LayoutPageResults saleProductSkuDetailOfQuery(long customerId, long productId, long skuId, LayoutPageQuery layoutPageQuery) {
        Map map = RequestParamsHelper.getRequestParams(layoutPageQuery, new RequestParamsBuilder.Builder(layoutPageQuery));
        // "mode" is sent as a single value: the first element of its list
        for (Map.Entry<String, Object> entry : (Set<Map.Entry<String, Object>>) map.entrySet()) {
            if (entry.getKey().equals("mode")) {
                // A mode list such as ["a", "b"] is sent as "a", while an empty list, a null or a
                // non-list value is left unchanged.
                if (entry.getValue() != null && entry.getValue() instanceof List && !((List) entry.getValue()).isEmpty()) {
                    map.put(entry.getKey(), ((List) entry.getValue()).get(0));
                }
            } else {
                map.put(entry.getKey(), entry.getValue());
            }
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                JsonUtils.toJson(map));
        JsonObject jsonObject = RetrofitManager.customer()
                .saleProductSkuDetail(customerId, skuId, body)
                .blockingFirst()
                .getResult();
        List<LineAnalysisData> list = new ArrayList<>();
        JsonArray jsonArray = Preconditions.getJsonArray(jsonObject, "data");
        if (jsonArray != null) {
            for (JsonElement customerElement : jsonArray) {
                JsonObject saleObject = customerElement.getAsJsonObject();
                LineAnalysisData.Builder dataBuilder = new LineAnalysisData.Builder();
                dataBuilder.setId(saleObject.get(ID).getAsLong());
                // Each row keeps the parsed created_at date and its id, and document numbers gain
                // a "#" prefix.
                dataBuilder.setDate(DateUtils.dateStringToDate(saleObject.get(CREATED_AT).getAsString()));
                for (Map.Entry<String, JsonElement> entry : saleObject.entrySet()) {
                    if (entry.getValue().isJsonPrimitive()) {
                        if (entry.getKey().equals(DOC_SN))
                            dataBuilder.addLineData(entry.getKey(), "#" + entry.getValue().getAsString());
                        else
                            dataBuilder.addLineData(entry.getKey(), entry.getValue().getAsString());
                    }
                }
                list.add(dataBuilder.build());
            }
        }

        LayoutPageResults layoutPageResults = new LayoutPageResults();
        layoutPageResults.setHeaderData(ResponseJsonParseHelper.getHeaderDataMap(jsonObject));
        layoutPageResults.setData(list);
        layoutPageResults.setLayout(ViewLayoutHelper.createCustomerSkuLayout());
        return layoutPageResults;
    }


    @Override
    public LayoutPageResults financialFlowOfQuery(long customerId, LayoutPageQuery layoutPageQuery) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                JsonUtils.toJson(RequestParamsHelper.
                        getRequestParams(layoutPageQuery, new RequestParamsBuilder.
                                Builder(layoutPageQuery))));
        JsonObject jsonObject = RetrofitManager.customer().customerPayments(customerId, body).blockingFirst().getResult();
        if (layoutPageQuery.isFirstPage(layoutPageQuery.getPage())) {
            View_FilterManager.saveViewModelFilterLayout("customer_detail_cash_history", jsonObject);
        }

        Map headInfo = new HashMap();
        for (Map.Entry<String, JsonElement> entry : jsonObject.getAsJsonObject("meta").entrySet()) {
            if (entry.getValue().isJsonPrimitive()) {
                // Each primitive meta value is shown as its absolute value with a "¥" prefix, so
                // -350.5 becomes "¥350.5"; every primitive meta value must therefore be numeric.
                headInfo.put(entry.getKey(), "¥" + entry.getValue().getAsBigDecimal().abs().toString());
            }
        }

        List<LineAnalysisData> list = new ArrayList<>();
        JsonArray jsonArray = Preconditions.getJsonArray(jsonObject, "data");
        if (jsonArray != null) {
            for (JsonElement customerElement : jsonArray) {
                JsonObject balanceRecordObject = customerElement.getAsJsonObject();
                LineAnalysisData.Builder dataBuilder = new LineAnalysisData.Builder();
                dataBuilder.setId(balanceRecordObject.get(ID).getAsLong());
                dataBuilder.addLineData(DATE, DateUtils.customerFormatDate(DateUtils.dateStringToDate(balanceRecordObject.get(CREATED_AT).getAsString())));
                // Only three fields produce columns here besides DATE: value, number and
                // paymentmethod; other record fields are not copied, unlike the other list
                // methods.
                for (Map.Entry<String, JsonElement> entry : balanceRecordObject.entrySet()) {
                    if (entry.getKey().equals("value")) {
                        // Zero or positive amounts go to value_1 and negative amounts to value_2
                        // as absolute values, so -80.00 shows "¥80.00" in value_2, while money
                        // keeps the signed amount.
                        if (entry.getValue().getAsBigDecimal().doubleValue() >= 0) {
                            dataBuilder.addLineData("value_1", "¥" + entry.getValue().getAsBigDecimal().toString());
                        } else {
                            dataBuilder.addLineData("value_2", "¥" + entry.getValue().getAsBigDecimal().abs().toString());
                        }
                        dataBuilder.setMoney(entry.getValue().getAsBigDecimal());
                    } else if (entry.getKey().equals(DOC_SN)) {
                        // The number and the record's customer_name are joined with three spaces,
                        // as in "#P001   Name", so customer_name must be present whenever number
                        // is.
                        dataBuilder.addLineData("customer_name", "#" + entry.getValue().getAsString() + "   "
                                + balanceRecordObject.get("customer_name").getAsString());
                    } else if (entry.getKey().equals("paymentmethod")) {
                        // When paymentmethod is JSON null, getAsJsonObject throws
                        // IllegalStateException; it is logged and the row is kept without a NAME
                        // column.
                        try {

                            dataBuilder.addLineData(NAME, entry.getValue().getAsJsonObject().get("name").getAsString());
                        } catch (IllegalStateException e) {
                            L.e("json解析错误：paymentmethod返回null " + e.getMessage());
                        }
                    }
                }
                list.add(dataBuilder.build());
            }
        }
        LayoutPageResults layoutPageResults = new LayoutPageResults();
        layoutPageResults.setHeaderData(headInfo);
        layoutPageResults.setLayout(ViewLayoutHelper.createCustomerCashHistoryLayout());
        // Sort options are attached to the layout after it is built, so the cash history screen
        // offers its own sort list.
        layoutPageResults.getLayout().setSortOptions(SortHelper.createCustomerCashHistorySort());
        layoutPageResults.setData(list);
        layoutPageResults.setFilter(ResponseJsonParseHelper.getFilterObject(jsonObject));
        return layoutPageResults;
    }


    @Override
    public List<FilterGroup> financialFlowFilterGroups(long customerId) {
        return View_FilterManager.getFilterGroups("customer_detail_cash_history");
    }

    @Override
    public List<FilterGroup> financialBalanceFilterGroup(long shopId) {
        return View_FilterManager.getFilterGroups("customer_detail_balance_list");
    }

    @Override
    public void customerRecharge(long customerId, CommonPayRequest request) {
        L.json(JsonUtils.toJson(request));
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(request));
        BaseResponse baseResponse = RetrofitManager.customer().customerRecharge(customerId, body).blockingFirst();
        if (!baseResponse.isSuccess()) {
            throw new BusinessException(baseResponse.getCode(), baseResponse.getMessage());
        }
    }

    @Override
    public Observable<BaseResponse<IntegralResponse>> obtainIntegralFlow(final Long id, final Map<String, String> param) {
        return Observable.create(new ObservableOnSubscribe<BaseResponse<IntegralResponse>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseResponse<IntegralResponse>> e) throws Exception {
                List<IntegralData> integralDataList = new ArrayList<>();
                BaseResponse<JsonObject> integralResponse = RetrofitManager.customer().obtainIntegrals(id, param).blockingFirst();
                if (!integralResponse.isSuccess()) {
                    throw new BusinessException(integralResponse.getCode(), integralResponse.getMessage());
                }
                JsonObject jsonObject = integralResponse.getResult();
                JsonArray jsonArray = Preconditions.getJsonArray(jsonObject, "data");
                // The data array and the meta object are read without null checks, so a successful
                // reply must contain both.
                for (JsonElement element : jsonArray) {
                    integralDataList.add(JsonUtils.fromJson(element, IntegralData.class));
                }
                JsonObject meta = Preconditions.getJsonObject(jsonObject, "meta");
                String integralTotal = meta.get("total_integral").getAsString();
                e.onNext(BaseResponse.create(new IntegralResponse(integralTotal, integralDataList), integralResponse.getCode(), integralResponse.getMessage()));
                e.onComplete();
            }

        });
    }

    @Override
    public Observable<BaseResponse> adjustIntegrals(final Long id, final Map<String, String> param) {
        return Observable.create(new ObservableOnSubscribe<BaseResponse>() {
            @Override
            public void subscribe(ObservableEmitter<BaseResponse> e) throws Exception {
                RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                        JsonUtils.toJson(param));
                BaseResponse response = RetrofitManager.customer().adjustIntegrals(id, body).blockingFirst();
                e.onNext(response);
                e.onComplete();
            }
        });

    }

}
