/*
 * Shop is an Entity that holds a shop's id and name, plus the id of its owning company, which is
 * read from the company_id key.
 */
package com.solriro.zennelia.domain.model.part1.company;

import com.google.gson.annotations.SerializedName;
import com.solriro.zennelia.domain.Entity;

/**
 * A shop of the company.
 */
public class Shop extends Entity {

    private long id;
    private String name;
    @SerializedName("company_id")
    private long companyId;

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

    public long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }
}
