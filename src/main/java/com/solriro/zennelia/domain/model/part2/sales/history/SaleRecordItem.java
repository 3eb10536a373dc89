package com.solriro.zennelia.domain.model.part2.sales.history;

/**
 * A row of a colour's sale history: one past sale of a size (name, time, price, count), the "more"
 * row of a SKU with more than three sales, or the divider after a SKU's rows.
 */
public class SaleRecordItem {

    private String size;
    private String time;
    private String price;
    private String count;
    private int skuId;
    private boolean showMore;
    private boolean hasDivider;

    public SaleRecordItem(String size, String time, String price, String count, int skuId) {
        this.size = size;
        this.time = time;
        this.price = price;
        this.count = count;
        this.skuId = skuId;
    }

    public SaleRecordItem(int skuId, String size, boolean showMore, boolean hasDivider) {
        this.skuId = skuId;
        this.size = size;
        this.showMore = showMore;
        this.hasDivider = hasDivider;
    }

    public SaleRecordItem(boolean showMore, boolean hasDivider) {
        this.showMore = showMore;
        this.hasDivider = hasDivider;
    }

    public String getSize() {
        return size;
    }

    public String getTime() {
        return time;
    }

    public String getPrice() {
        return price;
    }

    public String getCount() {
        return count;
    }

    public int getSkuId() {
        return skuId;
    }

    public boolean isShowMore() {
        return showMore;
    }

    public boolean isHasDivider() {
        return hasDivider;
    }
}
