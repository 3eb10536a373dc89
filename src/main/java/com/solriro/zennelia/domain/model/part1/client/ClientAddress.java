/*
 * Holds one client address as it is read from and written to JSON, with the region ids and names
 * mapped from snake_case keys and the default flag kept as a string, so that isDefault only
 * answers true for exactly "1". Each new instance takes a tag from a static counter shared by
 * every address. The tag lets the addresses of one edited list be told apart even while their ids
 * are still unset. The tag is transient, so it stays out of Java serialization, and a copy
 * restored that way does not run the field initializer and gets tag 0.
 */
package com.solriro.zennelia.domain.model.part1.client;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.concurrent.atomic.AtomicLong;

/**
 * An address of a customer or supplier: receiver, phone, street, region ids and names, and whether it
 * is the client's default ("1") address.
 */
public class ClientAddress implements Serializable {

    private long id;
    private Long addressable_id;
    private String name;
    private String phone;
    private String address;
    /** \ */
    @SerializedName("default")
    private String _default;
    @SerializedName("country_id")
    private long countryId;
    @SerializedName("province_id")
    private long provinceId;
    @SerializedName("city_id")
    private long cityId;
    @SerializedName("country_name")
    private String countoryName;
    @SerializedName("province_name")
    private String provinceName;
    @SerializedName("city_name")
    private String cityName;
    /** Region names and street joined for display. */
    private String addressDesc;
    /** Set on an address the user removed from the list being edited. */
    private boolean delete;
    /** Tells apart the addresses of one list while they are edited, before any has an id. */
    private transient long uniqueTag = NEXT_TAG.incrementAndGet();

    /**
     * The counter starts at 0 and incrementAndGet runs before a tag is stored, so the first
     * address gets tag 1 and the next gets 2. As an AtomicLong it keeps tags distinct even when
     * addresses are built on several threads.
     */
    private static final AtomicLong NEXT_TAG = new AtomicLong();

    /**
     * Besides the field defaults, this constructor only sets uniqueTag, so each call takes the
     * next tag.
     */
    public ClientAddress() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Long getAddressable_id() {
        return addressable_id;
    }

    public void setAddressable_id(Long addressable_id) {
        this.addressable_id = addressable_id;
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

    public String get_default() {
        return _default;
    }

    public void set_default(String _default) {
        this._default = _default;
    }

    public long getCountryId() {
        return countryId;
    }

    public void setCountryId(long countryId) {
        this.countryId = countryId;
    }

    public long getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(long provinceId) {
        this.provinceId = provinceId;
    }

    public long getCityId() {
        return cityId;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public String getCountoryName() {
        return countoryName;
    }

    public void setCountoryName(String countoryName) {
        this.countoryName = countoryName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAddressDesc() {
        return addressDesc;
    }

    public void setAddressDesc(String addressDesc) {
        this.addressDesc = addressDesc;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    /**
     * Compares with "1".equals rather than _default.equals, so a missing (null) flag gives false
     * instead of throwing; "0" or any other string also gives false.
     */
    public boolean isDefault() {
        return "1".equals(_default);
    }

    public long getUniqueTag() {
        return uniqueTag;
    }
}
