/*
 * Describes one page request against a data view: the view id, an optional date range, filter
 * conditions and view options kept as BaseFilterItem lists per key, and an optional sort. The add
 * methods grow these maps with duplicates dropped, and the getters turn non-empty entries into
 * plain maps. nextQuery builds the next page's request from the same settings, copying the filter
 * map shallowly but sharing the view options map, so view option changes on either query show in
 * both.
 */
package com.solriro.zennelia.domain.model.part3.page;

import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.domain.model.part3.page.filter.BaseFilterItem;
import com.solriro.zennelia.domain.model.part3.page.sort.SortDirection;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 基于数据视图的查询
 */
public class LayoutPageQuery extends PageQuery {
    /**
     * Accepts an optional leading plus or minus followed by decimal digits, e.g. "-42" and "+7"
     * match while "4a" and "1.5" do not.
     */
    private static Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");

    // 数据视图ID
    private long layoutId;

    // 日期筛选范围
    private Tuple2<Date, Date> dateFilter;

    // 保存了当前的筛选条件
    private Map<String, List<BaseFilterItem>> filter = new LinkedHashMap<>();

    // 保存了当前的视图选项
    private Map<String, List<BaseFilterItem>> viewOptions = new LinkedHashMap<>();

    // 保存了当前的排序方式
    private Tuple2<String, SortDirection> sort = null;

    public LayoutPageQuery() {

    }

    public LayoutPageQuery(int page, int size, long layoutId) {
        super(page, size);
        this.layoutId = layoutId;
    }

    public LayoutPageQuery(int page, int size, long layoutId, Map<String, List<BaseFilterItem>> filterMap, Tuple2<String, SortDirection> sort) {
        super(page, size);
        this.layoutId = layoutId;
        // The passed map is copied into a new LinkedHashMap, so adding or removing keys in either
        // map later leaves the other alone, though the item lists inside stay shared.
        this.filter = new LinkedHashMap<>(filterMap);
        this.sort = sort;
    }

    public LayoutPageQuery(int page, int size, long layoutId, Map<String, List<BaseFilterItem>> filterMap, Map<String, List<BaseFilterItem>> viewOptions) {
        super(page, size);
        this.layoutId = layoutId;
        this.filter = new LinkedHashMap<>(filterMap);
        // Unlike filterMap, the view options map is stored as passed, so later addViewOption or
        // clearViewOptions calls also change the caller's map.
        this.viewOptions = viewOptions;
    }

    public LayoutPageQuery(int page, int size, long layoutId, Map<String, List<BaseFilterItem>> filterMap, Map<String, List<BaseFilterItem>> viewOptions, Tuple2<String, SortDirection> sort) {
        super(page, size);
        this.layoutId = layoutId;
        this.filter = new LinkedHashMap<>(filterMap);
        this.viewOptions = viewOptions;
        this.sort = sort;
    }

    public LayoutPageQuery(Map<String, List<BaseFilterItem>> filterMap) {
        this.filter = new LinkedHashMap<>(filterMap);
    }

    public long getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(long layoutId) {
        this.layoutId = layoutId;
    }

