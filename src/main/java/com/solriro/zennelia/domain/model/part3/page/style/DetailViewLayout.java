/*
 * Describes a detail-type list layout: the ViewLayout fields (id, header and row line templates,
 * sort options) plus hasTitle and hasImage flags. The nested Builder gathers these piece by piece,
 * starting from empty templates and an empty sort list. build() then copies them into a new layout
 * by reference.
 */
package com.solriro.zennelia.domain.model.part3.page.style;

import com.solriro.zennelia.domain.model.part3.page.sort.SortOption;

import java.util.ArrayList;
import java.util.List;

/**
 * detail viewType 布局
 */
public class DetailViewLayout extends ViewLayout {

    boolean hasTitle;
    boolean hasImage;

    public void setHasTitle(boolean hasTitle) {
        this.hasTitle = hasTitle;
    }

    public void setHasImage(boolean hasImage) {
        this.hasImage = hasImage;
    }

    public boolean hasTitle() {
        return hasTitle;
    }

    public boolean hasImage() {
        return hasImage;
    }

    /**
     * The builder's setters return void, so calls cannot be chained. build() hands over its own
     * template and list objects rather than copies. Adding cells or sort options after build()
     * therefore also changes the built layout, and two build() calls return layouts that share
     * them.
     */
    public static final class Builder {

        private long id;
        private boolean hasTitle;
        private boolean hasImage;
        private LineTemplate headerTemplate;
        private LineTemplate rowTemplate;
        private List<SortOption>sortOptions;


        public Builder() {
            headerTemplate = new LineTemplate();
            rowTemplate = new LineTemplate();
            sortOptions =new ArrayList<>();
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setHasTitle(boolean hasTitle) {
            this.hasTitle = hasTitle;
        }

        public void setHasImage(boolean hasImage) {
            this.hasImage = hasImage;
        }

        /**
         * Writes straight into the header template's fields. This hasImage belongs to the template
         * and is separate from the layout-level flag set by setHasImage.
         */
        public void setHeaderTemplateBaseInfo(int rowCount, int columnCount, boolean hasImage) {
            this.headerTemplate.rowCount = rowCount;
            this.headerTemplate.columnCount = columnCount;
            this.headerTemplate.hasImage = hasImage;
        }

        public void addHeaderTemplateCellTemplate(CellTemplate cellTemplate) {
            // Creates the cell list on first use, because a new LineTemplate may start without
            // one; each added cell goes to the end of the list.
            if (headerTemplate.getCellTemplates() == null) {
                headerTemplate.setCellTemplates(new ArrayList<>());
            }
            this.headerTemplate.getCellTemplates().add(cellTemplate);
        }

        public void setRowTemplateBaseInfo(int rowCount, int columnCount, boolean hasImage) {
            this.rowTemplate.rowCount = rowCount;
            this.rowTemplate.columnCount = columnCount;
            this.rowTemplate.hasImage = hasImage;
        }

        public void addRowTemplateCellTemplate(CellTemplate cellTemplate) {
            if (rowTemplate.getCellTemplates() == null) {
                rowTemplate.setCellTemplates(new ArrayList<>());
            }
            this.rowTemplate.getCellTemplates().add(cellTemplate);
        }

        public void addSortOption(SortOption sort) {
            this.sortOptions.add(sort);
        }

        public DetailViewLayout build() {
            DetailViewLayout detailViewLayout = new DetailViewLayout();
            detailViewLayout.id = id;
            detailViewLayout.hasImage = hasImage;
            detailViewLayout.hasTitle = hasTitle;
            detailViewLayout.headerTemplate = headerTemplate;
            detailViewLayout.rowTemplate = rowTemplate;
            detailViewLayout.sortOptions = sortOptions;
            return detailViewLayout;
        }
    }
}
