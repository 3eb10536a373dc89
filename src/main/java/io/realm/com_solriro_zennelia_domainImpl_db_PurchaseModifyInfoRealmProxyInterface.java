/*
 * Declares the Realm accessor pairs for a record keyed by a String id, with a String cartId. Every
 * other field is boxed (Long, Integer or Double), so any of them may be null. Callers that unbox
 * these into primitives must check for null first, or they get a NullPointerException.
 */
package io.realm;

public interface com_solriro_zennelia_domainImpl_db_PurchaseModifyInfoRealmProxyInterface {
    public String realmGet$id();
    public String realmGet$cartId();
    public Long realmGet$itemId();
    public Integer realmGet$attributeTypeId();
    public Integer realmGet$attributeId();
    public Double realmGet$changeValue();
    public String realmGet$priceModel();
    public Long realmGet$priceModelId();
    public Integer realmGet$pricePriority();
    public Integer realmGet$target();
    public void realmSet$id(String value);
    public void realmSet$cartId(String value);
    public void realmSet$itemId(Long value);
    public void realmSet$attributeTypeId(Integer value);
    public void realmSet$attributeId(Integer value);
    public void realmSet$changeValue(Double value);
    public void realmSet$priceModel(String value);
    public void realmSet$priceModelId(Long value);
    public void realmSet$pricePriority(Integer value);
    public void realmSet$target(Integer value);
}
