package com.solriro.zennelia.domain.bean;

/**
 * A city of a province (asset city.json, or an application's city).
 */
public class City {

    private long id;
    private String name;
    private long province_id;

    public City(long id, String name, long province_id) {
        this.id = id;
        this.name = name;
        this.province_id = province_id;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getProvince_id() {
        return province_id;
    }
}
