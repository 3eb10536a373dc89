/*
 * Abstract base for parties the business deals with, holding identity, contact, status flags,
 * addresses, attachments, and the two money fields balance and debt. Subclasses fix the party kind
 * by implementing getClientType. isCustomer and isSupplier compare that result with the two
 * constants. Several fields take different JSON keys through SerializedName, such as phone for
 * phoneNumber and remark1 for remark. getDefaultAddress scans addressList for the first entry
 * flagged as default.
 */
package com.solriro.zennelia.domain.model.part1.client;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.math.BigDecimal;
import java.util.List;

/**
 * 客户指的在系统内产生或体现往来业务的组织或个人的统称。
 */
public abstract class Client  {
    /**
     * Customer's getClientType returns the first constant. isCustomer and isSupplier test the
     * subclass result against these values.
     */
    public static final int Client_Type_Customer = -1;
    public static final int Client_Type_Supplier = -2;
    /**
     * Retained only in source, so the annotation has no effect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ClientType {
    }

    private long id; //唯一索引
    private String name; //客户名字
    @SerializedName("phone")
    private String phoneNumber;//客户电话 (前台选填)

    private boolean disable;
    private boolean freeze; //是否冻结  true冻结

    @SerializedName("remark1")
    private String remark; //备注 (新建时选填)
    private int clientType;
    private String wechat;
    private String openid;
    private String bind_time; // 微信绑定时间
    private String mask_relation; //是否屏蔽关系

    @SerializedName("attachments_url")
    private List<String> attachments;
    private List<ClientAddress> addressList;

    @SerializedName("balance")
    private BigDecimal balance = BigDecimal.ZERO; //往来余额 正:预收款 负:应收款
    @SerializedName("debt")
    private BigDecimal debt = BigDecimal.ZERO; //赊账 (用于客户流水统计以及挂账不影响往来余额 只与客户发生关联，代替流水有条目生成)

    /**
     * This is the only constructor, so every subclass must pass an id and a name.
     */
    public Client(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getBind_time() {
        return bind_time;
    }

    public void setBind_time(String bind_time) {
        this.bind_time = bind_time;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getMask_relation() {
        return mask_relation;
    }

    public void setMask_relation(String mask_relation) {
        this.mask_relation = mask_relation;
    }

    public abstract @ClientType
    int getClientType();

    /**
     * Dispatches through the subclass's getClientType. Customer returns -1 there, so a plain
     * Customer gets true.
     */
    public boolean isCustomer() {
        return this.getClientType() == Client_Type_Customer;
    }

    public boolean isSupplier() {
        return this.getClientType() == Client_Type_Supplier;
    }

    public String getRemark() {
        return remark;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getName() {
        return name;
    }

    public long getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(long id) {
        this.id = id;
    }


    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public boolean isFreeze() {
        return freeze;
    }

    public void setFreeze(boolean freeze) {
        this.freeze = freeze;
    }

    public boolean isDisable() {
        return disable;
    }

    public void setDisable(boolean disable) {
        this.disable = disable;
    }


    /**
     * The getter and setter use a singular name but hold the whole list mapped from
     * attachments_url.
     */
    public List<String> getAttachment() {
        return attachments;
    }

    public void setAttachment(List<String> attachments) {
        this.attachments = attachments;
    }

    public List<ClientAddress> getAddressList() {
        return addressList;
    }

    public void setAddressList(List<ClientAddress> addressList) {
        this.addressList = addressList;
    }

    /**
     * Returns the first address in list order whose isDefault is true. It returns null when the
     * list is null, empty or has no default entry. A null element reached before a match throws
     * NullPointerException.
     */
    public ClientAddress getDefaultAddress() {
        if (addressList == null) {
            return null;
        }
        for (ClientAddress model : addressList) {
            if (model.isDefault()) {
                return model;
            }
        }
        return null;
    }

    public BigDecimal getDebt() {
        return debt;
    }

    public void setDebt(BigDecimal debt) {
        this.debt = debt;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }
}
