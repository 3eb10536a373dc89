/*
 * Holds one entry of an order's operation log, as kept in the docactions list of PurchaseOrder;
 * all three values are plain strings, including the time, which is stored as given and never
 * parsed here.
 */
package com.solriro.zennelia.domain.model.part3.order;

import java.io.Serializable;

/**
 * A record of an operation on an order: when, what, and by whom.
 */
public class OrderOperate implements Serializable {

    private String createTime;
    private String action;
    private String userName;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
