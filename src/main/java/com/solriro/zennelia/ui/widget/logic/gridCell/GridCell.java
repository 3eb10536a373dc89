package com.solriro.zennelia.ui.widget.logic.gridCell;

import java.util.List;

/**
 * 网格单元: one list row laid out as a grid of rowCount x columnCount cells, read by GridCellView.
 * The id is the backend id of the row (-1 when the row has none).
 */
public class GridCell<T extends GridCellItem> {

    private long id = -1;
    private int rowCount;
    private int columnCount;
    private List<T> gridCellItems;
    private boolean hasImage;

    public GridCell(int rowCount, int columnCount, List<T> gridCellItems) {
        this.rowCount = rowCount;
        this.columnCount = columnCount;
        this.gridCellItems = gridCellItems;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getRowCount() {
        return rowCount;
    }

    public int getColumnCount() {
        return columnCount;
    }

    public List<T> getGridCellItems() {
        return gridCellItems;
    }

    public boolean isHasImage() {
        return hasImage;
    }

    public void setHasImage(boolean hasImage) {
        this.hasImage = hasImage;
    }
}
