/*
 * Reads Gson response trees into string maps, lists and domain objects. Most methods look up a
 * nested node through Preconditions (meta, meta.pagination, meta.filter, meta.view, data.summary
 * or a named list under data). They return an empty result or a default when the lookup gives
 * null, and otherwise walk the elements, building objects by hand or through JsonUtils.fromJson.
 * Quantity values may have a unit appended after UNIT_SPLIT. The SKU helpers fill an OrderSku
 * passed in by the caller instead of returning a new object.
 */
package com.solriro.zennelia.domainImpl.service;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.solriro.zennelia.common.utils.JsonUtils;
import com.solriro.zennelia.common.utils.Preconditions;
import com.solriro.zennelia.domain.model.part1.company.PrecisionAndStrategy;
import com.solriro.zennelia.domain.model.part1.product.Product;
import com.solriro.zennelia.domain.model.part1.product.sku.SkuAttribute;
import com.solriro.zennelia.domain.model.part2.base.OrderTag;
import com.solriro.zennelia.domain.model.part2.base.PaymentState;
import com.solriro.zennelia.domain.model.part2.base.PaymentWay;
import com.solriro.zennelia.domain.model.part2.base.StatePayment;
import com.solriro.zennelia.domain.model.part3.order.OrderFee;
import com.solriro.zennelia.domain.model.part3.order.OrderFeeState;
import com.solriro.zennelia.domain.model.part3.order.OrderOperate;
import com.solriro.zennelia.domain.model.part3.order.OrderSku;
import com.solriro.zennelia.domain.model.part3.order.ShareResponse;
import com.solriro.zennelia.domain.model.part3.page.LineAnalysisData;
import com.solriro.zennelia.domain.model.part3.page.PageQuery;
import com.solriro.zennelia.domain.model.part3.page.PageResults;
import com.solriro.zennelia.domain.model.part3.page.filter.BaseFilterItem;
import com.solriro.zennelia.domain.model.part3.page.filter.FilterGroup;
import com.solriro.zennelia.domain.model.part3.page.filter.FilterOption;
import com.solriro.zennelia.utils.BigDecimalUtil;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResponseJsonParseHelper {

    /**
     * Separator between a value and its unit in the returned strings, e.g. 12 with unit pcs
     * becomes 12///pcs.
     */
    public static final String UNIT_SPLIT = "///";
    public static final String SYMBOL = ">>>";

    @NonNull
    public static Map<String, String> getHeaderDataMap(JsonObject body) {
        Map<String, String> dataMap = new HashMap<>();
        JsonObject metaJsonObject = Preconditions.getJsonObject(body, "meta");
        if (metaJsonObject != null) {
            String quantityUnit = "";
            if (metaJsonObject.has("quantity_unit")) {
                quantityUnit = metaJsonObject.get("quantity_unit").getAsString();
            }
            for (Map.Entry<String, JsonElement> entry : metaJsonObject.entrySet()) {
                if (entry.getValue().isJsonPrimitive()) {
                    if (entry.getKey().equals("total_quantity")) {
                        if (!TextUtils.isEmpty(quantityUnit)) {
                            dataMap.put(entry.getKey(), entry.getValue().getAsString() + UNIT_SPLIT + quantityUnit);
                        } else {
                            dataMap.put(entry.getKey(), entry.getValue().getAsString());
                        }
                    } else {
                        dataMap.put(entry.getKey(), entry.getValue().getAsString());
                    }
                }
            }
        }
        return dataMap;
    }

    @NonNull
    public static Map<String, String> getSummaryHeaderMap(JsonObject body) {
        Map<String, String> dataMap = new HashMap<>();
        JsonObject summaryJsonObject = Preconditions.getTargetJsonObject(body, "data", "summary");
        if (summaryJsonObject != null) {
            for (Map.Entry<String, JsonElement> entry : summaryJsonObject.entrySet()) {
                dataMap.put(entry.getKey(), entry.getValue().getAsString());
            }
        }
        return dataMap;
    }

    @NonNull
    public static Map<String, String> getSummaryHeaderMapUnit(JsonObject body) {
        // unit already holds the separator, or is empty, so summaryAddUnit can append it directly
        // without checking.
        String unit = obtainUnit(body);
        Map<String, String> dataMap = new HashMap<>();
        JsonObject summaryJsonObject = Preconditions.getTargetJsonObject(body, "data", "summary");
        if (summaryJsonObject != null) {
            for (Map.Entry<String, JsonElement> entry : summaryJsonObject.entrySet()) {
                String key = summaryAddUnit(entry, unit);
                dataMap.put(entry.getKey(), key);
            }
        }
        return dataMap;
    }

    public static String obtainUnit(JsonObject body) {
        // Returns the separator plus data.unit, e.g. unit box gives ///box. It returns an empty
        // string when the lookup gives null, so appending it changes nothing.
        JsonElement unitObject = Preconditions.getJsonElement(Preconditions.getJsonObject(body, "data"), "unit");
        if (unitObject != null) {
            return UNIT_SPLIT + unitObject.getAsString();
        }
        return "";
    }

    public static String summaryAddUnit(Map.Entry<String, JsonElement> entry, String unit) {
        String key;
        // Only the five quantity keys get the unit. For example, sales_quantity 3 with ///box
        // gives 3///box, while any other key such as an amount stays 3. The local named key
        // actually holds the value.
        switch (entry.getKey()) {
            case "stock_quantity":
            case "sales_quantity":
            case "purchase_quantity":
            case "sales_return_quantity":
            case "purchase_return_quantity":
                key = entry.getValue().getAsString() + unit;
                break;
            default:
                key = entry.getValue().getAsString();
        }
        return key;
    }

    /*analysis单位*/
    public static LineAnalysisData.Builder attrAddUnit(Map.Entry<String, JsonElement> entry, LineAnalysisData.Builder builder, String unit) {
        // Adds the entry's key and string value as line data and returns the same builder so calls
        // can be chained.
        builder.addLineData(entry.getKey(), entry.getValue().getAsString());
        return builder;
    }

    /**
     * Returns total_pages only when it passes the check and is positive, and falls back to 1 in
     * every other case, so callers always get at least one page.
     */
    public static int getTotalPager(JsonObject body) {
        JsonObject paginationJsonObj = Preconditions.getTargetJsonObject(body, "meta", "pagination");
        if (paginationJsonObj != null) {
            JsonElement totalPages = paginationJsonObj.get("total_pages");
            if (Preconditions.checkJsonElement(totalPages)) {
                if (totalPages.getAsInt() > 0) {
                    return totalPages.getAsInt();
                }
            }
        }
        return 1;
    }

    /**
     * Uses the same lookup as getTotalPager but defaults to 0, so a missing, zero or negative
     * total all read as 0.
     */
    public static int total(JsonObject body) {
        JsonObject paginationJsonObj = Preconditions.getTargetJsonObject(body, "meta", "pagination");
        if (paginationJsonObj != null) {
            JsonElement total = paginationJsonObj.get("total");
            if (Preconditions.checkJsonElement(total)) {
                if (total.getAsInt() > 0) {
                    return total.getAsInt();
                }
            }
        }
        return 0;
    }

    public static String getFilterObject(JsonObject body) {
        // Wraps meta.filter under a filter key and serializes it through JsonUtils, e.g. {"a":1}
        // becomes {"filter":{"a":1}}. It returns an empty string when meta.filter is absent.
        JsonObject filterJsonObject = Preconditions.getTargetJsonObject(body, "meta", "filter");
        if (filterJsonObject != null) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.add("filter", filterJsonObject);
            return JsonUtils.toJson(jsonObject);
        }
        return "";
    }

    public static List<StatePayment> getStatePayment(JsonObject body) {
        List<StatePayment> payments = new ArrayList<>();
        JsonArray dataJSONArray = Preconditions.getDataJsonArray(body, "statements");
        // Each array element must be a JSON object. When the array lookup returns null, the list
        // is empty.
        if (dataJSONArray != null) {
            for (JsonElement jsonElement : dataJSONArray) {
                payments.add(JsonUtils.fromJson(jsonElement.getAsJsonObject(), StatePayment.class));
            }
        }
        return payments;
    }

    public static List<OrderOperate> getOperationRecordList(JsonObject body) {
        List<OrderOperate> makingRecordList = new ArrayList<>();
        JsonArray operationRecordRaw = Preconditions.getDataJsonArray(body, "docactionables");
        if (operationRecordRaw != null) {
            for (JsonElement jsonElement : operationRecordRaw) {
                OrderOperate newOrderOperate = new OrderOperate();
                JsonObject jsonObject = jsonElement.getAsJsonObject();
                // created_at, docaction.data.name and user.data.name are read without null checks
                // and must be present. A null user lookup gives an empty operator name instead.
                String timeCreate = jsonObject.get("created_at").getAsString();
                String action = jsonObject.get("docaction").getAsJsonObject().get("data").getAsJsonObject().get("name").getAsString();
                JsonObject dataJsonObject = Preconditions.getDataJsonObject(jsonObject, "user");
                String operator = dataJsonObject == null ? "" : dataJsonObject.get("name").getAsString();
                newOrderOperate.setCreateTime(timeCreate);
                newOrderOperate.setAction(action);
                newOrderOperate.setUserName(operator);
                makingRecordList.add(newOrderOperate);
            }
        }
        return makingRecordList;
    }

    public static List<OrderFeeState> getOrderFeeTypeList(JsonObject body) {
        List<OrderFeeState> orderFeeTypeStates = new ArrayList<>();
        JsonArray orderFeeArray = Preconditions.getDataJsonArray(body, "orderfees");
        if (orderFeeArray != null) {
            for (JsonElement jsonElement : orderFeeArray) {
                JsonObject jsonObject = jsonElement.getAsJsonObject();
                JsonObject dataJsonObject = Preconditions.getDataJsonObject(jsonObject, "docfeetype");
                // Fee entries whose docfeetype lookup returns null are skipped, so the result can
                // be shorter than the array.
                if (dataJsonObject == null) {
                    continue;
                }
                OrderFee orderFee = JsonUtils.fromJson(dataJsonObject, OrderFee.class);
                boolean valueFlag = dataJsonObject.get("percent").getAsInt() == 0;
                boolean discountFlag = dataJsonObject.get("percent_method").getAsInt() == 0;
                // The type comes from the inner docfeetype object. Percent 0 means Value.
                // Otherwise percent_method 0 means Discount, and anything else means Percentage.
                // For example, percent 1 with percent_method 0 gives Discount.
                OrderFee.CalculateType type = valueFlag ? OrderFee.CalculateType.Value : discountFlag ? OrderFee.CalculateType.Discount : OrderFee.CalculateType.Percentage;
                orderFee.setCalculateType(type);
                orderFee.setFeeType(OrderFee.Type.valueOfCode(orderFee.getCode()));
                BigDecimal orderFeeVal = BigDecimal.ZERO;
                // The amount is read from the outer fee object: value for Value fees, and percent
                // for both Discount and Percentage.
                if (valueFlag) {
                    orderFeeVal = jsonObject.get("value").getAsBigDecimal();
                } else if (discountFlag) {
                    orderFeeVal = jsonObject.get("percent").getAsBigDecimal();
                } else {
                    orderFeeVal = jsonObject.get("percent").getAsBigDecimal();
                }
                orderFeeTypeStates.add(new OrderFeeState(orderFee, orderFeeVal));
            }
        }

        return orderFeeTypeStates;
    }

    public static List<OrderTag> parseOrderTag(JsonObject body) {
        List<OrderTag> orderTagList = null;
        // Returns null rather than an empty list when body has no doctags key. A key whose array
        // lookup returns null gives an empty list.
        if (!body.has("doctags")) {
            return null;
        }
        orderTagList = new ArrayList<>();
        JsonArray jsonArray = Preconditions.getDataJsonArray(body, "doctags");
        if (jsonArray != null) {
            for (JsonElement element : jsonArray) {
                JsonObject jsonObjectTag = element.getAsJsonObject();
                OrderTag orderTag = new OrderTag();
                orderTag.setId(jsonObjectTag.get("id").getAsLong());
                orderTag.setContent(jsonObjectTag.get("name").getAsString());
                // color is hex text without the hash, e.g. ff0000 becomes #ff0000.
                // Color.parseColor throws IllegalArgumentException on text it cannot parse.
                orderTag.setColor(Color.parseColor("#" + jsonObjectTag.get("color").getAsString()));
                orderTagList.add(orderTag);
            }
        }
        return orderTagList;
    }

    public static ShareResponse parseShareResponse(JsonObject cachedData) {
        JsonObject shareJsonObj = Preconditions.getJsonObject(cachedData, "share");
        ShareResponse shareResponse = JsonUtils.fromJson(shareJsonObj, ShareResponse.class);
        return shareResponse;
    }

    public static List<PaymentState> getPaymentStates(JsonObject body) {
        List<PaymentState> paymentStates = new ArrayList<>();
        JsonArray paymentsJSONArray = Preconditions.getDataJsonArray(body, "payments");
        if (paymentsJSONArray != null) {
            // A payment is kept only when its paymentmethod lookup is non-null and its value
            // passes the check. Other payments are dropped, so the list may be shorter than the
            // array.
            for (JsonElement element : paymentsJSONArray) {
                PaymentWay paymentWay;
                BigDecimal value;
                JsonObject paymentObject = element.getAsJsonObject();
                JsonObject dataJsonObject = Preconditions.getDataJsonObject(element.getAsJsonObject(), "paymentmethod");
                if (dataJsonObject != null) {
                    paymentWay = JsonUtils.fromJson(dataJsonObject, PaymentWay.class);
                    JsonElement valueElement = paymentObject.get("value");
                    if (Preconditions.checkJsonElement(valueElement)) {
                        value = valueElement.getAsBigDecimal();
                        paymentStates.add(new PaymentState(paymentWay, value));
                    }
                }
            }
        }
        return paymentStates;
    }

    /**
     * Fills only the paging bookkeeping, not the items. Without pagination, total pages becomes
     * Integer.MAX_VALUE and the page stays the query's page, so the page count alone never ends
     * paging.
     */
    public static PageResults loadMoreProduct(PageQuery query, JsonObject body) {
        JsonObject paginationJsonObj = Preconditions.getTargetJsonObject(body, "meta", "pagination");
        PageResults results = new PageResults();
        results.setQuery(query);
        results.setTotalPage(paginationJsonObj == null ? Integer.MAX_VALUE : paginationJsonObj.get("total_pages").getAsInt());
        results.setPage(paginationJsonObj == null ? query.getPage() : paginationJsonObj.get("current_page").getAsInt());
        return results;
    }

    /**
     * Attributes are matched by skuattributetype_id 1, 2 and 3, not by their position in the
     * array. An empty array sets NOT_COLOR as the first attribute, and any level without a match
     * keeps whatever value orderSku already had.
     */
    public static void parseSkuAttribute(JsonObject body, OrderSku orderSku) {
        JsonArray skuAttributesJsonArray = Preconditions.getDataJsonArray(body, "skuattributes");
        JsonElement firstSkuAttribute;
        JsonElement secondSkuAttribute;
        JsonElement thirdSkuAttribute;
        if (skuAttributesJsonArray != null) {
            if (skuAttributesJsonArray.size() == 0) {
                orderSku.setFirstSkuAttribute(SkuAttribute.NOT_COLOR);
            }
            firstSkuAttribute = getLevelSkuAttribute(skuAttributesJsonArray, 1);
            if (firstSkuAttribute != null) {
                orderSku.setFirstSkuAttribute(JsonUtils.fromJson(firstSkuAttribute, SkuAttribute.class));
            }
            secondSkuAttribute = getLevelSkuAttribute(skuAttributesJsonArray, 2);
            if (secondSkuAttribute != null) {
                orderSku.setSecondSkuAttribute(JsonUtils.fromJson(secondSkuAttribute, SkuAttribute.class));
            }
            thirdSkuAttribute = getLevelSkuAttribute(skuAttributesJsonArray, 3);
            if (thirdSkuAttribute != null) {
                orderSku.setThirdSkuAttribute(JsonUtils.fromJson(thirdSkuAttribute, SkuAttribute.class));
            }
        }
    }


    /**
     * Returns the first element whose skuattributetype_id equals i, or null if none does. Every
     * element must be an object that carries that id.
     */
    public static JsonElement getLevelSkuAttribute(JsonArray skuAttributesJsonArray, int i) {
        for (JsonElement element : skuAttributesJsonArray) {
            JsonElement targetElement = element.getAsJsonObject().get("skuattributetype_id");
            if (i == targetElement.getAsInt()) {
                return element;
            }
        }
        return null;
    }

    public static void parseSkuImage(JsonObject body, OrderSku orderSku) {
        JsonArray skuImagesJsonArray = Preconditions.getDataJsonArray(body, "skuimages");
        List<String> imageUrls;
        // A null or empty array sets Collections.emptyList(), which cannot be modified. Otherwise,
        // url entries that are missing or JSON null are skipped.
        if (skuImagesJsonArray != null && skuImagesJsonArray.size() > 0) {
            imageUrls = new ArrayList<>();
            for (JsonElement element : skuImagesJsonArray) {
                JsonElement urlElement = element.getAsJsonObject().get("url");
                if (urlElement != null && !urlElement.isJsonNull()) {
                    imageUrls.add(urlElement.getAsString());
                }
            }
        } else {
            imageUrls = Collections.emptyList();
        }
        orderSku.setImageUrl(imageUrls);
    }

    @Nullable
    public static Product getBasicProductMessage(JsonObject data) {
        if (data == null || data.isJsonNull()) return null;
        Product product = new Product();
        product.setId(data.get("id").getAsLong());
        product.setItemRef(data.get("item_ref").getAsString());

        // quantityrangegroup_id is set only when this Preconditions check passes, and is otherwise
        // left at the Product default.
        if (Preconditions.checkIsJsonObject(data, "quantityrangegroup_id")) {
            product.setQuantityRangeGroupId(data.get("quantityrangegroup_id").getAsLong());
        }
        product.setName(data.get("name").getAsString());
        product.setBarcode(data.get("barcode").getAsString());
        product.setDesc(data.get("desc").getAsString());
        product.setNotSale(data.get("not_sale").getAsInt());
        product.setDisable(data.get("disable").getAsInt());
        product.setPurchasePrice(BigDecimalUtil.updateByPrecisionAndStrategy(BigDecimal.valueOf(Double.valueOf(data.get("purchase_price").getAsDouble())), PrecisionAndStrategy.PRECISION_PRICE));
        product.setStandardPrice(BigDecimalUtil.updateByPrecisionAndStrategy(BigDecimal.valueOf(Double.valueOf(data.get("standard_price").getAsDouble())), PrecisionAndStrategy.PRECISION_PRICE));
        JsonElement dimension = data.get("dimension");
        Type listType = new TypeToken<List<Long>>() {
        }.getType();
        List<Long> list = JsonUtils.getGson().fromJson(dimension, listType);
        // When dimension is missing or JSON null, Gson gives null here, so an empty list is set
        // instead.
        if (list == null) {
            list = new ArrayList<>();
        }
        product.setDimension(list);

        return product;
    }

    @Nullable
    public static Map<String, List<BaseFilterItem>> getProductFilterList(JsonObject body) {
        Map<String, List<BaseFilterItem>> productFilterItemMap = new HashMap<>();
        List<FilterGroup> groupBeans = new ArrayList<>();
        if (body == null || body.isJsonNull()) return null;
        JsonObject viewJsonObject = Preconditions.getTargetJsonObject(body, "meta", "view");
        JsonArray groups = Preconditions.getJsonArray(viewJsonObject, "groups");
        for (JsonElement group : groups) {
            FilterGroup filterGroup = JsonUtils.fromJson(group.getAsJsonObject(), FilterGroup.class);
            groupBeans.add(filterGroup);
        }
        for (FilterGroup filterGroup : groupBeans) {
            List<FilterOption> filterOptions = filterGroup.getFilterOptions();
            List<BaseFilterItem> baseFilterItems = new ArrayList<>();
            for (FilterOption filterOption : filterOptions) {
                if (filterOption.isChecked()) {
                    BaseFilterItem baseFilterItem = new BaseFilterItem(filterOption.getName(), filterOption.getCode());
                    baseFilterItem.setFormatType(filterOption.getDataFormat());
                    baseFilterItems.add(baseFilterItem);
                }
            }
            productFilterItemMap.put(filterGroup.getCode(), baseFilterItems);
        }
        return productFilterItemMap;
    }

    /**
     * Parses every group under meta.view.groups but returns only the options of the first one. It
     * returns null for a null or JSON-null body.
     */
    public static List<FilterOption> getCommonViewFilterOptionList(JsonObject body) {
        List<FilterGroup> groupBeans = new ArrayList<>();
        if (body == null || body.isJsonNull()) return null;
        JsonObject viewJsonObject = Preconditions.getTargetJsonObject(body, "meta", "view");
        JsonArray groups = Preconditions.getJsonArray(viewJsonObject, "groups");
        for (JsonElement group : groups) {
            FilterGroup filterGroup = JsonUtils.fromJson(group.getAsJsonObject(), FilterGroup.class);
            groupBeans.add(filterGroup);
        }

        return groupBeans.get(0).getFilterOptions();
    }
}
