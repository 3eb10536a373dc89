/*
 * Unchecked exception that carries an open id and a jump flag for whoever catches it. The
 * one-argument constructor leaves jump false, and setJump can change the flag after the exception
 * is created.
 */
package com.solriro.zennelia.domainImpl.service.user;

public class ThirdPartyUserUnBindException extends RuntimeException {

    private String openId;
    private boolean jump;

    public ThirdPartyUserUnBindException(String openId) {
        this.openId = openId;
    }

    public ThirdPartyUserUnBindException(String openId, boolean jump) {
        this.jump = jump;
        this.openId = openId;
    }

    public String getOpenId() {
        return openId;
    }

    public boolean isJump() {
        return jump;
    }

    public void setJump(boolean jump) {
        this.jump = jump;
    }
}
