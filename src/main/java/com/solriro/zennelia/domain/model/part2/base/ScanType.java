/*
 * Kinds of QR scan, currently only web login, each keyed by a wire string. stringOf and
 * getTypeScanType convert between the constant and its string, throwing IllegalArgumentException
 * for unknown strings. A null string or null constant throws NullPointerException at the switch.
 */
package com.solriro.zennelia.domain.model.part2.base;

/**
 * scan_type : 扫码登录，设置，需要根据Scan_type区分
 */

public enum ScanType  {
    Login("web_login");

    /**
     *   web_login：网页版登陆
     */
    private String type;

    ScanType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public static final ScanType stringOf(String value) {
        switch (value) {
            case "web_login":
                return Login;
            default:
                throw new IllegalArgumentException();
        }
    }

    public static final String getTypeScanType(ScanType type) {
        switch (type) {
            case Login:
                return "web_login";
        }
        throw new IllegalArgumentException();
    }
}
