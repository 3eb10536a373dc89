/*
 * Holds an application for a company as read from JSON. The applicant's entries sit in flat fields
 * named after their JSON keys. City and province arrive wrapped in {data: …} objects, so a reader
 * goes through getCity().getData() to reach the City. The class has only getters, so every value
 * comes from deserialization. A missing key leaves its object field null and leaves id or type at
 * 0.
 */
package com.solriro.zennelia.domain.bean;

import java.util.List;

/**
 * An application for a company (applies): what the applicant filled in, with the chosen province
 * and city as nested {data: …} objects.
 */
public class ApplyInfo {

    private int id;
    /** The kind of application, one of CompanySession's ApplyType values. */
    private int type;
    private String company_name;
    private String company_type;
    private List<String> industry;
    private String address;
    private String name;
    private String phone;
    private String inviter;
    private String remark;
    private ApplyInfo.CityBean city;
    private ApplyInfo.ProvinceBean province;

    /**
     * Wrapper matching the {data: …} shape of the reply; getData returns null when the wrapper
     * carries no data key.
     */
    public static class CityBean {

        private City data;

        public City getData() {
            return data;
        }
    }

    public static class ProvinceBean {

        private Province data;

        public Province getData() {
            return data;
        }
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getCompany_type() {
        return company_type;
    }

    public List<String> getIndustry() {
        return industry;
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getInviter() {
        return inviter;
    }

    public String getRemark() {
        return remark;
    }

    public ApplyInfo.CityBean getCity() {
        return city;
    }

    public ApplyInfo.ProvinceBean getProvince() {
        return province;
    }
}
