/*
 * Data holder for one chunk in the color detail list, filled by
 * BaseProductDetailFragment.formatData and read by ColorDetailAdapter.
 */
package com.solriro.zennelia.module.product.detail.fragments;

import com.solriro.zennelia.ui.widget.logic.productDetail.ColorDetailItem;

import java.util.List;

public class ColorDetailItemBean {

    /**
     * The header image and name flags both come from the result layout, so they are equal across
     * all beans built from one response.
     */
    private boolean colorImageEnable;
    private boolean colorNameEnable;
    private String colorImageUrl;
    private String colorName;
    /**
     * Grid dimensions for the line items, taken from the row template.
     */
    private int itemRowCount;
    private int itemColumnCount;
    /**
     * One entry per line of the chunk, including lines marked as total lines through their summary
     * flag.
     */
    private List<ColorDetailItem> colorDetailItemList;

    public boolean isColorImageEnable() {
        return colorImageEnable;
    }

    public void setColorImageEnable(boolean colorImageEnable) {
        this.colorImageEnable = colorImageEnable;
    }

    public boolean isColorNameEnable() {
        return colorNameEnable;
    }

    public void setColorNameEnable(boolean colorNameEnable) {
        this.colorNameEnable = colorNameEnable;
    }

    public String getColorImageUrl() {
        return colorImageUrl;
    }

    public void setColorImageUrl(String colorImageUrl) {
        this.colorImageUrl = colorImageUrl;
    }

    public String getColorName() {
        return colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public int getItemRowCount() {
        return itemRowCount;
    }

    public void setItemRowCount(int itemRowCount) {
        this.itemRowCount = itemRowCount;
    }

    public int getItemColumnCount() {
        return itemColumnCount;
    }

    public void setItemColumnCount(int itemColumnCount) {
        this.itemColumnCount = itemColumnCount;
    }

    public List<ColorDetailItem> getColorDetailItemList() {
        return colorDetailItemList;
    }

    public void setColorDetailItemList(List<ColorDetailItem> colorDetailItemList) {
        this.colorDetailItemList = colorDetailItemList;
    }
}
