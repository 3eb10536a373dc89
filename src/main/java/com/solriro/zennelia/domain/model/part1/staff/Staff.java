package com.solriro.zennelia.domain.model.part1.staff;

import com.solriro.zennelia.domain.Entity;
import com.solriro.zennelia.domain.model.part1.product.Defaultable;

/**
 * A staff member of the company.
 */
public class Staff extends Entity implements Defaultable {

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

    /** No staff member or expense item is marked as the default one in a selector. */
    @Override
    public boolean isDefault() {
        return false;
    }
}
