/*
 * Accessors that tie a product id and a color id to a list of Vat records, keyed by a String id.
 * The setter swaps in a whole RealmList.
 */
package io.realm;

import com.solriro.zennelia.domainImpl.db.VatRealmObject;

public interface com_solriro_zennelia_domainImpl_db_ColorVatRealmObjectRealmProxyInterface {
    public String realmGet$id();
    public Long realmGet$productId();
    public Integer realmGet$colorId();
    public RealmList<VatRealmObject> realmGet$vats();
    public void realmSet$id(String value);
    public void realmSet$productId(Long value);
    public void realmSet$colorId(Integer value);
    public void realmSet$vats(RealmList<VatRealmObject> value);
}
