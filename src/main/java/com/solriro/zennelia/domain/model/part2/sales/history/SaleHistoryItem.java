package com.solriro.zennelia.domain.model.part2.sales.history;

/**
 * One past sale of a SKU to the customer: when, at what price, how many, shipped where, and the
 * colour/size shown above the list.
 */
public class SaleHistoryItem {

    private String time;
    private String price;
    private String count;
    private String address;
    private String colorSize;

    public SaleHistoryItem(String time, String price, String count, String address) {
        this.time = time;
        this.price = price;
        this.count = count;
        this.address = address;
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

    public String getAddress() {
        return address;
    }

    public String getColorSize() {
        return colorSize;
    }

    public void setColorSize(String colorSize) {
        this.colorSize = colorSize;
    }
}
