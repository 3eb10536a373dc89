/*
 * Supplies version information. It fetches the published version record of the Android app or the
 * H5 bundle by sending a numeric application type to the appVersion endpoint, and it reads the
 * installed version name from manifest meta-data. The Android type is recomputed from isMiniYct
 * into a static field before each use, so all instances share it.
 */
package com.solriro.zennelia.domainImpl.service.sync;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.solriro.zennelia.common.utils.JsonUtils;
import com.solriro.zennelia.domain.model.VersionInfo;
import com.solriro.zennelia.domain.response.BaseResponse;
import com.solriro.zennelia.domain.service.sync.VersionService;
import com.solriro.zennelia.domainImpl.http.RetrofitManager;
import com.solriro.zennelia.utils.DomainAppContext;

public class VersionServiceImpl implements VersionService {
    //appVersion  402
    //H5  401
    //小云创 312


    private static int APP_ANDROID_H5_TYPE = 401;
    private static int APP_ANDROID_TYPE = 402;
    private static final int APP_H5_TYPE = 403;

    @Override
    public VersionInfo getH5Version() {
        return getVersionByType(APP_H5_TYPE);
    }

    @Override
    public VersionInfo getAppVersion() {
        updateAppAndroidTypeVersion();
        return getVersionByType(APP_ANDROID_TYPE);
    }

    /**
     * Picks 312 when isMiniYct is true, else 402.
     */
    private void updateAppAndroidTypeVersion() {
        if (isMiniYct()) {
            APP_ANDROID_TYPE = 312;
        } else {
            APP_ANDROID_TYPE = 402;
        }
    }

    @Override
    public String getAppId() {
        updateAppAndroidTypeVersion();
        return String.valueOf(APP_ANDROID_TYPE);
    }

    @Override
    public String getAPPH5Version() {
        return String.valueOf(APP_ANDROID_H5_TYPE);
    }

    @Override
    public boolean isMiniYct() {
        return TextUtils.equals("zenneliaMini", "zenneliaMiniYct");
    }

    @Override
    public String getVersionName() {
        try {
            // Reads VERSION_NAME from this app's manifest meta-data; a missing entry yields null,
            // and "3.0.0" is returned only when the package lookup fails.
            ApplicationInfo app = DomainAppContext.getContext().getPackageManager()
                    .getApplicationInfo(DomainAppContext.getContext().getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = app.metaData;
            String verName = bundle.getString("VERSION_NAME");
            return verName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "3.0.0";
    }

    private VersionInfo getVersionByType(int appType) {
        // retry(3) resubscribes up to three times after errors, and blockingFirst blocks this
        // thread until a response arrives or rethrows the final error.
        BaseResponse<JsonObject> baseResponse = RetrofitManager.dataSynchronize().
                appVersion(appType).retry(3).blockingFirst();
        // A response without a data object throws here.
        JsonObject dataJsonObject = baseResponse.getResult().get("data").getAsJsonObject();
        VersionInfo versionInfo = JsonUtils.fromJson(dataJsonObject.toString(), VersionInfo.class);
        return versionInfo;
    }
}
