/*
 * Plain data holder for one size row under a product colour. Callers fill it through its setters,
 * and two views read it: ColorDetailItemView shows the optional image and the grid of text cells,
 * and ColorDetailView sizes and wires each row. No setter checks its argument, so the list passed
 * in is the same list the view later draws.
 */
package com.solriro.zennelia.ui.widget.logic.productDetail;

import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.ui.widget.logic.gridCell.TextGridCellItem;

import java.util.List;

/**
 * 商品颜色下面的尺码详情项
 *
 */
public class ColorDetailItem {

    /**
     * 是否汇总行
     */
    private boolean isSummary;
    private String  sizeName;
    private long    id;
    private Tuple2<String, String> detailId;
    /**
     * 是否显示图片
     */
    private boolean skuImageEnable;
    /**
     * Loaded into the row image only when skuImageEnable is true; it is also passed to the
     * item-image click callback.
     */
    private String  imageUrl;
    /**
     * Cells that GridCellView lays out using the column and row counts the caller gives; in a
     * summary row the first cell is recoloured.
     */
    private List<TextGridCellItem> gridCellItemList;

    public boolean isSummary() {
        return isSummary;
    }

    public void setSummary(boolean summary) {
        isSummary = summary;
    }

    public String getSizeName() {
        return sizeName;
    }

    public void setSizeName(String sizeName) {
        this.sizeName = sizeName;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Tuple2<String, String> getDetailId() {
        return detailId;
    }

    public void setDetailId(Tuple2<String, String> detailId) {
        this.detailId = detailId;
    }

    public boolean isSkuImageEnable() {
        return skuImageEnable;
    }

    public void setSkuImageEnable(boolean skuImageEnable) {
        this.skuImageEnable = skuImageEnable;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public List<TextGridCellItem> getGridCellItemList() {
        return gridCellItemList;
    }

    public void setGridCellItemList(List<TextGridCellItem> gridCellItemList) {
        this.gridCellItemList = gridCellItemList;
    }
}
