/*
 * Implements the inventory order service on top of the Retrofit client from
 * RetrofitManager.inventoryOrder(). Write calls serialize a request object into a JSON body, and
 * most read calls block on the first emission before walking the raw Gson JsonObject into domain
 * models. Order detail and the paged product list both use getInventoryOrderProducts, which groups
 * SKU rows under one product per item id in first-seen order; preview does the same grouping over
 * a differently shaped reply. The list analysis path builds paged layout results and, on the first
 * page, saves the filter layout under "inventorydoc_list", the key that analysisFilterGroups and
 * analysisViewGroups also pass to View_FilterManager.
 */
package com.solriro.zennelia.domainImpl.service.order.inventory;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solriro.zennelia.common.utils.DateUtils;
import com.solriro.zennelia.common.utils.JsonUtils;
import com.solriro.zennelia.common.utils.Preconditions;
import com.solriro.zennelia.domain.BusinessException;
import com.solriro.zennelia.domain.model.part2.base.InventoryOrderAutoType;
import com.solriro.zennelia.domain.model.part2.base.InventoryOrderResetType;
import com.solriro.zennelia.domain.model.part2.base.InventoryOrderScopeType;
import com.solriro.zennelia.domain.model.part2.base.InventoryOrderStatusType;
import com.solriro.zennelia.domain.model.part2.base.SearchKey;
import com.solriro.zennelia.domain.model.part3.order.inventory.InventoryOrder;
import com.solriro.zennelia.domain.model.part3.order.inventory.InventoryOrderBriefInfo;
import com.solriro.zennelia.domain.model.part3.order.inventory.InventoryOrderEditInfo;
import com.solriro.zennelia.domain.model.part3.order.inventory.InventoryOrderProduct;
import com.solriro.zennelia.domain.model.part3.order.inventory.InventoryOrderSku;
import com.solriro.zennelia.domain.model.part3.page.LayoutPageQuery;
import com.solriro.zennelia.domain.model.part3.page.LayoutPageResults;
import com.solriro.zennelia.domain.model.part3.page.LineAnalysisData;
import com.solriro.zennelia.domain.model.part3.page.PageQuery;
import com.solriro.zennelia.domain.model.part3.page.PageResults;
import com.solriro.zennelia.domain.model.part3.page.filter.FilterGroup;
import com.solriro.zennelia.domain.model.part3.page.style.ViewLayout;
import com.solriro.zennelia.domain.request.InventoryOrderCreateRequest;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.domain.response.InventoryCategorySkuCountResponse;
import com.solriro.zennelia.domain.response.InventoryOrderCreateResponse;
import com.solriro.zennelia.domain.service.order.inventory.InventoryOrderService;
import com.solriro.zennelia.domainImpl.http.ParamsBuilder;
import com.solriro.zennelia.domainImpl.http.RetrofitManager;
import com.solriro.zennelia.domainImpl.http.gsonConverter.CustomConverterFactory;
import com.solriro.zennelia.domainImpl.service.RequestParamsBuilder;
import com.solriro.zennelia.domainImpl.service.RequestParamsHelper;
import com.solriro.zennelia.domainImpl.service.ResponseJsonParseHelper;
import com.solriro.zennelia.domainImpl.service.ViewLayoutHelper;
import com.solriro.zennelia.domainImpl.service.layout.View_FilterManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Description : 盘点单
 */

public class InventoryOrderServiceImpl implements InventoryOrderService {

    /**
     * Key of the creation timestamp in each list row; getLineAnalysisDatas turns its value into a
     * formatted date stored under DATE.
     */
    public static final String CREATED_AT = "created_at";
    /**
     * Line-data key under which the formatted creation date of a list row is stored.
     */
    public static final String DATE = "date";
    /**
     * Key of the order number; its value is stored with a leading "#", so 1024 becomes "#1024".
     */
    public static final String NUMBER = "number";
    /**
     * Only this field of a row's nested user object is copied into the line data.
     */
    public static final String NAME = "name";
    public static final String LOSSES_QUANTITY = "losses_quantity";
    public static final String LOSSES_AMOUNT = "losses_amount";
    public static final String TOTAL_LOSSES_QUANTITY = "total_losses_quantity";
    public static final String TOTAL_LOSSES_AMOUNT = "total_losses_amount";

