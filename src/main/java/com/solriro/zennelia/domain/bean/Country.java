package com.solriro.zennelia.domain.bean;

/**
 * A country and its dialling code (asset countryCode.json).
 */
public class Country {

    private String country_code;
    private String country_name_cn;

    public String getCountry_code() {
        return country_code;
    }

    public String getCountry_name_cn() {
        return country_name_cn;
    }
}
