/*
 * Extends a page of results whose items are ChunkAnalysisData blocks with a unit, a detail layout,
 * header values and a free-form property bag. The header template, row template and sort options
 * are all read through the layout, so setLayout must run before any of them or they throw
 * NullPointerException. The property map stays null until the first putProperty creates it.
 */
package com.solriro.zennelia.domain.model.part3.page;

import com.solriro.zennelia.domain.model.part3.page.sort.SortOption;
import com.solriro.zennelia.domain.model.part3.page.style.DetailViewLayout;
import com.solriro.zennelia.domain.model.part3.page.style.LineTemplate;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LayoutDetailResults extends PageResults<ChunkAnalysisData> {
    String unit;
    DetailViewLayout layout;

    Map<String, String> headerData;

    Map<String, Object> properties;

    public String getUnit() {
        return unit;
    }

    /**
     * Unlike the other setters this returns the instance, so calls can be chained.
     */
    public LayoutDetailResults setUnit(String unit) {
        this.unit = unit;
        return this;
    }

    public DetailViewLayout getLayout() {
        return layout;
    }

    public void setLayout(DetailViewLayout layout) {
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
        // A layout without sort options yields an empty list instead of null, and either way the
        // caller gets a read-only view.
        List<SortOption> sortOptions = layout.getSortOptions() == null ? Collections.emptyList() :
                layout.getSortOptions();
        return Collections.unmodifiableList(sortOptions);
    }

    public void putProperty(String key, Object obj) {
        if (this.properties == null) {
            properties = new HashMap<>();
        }
        properties.put(key, obj);
    }

    /**
     * The cast is unchecked, so a wrong T surfaces as ClassCastException where the caller assigns
     * the result; a missing key or an empty bag gives null.
     */
    @SuppressWarnings("unchecked")
    public <T> T getProperty(String key) {
        if (properties == null) {
            return null;
        } else {
            return (T) properties.get(key);
        }
    }

    /**
     * Returns null until putProperty or setProperties has stored a map.
     */
    public Map<String, Object> getProperties() {
        return properties;
    }

    public void setProperties(Map<String, Object> properties) {
        this.properties = properties;
    }
}
