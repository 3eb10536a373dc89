// Stand-in for the Udesk SDK (cn.udesk.config.UdeskConfig): chat screen settings.
package cn.udesk.config;

public class UdeskConfig {
    final int udeskTitlebarBgResId;
    final boolean isUserSDkPush;

    UdeskConfig(int udeskTitlebarBgResId, boolean isUserSDkPush) {
        this.udeskTitlebarBgResId = udeskTitlebarBgResId;
        this.isUserSDkPush = isUserSDkPush;
    }
}