    /**
     * 将筛选条件中的BaseFilterItem转换为其具体的值，空的筛选条件会被跳过
     *
     * @return Map格式的过滤器
     */
    public Map<String, Object> getFilterConvert() {
        // Empty lists are skipped and each item is replaced by its getValue() result; e.g. shop
        // with two items valued 3 and 5 plus an empty area key gives only shop mapped to [3, 5].
        // The HashMap does not keep key order.
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<String, List<BaseFilterItem>> e : filter.entrySet()) {
            if (!e.getValue().isEmpty()) {
                List<Object> list = new ArrayList<>();
                for (BaseFilterItem item : e.getValue()) {
                    list.add(item.getValue());
                }
                map.put(e.getKey(), list);
            }
        }
        return map;
    }

    public Map<String, Object> getViewFilterConvert() {
        // Keeps the non-empty filter entries with their BaseFilterItem lists themselves rather
        // than their values, sharing those lists with this query.
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<String, List<BaseFilterItem>> e : this.filter.entrySet()) {
            if (!e.getValue().isEmpty()) {
                map.put(e.getKey(), e.getValue());
            }
        }
        return map;
    }

    public Tuple2<String, SortDirection> getSort() {
        return sort;
    }

    /**
     * 获取筛选选项
     * 单个筛选不要放在集合中
     *
     * @return Map格式的筛选选项
     */
    public Map<String, Object> getViewOptions() {
        // Converts the view options like getFilterConvert, except that under statistics_type only
        // the first item's value is stored, unwrapped; e.g. items valued 1 and 2 there give just
        // 1.
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<String, List<BaseFilterItem>> e : this.viewOptions.entrySet()) {
            List<Object> list = new ArrayList<>();
            if (!e.getValue().isEmpty()) {
                // 单个筛选不要放在集合中
                if (e.getKey().equals("statistics_type")) {
                    map.put(e.getKey(), e.getValue().get(0).getValue());
                } else {
                    for (BaseFilterItem item : e.getValue()) {
                        list.add(item.getValue());
                    }
                    map.put(e.getKey(), list);
                }
            }
        }
        return map;
    }

    /**
     * 只获取统计类型这一单个筛选选项的值
     *
     * @return Map格式的筛选选项
     */
    public Map<String, Object> getSecondViewOptions() {
        // Only the statistics_type entry survives, as its first item's value; if that key is
        // absent or empty the map comes back empty.
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<String, List<BaseFilterItem>> e : this.viewOptions.entrySet()) {
            List<Object> list = new ArrayList<>();
            if (!e.getValue().isEmpty() && e.getKey().equals("statistics_type")) {
                map.put(e.getKey(), e.getValue().get(0).getValue());
            }
        }
        return map;
    }

    public Map<String, List<BaseFilterItem>> getViewFilterOptions() {
        Map<String, List<BaseFilterItem>> map = new HashMap<>();
        for (Map.Entry<String, List<BaseFilterItem>> e : this.viewOptions.entrySet()) {
            if (!e.getValue().isEmpty()) {
                map.put(e.getKey(), e.getValue());
            }
        }
        return map;
    }

    public void setSort(Tuple2<String, SortDirection> sort) {
        this.sort = sort;
    }

    public void setDateFilter(Date before, Date after) {
        // Stores the dates in argument order, before first and after second, replacing any earlier
        // range.
        this.dateFilter = Tuple2.create(before, after);
    }

    public Tuple2<Date, Date> getDateFilter() {
        return dateFilter;
    }

    public void setDateFilter(Tuple2<Date, Date> dateFilter) {
        this.dateFilter = dateFilter;
    }

    public void addFilter(String key, BaseFilterItem filter) {
        // The list for a key is created on first use, and an item already in it by equals is not
        // added again, so repeating a call is harmless and insertion order is kept.
        List<BaseFilterItem> currentFilterList = this.filter.get(key);
        if (currentFilterList == null) {
            currentFilterList = new ArrayList<>();
            this.filter.put(key, currentFilterList);
        }
        if (!currentFilterList.contains(filter)) {
            currentFilterList.add(filter);
        }
    }

    public void addFilter(String key, List<BaseFilterItem> filterList) {
        // Each element goes through the single-item overload, so duplicates within the list and
        // against existing items are dropped.
        for (BaseFilterItem item : filterList) {
            addFilter(key, item);
        }
    }

    public void addViewOption(String key, BaseFilterItem viewOption) {
        List<BaseFilterItem> currentFilterList = this.viewOptions.get(key);
        if (currentFilterList == null) {
            currentFilterList = new ArrayList<>();
            this.viewOptions.put(key, currentFilterList);
        }
        if (!currentFilterList.contains(viewOption)) {
            currentFilterList.add(viewOption);
        }
    }

    public void addViewOption(String key, List<BaseFilterItem> viewOptionList) {
        for (BaseFilterItem item : viewOptionList) {
            addViewOption(key, item);
        }
    }

    public void clearViewOptions() {
        // Clears the map in place, so a query made by nextQuery from this one, sharing the same
        // map, loses its view options too.
        this.viewOptions.clear();
    }

    public void clearFilter() {
        filter.clear();
    }

    @Override
    public LayoutPageQuery nextQuery() {
        // Advances the page by one keeping the size, e.g. page 2 becomes page 3; the date range
        // and sort tuple are carried over by reference.
        LayoutPageQuery next = new LayoutPageQuery(getPage() + 1, getSize(), layoutId, filter, viewOptions, sort);
        next.setDateFilter(dateFilter);
        return next;
    }

    public static boolean isNumberID(String id) {
        return pattern.matcher(id).matches();
    }

    public void setViewOptions(Map<String, List<BaseFilterItem>> viewOptions) {
        this.viewOptions = viewOptions;
    }
}
