/*
 * Adapts the transfer-document endpoints to the domain service. Write operations (create, update,
 * delete, delivery, transferIn, scanTransferCode) pass straight through as Observables. Read
 * operations call blockingFirst, which blocks the calling thread, and convert the JsonObject
 * result into domain models. The list read turns rows into LineAnalysisData and, on the first
 * page, stores the filter layout under "transferdoc_list", which analysisFilterGroups later reads
 * back. transferOrderOfId and lookMoreProduct both use getTransferOrderProducts to group SKU lines
 * under their parent item.
 */
package com.solriro.zennelia.domainImpl.service.order.transfer;

import android.support.annotation.NonNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solriro.zennelia.common.utils.DateUtils;
import com.solriro.zennelia.common.utils.JsonUtils;
import com.solriro.zennelia.common.utils.Preconditions;
import com.solriro.zennelia.domain.BusinessException;
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy;
import com.solriro.zennelia.domain.model.part1.company.Shop;
import com.solriro.zennelia.domain.model.part1.product.UnitPacking;
import com.solriro.zennelia.domain.model.part1.staff.Staff;
import com.solriro.zennelia.domain.model.part1.warehouse.Warehouse;
import com.solriro.zennelia.domain.model.part2.base.SearchKey;
import com.solriro.zennelia.domain.model.part3.order.transfer.OrderReceiveStatus;
import com.solriro.zennelia.domain.model.part3.order.transfer.TransferOrder;
import com.solriro.zennelia.domain.model.part3.order.transfer.TransferOrderProduct;
import com.solriro.zennelia.domain.model.part3.order.transfer.TransferOrderSku;
import com.solriro.zennelia.domain.model.part3.page.LayoutPageQuery;
import com.solriro.zennelia.domain.model.part3.page.LayoutPageResults;
import com.solriro.zennelia.domain.model.part3.page.LineAnalysisData;
import com.solriro.zennelia.domain.model.part3.page.PageQuery;
import com.solriro.zennelia.domain.model.part3.page.PageResults;
import com.solriro.zennelia.domain.model.part3.page.filter.FilterGroup;
import com.solriro.zennelia.domain.model.part3.page.style.ViewLayout;
import com.solriro.zennelia.domain.request.TransferOrderRequest;
import com.solriro.zennelia.domain.request.TransferOrderUpdateRequest;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.domain.response.TransferOrderCreateResponse;
import com.solriro.zennelia.domain.response.TransferScanResponse;
import com.solriro.zennelia.domain.service.order.transfer.TransferOrderService;
import com.solriro.zennelia.domainImpl.http.RetrofitManager;
import com.solriro.zennelia.domainImpl.service.RequestParamsBuilder;
import com.solriro.zennelia.domainImpl.service.RequestParamsHelper;
import com.solriro.zennelia.domainImpl.service.ResponseJsonParseHelper;
import com.solriro.zennelia.domainImpl.service.SortHelper;
import com.solriro.zennelia.domainImpl.service.ViewLayoutHelper;
import com.solriro.zennelia.domainImpl.service.layout.View_FilterManager;
import com.solriro.zennelia.utils.BigDecimalUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TransferOrderServiceImpl implements TransferOrderService {


    @Override
    public Observable<TransferOrderCreateResponse> create(TransferOrderRequest transferOrderRequest) {
        // The request object is serialized to JSON and wrapped as a RequestBody; the HTTP call
        // only happens when the caller subscribes to the returned Observable.
        return RetrofitManager.transfer().create(RequestParamsHelper.getRequestBody(JsonUtils.toJson(transferOrderRequest)));
    }

    /**
     * Response field names shared by the row parser and the detail parser below.
     */
    public static final String CREATED_AT = "created_at";
    public static final String TOTAL_COUNT = "total_count";
    public static final String TOTAL_QUANTITY = "total_quantity";

    /**
     * Sends the query with an optional search key, waits for the first response, and assembles one
     * page of results. Total pages and header data come from the response, while the layout is
     * built locally from filterKey.
     */
    private LayoutPageResults analysisPageOfQueryAndSearch(LayoutPageQuery query, SearchKey filterKey) {
        // filterKey may be null, as passed by the single-argument analysisPageOfQuery, in which
        // case the builder gets no search key.
        Observable<BaseResponse<JsonObject>> observable = RetrofitManager.transfer().analysis(RequestParamsHelper.getRequestBody(JsonUtils.toJson(RequestParamsHelper.getRequestParams(query, new RequestParamsBuilder.Builder(query).setSearchKey(filterKey)))));
        // blockingFirst rethrows any network or decoding error to the caller instead of returning.
        JsonObject jsonObject = observable.blockingFirst().getResult();
        // Only the first page saves the filter layout, so later pages do not overwrite it;
        // analysisFilterGroups reads it back under the same key.
        if (query.isFirstPage(query.getPage())) {
            //第一页,保存筛选布局
            View_FilterManager.saveViewModelFilterLayout("transferdoc_list", jsonObject);
        }
        LayoutPageResults layoutPageResults = new LayoutPageResults();
        layoutPageResults.setQuery(query);
        layoutPageResults.setPage(query.getPage());
        layoutPageResults.setLayout(createViewLayout(filterKey));
        layoutPageResults.setTotalPage(ResponseJsonParseHelper.getTotalPager(jsonObject));
        layoutPageResults.setHeaderData(ResponseJsonParseHelper.getHeaderDataMap(jsonObject));
        List<LineAnalysisData> dataList = getLineAnalysisDatas(jsonObject);
        layoutPageResults.setData(dataList);
        return layoutPageResults;
    }

    @NonNull
    private List<LineAnalysisData> getLineAnalysisDatas(JsonObject jsonObject) {
        List<LineAnalysisData> dataList = new ArrayList<>();
        JsonArray dataArrayJsonObject = jsonObject.getAsJsonArray("data");
        for (JsonElement dataJsonElement : dataArrayJsonObject) {
            JsonObject dataJsonObject = dataJsonElement.getAsJsonObject();
            LineAnalysisData.Builder builder = new LineAnalysisData.Builder();
            builder.setId(dataJsonObject.get("id").getAsLong());
            Date date = DateUtils.dateStringToDate(dataJsonObject.get(CREATED_AT).getAsString());
            // created_at is reparsed and reformatted into a separate "date" entry; the raw string
            // is also copied by the loop below.
            String dateString = DateUtils.customerFormatDate(date);
            builder.addLineData("date", dateString);
            JsonObject fromwarehouseJsonObject = dataJsonObject.get("fromwarehouse").getAsJsonObject();
            JsonObject towarehouseJsonObject = dataJsonObject.get("towarehouse").getAsJsonObject();
            Warehouse fromWarehouse = JsonUtils.clearFiledOfData(fromwarehouseJsonObject, Warehouse.class);
            Warehouse toWarehouse = JsonUtils.clearFiledOfData(towarehouseJsonObject, Warehouse.class);
            // Missing warehouses show as "--"; for example, an origin named Main with no
            // destination gives "Main - --".
            String from_to_warehouse = (fromWarehouse == null ? "--" : fromWarehouse.getName()) + " - " + (toWarehouse == null ? "--" : toWarehouse.getName());
            builder.addLineData("from_to_warehouse", from_to_warehouse);
            //返回不确定的key-value
            for (Map.Entry<String, JsonElement> element : dataJsonObject.entrySet()) {
                JsonElement value = element.getValue();
                // isJsonPrimitive is false for JSON null, objects and arrays, so null fields and
                // nested warehouses are skipped here.
                if (value.isJsonPrimitive()) {
                    builder.addLineData(element.getKey(), value.getAsString());
                }
            }
            LineAnalysisData data = builder.build();
            dataList.add(data);
        }
        return dataList;
    }

    @Override
    public LayoutPageResults analysisPageOfQuery(LayoutPageQuery query) {
        // No search key means an unfiltered listing.
        return analysisPageOfQueryAndSearch(query, null);
    }

    @Override
    public LayoutPageResults analysisPageOfQuery(LayoutPageQuery query, SearchKey filterKey) {
        return analysisPageOfQueryAndSearch(query, filterKey);
    }

    private ViewLayout createViewLayout(SearchKey filterKey) {
        ViewLayout viewLayout = ViewLayoutHelper.createTransferOrderLayout(filterKey);
        viewLayout.setSortOptions(SortHelper.createTransferOrderSort());
        return viewLayout;
    }

    @Override
    public List<FilterGroup> analysisFilterGroups() {
        // Returns the groups saved when a first page was last loaded by
        // analysisPageOfQueryAndSearch.
        List<FilterGroup> filterGroups = View_FilterManager.getFilterGroups("transferdoc_list");
        return filterGroups;
    }

    @Override
    public TransferOrder transferOrderOfId(long id) {
        HashMap<String, Integer> params = new HashMap<>();
        // Page 1 and per_page 5 are sent as query parameters next to the include list;
        // lookMoreProduct sends the same two parameters to the items endpoint for later pages.
        int page = 1;
        int pageSize = 5;
        params.put("page", page);
        params.put("per_page", pageSize);
        JsonObject jsonObject = RetrofitManager.transfer().transferOrderOfId(id, params).blockingFirst().getResult();
        TransferOrder order = new TransferOrder();
        JsonObject dataJsonObject = Preconditions.getJsonObject(jsonObject, "data");
        // A result without a "data" object is reported as a BusinessException with code -1 instead
        // of an empty order.
        if (dataJsonObject == null) {
            throw new BusinessException(-1, "\u8ba2\u5355\u4fe1\u606f\u9519\u8bef\uff01");
        }
        order.setId(dataJsonObject.get("id").getAsLong());
        order.setOrderNumber(dataJsonObject.get("number").getAsString());
        // Shop, warehouses and user are optional; each is left unset on the order when its nested
        // object is absent.
        JsonObject shop = Preconditions.getDataJsonObject(dataJsonObject, "shop");
        if(shop != null){
            order.setShop(JsonUtils.fromJson(shop, Shop.class));
        }
        JsonObject fromwarehouse = Preconditions.getDataJsonObject(dataJsonObject, "fromwarehouse");
        if (fromwarehouse != null) {
            order.setOutWarehouse(JsonUtils.fromJson(fromwarehouse, Warehouse.class));
        }
        JsonObject towarehouse = Preconditions.getDataJsonObject(dataJsonObject, "towarehouse");
        if (towarehouse != null) {
            order.setInWarehouse(JsonUtils.fromJson(towarehouse, Warehouse.class));
        }
        JsonObject user = Preconditions.getDataJsonObject(dataJsonObject, "user");
        if (user != null) {
            order.setStaff(JsonUtils.fromJson(user, Staff.class));
        }
        // A JSON null remark becomes an empty string.
        order.setRemark(dataJsonObject.get("remark").isJsonNull() ? "" : dataJsonObject.get("remark").getAsString());
        order.setTotalCount(dataJsonObject.get(TOTAL_COUNT).getAsInt());
        order.setTotalQuantity(dataJsonObject.get(TOTAL_QUANTITY).getAsBigDecimal());
        // The numeric status is mapped through OrderReceiveStatus.valueOf.
        order.setReceiveStatus(OrderReceiveStatus.valueOf(dataJsonObject.get("status").getAsInt()));
        // A permission counts only when its string form is "1". Both the string "1" and the number
        // 1 qualify, because getAsString on a numeric 1 yields "1"; "0" gives false.
        boolean hasDeliveryPermission = dataJsonObject.get("permission").getAsJsonObject().get("delivery").getAsString().equals("1");
        order.setHasDeliveryPermission(hasDeliveryPermission);
        boolean hasReceivePermission = dataJsonObject.get("permission").getAsJsonObject().get("receive").getAsString().equals("1");
        order.setHasReceivePermission(hasReceivePermission);
        order.setOperationList(ResponseJsonParseHelper.getOperationRecordList(dataJsonObject));
        // transferdocskus is an object whose own "data" array holds the SKU lines, which
        // getTransferOrderProducts reads.
        JsonObject obj = dataJsonObject.get("transferdocskus").getAsJsonObject();
        List<TransferOrderProduct> orderProducts = getTransferOrderProducts(obj);
        order.setOrderProducts(orderProducts);
        return order;
    }

    @NonNull
    private List<TransferOrderProduct> getTransferOrderProducts(JsonObject obj) {
        List<TransferOrderProduct> orderProducts = new ArrayList<>();
        // The map finds an existing product by item id, while the list keeps output order; both
        // hold the same product objects.
        Map<Long, TransferOrderProduct> orderProductMap = new HashMap<>();
        JsonArray data = Preconditions.getJsonArray(obj, "data");
        if (data != null) {
            for (JsonElement skuElement : data) {
                JsonObject dataJsonObject = skuElement.getAsJsonObject();
                JsonObject sku = Preconditions.getDataJsonObject(dataJsonObject, "sku");
                // Lines without a sku are skipped, and so are lines whose sku has no item, because
                // of the check below.
                if (sku == null) {
                    continue;
                }
                JsonObject item = Preconditions.getDataJsonObject(sku, "item");
                if (item != null) {
                    long itemId = item.get("id").getAsLong();
                    TransferOrderProduct product = orderProductMap.get(itemId);
                    if (product == null) {
                        //单据条目中的商品(款式)
                        product = JsonUtils.fromJson(item, TransferOrderProduct.class);
                        orderProductMap.put(itemId, product);
                        // The product starts with an empty list so it holds only the lines added
                        // from this response.
                        product.setSkus(new ArrayList<>());
                        orderProducts.add(product);
                    }
                    // Each line is mapped from the whole line object; unit, quantity, attributes
                    // and images are then set on it.
                    TransferOrderSku skuObj = JsonUtils.fromJson(dataJsonObject, TransferOrderSku.class);
                    JsonObject unit = Preconditions.getDataJsonObject(dataJsonObject, "unit");
                    if (unit != null) {
                        UnitPacking unitPacking = JsonUtils.fromJson(unit, UnitPacking.class);
                        skuObj.setUnitPacking(unitPacking);
                    } else {
                        // A line without a unit gets a fixed UnitPacking with id 1.
                        skuObj.setUnitPacking(new UnitPacking(1L, "\u4ef6"));
                    }
                    // quantity is read as a string and converted by BigDecimalUtil, with
                    // BigDecimal.ZERO and PRECISION_QUANTITY passed in.
                    BigDecimal quantity = BigDecimalUtil.stringToBigDecimal(dataJsonObject.get("quantity").getAsString(), BigDecimal.ZERO, PrecisionAndStrategy.PRECISION_QUANTITY);
                    skuObj.setQuantity(quantity);
                    //获取sku属性和图片信息
                    ResponseJsonParseHelper.parseSkuAttribute(sku, skuObj);
                    ResponseJsonParseHelper.parseSkuImage(sku, skuObj);
                    product.getSkus().add(skuObj);
                }
            }
        }

        return orderProducts;
    }

    @Override
    public Observable<BaseResponse> update(long id, TransferOrderUpdateRequest request) {
        // Serialized the same way as create, with the id in the path.
        return RetrofitManager.transfer().update(id, RequestParamsHelper.getRequestBody(JsonUtils.toJson(request)));
    }

    @Override
    public Observable<BaseResponse> delete(long id) {
        // Only the id in the path identifies the document; no body is sent.
        return RetrofitManager.transfer().delete(id);
    }

    @Override
    public Observable<BaseResponse> delivery(long id) {
        // Only the id in the path identifies the document to ship.
        return RetrofitManager.transfer().delivery(id);
    }

    @Override
    public Observable<BaseResponse> transferIn(String scanOrderNo) {
        // The base map from RequestParamsHelper gets the scanned document number added, then the
        // map is sent as a JSON body.
        Map<String, Object> params = RequestParamsHelper.getBasicMap();
        params.put("number", scanOrderNo);
        return RetrofitManager.transfer().transferIn(RequestParamsHelper.getRequestBody(JsonUtils.toJson(params)));
    }

    @Override
    public Observable<TransferScanResponse> scanTransferCode(String requestUrl) {
        // The caller supplies the full URL, which replaces the base URL and moduleName path.
        return RetrofitManager.transfer().scanTransferCode(requestUrl);
    }


    @Override
    public Observable<BaseResponse<PageResults<List<TransferOrderProduct>>>> lookMoreProduct(Long orderId, PageQuery requestDataProcess) {
        // Observable.create defers the blocking request until subscription. Any exception thrown
        // inside subscribe reaches subscribers as onError, and on success exactly one response is
        // emitted, followed by completion.
        return Observable.create(new ObservableOnSubscribe<BaseResponse<PageResults<List<TransferOrderProduct>>>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseResponse<PageResults<List<TransferOrderProduct>>>> e) throws Exception {
                HashMap<String, Integer> params = new HashMap<>();
                // Page number and page size come straight from the caller's PageQuery.
                params.put("page", requestDataProcess.getPage());
                int pageSize = requestDataProcess.getSize();
                params.put("per_page", pageSize);
                BaseResponse<JsonObject> response = RetrofitManager.transfer().lookMoreProduct(orderId, params).blockingFirst();
                // The result's "data" object is itself passed to getTransferOrderProducts, which
                // reads a further "data" array inside it.
                JsonObject dataJsonObject = Preconditions.getJsonObject(response.getResult(), "data");
                // Paging metadata is built from the whole result before the product list is
                // attached.
                PageResults result = ResponseJsonParseHelper.loadMoreProduct(requestDataProcess, response.getResult());
                // Without a data object, the result keeps only what loadMoreProduct filled in.
                if (dataJsonObject != null) {
                    List<TransferOrderProduct> transferOrderProducts = getTransferOrderProducts(dataJsonObject);
                    result.setData(transferOrderProducts);
                }
                // The server's code and message are carried over so callers can check the outcome
                // of the call.
                e.onNext(BaseResponse.create(result, response.getCode(), response.getMessage()));
                e.onComplete();
            }
        });
    }

}
