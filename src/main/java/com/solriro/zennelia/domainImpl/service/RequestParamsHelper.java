/*
 * Builds the parameter maps and JSON bodies that go out with requests. getRequestParams reads a
 * LayoutPageQuery and a RequestParamsBuilder.Builder and switches groups of keys on or off by the
 * built flags: paging, mode, layout, keyword, sorting, date range and filters. The two Desc
 * helpers first overwrite the query's sort and then delegate to it. getQueryParams builds a
 * similar map from a SortFilter. The order-list and sale-product helpers add one key to a map the
 * caller already has.
 */
package com.solriro.zennelia.domainImpl.service;

import android.text.TextUtils;

import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.domain.bean.SortFilter;
import com.solriro.zennelia.domain.model.part2.base.OrderTag;
import com.solriro.zennelia.domain.model.part3.page.LayoutPageQuery;
import com.solriro.zennelia.domain.model.part3.page.PageQuery;
import com.solriro.zennelia.domain.model.part3.page.sort.SortDirection;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RequestParamsHelper {

    public static <T> HashMap<String, T> getBasicMap() {
        return new HashMap<>();
    }

    public static RequestBody getRequestBody(String params) {
        // The string is sent unchanged under a JSON media type, so callers must pass text that is
        // already serialized JSON.
        return RequestBody.create(MediaType.parse("application/json"), params);
    }

    public static Map<String, Object> getRequestDefaultDescParams(LayoutPageQuery query) {
        // Changes the caller's query, so the replaced sort stays in place after this call and any
        // earlier sort is lost.
        query.setSort(Tuple2.create("created_at", SortDirection.DESC));
        return getRequestParams(query, new RequestParamsBuilder.Builder(query));
    }

    public static Map<String, Object> getRequestStaffPerformanceDescParams(LayoutPageQuery query) {
        query.setSort(Tuple2.create("total_due_fee", SortDirection.DESC));
        return getRequestParams(query, new RequestParamsBuilder.Builder(query));
    }

    /**
     * A null sortFilter gives an empty map. A date filter equal to NotDateFilter leaves out the
     * date keys. An empty one sends date_type custom, and any other value is sent as the date_type
     * itself, with the same sday and eday either way. Entries from the filter map are merged only
     * when clear is true.
     */
    public static Map<String, Object> getQueryParams(SortFilter sortFilter, boolean clear) {
        HashMap<String, Object> map = getBasicMap();
        if (sortFilter != null) {
            if (!"NotDateFilter".equals(sortFilter.getDateFilter())) {
                if (TextUtils.isEmpty(sortFilter.getDateFilter())) {
                    map.put("date_type", "custom");
                    map.put("sday", sortFilter.getStartTime());
                    map.put("eday", sortFilter.getEndTime());
                } else {
                    map.put("date_type", sortFilter.getDateFilter());
                    map.put("sday", sortFilter.getStartTime());
                    map.put("eday", sortFilter.getEndTime());
                }
            }
            Map<String, String> sortMap = new HashMap<>();
            // A single-entry map from sort code to sort type is sent whenever sortFilter is
            // non-null, even if both values are null.
            sortMap.put(sortFilter.getSortCode(), sortFilter.getSortType());
            map.put("sorts", sortMap);
            if (sortFilter.getFilterMap() != null && clear) {
                Map<String, String> filters = PageQuery.filterConvert(sortFilter.getFilterMap());
                map.putAll(filters);
            }
        }
        return map;
    }

    /**
     * A null list gives an empty list. Null tags are skipped, and duplicate ids are kept in list
     * order.
     */
    public static List<Long> getTagIds(List<OrderTag> tags) {
        List<Long> tagIds = new ArrayList<>();
        if (tags != null) {
            for (OrderTag tag : tags) {
                if (tag != null) {
                    tagIds.add(tag.getId());
                }
            }
        }
        return tagIds;
    }

    public static Map<String, Object> getRequestParams(LayoutPageQuery query, RequestParamsBuilder.Builder builder) {
        Map<String, Object> map = getBasicMap();
        // These three flags are set from the builder's own values before build(), so any value the
        // caller set is replaced. For example, a non-empty mode turns mode on, and a null search
        // key turns keyword off.
        builder.setModeEnable(!TextUtils.isEmpty(builder.getMode()));
        builder.setLayoutIdEnable(builder.getId() != null);
        builder.setSearchKeyEnable(builder.getSearchKey() != null);
        RequestParamsBuilder requestParamsBuilder = builder.build();
        /**分頁*/
        if (requestParamsBuilder.isPageEnable()) {
            map.put("page", query.getPage());
            map.put("per_page", query.getSize());
        }
        /**获取数据的方式*/
        if (requestParamsBuilder.isModeEnable()) {
            map.put("mode", builder.getMode());
        }
        /***元数据*/
        if (requestParamsBuilder.isLayoutIdEnable()) {
            map.put("layout_id", query.getLayoutId());
            // layout_version is always sent as 2 whenever layout keys are sent.
            map.put("layout_version", 2);
        }
        /**关键词*/
        if (requestParamsBuilder.isSearchKeyEnable()) {
            // When a keyword is present, the else branch is skipped entirely, so keyword requests
            // carry no sorts, date range, layout filters or view options.
            map.put("keyword", builder.getSearchKey().getKey());
        } else {
            /***排序*/
            if (requestParamsBuilder.isSortMapEnable()) {
                Map<String, String> sortMap = new HashMap<>();
                // The sort must be set on the query when sorting is enabled. The direction goes
                // out by its name, e.g. created_at with DESC gives sorts {created_at: DESC's
                // name}.
                sortMap.put(query.getSort()._1, query.getSort()._2.getName());
                map.put("sorts", sortMap);
            }
            /***数据过滤*/
            if (requestParamsBuilder.isDataFilterEnable()) {
                // Both dates use a four-digit year and two-digit month and day separated by
                // slashes, formatted in the device's default time zone.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
                map.put("date_type", "custom");
                map.put("sday", simpleDateFormat.format(query.getDateFilter()._1));
                map.put("eday", simpleDateFormat.format(query.getDateFilter()._2));
            }
            /**分组过滤*/
            if (requestParamsBuilder.isLayoutFilterEnable()) {
                // putAll overwrites same-named keys that are already in the map, so layout filters
                // win over earlier keys and view options, merged next, win over both.
                map.putAll(query.getFilterConvert());
            }
            /**视图过滤*/
            if (requestParamsBuilder.isViewOptionFilterEnable()) {
                map.putAll(query.getViewOptions());
            }
        }
        return map;
    }

    /**
     * Changes and returns the same map. A null or empty userId leaves it untouched.
     */
    public static Map<String, Object> getOrderListRequestParams(Map<String, Object> originalMap, String userId) {
        if (!TextUtils.isEmpty(userId)) {
            originalMap.put("seller_id", userId);
        }
        return originalMap;
    }

    public static Map<String, Object> getSaleProductRequestParams(Map<String, Object> originalMap, boolean returnFlag) {
        // Only true adds return=1. False adds no return key at all rather than 0.
        if (returnFlag) {
            originalMap.put("return", 1);
        }
        return originalMap;
    }
}
