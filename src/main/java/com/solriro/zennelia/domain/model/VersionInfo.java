/*
 * Holds three Version entries read from the JSON keys max_version, notice_version and min_version.
 * Because it implements Serializable, Java serialization of it also needs Version to be
 * serializable.
 */
package com.solriro.zennelia.domain.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * application update information
 */
public class VersionInfo  implements Serializable {

    /**
     * Any of the three can be null when its key is missing from the JSON.
     */
    @SerializedName("max_version")
    private Version maxVersion;

    @SerializedName("notice_version")
    private Version noticeVersion;

    @SerializedName("min_version")
    private Version minVersion;

    public Version getMaxVersion() {
        return maxVersion;
    }

    public void setMaxVersion(Version version) {
        this.maxVersion = version;
    }

    public Version getNoticeVersion() {
        return noticeVersion;
    }

    public void setNoticeVersion(Version noticeVersion) {
        this.noticeVersion = noticeVersion;
    }

    public Version getMinVersion() {
        return minVersion;
    }

    public void setMinVersion(Version minVersion) {
        this.minVersion = minVersion;
    }
}
