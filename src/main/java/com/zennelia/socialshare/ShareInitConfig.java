/*
 * Holds the keys used to start sharing as an immutable value made through its nested Builder. The
 * builder starts every string at empty and both platform flags at false, and build() copies its
 * fields through the private constructor. A built config exposes only getters, so it cannot change
 * afterwards; anything never set on the builder reads back as an empty string or false.
 */
package com.zennelia.socialshare;

/**
 * Keys for ShareManager.initShare: the Umeng app key, and the WeChat and QQ app id and key when
 * those platforms are wanted (neither is unless set).
 */
public class ShareInitConfig {
    private final String appKey;
    private final boolean wechatNeed;
    private final String wechatAppId;
    private final String wechatAppKey;
    private final boolean qqNeed;
    private final String qqAppId;
    private final String qqAppKey;

    /**
     * Copies each builder field once, so later calls on the same builder do not reach a config
     * that was already built.
     */
    private ShareInitConfig(Builder builder) {
        this.appKey = builder.appKey;
        this.wechatNeed = builder.wechatNeed;
        this.wechatAppId = builder.wechatAppId;
        this.wechatAppKey = builder.wechatAppKey;
        this.qqNeed = builder.qqNeed;
        this.qqAppId = builder.qqAppId;
        this.qqAppKey = builder.qqAppKey;
    }

    public String getAppKey() {
        return appKey;
    }

    public boolean isWechatNeed() {
        return wechatNeed;
    }

    public String getWechatAppId() {
        return wechatAppId;
    }

    public String getWechatAppKey() {
        return wechatAppKey;
    }

    public boolean isQqNeed() {
        return qqNeed;
    }

    public String getQqAppId() {
        return qqAppId;
    }

    public String getQqAppKey() {
        return qqAppKey;
    }

    public static class Builder {
        /**
         * These defaults mean a getter returns an empty string rather than null when its value was
         * never set on the builder.
         */
        private String appKey = "";
        private boolean wechatNeed;
        private String wechatAppId = "";
        private String wechatAppKey = "";
        private boolean qqNeed;
        private String qqAppId = "";
        private String qqAppKey = "";

        /**
         * Returns the builder itself so calls chain, as in new Builder().setAppKey(key).build().
         */
        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public ShareInitConfig build() {
            return new ShareInitConfig(this);
        }
    }
}
