/*
 * Maps a province of the city asset, whose cities come nested as {data: [City]}. The constructor
 * sets id, name and country_id but not cities, so a Province built in code returns null from
 * getCities(). With no setter, only a Province read from JSON can carry cities.
 */
package com.solriro.zennelia.domain.bean;

import java.util.List;

/**
 * A province with its cities (asset city.json: [{id, name, country_id, cities: {data: [City]}}]).
 */
public class Province {

    private long id;
    private String name;
    private long country_id;
    private Province.Cities cities;

    public Province(long id, String name, long country_id) {
        this.id = id;
        this.name = name;
        this.country_id = country_id;
    }

    public static class Cities {

        private List<City> data;

        public List<City> getData() {
            return data;
        }
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getCountry_id() {
        return country_id;
    }

    public Province.Cities getCities() {
        return cities;
    }
}
