package com.solriro.zennelia.domain.model.part3.order;

import java.io.Serializable;

/**
 * A fee type of an order's checkout (docfeetype): what it is (feeType, from its code) and how its
 * value applies to the total (calculateType).
 */
public class OrderFee implements Serializable {

    private long id;
    private String code;
    private String name;
    private int sort;
    /** Whether the system defines the fee (set from the stored fee type; the server sends it as 0/1). */
    private transient boolean system;
    private Type feeType;
    private CalculateType calculateType;

    /**
     * The kinds of fee: the goods total before any adjustment, zero wiping, points paid with, and
     * every other (common) fee.
     */
    public enum Type {
        TotalPrice,
        Wipe,
        Integral,
        Common;

        /**
         * The kind of a fee code: item_total_price, wipe_zero and integral; any other code is a
         * common fee.
         */
        public static Type valueOfCode(String code) {
            if (code == null) {
                return Common;
            }
            switch (code) {
                case "item_total_price":
                    return TotalPrice;
                case "wipe_zero":
                    return Wipe;
                case "integral":
                    return Integral;
                default:
                    return Common;
            }
        }
    }

    /**
     * How a fee's value applies: added as an amount, as a percentage of the total, or as a discount.
     */
    public enum CalculateType {
        Value,
        Percentage,
        Discount
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSystem(boolean system) {
        this.system = system;
    }

    public Type getFeeType() {
        return feeType;
    }

    public void setFeeType(Type feeType) {
        this.feeType = feeType;
    }

    public CalculateType getCalculateType() {
        return calculateType;
    }

    public void setCalculateType(CalculateType calculateType) {
        this.calculateType = calculateType;
    }
}
