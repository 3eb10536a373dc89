/*
 * Declares the Realm accessor pairs for a price record with a long id, several Long references, a
 * double price and three long fields.
 */
package io.realm;

public interface com_solriro_zennelia_domainImpl_db_ProductPriceRealmObjectRealmProxyInterface {
    public long realmGet$id();
    /**
     * The five id references and skuattributetype_1 are boxed Long, so each may be null on its
     * own. Price is a primitive double and always holds a number.
     */
    public Long realmGet$item_id();
    public Long realmGet$pricelevel_id();
    public Long realmGet$quantityrange_id();
    public Long realmGet$unit_id();
    public Long realmGet$shop_id();
    public double realmGet$price();
    public Long realmGet$skuattributetype_1();
    public long realmGet$created_at();
    public long realmGet$updated_at();
    public long realmGet$deleted_at();
    public void realmSet$id(long value);
    public void realmSet$item_id(Long value);
    public void realmSet$pricelevel_id(Long value);
    public void realmSet$quantityrange_id(Long value);
    public void realmSet$unit_id(Long value);
    public void realmSet$shop_id(Long value);
    public void realmSet$price(double value);
    public void realmSet$skuattributetype_1(Long value);
    public void realmSet$created_at(long value);
    public void realmSet$updated_at(long value);
    public void realmSet$deleted_at(long value);
}
