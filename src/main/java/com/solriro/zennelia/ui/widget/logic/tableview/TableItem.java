/*
 * Immutable description of one table cell: its grid position and span, text, colors, text size,
 * gravity, text fitting mode and optional dot markers. Values are collected through the chained
 * setters of Builder and fixed by create(), which hands the builder to the constructor.
 * TableView.setData copies each item into its own drawing record, and an item has no setters, so
 * it can be passed to setData again unchanged.
 */
package com.solriro.zennelia.ui.widget.logic.tableview;

/**
 * 表格单元格对应的实体类
 */
public class TableItem {

    /**
     * 横坐标
     */
    private int axisX;
    /**
     * 纵坐标
     */
    private int axisY;

    /**
     * 占用横坐标列数
     */
    private int columnNum;
    /**
     * 占用纵坐标行数
     */
    private int rowNum;
    /**
     * 每个块的宽
     */
    private int blockWidth;
    /**
     * 每个块的高
     */
    private int blockHeight;
    /**
     * 文本信息
     */
    private String text;
    /**
     * 文本字体颜色
     */
    private int textColor;
    /**
     * 文本的字体大小
     */
    private int textSize;
    /**
     * 背景色
     */
    private int background;
    /**
     * 文本位置信息
     */
    private int textGravity;
    /**
     * 文本显示方式 自动缩小 自动换行
     */
    private int fontType;

    /**
     * 圆点信息
     */
    private CircleItem circleItem;

    /**
     * Copies every field from the builder; later changes to the builder do not reach an item
     * already created.
     */
    public TableItem(Builder builder) {
        this.text = builder.text;
        this.axisX = builder.axisX;
        this.axisY = builder.axisY;
        this.blockWidth = builder.blockWidth;
        this.blockHeight = builder.blockHeight;
        this.rowNum = builder.rowNum;
        this.columnNum = builder.columnNum;
        this.textColor = builder.textColor;
        this.textSize = builder.textSize;
        this.background = builder.background;
        this.textGravity = builder.textGravity;
        this.fontType = builder.fontType;
        this.circleItem = builder.circleItem;
    }

    public String getText() {
        return text;
    }

    /**
     * Zero-based column of the cell's left edge; TableView places it at axisX × block width.
     */
    public int getAxisX() {
        return axisX;
    }

    /**
     * Zero-based row of the cell's top edge, measured in block heights.
     */
    public int getAxisY() {
        return axisY;
    }

    /**
     * Copied by TableView.setData, but onDraw replaces it with the width it computes from the view
     * before drawing, as it does with the block height.
     */
    public int getBlockWidth() {
        return blockWidth;
    }

    public int getBlockHeight() {
        return blockHeight;
    }

    /**
     * Number of rows the cell spans; with the Builder default of 0 the cell has no height.
     */
    public int getRowNum() {
        return rowNum;
    }

    /**
     * Number of columns spanned; TableView draws only the top and bottom edges when it equals the
     * table's column count.
     */
    public int getColumnNum() {
        return columnNum;
    }

    /**
     * Left at 0, text is painted with color 0, which Android treats as fully transparent.
     */
    public int getTextColor() {
        return textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    /**
     * A background of 0 is painted white by TableView.
     */
    public int getBackground() {
        return background;
    }

    /**
     * One of TableView's LEFT_TOP to RIGHT_BOTTOM; any other value, including the default 0, draws
     * the text left-aligned near the top with the top padding added.
     */
    public int getTextGravity() {
        return textGravity;
    }

    /**
     * Defaults to AUTO_ZOOM_OUT; TableView draws text only for AUTO_ZOOM_OUT or AUTO_NEXT_ROW.
     */
    public int getFontType() {
        return fontType;
    }

    /**
     * Null means no dots; TableView draws dots only for non-empty text in AUTO_ZOOM_OUT mode.
     */
    public CircleItem getCircleItem() {
        return circleItem;
    }

    /**
     * Every field but fontType starts at 0 or null until set; each setter returns this for
     * chaining, and create() may be called more than once to make separate items from the same
     * values.
     */
    public static class Builder {
        /**
         * 横坐标
         */
        private int axisX;
        /**
         * 纵坐标
         */
        private int axisY;

        /**
         * 占用横坐标列数
         */
        private int columnNum;
        /**
         * 占用纵坐标行数
         */
        private int rowNum;
        /**
         * 每个块的宽
         */
        private int blockWidth;
        /**
         * 每个块的高
         */
        private int blockHeight;
        /**
         * 文本信息
         */
        private String text;
        /**
         * 文本字体颜色
         */
        private int textColor;
        /**
         * 文本的字体大小
         */
        private int textSize;
        /**
         * 背景色
         */
        private int background;
        /**
         * 文本位置信息
         */
        private int textGravity;
        /**
         * 文本显示方式 自动缩小 自动换行
         */
        private int fontType = TableView.AUTO_ZOOM_OUT;

        private CircleItem circleItem;

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setAxisX(int axisX) {
            this.axisX = axisX;
            return this;
        }

        public Builder setAxisY(int axisY) {
            this.axisY = axisY;
            return this;
        }

        public Builder setBlockWidth(int blockWidth) {
            this.blockWidth = blockWidth;
            return this;
        }

        public Builder setBlockHeight(int blockHeight) {
            this.blockHeight = blockHeight;
            return this;
        }

        public Builder setRowNum(int rowNum) {
            this.rowNum = rowNum;
            return this;
        }

        public Builder setColumnNum(int columnNum) {
            this.columnNum = columnNum;
            return this;
        }

        public Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder setBackground(int background) {
            this.background = background;
            return this;
        }

        public Builder setTextGravity(int textGravity) {
            this.textGravity = textGravity;
            return this;
        }

        public Builder setFontType(int fontType) {
            this.fontType = fontType;
            return this;
        }

        public Builder setCircleItem(CircleItem circleItem) {
            this.circleItem = circleItem;
            return this;
        }

        public TableItem create() {
            return new TableItem(this);
        }
    }


}
