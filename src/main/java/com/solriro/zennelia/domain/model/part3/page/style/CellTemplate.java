package com.solriro.zennelia.domain.model.part3.page.style;

/**
 * A cell of a list row's layout: its place (x column, y line) and span in the row's grid, and what it
 * shows: a fixed name, or the value of param in the row's data, optionally followed by the value of
 * desc; drawn in style.
 */
public class CellTemplate {

    private int x;
    private int y;
    private int rowSpan;
    private int columnSpan;
    private String name;
    private String param;
    private String desc;
    private CellStyle style;

    public CellTemplate() {
    }

    public CellTemplate(int x, int y, int rowSpan, int columnSpan, String name, String param, CellStyle style) {
        this.x = x;
        this.y = y;
        this.rowSpan = rowSpan;
        this.columnSpan = columnSpan;
        this.name = name;
        this.param = param;
        this.style = style;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public CellStyle getStyle() {
        return style;
    }

    public void setStyle(CellStyle style) {
        this.style = style;
    }

    /** Whether the cell shows a fixed name rather than a value of the row. */
    public boolean hasName() {
        return name != null;
    }

    public boolean hasDesc() {
        return desc != null;
    }
}
