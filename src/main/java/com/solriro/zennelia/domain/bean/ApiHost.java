/*
 * Holds API host settings: the JSON key default maps to defaultHost, along with a list of hosts
 * and a debug string that decides whether host switching is open.
 */
package com.solriro.zennelia.domain.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApiHost {
    @SerializedName("default")
    private String defaultHost;
    private String debug;//是否支持host配置切换 0 1
    private List<String> hosts;

    public void setDebug(String debug) {
        this.debug = debug;
    }

    public String getDefaultHost() {
        return defaultHost;
    }

    public void setDefaultHost(String defaultHost) {
        this.defaultHost = defaultHost;
    }

    public void setHosts(List<String> hosts) {
        this.hosts = hosts;
    }

    public List<String> getHosts() {
        return hosts;
    }

    /**
     * Only the exact string "1" opens switching. Null, empty, "0" or any other text such as " 1"
     * returns false.
     */
    public boolean isHostOpen() {
        return !TextUtils.isEmpty(debug) && debug.equals("1");
    }

    @Override
    public String toString() {
        return "ApiHost{" +
                "defaultHost='" + defaultHost + '\'' +
                ", debug='" + debug + '\'' +
                ", hosts=" + hosts +
                '}';
    }
}
