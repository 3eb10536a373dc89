/*
 * Plain data for one grid cell: its starting column and row, how many rows and columns it spans,
 * and its text style.
 */
package com.solriro.zennelia.ui.widget.logic.gridCell;

public class GridCellItem {
    /**
     * 开始单元格的位置
     */
    private int startXCellPos;
    /**
     * BatchGridCellView treats row 0 as the title row and adds its cells only when a summary
     * header is enabled.
     */
    private int startYCellPos;
    private int sBtartYCellPos;
    /**
     * 行跨越
     */
    private int rowSpan;
    /**
     * 列跨越
     */
    private int columnSpan;
    /**
     * 单元格样式
     */
    private TextGridCellStyle styleId;

    /**
     * BatchGridCellView reads the click type from this style, so it must be set before the cell is
     * added.
     */
    public TextGridCellStyle getStyleId() {
        return styleId;
    }

    public void setStyleId(TextGridCellStyle styleId) {
        this.styleId = styleId;
    }

    public int getStartXCellPos() {
        return startXCellPos;
    }

    public void setStartXCellPos(int startXCellPos) {
        this.startXCellPos = startXCellPos;
    }

    public int getStartYCellPos() {
        return startYCellPos;
    }

    public void setStartYCellPos(int startYCellPos) {
        this.startYCellPos = startYCellPos;
    }

    public int getRowSpan() {
        return rowSpan;
    }

    public void setRowSpan(int rowSpan) {
        this.rowSpan = rowSpan;
    }

    public int getColumnSpan() {
        return columnSpan;
    }

    public void setColumnSpan(int columnSpan) {
        this.columnSpan = columnSpan;
    }
}
