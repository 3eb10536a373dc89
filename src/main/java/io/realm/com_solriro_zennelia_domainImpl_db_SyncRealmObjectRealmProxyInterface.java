/*
 * Holds the sync times for one company id, with the whole map stored in a single String field.
 */
package io.realm;

public interface com_solriro_zennelia_domainImpl_db_SyncRealmObjectRealmProxyInterface {

    // 同步时间map
    public String realmGet$allSyncTime();

    // 公司Id
    public Long realmGet$companyId();

    // 同步时间map
    public void realmSet$allSyncTime(String value);

    // 公司Id
    public void realmSet$companyId(Long value);
}
