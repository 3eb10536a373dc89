/*
 * Status of a ship order as three int codes (shipped, logistics, pay) plus the carriage bearer
 * type, the logistics company and a BigDecimal logistics amount. The int constants are grouped
 * under Android IntDef annotations so lint can flag values from the wrong group. The setters only
 * store values, with no range checks.
 */
package com.solriro.zennelia.domain.model.part3.order.shiporder;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.math.BigDecimal;

public class ShipOrderStatusInfo {
    private int shippedStatus;
    private LogisticsCompany logisticsCompany;
    private int payStatus;
    public static final int NOT_YET_SHIPPED = 0;
    /**
     * SOURCE retention keeps these annotations out of the class file, so only build-time lint sees
     * them; at runtime each field is a plain int and accepts any value.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = { NOT_YET_SHIPPED,SHIPPED})
    public @interface ShipOrderStatus {
    }
    public static final int SHIPPED = 1;
    /**
     * Constant values run on without overlap across the groups: 0–1 shipped, 2–3 logistics choice,
     * 4–7 carriage bearer, 8–11 payment. A given number therefore belongs to exactly one group.
     */
    public static final int CHOICE_LOGISTICE_COMPANY = 2;
    public static final int UN_CHOICE_LOGISTICE_COMPANY = 3;
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = { CHOICE_LOGISTICE_COMPANY,UN_CHOICE_LOGISTICE_COMPANY})
    public @interface LogisticeStatus {
    }
    public static final int UN_CHOICE_CARRIAGE_ASSUME = 4;
    public static final int CARRIAGE_ASSUME_BY_MERCHANT = 5;
    public static final int CARRIAGE_ASSUME_BY_MERCHANT_MONTH = 6;
    public static final int CARRIAGE_ASSUME_BY_CUSTOMER = 7;
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = { UN_CHOICE_CARRIAGE_ASSUME,CARRIAGE_ASSUME_BY_MERCHANT,CARRIAGE_ASSUME_BY_MERCHANT_MONTH,CARRIAGE_ASSUME_BY_CUSTOMER})
    public @interface CARRIAGE_ASSUME_TYPE {
    }
    public static final int UN_PAY = 8;
    public static final int PAY_ALL = 9;
    public static final int UN_KNOW_PAY_MONEY = 10;
    public static final int PAY_SOME = 11;
    /**
     * Defaults to 0 until set, which lies outside the 4–7 range listed in CARRIAGE_ASSUME_TYPE.
     */
    private int carriageAssumeType;
    /**
     * BigDecimal keeps money exact; it is null until setLogisticsMoney is called.
     */
    private BigDecimal logisticsMoney;
    private int logisticsStatus;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = { PAY_ALL,PAY_SOME,UN_PAY,UN_KNOW_PAY_MONEY})
    public @interface CarriagePayStatus {
    }

    public int getShippedStatus() {
        return shippedStatus;
    }

    public void setShippedStatus(int shippedStatus) {
        this.shippedStatus = shippedStatus;
    }

    public LogisticsCompany getLogisticsCompany() {
        return logisticsCompany;
    }

    public void setLogisticsCompany(LogisticsCompany logisticsCompany) {
        this.logisticsCompany = logisticsCompany;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public int getCarriageAssumeType() {
        return carriageAssumeType;
    }

    /**
     * The annotation lets lint check callers against the four CARRIAGE_ASSUME_TYPE constants; at
     * runtime any int is stored.
     */
    public void setCarriageAssumeType(@CARRIAGE_ASSUME_TYPE int carriageAssumeType) {
        this.carriageAssumeType = carriageAssumeType;
    }

    public BigDecimal getLogisticsMoney() {
        return logisticsMoney;
    }

    public void setLogisticsMoney(BigDecimal logisticsMoney) {
        this.logisticsMoney = logisticsMoney;
    }

    public int getLogisticsStatus() {
        return logisticsStatus;
    }

    public void setLogisticsStatus(int logisticsStatus) {
        this.logisticsStatus = logisticsStatus;
    }
}
