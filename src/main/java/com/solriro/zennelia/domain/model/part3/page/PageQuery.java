package com.solriro.zennelia.domain.model.part3.page;

import com.solriro.zennelia.domain.model.part3.page.filter.BaseFilterItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A page of a list to load: its number (from 1) and its size.
 */
public class PageQuery {

    /** The number of the first page. */
    public static final int FIRST_PAGE = 1;

    private int page = FIRST_PAGE;
    private int size;

    public PageQuery() {
    }

    public PageQuery(int page, int size) {
        this.page = page;
        this.size = size;
    }

    public int getPage() {
        return page;
    }

    public int getSize() {
        return size;
    }

    public boolean isFirstPage(int page) {
        return page == FIRST_PAGE;
    }

    /** The query of the page after this one. */
    public PageQuery nextQuery() {
        return new PageQuery(page + 1, size);
    }

    /**
     * Turns chosen filters into request parameters: each non-empty list becomes the values of its
     * items joined with ",", so {warehouse_id: [1, 3]} gives warehouse_id=1,3.
     */
    public static Map<String, String> filterConvert(Map<String, List<BaseFilterItem>> filterMap) {
        Map<String, String> params = new HashMap<>();
        if (filterMap == null) {
            return params;
        }
        for (Map.Entry<String, List<BaseFilterItem>> e : filterMap.entrySet()) {
            List<BaseFilterItem> items = e.getValue();
            if (items == null || items.isEmpty()) {
                continue;
            }
            StringBuilder sb = new StringBuilder();
            for (BaseFilterItem item : items) {
                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append(item.getValue());
            }
            params.put(e.getKey(), sb.toString());
        }
        return params;
    }
}
