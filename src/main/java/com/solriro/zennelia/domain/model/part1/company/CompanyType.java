/*
 * Enumerates two industry kinds, each carrying a numeric id. valueOf(int) turns a stored id back
 * into a constant, and getMsg gives the constant's Chinese label.
 */
package com.solriro.zennelia.domain.model.part1.company;

public enum  CompanyType{
    Fabric(2)//,布匹行业
    ,Clothing(1)//,服装或者其他行业
    ;

    private int id;

    CompanyType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Maps 1 to Clothing and 2 to Fabric, matching the ids given to the constants; any other
     * number, such as 0, throws IllegalArgumentException. It overloads the String-based valueOf
     * that every enum gets.
     */
    public static CompanyType valueOf(int id) {
        switch (id) {
            case 1:return Clothing;case 2:return Fabric;
            default:
                throw new IllegalArgumentException("未知类型");
        }
    }
    /**
     * Passing null makes the switch throw NullPointerException before the default branch is
     * reached.
     */
    public static String getMsg(CompanyType companyType) {
        String msg="";
        switch (companyType) {
            case Fabric:
                msg="布匹行业";
                break;
            case Clothing:
                msg="服装或者其他行业";
                break;
            default:
                throw new IllegalArgumentException("未知类型");
        }
        return msg;
    }
}
