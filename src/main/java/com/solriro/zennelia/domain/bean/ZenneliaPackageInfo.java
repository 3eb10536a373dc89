package com.solriro.zennelia.domain.bean;

/**
 * A package on sale (gunmaitems, or chosen in the H5 page): id, type, unit price and the quantity bought.
 */
public class ZenneliaPackageInfo {

    private long id;
    /** The package kind, read by ZenneliaPackageEnum.getZenneliaPackage. */
    private String type;
    private String price;
    private int quantity;

    public long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }
}
