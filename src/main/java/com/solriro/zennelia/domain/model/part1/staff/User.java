package com.solriro.zennelia.domain.model.part1.staff;

import com.solriro.zennelia.domain.model.part1.company.Role;

import java.io.Serializable;

/**
 * A user of a company: an account's membership in it, with its role, shop and staff member (the
 * login record, or an entry of the account's users).
 */
public class User implements Serializable {

    private long id;
    private String name;
    private long role_id;
    private long company_id;
    private String company_name;
    private long shop_id;
    private long staff_id;
    private RoleBean role;
    private boolean demo_store;

    /**
     * The kind of user, by role id: the company's administrator, a shop leader, or a seller.
     */
    public enum UserType {
        Admin("1"),
        Leader("2"),
        Seller("3");

        private final String roleId;

        UserType(String roleId) {
            this.roleId = roleId;
        }
    }

    /** The kind of user of this role id, or null for any other role. */
    public static UserType getUserType(String roleId) {
        for (UserType type : UserType.values()) {
            if (type.roleId.equals(roleId)) {
                return type;
            }
        }
        return null;
    }

    public static class RoleBean implements Serializable {
        private Role data;

        public Role getData() {
            return data;
        }
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getRole_id() {
        return role_id;
    }

    public long getCompany_id() {
        return company_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public long getShop_id() {
        return shop_id;
    }

    public long getStaff_id() {
        return staff_id;
    }

    public RoleBean getRole() {
        return role;
    }

    /** Whether the company is the demo store shown to new users. */
    public boolean isDemoStore() {
        return demo_store;
    }
}
