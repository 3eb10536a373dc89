package com.solriro.zennelia.domain.model;

import java.io.Serializable;

/**
 * One released version of the app or of the H5 bundle: its number, what it brings, and where to
 * download it.
 */
public class Version implements Serializable {

    private String version;
    private String desc;
    private String url;

    public String getVersion() {
        return version;
    }

    public String getDesc() {
        return desc;
    }

    public String getUrl() {
        return url;
    }
}
