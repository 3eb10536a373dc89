/*
 * Turns the payments endpoints into app models for listing, viewing and disabling finance-flow
 * records. The paged list query builds a JSON body from the page query and an optional search key,
 * blocks for the response, and maps each returned row into a LineAnalysisData of display strings
 * keyed by field name. On the first page the response is also handed to View_FilterManager under
 * the "payment_list" key, the same key financialFlowFilterGroups reads, so filter groups follow
 * the latest first-page load. The details lookup wraps a blocking fetch in an Observable and fills
 * a FinanceFlowDetails from the embedded related objects, and the disable call sends a disable
 * flag for one record.
 */
package com.solriro.zennelia.domainImpl.service.finance;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solriro.zennelia.common.utils.DateUtils;
import com.solriro.zennelia.common.utils.JsonUtils;
import com.solriro.zennelia.common.utils.Preconditions;
import com.solriro.zennelia.domain.bean.FinanceFlowDetails;
import com.solriro.zennelia.domain.bean.OrderTypeNumber;
import com.solriro.zennelia.domain.model.part2.base.BusinessType;
import com.solriro.zennelia.domain.model.part2.base.FinanceAssociatedOrderType;
import com.solriro.zennelia.domain.model.part2.base.PayShowType;
import com.solriro.zennelia.domain.model.part2.base.SearchKey;
import com.solriro.zennelia.domain.model.part3.page.LayoutPageQuery;
import com.solriro.zennelia.domain.model.part3.page.LayoutPageResults;
import com.solriro.zennelia.domain.model.part3.page.LineAnalysisData;
import com.solriro.zennelia.domain.model.part3.page.filter.FilterGroup;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.domain.service.finance.FinanceFlowService;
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

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FinanceFlowServiceImpl implements FinanceFlowService {
    /**
     * Runs on the calling thread and blocks it until the request finishes; header data, layout,
     * sort options and total page count all come from the same response object as the rows.
     */
    private LayoutPageResults financialFlowPageOfQueryAndSearch(LayoutPageQuery layoutPageQuery, SearchKey searchKey) {
        MediaType mediaType = MediaType.parse("application/json");

        Map<String, Object> params = RequestParamsHelper.getRequestParams(layoutPageQuery, new RequestParamsBuilder.Builder(layoutPageQuery)
                .setSearchKey(searchKey));
        String param_json = JsonUtils.toJson(params);

        RequestBody body = RequestBody.create(mediaType, param_json);

        RetrofitFinanceFlowService service = RetrofitManager.financeFlow();
        // retry(3) resubscribes after each error, allowing up to four attempts; blockingFirst
        // rethrows the last error to the caller, so a failed request surfaces as an exception
        // rather than an empty page.
        BaseResponse<JsonObject> response = service.financialFlow(body).retry(3).blockingFirst();
        JsonObject resultJson = response.getResult();

        List<LineAnalysisData> dataList = new ArrayList<>();

        // When this yields null the page has no rows, but headers, layout and totals are still
        // built below.
        JsonArray dataArray = Preconditions.getJsonArray(resultJson, "data");
        if (dataArray != null) {
            for (JsonElement json : dataArray) {
                JsonObject rowJson = json.getAsJsonObject();

                LineAnalysisData.Builder builder = new LineAnalysisData.Builder();
                // id, created_at and disable are read without checks, so a row missing any of them
                // throws and the whole page fails.
                builder.setId(rowJson.get("id").getAsLong());

                Date createdAt = DateUtils.dateStringToDate(rowJson.get("created_at").getAsString());
                // The formatted date goes under "date"; the raw created_at string is still added
                // under its own key by the default case below.
                builder.addLineData("date", DateUtils.customerFormatDate(createdAt));

                int disable = rowJson.get("disable").getAsInt();
                // Only a value of exactly 1 counts as disabled; disabled rows get the same display
                // keys with a "_disable" suffix.
                boolean isDisable = disable == 1;
                // Primitive fields go through the key switch; object fields are only used for
                // paymentmethod and payer, and JSON null or array fields are skipped.
                for (Map.Entry<String, JsonElement> entry : rowJson.entrySet()) {
                    if (entry.getValue().isJsonPrimitive()) {
                        String showTypePrefix = "";
                        PayShowType payShowType = null;
                        // This is evaluated for every primitive field of the row. It gives the
                        // same result each time, and showTypePrefix only feeds the "number_name" prefix.
                        if (rowJson.has("show_type") && !rowJson.get("show_type").isJsonNull()) {
                            payShowType = PayShowType.valueOf(rowJson.get("show_type").getAsInt());
                            showTypePrefix = payShowType.getMsg() + " ";
                        }
                        switch (entry.getKey()) {
                            // Example: a non-recharge, enabled row with value "-25.50" gets key
                            // value_2 and text "->>>25.50", because substring(1) drops the minus
                            // sign the prefix already shows; "0" counts as non-negative and
                            // becomes "+>>>0". setMoney always keeps the signed amount.
                            case "value":
                                if (isDisable) {
                                    if (payShowType != null && PayShowType.Recharge == payShowType) {
                                        builder.addLineData("value_recharge_disable", "充>>>" + entry.getValue().getAsString());
                                    } else {
                                        if (entry.getValue().getAsBigDecimal().doubleValue() >= 0) {
                                            builder.addLineData("value_1_disable", "+>>>" + entry.getValue().getAsString());
                                        } else {
                                            builder.addLineData("value_2_disable", "->>>" + entry.getValue().getAsString().substring(1));
                                        }
                                    }
                                } else {
                                    if (payShowType != null && PayShowType.Recharge == payShowType) {
                                        builder.addLineData("value_recharge", "充>>>" + entry.getValue().getAsString());
                                    } else {
                                        if (entry.getValue().getAsBigDecimal().doubleValue() >= 0) {
                                            builder.addLineData("value_1", "+>>>" + entry.getValue().getAsString());
                                        } else {
                                            builder.addLineData("value_2", "->>>" + entry.getValue().getAsString().substring(1));
                                        }
                                    }
                                }
                                builder.setMoney(entry.getValue().getAsBigDecimal());
                                break;
                            // The bonus amount is shown only on recharge rows; for other show
                            // types the field is dropped rather than falling to the default case.
                            case "give_value":
                                if (isDisable) {
                                    if (payShowType != null && PayShowType.Recharge == payShowType) {
                                        builder.addLineData("give_value_disable", "送>>>" + entry.getValue().getAsString());
                                    }
                                } else {
                                    if (payShowType != null && PayShowType.Recharge == payShowType) {
                                        builder.addLineData("give_value", "送>>>" + entry.getValue().getAsString());
                                    }
                                }
                                break;
                            case "number":
                                // Example: with number "1001" and a show_type whose message is M,
                                // the text is "M #1001"; without show_type it is "#1001".
                                builder.addLineData("number_name", showTypePrefix + "#" + rowJson.get("number").getAsString());
                                break;
                            default:
                                // Every other primitive field, including id, disable and
                                // show_type, is kept as a string under its own JSON key.
                                builder.addLineData(entry.getKey(), entry.getValue().getAsString());
                                break;
                        }
                    } else if (entry.getValue().isJsonObject()) {
                        switch (entry.getKey()) {
                            case "paymentmethod":
                                // Both related objects arrive wrapped in a "data" object; a
                                // missing "data" or "name" throws here.
                                JsonObject paymentJson = entry.getValue().getAsJsonObject().getAsJsonObject("data");
                                String name = paymentJson.get("name").getAsString();
                                builder.addLineData("payName", name);
                                break;

                            case "payer":
                                JsonObject payerJson = entry.getValue().getAsJsonObject();
                                JsonObject dataJson = payerJson.getAsJsonObject("data");
                                String payer = dataJson.get("name").getAsString();
                                builder.addLineData("payer", payer);
                                break;
                        }
                    }
                }

                dataList.add(builder.build());
            }
        }

        // Refreshing the stored filter data only on the first page avoids rebuilding it for every
        // later page of the same query.
        if (layoutPageQuery.isFirstPage(layoutPageQuery.getPage())) {
            View_FilterManager.reInitFilterRealmObject(resultJson, "payment_list");
        }

        LayoutPageResults layoutResults = new LayoutPageResults();
        layoutResults.setHeaderData(ResponseJsonParseHelper.getHeaderDataMap(resultJson));
        // The layout depends on the search key, which may be null when called through the
        // single-argument overload.
        layoutResults.setLayout(ViewLayoutHelper.createFinancialFlowLayout(searchKey));
        layoutResults.getLayout().setSortOptions(SortHelper.createFinancialFlowSort());
        layoutResults.setData(dataList);
        // The page number is echoed from the request, while the total page count is parsed from
        // the response.
        layoutResults.setPage(layoutPageQuery.getPage());
        layoutResults.setTotalPage(ResponseJsonParseHelper.getTotalPager(resultJson));
        return layoutResults;
    }

    @Override
    public LayoutPageResults financialFlowPageOfQuery(LayoutPageQuery layoutPageQuery, SearchKey searchKey) {
        return financialFlowPageOfQueryAndSearch(layoutPageQuery, searchKey);
    }

    @Override
    public LayoutPageResults financialFlowPageOfQuery(LayoutPageQuery layoutPageQuery) {
        // Delegates with a null search key, so the request is built without one.
        return financialFlowPageOfQuery(layoutPageQuery, null);
    }

    @Override
    public List<FilterGroup> financialFlowFilterGroups() {
        // Returns whatever filter data the last first-page list load stored under this key.
        return View_FilterManager.getFilterGroups("payment_list");
    }

    @Override
    public Observable<BaseResponse<FinanceFlowDetails>> financeFlowDetailsOfId(final long id) {
        // Observable.create runs the blocking fetch on subscription, on the subscriber's thread,
        // and any exception thrown inside subscribe is delivered to onError.
        return Observable.create(new ObservableOnSubscribe<BaseResponse<FinanceFlowDetails>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseResponse<FinanceFlowDetails>> e) throws Exception {
                RetrofitFinanceFlowService service = RetrofitManager.financeFlow();
                BaseResponse<JsonObject> response = service.financeFlowDetails(id).retry(3).blockingFirst();

                FinanceFlowDetails entity = new FinanceFlowDetails();
                // The record sits under the result's "data"; number, payer_type, type and value
                // are read without checks and must be present.
                JsonObject detailJson = response.getResult().get("data").getAsJsonObject();

                entity.setDocations(ResponseJsonParseHelper.getOperationRecordList(detailJson));
                entity.setNumber(detailJson.get("number").getAsLong());

                JsonObject payMethodJson = Preconditions.getDataJsonObject(detailJson, "paymentmethod");
                if (payMethodJson != null) {
                    entity.setPaymentMethod(payMethodJson.get("name").getAsString());
                } else {
                    // A missing payment method shows as "-", while a missing payer, user or shop
                    // leaves that field unset.
                    entity.setPaymentMethod("-");
                }

                JsonObject payerJson = Preconditions.getDataJsonObject(detailJson, "payer");
                if (payerJson != null) {
                    entity.setPayName(payerJson.get("name").getAsString());
                }

                JsonObject userJson = Preconditions.getDataJsonObject(detailJson, "user");
                if (userJson != null) {
                    entity.setSaleName(userJson.get("name").getAsString());
                }

                entity.setPayType(detailJson.get("payer_type").getAsString());

                JsonObject shopJson = Preconditions.getDataJsonObject(detailJson, "shop");
                if (shopJson != null) {
                    entity.setShop(shopJson.get("name").getAsString());
                }

                // type and doctype_id are numeric codes turned into enum values through each
                // enum's valueOf(int) lookup.
                entity.setType(BusinessType.valueOf(detailJson.get("type").getAsInt()));

                entity.setValue(detailJson.get("value").getAsBigDecimal());

                List<OrderTypeNumber> typeNumberList = new ArrayList<>();
                // The order list is set only when docs are present; without them orderTypeNumbers
                // is left unset rather than given an empty list.
                JsonArray docsArray = Preconditions.getDataJsonArray(detailJson, "docs");
                if (docsArray != null) {
                    if (docsArray != null) {
                        for (JsonElement json : docsArray) {
                            OrderTypeNumber orderTypeNumber = new OrderTypeNumber();
                            JsonObject docJson = json.getAsJsonObject();
                            orderTypeNumber.setOrderId(docJson.get("id").getAsLong());
                            orderTypeNumber.setOrderNumber(docJson.get("number").getAsString());
                            orderTypeNumber.setOrderType(FinanceAssociatedOrderType.valueOf(docJson.get("doctype_id").getAsInt()));
                            typeNumberList.add(orderTypeNumber);
                        }
                    }

                    entity.setOrderTypeNumbers(typeNumberList);
                }

                // The parsed entity is rewrapped with the original response code and message, so
                // callers still see the server's status.
                e.onNext(BaseResponse.create(entity, response.getCode(), response.getMessage()));
                e.onComplete();
            }
        });

    }

    @Override
    public BaseResponse disableOfId(long id) {
        // The body is the basic request map plus disable=1; the record id travels in the URL path.
        Map<String, Object> params = RequestParamsHelper.getBasicMap();
        params.put("disable", 1);
        MediaType mediaType = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(mediaType, JsonUtils.toJson(params));

        RetrofitFinanceFlowService service = RetrofitManager.financeFlow();
        // Blocks the caller with the same retry behaviour as the list call and returns the raw
        // response without parsing its result.
        return service.financeFlowDisable(id, body).retry(3).blockingFirst();
    }
}
