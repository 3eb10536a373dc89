/*
 * Customer kind of Client: getClientType returns Client_Type_Customer, so isCustomer is true and
 * isSupplier is false. It adds JSON-mapped fields for the default flag, vip_id, opening_balance,
 * seller_id, allow_return and total_points, plus an address, customer groups and an integral
 * count. Its two public constants give the default customer id and the integral ratio.
 */
package com.solriro.zennelia.domain.model.part1.client;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

/**
 * 客户
 */
public class Customer extends Client {

    @SerializedName("default")
    private boolean _default; //是否默认

    @SerializedName("vip_id")
    private Long vipId; //会员ID

    private String address; //地址 (新建时选填)

    @SerializedName("opening_balance")
    private BigDecimal openingBalance = BigDecimal.ZERO;

    private List<CustomerGroup> customerGroups; //客户分组

    /**
     * Has no SerializedName, so it maps to the key integral and is kept apart from totalPoint,
     * which comes from total_points.
     */
    private long integral;
    public static final int INTEGRAL_RATIO = 100;//和后台握手 1t 100积分

    @SerializedName("seller_id")
    private String sellId;

    @SerializedName("allow_return")
    private int allowReturn;

    public static final int DEF_CUSTOMER_ID = 1;//默认散客id

    @SerializedName("total_points")
    private long totalPoint;

    /**
     * Passes id and name up to Client. All other fields keep their defaults until set.
     */
    public Customer(long id,String name){
        super(id,name);
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Long getVipId() {
        return vipId;
    }

    public void setVipId(Long vipId) {
        this.vipId = vipId;
    }

    public boolean isDefault() {
        return _default;
    }

    public void setDefault(boolean _default) {
        this._default = _default;
    }

    @Override
    public @ClientType
    int getClientType() {
        return Client_Type_Customer;
    }

    public List<CustomerGroup> getCustomerGroups() {
        return customerGroups;
    }

    public void setCustomerGroups(List<CustomerGroup> customerGroups) {
        this.customerGroups = customerGroups;
    }



    public String getSellId() {
        return sellId;
    }

    public void setSellId(String sellId) {
        this.sellId = sellId;
    }

    public BigDecimal getOpeningBalance() {
        return openingBalance;
    }

    public void setOpeningBalance(BigDecimal openingBalance) {
        this.openingBalance = openingBalance;
    }

    public long getTotalPoint() {
        return totalPoint;
    }

    public void setTotalPoint(long totalPoint) {
        this.totalPoint = totalPoint;
    }

    public long getIntegral() {
        return integral;
    }

    public void setIntegral(long integral) {
        this.integral = integral;
    }

    public int getAllowReturn() {
        return allowReturn;
    }

    public void setAllowReturn(int allowReturn) {
        this.allowReturn = allowReturn;
    }
}
