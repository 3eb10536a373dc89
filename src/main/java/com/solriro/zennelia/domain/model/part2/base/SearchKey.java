package com.solriro.zennelia.domain.model.part2.base;

import java.io.Serializable;

/**
 * The keyword of a list search.
 */
public class SearchKey implements Serializable {

    private String key;

    public SearchKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
