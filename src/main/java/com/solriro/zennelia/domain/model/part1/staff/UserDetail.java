package com.solriro.zennelia.domain.model.part1.staff;

import com.solriro.zennelia.domain.model.part1.company.Company;

/**
 * What the business card shows of the signed-in user: company, role, name, and the staff member's
 * name and phone.
 */
public class UserDetail {

    private Company company;
    private String role;
    private String name;
    private String staffName;
    private String staffPhone;

    public Company getCompany() {
        return company;
    }

    public void setCompany(Company company) {
        this.company = company;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public String getStaffPhone() {
        return staffPhone;
    }

    public void setStaffPhone(String staffPhone) {
        this.staffPhone = staffPhone;
    }
}
