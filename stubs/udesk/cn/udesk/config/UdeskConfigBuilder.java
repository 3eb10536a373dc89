// Stand-in for the Udesk SDK (cn.udesk.config.UdeskConfigBuilder): builds a UdeskConfig.
package cn.udesk.config;

public class UdeskConfigBuilder {
    private int udeskTitlebarBgResId;
    private boolean isUserSDkPush;

    public static UdeskConfigBuilder builder() {
        return new UdeskConfigBuilder();
    }

    public UdeskConfigBuilder setUdeskTitlebarBgResId(int resId) {
        this.udeskTitlebarBgResId = resId;
        return this;
    }

    public UdeskConfigBuilder setIsUserSDkPush(boolean isUserSDkPush) {
        this.isUserSDkPush = isUserSDkPush;
        return this;
    }

    public UdeskConfig create() {
        return new UdeskConfig(udeskTitlebarBgResId, isUserSDkPush);
    }
}
