/*
 * One row of the SKU detail list. It holds a flag saying whether the row is a section row, a title
 * and a grid cell. SkuUtils.groupByDate returns lists of these, and SkuDetailAdapter shows them.
 */
package com.solriro.zennelia.module.product.detail.sku;

public class SkuDetailItem {
    /**
     * Marks this row as a section row rather than a cell row.
     */
    private boolean isSection;
    private String title;
    private SkuDetailGridCell gridCell;

    public SkuDetailItem(boolean isSection, String title, SkuDetailGridCell gridCell) {
        this.isSection = isSection;
        this.title = title;
        this.gridCell = gridCell;
    }

    public SkuDetailGridCell getGridCell() {
        return gridCell;
    }

    public void setGridCell(SkuDetailGridCell gridCell) {
        this.gridCell = gridCell;
    }

    public boolean isSection() {
        return isSection;
    }

    public void setSection(boolean section) {
        isSection = section;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
