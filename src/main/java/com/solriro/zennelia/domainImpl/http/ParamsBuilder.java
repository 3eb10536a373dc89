/*
 * Fluent builder that collects request parameters as strings in a HashMap, turning numbers into
 * text with String.valueOf; a later put with the same name replaces the earlier value.
 */
package com.solriro.zennelia.domainImpl.http;

import java.util.HashMap;
import java.util.Map;

public class ParamsBuilder {
    Map<String, String> params = new HashMap<>();

    public ParamsBuilder() {
    }

    public ParamsBuilder put(String name, int value) {
        params.put(name, String.valueOf(value));
        return this;
    }

    public ParamsBuilder put(String name, double value) {
        params.put(name, String.valueOf(value));
        return this;
    }

    public ParamsBuilder put(String name, long value) {
        params.put(name, String.valueOf(value));
        return this;
    }

    public ParamsBuilder put(String name, String value) {
        params.put(name, value);
        return this;
    }

    /**
     * Returns the builder's own map, so later puts also change a map that was already returned.
     */
    public Map<String, String> build() {
        return params;
    }


}
