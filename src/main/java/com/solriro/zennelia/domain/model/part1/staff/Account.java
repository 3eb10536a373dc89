package com.solriro.zennelia.domain.model.part1.staff;

import java.io.Serializable;

/**
 * An account (the person behind a staff member or a company's administrator).
 */
public class Account implements Serializable {

    private String phone;

    public String getPhone() {
        return phone;
    }
}
