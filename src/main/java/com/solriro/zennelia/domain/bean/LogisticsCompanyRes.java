/*
 * Maps the list of logistics companies. Each entry of data gives an id, a display name and an
 * image, filled only by deserialization. data is null when the reply lacks it.
 */
package com.solriro.zennelia.domain.bean;

import java.util.List;

/**
 * The logistics companies (GET transportways?use=1).
 */
public class LogisticsCompanyRes {

    private List<DataBean> data;

    public static class DataBean {

        private long id;
        private String name;
        private String image;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }
    }

    public List<DataBean> getData() {
        return data;
    }
}
