package com.solriro.zennelia.module.account.company;

import com.solriro.zennelia.application.session.user.CompanySession;

/**
 * One row of the account center list. Kinds (companyApplySchedule): 1 = boss, 2 and 3 = staff,
 * 4 = pending application. position indexes the users list for kinds 1 to 3 and the application
 * list for kind 4; id and type are set only on application rows.
 */
public class CompanyItemInfo {

    private int companyApplySchedule;
    private String companyName;
    private String name;
    private String roleName;
    private int position;
    private int id = -1;
    private String type;

    public CompanyItemInfo(int companyApplySchedule, String companyName, String name, String roleName, int position) {
        this.companyApplySchedule = companyApplySchedule;
        this.companyName = companyName;
        this.name = name;
        this.roleName = roleName;
        this.position = position;
    }

    public int getCompanyApplySchedule() {
        return companyApplySchedule;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getName() {
        return name;
    }

    public String getRoleName() {
        return roleName;
    }

    public int getPosition() {
        return position;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * An application id from the server is positive; the default -1 means none was set.
     */
    public boolean isCorrectId() {
        return id > 0;
    }

    /**
     * Only the free trial (CompanySession.TRY_OUT) needs no payment; every other apply type waits
     * for the package to be paid.
     */
    public boolean isWaitForPay() {
        return type != null && !type.equals(String.valueOf(CompanySession.TRY_OUT));
    }
}
