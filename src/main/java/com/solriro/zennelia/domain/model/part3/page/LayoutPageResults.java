/*
 * Extends a page of results whose items are LineAnalysisData rows with a view layout, header
 * values and free-form filter and tag strings. Header template, row template and sort options are
 * all read from the layout, so setLayout must be called before them.
 */
package com.solriro.zennelia.domain.model.part3.page;

import com.solriro.zennelia.domain.model.part3.page.sort.SortOption;
import com.solriro.zennelia.domain.model.part3.page.style.LineTemplate;
import com.solriro.zennelia.domain.model.part3.page.style.ViewLayout;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 基于数据视图的查询结果
 */
public class LayoutPageResults extends PageResults<LineAnalysisData> {

    ViewLayout layout;
    String filter;
    String Tag;
    Map<String, String> headerData;

    public ViewLayout getLayout() {
        return layout;
    }

    public void setLayout(ViewLayout layout) {
        this.layout = layout;
    }

    public Map<String, String> getHeaderData() {
        return headerData;
    }

    public void setHeaderData(Map<String, String> headerData) {
        this.headerData = headerData;
    }

    public LineTemplate getHeaderTemplate() {
        return layout.getHeaderTemplate();
    }

    public LineTemplate getRowTemplate() {
        return layout.getRowTemplate();
    }

    public List<SortOption> getSortOptions() {
        // Requires the layout's sort options to be non-null, since the read-only wrapper throws
        // NullPointerException on null, unlike the empty-list fallback in LayoutDetailResults.
        return Collections.unmodifiableList(layout.getSortOptions());
    }

    public String getTag() {
        return Tag;
    }

    public void setTag(String tag) {
        Tag = tag;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }
}
