package com.solriro.zennelia.domain.model.part1.product;

import com.solriro.zennelia.domain.Entity;

/**
 * A specification (the unit packings of a product come from one).
 */
public class Specification extends Entity {

    private long id;
    private String name;
    private String code;
    private int sort;

    public Specification(long id, String name, String code, int sort) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.sort = sort;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
