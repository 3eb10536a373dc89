/*
 * Exposes user configuration. Tokens are read from the helper given at construction, seller and
 * warehouse selection are reported as unsupported, and the return-product switch is read from a
 * system config row in Realm.
 */
package com.solriro.zennelia.domainImpl.service.user;

import com.solriro.zennelia.domain.service.user.UserConfigInfo;
import com.solriro.zennelia.domainImpl.db.RealmDBManager;
import com.solriro.zennelia.domainImpl.db.SystemConfigRealmObject;

import io.realm.Realm;

import java.util.List;

public class UserConfigInfoImpl implements UserConfigInfo {

    private UserConfigInfoHelper helper;

    public UserConfigInfoImpl(UserConfigInfoHelper helper) {
        this.helper=helper;
    }

    /**
     * Always false, whatever the stored configuration.
     */
    @Override
    public boolean supportSelectSeller() {
        return false;
    }

    @Override
    public boolean supportSelectWarehouse() {
        return false;
    }

    @Override
    public String getAccountToken() {
        return helper.getAccountToken();
    }

    @Override
    public String getCompanyToken() {
        return helper.getCompanyToken();

    }

    /**
     * Looks up the allow_return row and reads the first value of its apply setting. "1" gives
     * true; "0" or any other value gives false; a missing row, empty setting or empty value list
     * also gives false. The early returns still pass through finally, so the Realm instance is
     * closed each time.
     */
    @Override
    public boolean isAllowReturnProduct() {
        boolean isHas = false;
        Realm defaultInstance = RealmDBManager.getInstance().getRealmInstance();
        try {
            SystemConfigRealmObject data = defaultInstance.where(SystemConfigRealmObject.class).equalTo("config_name", "allow_return").findFirst();
            if (data == null || data.getSetting().isEmpty()) return isHas;

            List<String> url =  data.getSettingValues("apply");
            if (url.isEmpty()) return isHas;

            switch (url.get(0)) {
                case "0":
                    isHas = false;
                    break;
                case "1":
                    isHas = true;
                    break;
            }
        } finally {
            defaultInstance.close();
        }
        return isHas;
    }
}
