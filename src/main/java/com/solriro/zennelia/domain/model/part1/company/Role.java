package com.solriro.zennelia.domain.model.part1.company;

import java.io.Serializable;

/**
 * The role of the signed-in user in the company (the login record's role.data).
 */
public class Role implements Serializable {

    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
