/*
 * Implements the statement service by turning domain requests into JSON bodies, calling the
 * statement endpoints through RetrofitManager.statements(), and mapping the JSON replies to domain
 * objects. Some methods block with blockingFirst and return the result directly. Others hand back
 * the Retrofit Observable, so the request runs only when the caller subscribes. Statement detail
 * is assembled by hand from the reply's "data" object. The sale and purchase analysis pages
 * flatten rows the same way and differ only in request mode, layout and sort options.
 */
package com.solriro.zennelia.domainImpl.service.order.statement;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solriro.zennelia.common.utils.DateUtils;
import com.solriro.zennelia.common.utils.JsonUtils;
import com.solriro.zennelia.common.utils.Preconditions;
import com.solriro.zennelia.domain.bean.CreateStatementResInfo;
import com.solriro.zennelia.domain.model.part1.client.Customer;
import com.solriro.zennelia.domain.model.part1.client.Supplier;
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy;
import com.solriro.zennelia.domain.model.part2.base.PayStatus;
import com.solriro.zennelia.domain.model.part2.base.SearchKey;
import com.solriro.zennelia.domain.model.part3.order.purchase.PurchaseOrderBriefInfo;
import com.solriro.zennelia.domain.model.part3.order.sale.SaleOrderBriefInfo;
import com.solriro.zennelia.domain.model.part3.order.statement.StatementOrder;
import com.solriro.zennelia.domain.model.part3.order.statement.StatementOrderBriefInfo;
import com.solriro.zennelia.domain.model.part3.page.LayoutPageQuery;
import com.solriro.zennelia.domain.model.part3.page.LayoutPageResults;
import com.solriro.zennelia.domain.model.part3.page.LineAnalysisData;
import com.solriro.zennelia.domain.model.part3.page.filter.FilterGroup;
import com.solriro.zennelia.domain.request.BaseOrderDeleteRequest;
import com.solriro.zennelia.domain.request.CreateStatementsRequest;
import com.solriro.zennelia.domain.request.StatementRequest;
import com.solriro.zennelia.domain.request.StatementsBatchPayRequest;
import com.solriro.zennelia.domain.request.common.PaymentRequest;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.domain.service.order.statement.StatementsService;
import com.solriro.zennelia.domainImpl.http.RetrofitManager;
import com.solriro.zennelia.domainImpl.http.gsonConverter.CustomConverterFactory;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Holds no fields of its own. All state lives in the server replies and in the View_FilterManager
 * entries that the analysis pages refresh.
 */
public class StatementsServiceImpl implements StatementsService {

    @Override
    public BaseResponse payments(long id, StatementRequest statementRequest) {
        // Serializes the request to JSON text with JsonUtils and wraps it as an application/json
        // body for the payments endpoint.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(statementRequest));
        // Blocks the calling thread until the server replies, and blockingFirst rethrows a network
        // or HTTP error. There is no retry here, so a failed payment is reported once rather than
        // sent again.
        BaseResponse baseResponse = RetrofitManager.statements().payments(id, requestBody).blockingFirst();
        // Returns the whole response so the caller can inspect its code and message.
        return baseResponse;
    }

