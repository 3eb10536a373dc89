/*
 * Stores a supplier's name, phone, disable flag and timestamps, each reached through a realmGet$
 * and realmSet$ pair.
 */
package io.realm;

// 供应商
public interface com_solriro_zennelia_domainImpl_db_SupplierRealmObjectRealmProxyInterface {

    // 供应商名称
    public String realmGet$name();

    // Id
    public long realmGet$id();

    // 如果是1,此供应商已经被停用
    public int realmGet$disable();

    // 其它电话或者联系人
    public String realmGet$phone();

    // deletedAt
    public long realmGet$deleted_at();

    // 供应商名称
    public void realmSet$name(String value);

    // Id
    public void realmSet$id(long value);

    // 如果是1,此供应商已经被停用
    public void realmSet$disable(int value);

    // 其它电话或者联系人
    public void realmSet$phone(String value);

    // deletedAt
    public void realmSet$deleted_at(long value);

    /**
     * created_at and updated_at are primitive longs, so they read 0 until set.
     */
    public long realmGet$created_at();

    public void realmSet$created_at(long value);

    public long realmGet$updated_at();

    public void realmSet$updated_at(long value);
}
