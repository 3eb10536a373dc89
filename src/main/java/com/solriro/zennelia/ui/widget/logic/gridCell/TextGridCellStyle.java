/*
 * Mutable style settings for one text grid cell, read by GridCellManager when it builds the cell's
 * TextView. The setters for the right drawable, click type and strike-through return this so they
 * can be chained.
 */
package com.solriro.zennelia.ui.widget.logic.gridCell;

import android.graphics.drawable.Drawable;

/**
 * 文本表格单元格式
 */

public class TextGridCellStyle {

    public static final int Content_Type_Text = 1;  // 文本

    /**
     * Only the comma value makes GridCellManager reformat numbers in the text; anything else
     * leaves the text unchanged.
     */
    public static final int ThousandSep_Type_Comma = 1;  // 逗号分隔
    public static final int ThousandSep_Type_Text = 0;  // 文本


    public static final int Style_Type_Finance = 1;  // 财务
    private int contentType;
    private int thousandSep;
    private int styleType;
    private Integer tipColor;

    private int textColor;
    private int textSize;
    /**
     * A background is drawn only when this equals LEFT|CENTER_VERTICAL, RIGHT|CENTER_VERTICAL or
     * CENTER exactly.
     */
    private int textGravity;
    /**
     * Only "medium" produces bold; null or empty leaves the default typeface.
     */
    private String weight;
    /**
     * Zero means no background; GridCellManager draws a clipped background only for non-zero
     * values.
     */
    private int background;
    /**
     * Copied onto the generated cell view as its tag.
     */
    private int clickType = 0;
    /**
     * Bounds are set to its intrinsic size when attached, so its intrinsic width and height decide
     * how much space it takes.
     */
    private Drawable rightDrawable;
    private boolean isDeleteLine = false;

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public int getThousandSep() {
        return thousandSep;
    }

    public void setThousandSep(int thousandSep) {
        this.thousandSep = thousandSep;
    }

    public int getStyleType() {
        return styleType;
    }

    public void setStyleType(int styleType) {
        this.styleType = styleType;
    }

    public Integer getTipColor() {
        return tipColor;
    }

    public void setTipColor(Integer tipColor) {
        this.tipColor = tipColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public int getTextGravity() {
        return textGravity;
    }

    public void setTextGravity(int textGravity) {
        this.textGravity = textGravity;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }


    public int getBackground() {
        return background;
    }

    public void setBackground(int background) {
        this.background = background;
    }

    public Drawable getRightDrawable() {
        return rightDrawable;
    }

    public TextGridCellStyle setRightDrawable(Drawable rightDrawable) {
        this.rightDrawable = rightDrawable;
        return this;
    }

    public int getClickType() {
        return clickType;
    }

    public TextGridCellStyle setClickType(int clickType) {
        this.clickType = clickType;
        return this;
    }

    public boolean isDeleteLine() {
        return isDeleteLine;
    }

    public TextGridCellStyle setDeleteLine(boolean deleteLine) {
        isDeleteLine = deleteLine;
        return this;
    }
}
