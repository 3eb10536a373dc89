/*
 * Stores one sales record with an id, a type string, a numeric value, a color id and a flag; only
 * the two strings can be null.
 */
package io.realm;

public interface com_solriro_zennelia_domainImpl_db_SalesRecordRealmProxyInterface {

    String realmGet$Id();

    String realmGet$type();

    double realmGet$value();

    int realmGet$colorId();

    boolean realmGet$isRecord();

    void realmSet$Id(String value);

    void realmSet$type(String value);

    void realmSet$value(double value);

    void realmSet$colorId(int value);

    void realmSet$isRecord(boolean value);
}
