package com.solriro.zennelia.domain.model.part3.page.style;

import java.util.List;

/**
 * The layout of a list's header or row: a grid of rowCount lines by columnCount columns holding the
 * cell templates, whether a picture comes first, the height and the style id of the line.
 */
public class LineTemplate {

    int rowCount;
    int columnCount;
    boolean hasImage;
    int height;
    private int style;
    private List<CellTemplate> cellTemplates;

    public int getRowCount() {
        return rowCount;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    public int getColumnCount() {
        return columnCount;
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    public boolean hasImage() {
        return hasImage;
    }

    /** The same as hasImage(), in the getter form Kotlin reads the hasImage property through. */
    public boolean getHasImage() {
        return hasImage;
    }

    public void setHasImage(boolean hasImage) {
        this.hasImage = hasImage;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public List<CellTemplate> getCellTemplates() {
        return cellTemplates;
    }

    public void setCellTemplates(List<CellTemplate> cellTemplates) {
        this.cellTemplates = cellTemplates;
    }
}