    @Override
    public CreateStatementResInfo createStatement(List<String> billOrderList) {
        CreateStatementsRequest createStatementsRequest = new CreateStatementsRequest(billOrderList);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(createStatementsRequest));
        // A blocking call with no retry. Only the typed result is passed back, so the response
        // code and message do not reach the caller.
        BaseResponse<CreateStatementResInfo> baseResponse = RetrofitManager.statements().createStatements(requestBody).blockingFirst();
        return baseResponse.getResult();
    }

    @Override
    public List<StatementOrderBriefInfo> allStatementOrderBriefs() {
        // Each brief item is parsed with the Gson built by CustomConverterFactory rather than with
        // JsonUtils.
        Gson gson = CustomConverterFactory.createGson();
        // retry(3) resubscribes up to three times after an error, so the GET is tried at most four
        // times before blockingFirst throws the last error.
        BaseResponse<JsonObject> baseResponse = RetrofitManager.statements().allStatementOrderBriefs().retry(3).blockingFirst();
        JsonObject jsonListObject = baseResponse.getResult();
        List<StatementOrderBriefInfo> list = new ArrayList<>();
        JsonArray jsonArray = Preconditions.getJsonArray(jsonListObject, "data");

        // When the result has no "data" array, the loop is skipped and an empty list is returned,
        // never null.
        if (jsonArray != null) {
            for (JsonElement jsonElement : jsonArray) {
                // Items are mapped one by one, so the list keeps the server's array order.
                StatementOrderBriefInfo briefInfo = gson.fromJson(jsonElement, StatementOrderBriefInfo.class);
                list.add(briefInfo);
            }
        }
        return list;
    }

    @Override
    public Observable<BaseResponse> batchPayments(StatementsBatchPayRequest request) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(request));
        // Returns the Retrofit Observable unsubscribed. No request goes out until the caller
        // subscribes, and each new subscription sends the batch again.
        return RetrofitManager.statements().batchPayments(requestBody);
    }

    @Override
    public Observable<BaseResponse> deleteById(long orderId, BaseOrderDeleteRequest baseOrderDeleteRequest) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(baseOrderDeleteRequest));
        // The delete request travels as a JSON body on a DELETE. Like the batch call, it is lazy
        // and runs once per subscription.
        return RetrofitManager.statements().delete(orderId, requestBody);
    }

    @Override
    public Observable<BaseResponse<StatementOrder>> statementOrderOfId(long id) {
        // Defers composeStatement until subscription, so its blocking network call runs on
        // whatever scheduler the subscriber picks. An exception thrown inside subscribe reaches
        // the subscriber as onError.
        return Observable.create(new ObservableOnSubscribe<BaseResponse<StatementOrder>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseResponse<StatementOrder>> emitter) throws Exception {
                // Emits exactly one assembled response and then completes.
                emitter.onNext(composeStatement(id));
                emitter.onComplete();
            }
        });
    }

    /**
     * Builds a StatementOrder from the reply's "data" object. The base fields come from JsonUtils
     * first. The owner, pay status, payments, linked orders and operation records are then filled
     * in by hand from nested JSON.
     */
    private BaseResponse<StatementOrder> composeStatement(long id) {
        // Same retry rule as the list call: at most four attempts before the error is thrown.
        BaseResponse<JsonObject> baseResponse = RetrofitManager.statements().statementOrderOfId(id).retry(3).blockingFirst();
        JsonObject object = baseResponse.getResult();
        JsonObject orderObject = object.getAsJsonObject("data");
        //解析基础数据
        StatementOrder statementOrder = JsonUtils.fromJson(orderObject, StatementOrder.class);
        //供应商或者客户信息
        JsonObject ownerable = Preconditions.getDataJsonObject(orderObject, "ownerable");
        // The owner is decoded as a Customer or a Supplier according to isOrderBelongCustomer.
        // That flag comes from the base parse above, so the base parse must run first.
        if (ownerable != null) {
            if (statementOrder.isOrderBelongCustomer()) {
                statementOrder.setClient(JsonUtils.fromJson(ownerable, Customer.class));
            } else {
                statementOrder.setClient(JsonUtils.fromJson(ownerable, Supplier.class));
            }
        }
        // The "pay_status" key must be present, because get returns null for a missing key and
        // getAsInt would then fail.
        int pay_statu = orderObject.get("pay_status").getAsInt();
        // A status of 0 is mapped to 1 before the lookup. For example, 0 becomes
        // PayStatus.valueOf(1), while 2 stays PayStatus.valueOf(2).
        statementOrder.setPayStatus(PayStatus.valueOf(pay_statu == 0 ? 1 : pay_statu));
        //付款信息
        JsonObject paymentDataObject = object.getAsJsonObject("data").getAsJsonObject("payments");
        List<PaymentRequest> paymentRequestList = new ArrayList<>();
        // A missing payments object or array leaves the list empty rather than null.
        if (paymentDataObject != null) {
            JsonArray paymentArray = paymentDataObject.getAsJsonArray("data");
            String payMethod;
            String value;
            if (paymentArray != null) {
                for (JsonElement jsonElement : paymentArray) {
                    // "paymentmethod_id" is read as text and parsed with Long.valueOf, so a
                    // non-numeric id throws NumberFormatException.
                    payMethod = jsonElement.getAsJsonObject().get("paymentmethod_id").getAsString();
                    value = jsonElement.getAsJsonObject().get("value").getAsString();
                    // The amount string goes through BigDecimalUtil with BigDecimal.ZERO and the
                    // PRECISION_PAYMENT_PRICE setting as its extra arguments.
                    PaymentRequest payment = new PaymentRequest(Long.valueOf(payMethod).longValue(), BigDecimalUtil.stringToBigDecimal(value, BigDecimal.ZERO, PrecisionAndStrategy.PRECISION_PAYMENT_PRICE));
                    paymentRequestList.add(payment);
                }
            }
        }
        // Always set, even when there are no payments, so the order never carries a stale payment
        // list.
        statementOrder.setPaymentsList(paymentRequestList);
        //订单信息
        JsonArray orderDataObject = Preconditions.getDataJsonArray(orderObject, "orders");
        // A raw List, because it holds SaleOrderBriefInfo items for customer statements and
        // PurchaseOrderBriefInfo items for the others. Readers must cast according to
        // isOrderBelongCustomer.
        List orderList = new ArrayList<>();
        if (orderDataObject != null) {
            if (statementOrder.isOrderBelongCustomer()) {
                for (JsonElement orderElement : orderDataObject) {
                    JsonObject jsonOrderObject = orderElement.getAsJsonObject();
                    SaleOrderBriefInfo info = new SaleOrderBriefInfo();
                    // Each order entry needs "id", "number", "due_fee" and "created_at". "due_fee"
                    // becomes the total price, and "created_at" is stored as the raw string
                    // without date parsing.
                    info.setId(jsonOrderObject.get("id").getAsLong());
                    info.setOrderNumber(jsonOrderObject.get("number").getAsString());
                    info.setTotalPrice(jsonOrderObject.get("due_fee").getAsBigDecimal());
                    info.setcTime(jsonOrderObject.get("created_at").getAsString());
                    orderList.add(info);
                }
            } else {
                for (JsonElement orderElement : orderDataObject) {
                    JsonObject jsonOrderObject = orderElement.getAsJsonObject();
                    // The purchase branch reads the same four keys into a PurchaseOrderBriefInfo.
                    PurchaseOrderBriefInfo info = new PurchaseOrderBriefInfo();
                    info.setId(jsonOrderObject.get("id").getAsLong());
                    info.setOrderNumber(jsonOrderObject.get("number").getAsString());
                    info.setTotalPrice(jsonOrderObject.get("due_fee").getAsBigDecimal());
                    info.setcTime(jsonOrderObject.get("created_at").getAsString());
                    orderList.add(info);
                }
            }
        }

        // Operation records are parsed from the same order object by ResponseJsonParseHelper.
        statementOrder.setOrderOperate(ResponseJsonParseHelper.getOperationRecordList(orderObject));
        statementOrder.setOrders(orderList);
        // Re-wraps the built order with the original code and message, so subscribers still see
        // the server status.
        return BaseResponse.create(statementOrder, baseResponse.getCode(), baseResponse.getMessage());
    }

    /**
     * Builds one page of sale-side statement analysis. The query and optional search key become a
     * request map with mode "salesorders", and each reply row is flattened into LineAnalysisData
     * key and value lines. The page then carries the sale layout, sort options, header data, page
     * number and total pages.
     */
    private LayoutPageResults saleOrderAnalysisPageOfQueryAndSearch(LayoutPageQuery layoutPageQuery, SearchKey searchKey) {
        Map<String, Object> queryPage = RequestParamsHelper.getRequestParams(layoutPageQuery, new RequestParamsBuilder.Builder(layoutPageQuery).setSearchKey(searchKey).
                setMode("salesorders"));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(queryPage));
        // The reply is assigned to a raw BaseResponse, which is why the result needs the cast
        // below.
        BaseResponse baseResponse = RetrofitManager.statements().analysis(requestBody).retry(3).blockingFirst();
        JsonObject jsonObject = (JsonObject) baseResponse.getResult();
        List<LineAnalysisData> analysisDataList = new ArrayList<>();
        // With no "data" array the page has no rows but still gets its layout, header data and
        // paging.
        JsonArray jsonArray = Preconditions.getJsonArray(jsonObject, "data");
        if (jsonArray != null) {
            for (JsonElement element : jsonArray) {
                JsonObject object = element.getAsJsonObject();
                LineAnalysisData.Builder analysisDataBuilder = new LineAnalysisData.Builder();
                // Every row must have a numeric "id".
                analysisDataBuilder.setId(object.get("id").getAsLong());
                //解析出时间信息
                analysisDataBuilder.addLineData("date", DateUtils.customerFormatDate(DateUtils.dateStringToDate(object.get("created_at").getAsString())));
                // Every top-level field becomes a line entry. Primitives keep their key and string
                // form. JSON null values are skipped because they are not primitives, and among
                // the nested values only "ownerable" is used.
                for (HashMap.Entry<String, JsonElement> entry : object.entrySet()) {
                    //主要处理number信息
                    if (entry.getValue().isJsonPrimitive()) {
                        if (entry.getKey().equals("number")) {
                            // The order number gets a "#" prefix, for example "1024" becomes
                            // "#1024".
                            analysisDataBuilder.addLineData(entry.getKey(), "#" + entry.getValue().getAsString());
                        } else {
                            analysisDataBuilder.addLineData(entry.getKey(), entry.getValue().getAsString());
                        }
                    } else {
                        if (entry.getKey().equals("ownerable")) {
                            JsonElement customerObject = entry.getValue();
                            JsonObject billToObject = customerObject.getAsJsonObject().getAsJsonObject("data");
                            // Only the owner's name is kept, stored under "owner_name". The other
                            // owner fields are ignored.
                            analysisDataBuilder.addLineData("owner_name", billToObject.get("name").getAsString());
                        }
                    }
                }
                analysisDataList.add(analysisDataBuilder.build());
            }
        }
        // Only the first page refreshes the filter entries, from this same reply, under the key
        // "statement_list" that the filter-group getters read. Later pages leave those entries
        // alone.
        if (layoutPageQuery.isFirstPage(layoutPageQuery.getPage())) {
            //处理刷新的manager
            View_FilterManager.reInitFilterRealmObject(jsonObject, "statement_list");
        }
        LayoutPageResults layoutPageResults = new LayoutPageResults();
        // The layout must be set before the next line, which reads it back to attach the sort
        // options.
        layoutPageResults.setLayout(ViewLayoutHelper.createFinancialSaleLayout(searchKey));
        layoutPageResults.getLayout().setSortOptions(SortHelper.createFinancialSaleSort());
        layoutPageResults.setHeaderData(ResponseJsonParseHelper.getHeaderDataMap(jsonObject));
        layoutPageResults.setData(analysisDataList);
        // The page number echoes the request, while the total page count comes from the reply.
        layoutPageResults.setPage(layoutPageQuery.getPage());
        layoutPageResults.setTotalPage(ResponseJsonParseHelper.getTotalPager(jsonObject));
        return layoutPageResults;
    }

    @Override
    public LayoutPageResults saleOrderAnalysisPageOfQuery(LayoutPageQuery layoutPageQuery, SearchKey searchKey) {
        return saleOrderAnalysisPageOfQueryAndSearch(layoutPageQuery, searchKey);
    }

    @Override
    public LayoutPageResults saleOrderAnalysisPageOfQuery(LayoutPageQuery layoutPageQuery) {
        // Passing null leaves the search key unset for a plain, unsearched query.
        return saleOrderAnalysisPageOfQueryAndSearch(layoutPageQuery, null);
    }

    /**
     * Uses the same row flattening as the sale version. Only the mode "purchaseorders" and the
     * purchase layout and sort options differ.
     */
    private LayoutPageResults purchaseOrderAnalysisPageOfQueryAndSearch(LayoutPageQuery layoutPageQuery, SearchKey searchKey) {
        Map<String, Object> queryPage = RequestParamsHelper.getRequestParams(layoutPageQuery, new RequestParamsBuilder.Builder(layoutPageQuery).setSearchKey(searchKey).
                setMode("purchaseorders"));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(queryPage));
        // Same four-attempt retry as the sale analysis.
        BaseResponse baseResponse = RetrofitManager.statements().analysis(requestBody).retry(3).blockingFirst();
        JsonObject jsonObject = (JsonObject) baseResponse.getResult();
        List<LineAnalysisData> analysisDataList = new ArrayList<>();
        JsonArray jsonArray = Preconditions.getJsonArray(jsonObject, "data");
        if (jsonArray != null) {
            for (JsonElement element : jsonArray) {
                JsonObject object = element.getAsJsonObject();
                LineAnalysisData.Builder analysisDataBuilder = new LineAnalysisData.Builder();
                analysisDataBuilder.setId(object.get("id").getAsLong());
                //解析出时间信息
                analysisDataBuilder.addLineData("date", DateUtils.customerFormatDate(DateUtils.dateStringToDate(object.get("created_at").getAsString())));
                for (HashMap.Entry<String, JsonElement> entry : object.entrySet()) {
                    //主要处理number信息
                    if (entry.getValue().isJsonPrimitive()) {
                        if (entry.getKey().equals("number")) {
                            analysisDataBuilder.addLineData(entry.getKey(), "#" + entry.getValue().getAsString());
                        } else {
                            analysisDataBuilder.addLineData(entry.getKey(), entry.getValue().getAsString());
                        }
                    } else {
                        if (entry.getKey().equals("ownerable")) {
                            JsonElement customerObject = entry.getValue();
                            JsonObject billToObject = customerObject.getAsJsonObject().getAsJsonObject("data");
                            analysisDataBuilder.addLineData("owner_name", billToObject.get("name").getAsString());
                        }
                    }
                }
                analysisDataList.add(analysisDataBuilder.build());
            }
        }
        // Writes to the same "statement_list" key as the sale pages, so both analyses refresh one
        // shared set of filter entries.
        if (layoutPageQuery.isFirstPage(layoutPageQuery.getPage())) {
            //处理刷新的manager
            View_FilterManager.reInitFilterRealmObject(jsonObject, "statement_list");
        }
        LayoutPageResults layoutPageResults = new LayoutPageResults();
        // As on the sale side, the layout must be set before its sort options are attached.
        layoutPageResults.setLayout(ViewLayoutHelper.createFinancialPurchaseLayout(searchKey));
        layoutPageResults.getLayout().setSortOptions(SortHelper.createFinancialPurchaseSort());
        layoutPageResults.setHeaderData(ResponseJsonParseHelper.getHeaderDataMap(jsonObject));
        layoutPageResults.setData(analysisDataList);
        layoutPageResults.setPage(layoutPageQuery.getPage());
        layoutPageResults.setTotalPage(ResponseJsonParseHelper.getTotalPager(jsonObject));
        return layoutPageResults;
    }

    @Override
    public LayoutPageResults purchaseOrderAnalysisPageOfQuery(LayoutPageQuery layoutPageQuery, SearchKey searchKey) {
        return purchaseOrderAnalysisPageOfQueryAndSearch(layoutPageQuery, searchKey);
    }

    @Override
    public LayoutPageResults purchaseOrderAnalysisPageOfQuery(LayoutPageQuery layoutPageQuery) {
        // A null search key means an unsearched purchase query.
        return purchaseOrderAnalysisPageOfQueryAndSearch(layoutPageQuery, null);
    }

    @Override
    public List<FilterGroup> saleOrderAnalysisFilterGroups() {
        // The sale, purchase and statement filter groups all read "statement_list", the key
        // refreshed by both analysis pages.
        return View_FilterManager.getFilterGroups("statement_list");
    }

    @Override
    public List<FilterGroup> purchaseOrderAnalysisFilterGroups() {
        return View_FilterManager.getFilterGroups("statement_list");
    }

    @Override
    public List<FilterGroup> clientAddressAnalysisFilterGroups() {
        // "client_address_list" is read here but never refreshed anywhere in this class.
        return View_FilterManager.getFilterGroups("client_address_list");
    }

    @Override
    public List<FilterGroup> statementOrderAnalysisFilterGroups() {
        return View_FilterManager.getFilterGroups("statement_list");
    }


    @Override
    public Observable<BaseResponse> updateStatement(long id, List<String> billOrderList) {
        HashMap<String, List<String>> params = new HashMap<>();
        // The body is a JSON object whose single key "numbers" holds the bill order list.
        params.put("numbers", billOrderList);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(params));
        // Returns the lazy Retrofit Observable with no retry. The update is sent once per
        // subscription.
        return RetrofitManager.statements().update(id, requestBody);
    }
}
