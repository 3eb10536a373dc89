/*
 * Carries the signed-in company as deserialized from the login record and exposes it through
 * getters only. The display name comes from the company_name key. Province and city ids are kept
 * as strings here, unlike the numeric region ids of client addresses. The administrator account is
 * nested one level down in AccountBean.
 */
package com.solriro.zennelia.domain.model.part1.company;

import com.google.gson.annotations.SerializedName;
import com.solriro.zennelia.domain.model.part1.staff.Account;
import java.io.Serializable;
import java.util.List;

/**
 * The company the user is signed in to (the login record's company.data).
 */
public class Company implements Serializable {

    private long id;
    @SerializedName("company_name")
    private String name;
    private String company_address;
    /** The CompanyType code, as a string. */
    private String industry_type;
    private List<String> industry;
    /**
     * Unlike ClientAddress, these ids are strings, so callers must parse them before comparing
     * them with numeric region ids.
     */
    private String province_id;
    private String city_id;
    /** The company's administrator account. */
    private Company.AccountBean account;

    /**
     * Mirrors a JSON object whose "data" member holds the account, so reaching the Account takes
     * getAccount().getData().
     */
    public static class AccountBean implements Serializable {

        private Account data;

        public Account getData() {
            return data;
        }
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCompany_address() {
        return company_address;
    }

    public String getIndustry_type() {
        return industry_type;
    }

    public List<String> getIndustry() {
        return industry;
    }

    public String getProvince_id() {
        return province_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public Company.AccountBean getAccount() {
        return account;
    }
}
