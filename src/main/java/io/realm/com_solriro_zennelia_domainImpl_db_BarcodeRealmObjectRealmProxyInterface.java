/*
 * Get and set pairs for a barcode row that ties an item id and three attribute type ids to a
 * barcode string. The ids are boxed and may be null, while the three timestamps are primitive long
 * and always hold a number.
 */
package io.realm;

public interface com_solriro_zennelia_domainImpl_db_BarcodeRealmObjectRealmProxyInterface {
    public Long realmGet$id();
    public Long realmGet$itemId();
    public Long realmGet$attributeType1Id();
    public Long realmGet$attributeType2Id();
    public Long realmGet$attributeType3Id();
    public String realmGet$barcode();
    public long realmGet$created_at();
    public long realmGet$updated_at();
    public long realmGet$deleted_at();
    public void realmSet$id(Long value);
    public void realmSet$itemId(Long value);
    public void realmSet$attributeType1Id(Long value);
    public void realmSet$attributeType2Id(Long value);
    public void realmSet$attributeType3Id(Long value);
    public void realmSet$barcode(String value);
    public void realmSet$created_at(long value);
    public void realmSet$updated_at(long value);
    public void realmSet$deleted_at(long value);
}
