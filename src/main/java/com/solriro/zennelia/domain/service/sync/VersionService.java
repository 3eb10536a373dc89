/*
 * Declares read-only accessors for app identity and for app and H5 version data.
 */
package com.solriro.zennelia.domain.service.sync;

import com.solriro.zennelia.domain.model.VersionInfo;

public interface VersionService {

    boolean isMiniYct();

    String getAppId();

    String getVersionName();

    VersionInfo getAppVersion();

    VersionInfo getH5Version();

    String getAPPH5Version();
}
