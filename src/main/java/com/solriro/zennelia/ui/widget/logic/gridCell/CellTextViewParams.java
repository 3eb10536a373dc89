package com.solriro.zennelia.ui.widget.logic.gridCell;

/**
 * Sizes of one cell view in px: the base cell size (one row, one column) and the laid-out size
 * including the spans.
 */
public class CellTextViewParams {

    private int cellWidth;
    private int cellHeight;
    private int width;
    private int height;

    public CellTextViewParams(int cellWidth, int cellHeight, int width, int height) {
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
        this.width = width;
        this.height = height;
    }

    public int getCellWidth() {
        return cellWidth;
    }

    public int getCellHeight() {
        return cellHeight;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
