/*
 * Specialises Client for suppliers: getClientType reports Client_Type_Supplier, and the class adds
 * contact details, region ids and the return-warning settings. These fields are mapped from
 * snake_case JSON keys through @SerializedName. The three warning fields work together: status
 * turns the warning on or off, type chooses whether it fires, and day gives the limit.
 */
package com.solriro.zennelia.domain.model.part1.client;

import com.google.gson.annotations.SerializedName;

/**
 * 供应商: a client the company buys from. Its debt is what the company owes it; it can warn when
 * goods are not returned within returnWarningDay days.
 */
public class Supplier extends Client {

    @SerializedName("short_name")
    private String shortName;
    private String tel;
    private String fax;
    private String email;
    private String site;
    @SerializedName("city_id")
    private long cityId;
    @SerializedName("province_id")
    private long provinceId;
    @SerializedName("country_id")
    private long countryId;
    private String zip;
    private String remark2;
    private String remark3;
    /** 0 when the return warning is on, 1 when it is off. */
    @SerializedName("return_warning_status")
    private int returnWarningStatus;
    /** 1 warn when goods exceed the return time, 2 never. */
    @SerializedName("return_warning_type")
    private int returnWarningType;
    /**
     * The number of days after which goods count as overdue for return; it is only meaningful when
     * returnWarningType is 1.
     */
    @SerializedName("return_warning_day")
    private int returnWarningDay;

    /**
     * Only the id and name reach Client; every other field keeps its default. For a new supplier
     * returnWarningStatus is therefore 0, which per its own rule reads as warning on, and
     * returnWarningType is 0, which is neither 1 nor 2.
     */
    public Supplier(long id, String name) {
        super(id, name);
    }

    /**
     * Returns a fixed constant, so code holding a Client can tell a supplier apart by its type
     * code.
     */
    @Override
    public @ClientType
    int getClientType() {
        return Client_Type_Supplier;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public long getCityId() {
        return cityId;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public void setProvinceId(long provinceId) {
        this.provinceId = provinceId;
    }

    public long getCountryId() {
        return countryId;
    }

    public void setCountryId(long countryId) {
        this.countryId = countryId;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public void setRemark2(String remark2) {
        this.remark2 = remark2;
    }

    public void setRemark3(String remark3) {
        this.remark3 = remark3;
    }

    public int getReturnWarningStatus() {
        return returnWarningStatus;
    }

    public void setReturnWarningStatus(int returnWarningStatus) {
        this.returnWarningStatus = returnWarningStatus;
    }

    public int getReturnWarningType() {
        return returnWarningType;
    }

    public void setReturnWarningType(int returnWarningType) {
        this.returnWarningType = returnWarningType;
    }

    public int getReturnWarningDay() {
        return returnWarningDay;
    }

    /**
     * The setter stores any value as given, with no check for zero or negative days.
     */
    public void setReturnWarningDay(int returnWarningDay) {
        this.returnWarningDay = returnWarningDay;
    }
}