    /**
     * Serializes the whole request as a JSON body and blocks the calling thread until the first
     * response arrives; unlike deleteOfId, an unsuccessful response is returned rather than
     * thrown.
     */
    @Override
    public InventoryOrderCreateResponse create(InventoryOrderCreateRequest request) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json")
                , JsonUtils.toJson(request));
        return RetrofitManager.inventoryOrder()
                .create(body)
                .blockingFirst();
    }

    /**
     * Loads one order with its included relations, asking only for page 1 with 5 SKU rows per
     * page, and blocks the caller until the reply is parsed.
     */
    @Override
    public InventoryOrder inventoryOrderOfId(long id) {

        HashMap<String, Integer> map = new HashMap<>(2);
        map.put("page", 1);
        map.put("per_page", 5);

        JsonObject jsonObject = RetrofitManager.inventoryOrder()
                .inventoryOrderOfId(id, map)
                .blockingFirst()
                .getResult();
        // The order fields sit under data; if data or inventorydocskus is missing, these calls
        // throw a NullPointerException.
        jsonObject = jsonObject.getAsJsonObject("data").getAsJsonObject();
        // Gson maps the plain fields first; the lines below then set the fields that need nested
        // objects or enum conversion.
        InventoryOrder inventoryOrder = CustomConverterFactory.createGson().fromJson(jsonObject, InventoryOrder.class);
        // The included SKU rows arrive as an object whose own data array holds the rows, which is
        // the shape getInventoryOrderProducts reads.
        JsonObject results = jsonObject.get("inventorydocskus").getAsJsonObject();
        inventoryOrder.setInventoryOrderProducts(getInventoryOrderProducts(results));
        inventoryOrder.setDocactions(ResponseJsonParseHelper.getOperationRecordList(jsonObject));
        inventoryOrder.setWarehouse_id(jsonObject.get("warehouse_id").getAsLong());
        // user and warehouse may be absent, so their fields are set only when present, whereas
        // warehouse_id, auto, scope, reset, include_skus and status must exist or get returns null
        // and the call throws.
        JsonObject user = Preconditions.getDataJsonObject(jsonObject, "user");
        if (user != null) {
            inventoryOrder.setUser_id(user.get("id").getAsLong());
        }
        inventoryOrder.setAuto(InventoryOrderAutoType.valueOf(jsonObject.get("auto").getAsInt()));
        JsonObject wareHouse = Preconditions.getDataJsonObject(jsonObject, "warehouse");
        if (wareHouse != null) {
            inventoryOrder.setWarehouseName(wareHouse.get("name").getAsString());
        }
        inventoryOrder.setScope(InventoryOrderScopeType.valueOf(jsonObject.get("scope").getAsInt()));
        inventoryOrder.setReset(InventoryOrderResetType.valueOf(jsonObject.get("reset").getAsInt()));
        inventoryOrder.setIncludeSkus(jsonObject.get("include_skus").getAsLong());
        inventoryOrder.setStatus(InventoryOrderStatusType.valueOf(jsonObject.get("status").getAsInt()));
        inventoryOrder.setOrderTags(ResponseJsonParseHelper.parseOrderTag(jsonObject));
        // A JSON null remark becomes an empty string, but a missing remark key still throws
        // because get returns null.
        inventoryOrder.setRemark(jsonObject.get("remark").isJsonNull()?"":jsonObject.get("remark").getAsString());
        return inventoryOrder;
    }

    /**
     * Groups SKU rows into products keyed by item id: the first row of an item builds the product
     * from the item JSON with an empty SKU list, and later rows of that item append to it. The
     * returned list keeps first-seen order, and rows lacking skustock, sku or item are dropped.
     * Example: rows for items 7, 9, 7 yield two products, 7 with two SKUs and 9 with one. A
     * missing data array gives an empty list.
     */
    @NonNull
    private List<InventoryOrderProduct> getInventoryOrderProducts(JsonObject jsonObject) {
        List<InventoryOrderProduct> products = new ArrayList<>();
        Map<Long, InventoryOrderProduct> orderProductMap = new HashMap<>();
        JsonArray jsonArray = Preconditions.getJsonArray(jsonObject, "data");
        if (jsonArray != null) {
            for (JsonElement element : jsonArray) {
                JsonObject result = element.getAsJsonObject();
                long id = result.get("id").getAsLong();
                BigDecimal from = result.get("before_stock").getAsBigDecimal();
                BigDecimal to = result.get("after_stock").getAsBigDecimal();
                // remark stays empty unless checkJsonElement accepts the element.
                String remark="";
                if (Preconditions.checkJsonElement(result.get("remark"))) {
                    remark = result.get("remark").getAsString();
                }
                JsonObject jsonObjectSkuStock = Preconditions.getDataJsonObject(result, "skustock");
                if (jsonObjectSkuStock != null) {
                    long skuId = jsonObjectSkuStock.get("sku_id").getAsLong();
                    long skuStockId = jsonObjectSkuStock.get("id").getAsLong();
                    JsonObject jsonObjectSku = Preconditions.getDataJsonObject(jsonObjectSkuStock, "sku");
                    if (jsonObjectSku != null) {
                        long itemId = jsonObjectSku.get("item_id").getAsLong();
                        JsonObject jsonObjectItem = Preconditions.getDataJsonObject(jsonObjectSku, "item");
                        if (jsonObjectItem != null) {
                            InventoryOrderProduct product = orderProductMap.get(itemId);
                            if (product == null) {
                                product = JsonUtils.fromJson(jsonObjectItem, InventoryOrderProduct.class);
                                orderProductMap.put(itemId, product);
                                product.setSkus(new ArrayList<>());
                                products.add(product);
                            }

                            // Each row becomes one SKU entry whose id is the inventory row id;
                            // skuStockId and skuId come from the nested stock object.
                            InventoryOrderSku orderSku = new InventoryOrderSku();
                            orderSku.setId(id);
                            orderSku.setSkuStockId(skuStockId);
                            orderSku.setProductId(itemId);
                            orderSku.setSkuId(skuId);
                            orderSku.setBeforeStock(from);
                            orderSku.setAfterStock(to);
                            orderSku.setRemark(remark);
                            List<InventoryOrderSku> skuList = product.getSkus();
                            skuList.add(orderSku);

                            // Attributes and images are read from the nested sku object, not from
                            // the row.
                            ResponseJsonParseHelper.parseSkuAttribute(jsonObjectSku, orderSku);
                            ResponseJsonParseHelper.parseSkuImage(jsonObjectSku, orderSku);
                        }
                    }
                }

            }
        }
        return products;
    }

    /**
     * Fetches the unpaged list and maps each element of data to a brief with the converter's Gson;
     * a missing data member throws.
     */
    @Override
    public List<InventoryOrderBriefInfo> allInventoryOrderBriefs() {
        Gson gson = CustomConverterFactory.createGson();
        JsonObject object = RetrofitManager.inventoryOrder()
                .allInventoryOrders()
                .blockingFirst()
                .getResult();
        List<InventoryOrderBriefInfo> data = new ArrayList<>();

        JsonArray array = object.get("data").getAsJsonArray();

        for (JsonElement jsonElement : array) {
            InventoryOrderBriefInfo info = gson.fromJson(jsonElement, InventoryOrderBriefInfo.class);
            data.add(info);
        }

        return data;
    }

    /**
     * Turns an unsuccessful response into a BusinessException that carries the server code and
     * message, so this method only returns successful responses.
     */
    @Override
    public BaseResponse deleteOfId(long id) {
        BaseResponse response = RetrofitManager.inventoryOrder()
                .deleteOfId(id)
                .blockingFirst();
        if (!response.isSuccess()) {
            throw new BusinessException(response.getCode(), response.getMessage());
        }
        return response;
    }

    /**
     * disable travels as a query parameter holding the JSON text of 1 or 0, so true becomes 1;
     * failures throw BusinessException as in deleteOfId.
     */
    @Override
    public BaseResponse obsoleteOfId(long id, boolean disable) {
        ParamsBuilder builder = new ParamsBuilder();
        builder.put("disable", JsonUtils.toJson(disable ? 1 : 0));
        BaseResponse response = RetrofitManager.inventoryOrder()
                .obsoleteOfId(id, builder.build())
                .blockingFirst();
        if (!response.isSuccess()) {
            throw new BusinessException(response.getCode(), response.getMessage());
        }
        return response;
    }

    /**
     * Sends the edit info as a JSON PUT body; unlike deleteOfId, the response is returned without
     * checking success.
     */
    @Override
    public BaseResponse alterOrderOfId(long id, InventoryOrderEditInfo info) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                JsonUtils.toJson(info));
        return RetrofitManager.inventoryOrder()
                .alterOrderOfId(id, body)
                .blockingFirst();
    }

    /**
     * Confirms the order; an unsuccessful response throws BusinessException as in deleteOfId.
     */
    @Override
    public BaseResponse approvalOfId(long id) {
        BaseResponse response = RetrofitManager.inventoryOrder()
                .approvalOfId(id)
                .blockingFirst();
        if (!response.isSuccess()) {
            throw new BusinessException(response.getCode(), response.getMessage());
        }
        return response;
    }

    /**
     * Nothing is requested until subscription, and the blocking call then runs on the subscriber's
     * thread or scheduler; an exception thrown inside subscribe reaches the subscriber as onError.
     * The paging state comes from loadMoreProduct reading the whole result, and the products come
     * from the data object through the same grouping as the order detail.
     */
    @Override
    public Observable<BaseResponse<PageResults<List<InventoryOrderProduct>>>> lookMoreProduct(final Long id, final PageQuery query) {
        return Observable.create(new ObservableOnSubscribe<BaseResponse<PageResults<List<InventoryOrderProduct>>>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseResponse<PageResults<List<InventoryOrderProduct>>>> emitter) throws Exception {
                HashMap<String, Integer> parameters = new HashMap<>();
                parameters.put("page", query.getPage());
                parameters.put("per_page", query.getSize());
                BaseResponse<JsonObject> baseResponse = RetrofitManager.inventoryOrder().lookMoreProduct(id, parameters).blockingFirst();
                JsonObject object = Preconditions.getJsonObject(baseResponse.getResult(), "data");
                PageResults results = ResponseJsonParseHelper.loadMoreProduct(query, baseResponse.getResult());
                if (object != null) {
                    results.setData(getInventoryOrderProducts(object));
                }
                // The emitted response keeps the server code and message even when data is
                // missing.
                emitter.onNext(BaseResponse.create(results, baseResponse.getCode(), baseResponse.getMessage()));
                emitter.onComplete();
            }
        });
    }

    /**
     * The body always has warehouse_id and includes itemgroup_ids only when productIds is
     * non-null, so an empty collection is still sent. The Retrofit Observable is returned as is,
     * so the request runs on subscription.
     */
    @Override
    public Observable<InventoryCategorySkuCountResponse> inventorySkuItemTotalQuantity(long warehouseId, Collection<Long> productIds) {
        Map<String, Object> map = new HashMap<>();
        map.put("warehouse_id", warehouseId);

        if (productIds != null) {
            map.put("itemgroup_ids", productIds);
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(map));

        return RetrofitManager.inventoryOrder()
                .inventorySkuItemTotalQuantity(body);
    }

    /**
     * Returns the Retrofit Observable without subscribing or checking success; the id is a
     * warehouse id.
     */
    @Override
    public Observable<BaseResponse> startInventoryMode(long warehouseId) {
        return RetrofitManager.inventoryOrder().startInventoryMode(warehouseId);
    }

    /**
     * Same pattern as startInventoryMode: unsubscribed, no success check, warehouse id.
     */
    @Override
    public Observable<BaseResponse> endInventoryMode(long warehouseId) {
        return RetrofitManager.inventoryOrder().endInventoryMode(warehouseId);
    }

    /**
     * Posts the create request to the stash endpoint and builds an unsaved InventoryOrder from the
     * reply. data stays null, and is returned as null inside the response, unless the result has
     * both data and meta.
     */
    @Override
    public BaseResponse preview(InventoryOrderCreateRequest request) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json")
                , JsonUtils.toJson(request));
        BaseResponse<JsonObject> baseResponse = RetrofitManager.inventoryOrder()
                .inventoryOrderPreview(body)
                .blockingFirst();
        JsonObject result = baseResponse.getResult();
        InventoryOrder data = null;
        if (result != null && result.has("data") && result.has("meta")) {

            JsonArray jsonArray = Preconditions.getJsonArray(result, "data");
            // meta must carry all four profit and loss keys, or get returns null and the call
            // throws.
            JsonObject meta = result.getAsJsonObject("meta");
            data = new InventoryOrder();

            //盘盈数量
            data.setProfitQuantity(meta.get("profit_quantity").getAsBigDecimal());

            //盘盈金额
            data.setProfitAmount(meta.get("profit_amount").getAsBigDecimal());

            //盘亏数量
            data.setLossesQuantity(meta.get("losses_quantity").getAsBigDecimal());

            //盘亏金额
            data.setLossesAmount(meta.get("losses_amount").getAsBigDecimal());
            // Same grouping by item id as getInventoryOrderProducts, but here stock and sku_id sit
            // under inventory, item_id sits on the row and the item under item.data; rows without
            // inventory or item are skipped.
            Map<Long, InventoryOrderProduct> orderProductMap = new HashMap<>();

            List<InventoryOrderProduct> inventoryOrderProducts = new ArrayList<>();

            if (jsonArray != null) {

                for (JsonElement jsonElement : jsonArray) {
                    JsonObject object = jsonElement.getAsJsonObject();
                    long id = object.get("id").getAsLong();
                    JsonObject inventory = Preconditions.getJsonObject(object, "inventory");
                    if (inventory != null) {
                        BigDecimal from = inventory.get("before_stock").getAsBigDecimal();
                        BigDecimal to = inventory.get("after_stock").getAsBigDecimal();
                        // getAsNumber().longValue() drops any fractional part of these ids.
                        long skuId = inventory.get("sku_id").getAsNumber().longValue();
                        long itemId = object.get("item_id").getAsNumber().longValue();
                        JsonObject jsonObjectItem = Preconditions.getTargetJsonObject(object, "item", "data");
                        if (jsonObjectItem != null) {
                            InventoryOrderProduct product = orderProductMap.get(itemId);
                            if (product == null) {
                                product = JsonUtils.fromJson(jsonObjectItem, InventoryOrderProduct.class);
                                orderProductMap.put(itemId, product);
                                product.setSkus(new ArrayList<>());
                                inventoryOrderProducts.add(product);
                            }

                            // Preview SKUs get no skuStockId or remark, unlike detail rows.
                            InventoryOrderSku orderSku = new InventoryOrderSku();
                            orderSku.setId(id);
                            orderSku.setProductId(itemId);
                            orderSku.setSkuId(skuId);
                            orderSku.setBeforeStock(from);
                            orderSku.setAfterStock(to);
                            List<InventoryOrderSku> skuList = product.getSkus();
                            skuList.add(orderSku);

                            // Attributes and images are read from the row itself in this response
                            // shape.
                            ResponseJsonParseHelper.parseSkuAttribute(object, orderSku);
                            ResponseJsonParseHelper.parseSkuImage(object, orderSku);
                        }
                    }
                }
            }

            data.setInventoryOrderProducts(inventoryOrderProducts);
        }

        return BaseResponse.create(data, baseResponse.getCode(), baseResponse.getMessage());
    }

    /**
     * Shared body of both analysisPageOfQuery overloads, where searchKey may be null. It builds
     * the request parameters from the query and the key, then makes a blocking POST for one list
     * page.
     */
    private LayoutPageResults analysisPageOfQueryAndSearch(LayoutPageQuery query, SearchKey searchKey) {

        RequestParamsBuilder.Builder requestParamsBuilder = new RequestParamsBuilder.Builder(query)
                .setSearchKey(searchKey);

        Map<String, Object> requestParam = RequestParamsHelper.getRequestParams(query, requestParamsBuilder);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(requestParam));
        JsonObject jsonObject = RetrofitManager.inventoryOrder()
                .analysis(body)
                .blockingFirst()
                .getResult();
        // Filter options and the saved filter layout are refreshed only on the first page; later
        // pages leave the query's view options as they were.
        if (query.isFirstPage(query.getPage())) {
            query.setViewOptions(ResponseJsonParseHelper.getProductFilterList(jsonObject));
            View_FilterManager.saveViewModelFilterLayout("inventorydoc_list", jsonObject);
        }
        LayoutPageResults results = new LayoutPageResults();
        results.setQuery(query);
        // The layout is rebuilt from the search key and the query on every page.
        results.setLayout(createViewLayout(searchKey, query));
        results.setPage(query.getPage());
        results.setTotalPage(ResponseJsonParseHelper.getTotalPager(jsonObject));
        results.setHeaderData(ResponseJsonParseHelper.getHeaderDataMap(jsonObject));
        results.setData(getLineAnalysisDatas(jsonObject));
        return results;
    }

    /**
     * Flattens each row into string line data. created_at adds a formatted date under DATE, number
     * gets a "#" prefix, and user contributes only its nested name. Every other primitive field,
     * created_at included, is copied as text, while objects, arrays and JSON nulls are skipped.
     */
    @NonNull
    private List<LineAnalysisData> getLineAnalysisDatas(JsonObject jsonObject) {
        List<LineAnalysisData> datas = new ArrayList<>();
        JsonArray arrays = Preconditions.getJsonArray(jsonObject, "data");
        if (arrays != null) {
            for (JsonElement array : arrays) {
                JsonObject object = array.getAsJsonObject();
                LineAnalysisData.Builder builder = new LineAnalysisData.Builder();
                builder.setId(object.get("id").getAsLong());
                if (object.get(InventoryOrderServiceImpl.CREATED_AT) != null && !object.get(InventoryOrderServiceImpl.CREATED_AT).isJsonNull()) {
                    builder.addLineData(DATE, DateUtils.customerFormatDate(DateUtils.dateStringToDate(object.get(CREATED_AT).getAsString())));
                }
                Set<Map.Entry<String, JsonElement>> list = object.entrySet();
                for (Map.Entry entry : list) {
                    if (((String) entry.getKey()).equals(InventoryOrderServiceImpl.NUMBER)) {
                        builder.addLineData((String) entry.getKey(), "#" + ((JsonElement) entry.getValue()).getAsString());
                    } else if (((String) entry.getKey()).equals("user")) {
                        // A user entry whose data is missing or not an object makes this throw.
                        JsonElement pe = ((JsonElement) entry.getValue()).getAsJsonObject().get("data");
                        Set<Map.Entry<String, JsonElement>> queryUser = pe.getAsJsonObject().entrySet();
                        for (Map.Entry userEntry : queryUser) {

                            String key = (String) userEntry.getKey();
                            if (key.equals(InventoryOrderServiceImpl.NAME)) {
                                builder.addLineData((String) userEntry.getKey(), ((JsonElement) userEntry.getValue()).getAsString());
                            }

                        }
                    } else {
                        if (((JsonElement) entry.getValue()).isJsonPrimitive()) {
                            builder.addLineData((String) entry.getKey(), ((JsonElement) entry.getValue()).getAsString());
                        }
                    }
                }
                datas.add(builder.build());
            }
        }
        return datas;
    }

    @Override
    public LayoutPageResults analysisPageOfQuery(LayoutPageQuery query, SearchKey searchKey) {
        return analysisPageOfQueryAndSearch(query, searchKey);
    }

    /**
     * Same as the two-argument form with no search key.
     */
    @Override
    public LayoutPageResults analysisPageOfQuery(LayoutPageQuery query) {
        return analysisPageOfQueryAndSearch(query, null);
    }

    private ViewLayout createViewLayout(SearchKey searchKey, LayoutPageQuery query) {
        return ViewLayoutHelper.createInventoryOrderLayout(searchKey, query);
    }

    /**
     * Uses the same inventorydoc_list key that first-page analysis calls save the filter layout
     * under.
     */
    @Override
    public List<FilterGroup> analysisFilterGroups() {
        return View_FilterManager.getFilterGroups("inventorydoc_list");
    }

    /**
     * Reads view groups under the same inventorydoc_list key as analysisFilterGroups.
     */
    @Override
    public List<FilterGroup> analysisViewGroups() {
        return View_FilterManager.getOrderLayoutDetailViewFilter("inventorydoc_list");
    }
}
