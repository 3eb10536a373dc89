/*
 * Holds a view's layout: a name, a header line template, a row line template, a list of sort
 * options and a filter string. The annotated fields are mapped to JSON keys through Gson. A layout
 * is filled either through the setters, as deserialization does, or through the nested Builder.
 * The Builder fills the header template, the row template and the sort options step by step and
 * hands them over in build().
 */
package com.solriro.zennelia.domain.model.part3.page.style;

import com.google.gson.annotations.SerializedName;
import com.solriro.zennelia.domain.model.part3.page.sort.SortOption;

import java.util.ArrayList;
import java.util.List;

public class ViewLayout {

    // 视图布局ID
    long id;

    // 视图布局视图名称
    @SerializedName("name")
    String name;

    // 表头布局
    @SerializedName("header")
    LineTemplate headerTemplate;

    // 表行布局
    @SerializedName("row")
    LineTemplate rowTemplate;

    // 排序项集合
    @SerializedName("sorts")
    List<SortOption> sortOptions;

    /**
     * Carries no JSON annotation and is never set by the Builder, so a layout made by build() has
     * it null until setFilterModel is called.
     */
    String filterModel;

    public void setFilterModel(String filterModel) {
        this.filterModel = filterModel;
    }

    public String getFilterModel() {
        return filterModel;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public LineTemplate getHeaderTemplate() {
        return headerTemplate;
    }

    public void setHeaderTemplate(LineTemplate headerTemplate) {
        this.headerTemplate = headerTemplate;
    }

    public LineTemplate getRowTemplate() {
        return rowTemplate;
    }

    public void setRowTemplate(LineTemplate rowTemplate) {
        this.rowTemplate = rowTemplate;
    }

    public List<SortOption> getSortOptions() {
        return sortOptions;
    }

    public void setSortOptions(List<SortOption> sortOptions) {
        this.sortOptions = sortOptions;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) { this.name = name; }

    /**
     * Starts with empty header and row templates and an empty sort list, so every set and add
     * method can write into them directly. The Builder never sets name or filterModel, so both
     * stay null in the built layout.
     */
    public static final class Builder {

        private long id;
        private LineTemplate headerTemplate;
        private LineTemplate rowTemplate;
        private List<SortOption> sortOptions;


        public Builder() {
            headerTemplate = new LineTemplate();
            rowTemplate = new LineTemplate();
            sortOptions = new ArrayList<>();
        }

        public void setId(long id) {
            this.id = id;
        }

        /**
         * Leaves height as it was; the four-argument overload sets it as well. Writes straight
         * into the template's package-visible fields.
         */
        public void setHeaderTemplateBaseInfo(int rowCount, int columnCount, boolean hasImage) {
            headerTemplate.rowCount = rowCount;
            headerTemplate.columnCount = columnCount;
            headerTemplate.hasImage = hasImage;
        }

        public void setHeaderTemplateBaseInfo(int rowCount, int columnCount,
                                              boolean hasImage, int height) {
            headerTemplate.rowCount = rowCount;
            headerTemplate.columnCount = columnCount;
            headerTemplate.hasImage = hasImage;
            headerTemplate.height = height;
        }

        /**
         * Creates the cell list on first use when the template reports none, then appends to it,
         * so cells keep the order of the calls.
         */
        public void addHeaderTemplateCellTemplate(CellTemplate template) {
            if (headerTemplate.getCellTemplates() == null) {
                headerTemplate.setCellTemplates(new ArrayList<>());
            }
            headerTemplate.getCellTemplates().add(template);
        }

        /**
         * There is no height overload for the row template, so its height stays at whatever a new
         * LineTemplate has.
         */
        public void setRowTemplateBaseInfo(int rowCount, int columnCount, boolean hasImage) {
            rowTemplate.rowCount = rowCount;
            rowTemplate.columnCount = columnCount;
            rowTemplate.hasImage = hasImage;
        }

        public void addRowTemplateCellTemplate(CellTemplate template) {
            if (rowTemplate.getCellTemplates() == null) {
                rowTemplate.setCellTemplates(new ArrayList<>());
            }
            rowTemplate.getCellTemplates().add(template);
        }

        public void addSortOption(SortOption option) { sortOptions.add(option); }

        /**
         * Passes the builder's own template and list objects into the layout without copying.
         * Later calls on this builder therefore change a layout already returned, and a second
         * build() shares the same objects.
         */
        public ViewLayout build() {
            ViewLayout layout = new ViewLayout();
            layout.id = id;
            layout.headerTemplate = headerTemplate;
            layout.rowTemplate = rowTemplate;
            layout.sortOptions = sortOptions;

            return layout;
        }
    }
}
