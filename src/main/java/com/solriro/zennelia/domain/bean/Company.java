package com.solriro.zennelia.domain.bean;

/**
 * A company of the account (accounts → companies, or the login reply's company).
 */
public class Company {

    private String industry_type;
    /** Whether the company is a legal (paid-up) one. */
    private boolean is_legal;

    public String getIndustry_type() {
        return industry_type;
    }

    public boolean isIs_legal() {
        return is_legal;
    }
}
