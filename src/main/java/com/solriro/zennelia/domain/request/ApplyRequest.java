/*
 * Keeps the form as a flat bean with no SerializedName annotations, so a field-name-based
 * serializer such as Gson writes these snake_case names unchanged as keys. Every setter stores
 * what it gets, including null, with no validation.
 */
package com.solriro.zennelia.domain.request;

/**
 * An application for a company, as it is sent to applies: the kind of application and what the
 * applicant filled in.
 */
public class ApplyRequest {

    /** One of CompanySession's ApplyType values. */
    private int type;
    private String company_name;
    private String company_type;
    /**
     * Several industries may be chosen; the array is stored and returned by reference, so changing
     * its elements after setIndustry also changes this request.
     */
    private String[] industry;
    /**
     * The three location ids are primitive longs, so each one defaults to 0 rather than null and
     * an unset id cannot be told apart from an id of 0.
     */
    private long country_id;
    private long province_id;
    private long city_id;
    private String address;
    private String name;
    private String phone;
    private String inviter;
    private String remark;

    /**
     * Returns the raw int as set; nothing here checks that it is one of the ApplyType values.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getCompany_type() {
        return company_type;
    }

    public void setCompany_type(String company_type) {
        this.company_type = company_type;
    }

    public String[] getIndustry() {
        return industry;
    }

    public void setIndustry(String[] industry) {
        this.industry = industry;
    }

    public long getCountry_id() {
        return country_id;
    }

    public void setCountry_id(long country_id) {
        this.country_id = country_id;
    }

    public long getProvince_id() {
        return province_id;
    }

    public void setProvince_id(long province_id) {
        this.province_id = province_id;
    }

    public long getCity_id() {
        return city_id;
    }

    public void setCity_id(long city_id) {
        this.city_id = city_id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getInviter() {
        return inviter;
    }

    public void setInviter(String inviter) {
        this.inviter = inviter;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
