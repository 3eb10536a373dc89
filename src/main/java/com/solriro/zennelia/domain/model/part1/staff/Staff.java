package com.solriro.zennelia.domain.model.part1.staff;

import com.solriro.zennelia.domain.Entity;

/**
 * A staff member of the company.
 */
public class Staff extends Entity {

    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
