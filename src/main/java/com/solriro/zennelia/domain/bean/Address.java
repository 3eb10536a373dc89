/*
 * Gson model that the address endpoints send and take in both directions. SerializedName maps the
 * snake_case keys onto camelCase fields, so the annotation sets the wire name and the field can be
 * renamed freely. The two numeric keys are longs, while the province, city and country ids are
 * Strings.
 */
package com.solriro.zennelia.domain.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A shipping address as the addresses endpoints send and take it: ids as strings, province and city
 * by name and id.
 */
public class Address {

    /**
     * A reply without an id parses as 0. Only the getter exposes it.
     */
    private long id;
    /**
     * addressableId and addressType together name the owner of the address. Both have setters
     * only, so they are written before the address is sent.
     */
    @SerializedName("addressable_id")
    private long addressableId;
    /** Whose address it is: the client type passed to the address screen. */
    @SerializedName("addressable_type")
    private String addressType;
    private String name;
    private String phone;
    private String address;
    /**
     * province_name and city_name are read into province and city, which hold names and not ids.
     */
    @SerializedName("province_name")
    private String province;
    @SerializedName("city_name")
    private String city;
    /**
     * The province and city ids travel as strings beside their names.
     */
    @SerializedName("province_id")
    private String provinceId;
    @SerializedName("city_id")
    private String cityId;
    /**
     * Set-only, like the owner fields, so it can be filled before the address is sent.
     */
    @SerializedName("country_id")
    private String countryId;

    public long getId() {
        return id;
    }

    public void setAddressableId(long addressableId) {
        this.addressableId = addressableId;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }
}
