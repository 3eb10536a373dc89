package com.solriro.zennelia.domain.bean;

import com.solriro.zennelia.domain.model.part3.page.filter.BaseFilterItem;
import java.util.List;
import java.util.Map;

/**
 * Date range, sort and filters of a list of orders to settle. dateFilter names a preset range, is
 * empty for a custom range from startTime to endTime, or is "NotDateFilter" for no date condition.
 */
public class SortFilter {

    private String dateFilter;
    private String startTime;
    private String endTime;
    private String sortCode;
    private String sortType;
    private Map<String, List<BaseFilterItem>> filterMap;

    public String getDateFilter() {
        return dateFilter;
    }

    public void setDateFilter(String dateFilter) {
        this.dateFilter = dateFilter;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getSortCode() {
        return sortCode;
    }

    public void setSortCode(String sortCode) {
        this.sortCode = sortCode;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public Map<String, List<BaseFilterItem>> getFilterMap() {
        return filterMap;
    }

    public void setFilterMap(Map<String, List<BaseFilterItem>> filterMap) {
        this.filterMap = filterMap;
    }
}
