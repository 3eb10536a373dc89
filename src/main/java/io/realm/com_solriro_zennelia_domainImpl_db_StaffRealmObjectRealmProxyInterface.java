/*
 * Stores a staff member: id, company and account ids, name, status, the dimission flag and
 * timestamps.
 */
package io.realm;

public interface com_solriro_zennelia_domainImpl_db_StaffRealmObjectRealmProxyInterface {

    // 是否在职
    public int realmGet$dimission();

    // updated_at
    public long realmGet$updated_at();

    // 创建时间
    public long realmGet$created_at();

    // id
    public long realmGet$id();

    // 公司Id
    public long realmGet$company_id();

    // account_id
    public long realmGet$account_id();

    // 是否在职
    public void realmSet$dimission(int value);

    // updated_at
    public void realmSet$updated_at(long value);

    // 创建时间
    public void realmSet$created_at(long value);

    // id
    public void realmSet$id(long value);

    // 公司Id
    public void realmSet$company_id(long value);

    // account_id
    public void realmSet$account_id(long value);

    /**
     * These accessors follow the documented ones; deleted_at and status are primitives that read 0
     * when unset, while name can be null.
     */
    public long realmGet$deleted_at();

    public void realmSet$deleted_at(long value);

    public String realmGet$name();

    public void realmSet$name(String value);

    public int realmGet$status();

    public void realmSet$status(int value);
}
