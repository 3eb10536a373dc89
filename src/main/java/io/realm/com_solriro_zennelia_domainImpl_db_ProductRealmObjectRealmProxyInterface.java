/*
 * Declares the Realm accessor pairs for the largest record here. It holds scalar strings, doubles,
 * ints and longs, nullable Long references, a single linked StockWarningRealmObject, and RealmList
 * fields of both plain values and linked objects. Each setter takes the same type its getter
 * returns. The imports bring in the linked object types so that the list and link accessors can
 * name them.
 */
package io.realm;

import com.solriro.zennelia.domainImpl.db.BarcodeRealmObject;
import com.solriro.zennelia.domainImpl.db.ColorRealmObject;
import com.solriro.zennelia.domainImpl.db.ExtensionItemRealmObject;
import com.solriro.zennelia.domainImpl.db.IdRealmObject;
import com.solriro.zennelia.domainImpl.db.StockWarningRealmObject;

public interface com_solriro_zennelia_domainImpl_db_ProductRealmObjectRealmProxyInterface {
    public long realmGet$id();
    public String realmGet$name();
    public double realmGet$standard_price();
    public double realmGet$miniSalesPrice();
    public String realmGet$barcode();
    public String realmGet$item_ref();
    public double realmGet$purchase_price();
    public String realmGet$desc();
    public long realmGet$created_at();
    public long realmGet$updated_at();
    public long realmGet$deleted_at();
    /**
     * unit_ids and dimension are lists of plain Long values rather than links to objects.
     */
    public RealmList<Long> realmGet$unit_ids();
    public Long realmGet$quantityrangegroup_id();
    public Long realmGet$specification_id();
    public int realmGet$disable();
    public int realmGet$stockWarning();
    /**
     * This is a single linked object rather than a list, and it can be null. It is separate from
     * the int stockWarning field declared just above.
     */
    public StockWarningRealmObject realmGet$stockWarningRealmObject();
    public RealmList<String> realmGet$itemImages();
    /**
     * colors, barCodes, itemgroup_ids and extensionItem hold linked Realm objects, while
     * itemImages holds plain strings.
     */
    public RealmList<ColorRealmObject> realmGet$colors();
    public int realmGet$useCount();
    public RealmList<Long> realmGet$dimension();
    public int realmGet$not_sale();
    public int realmGet$cameraStatus();
    public int realmGet$colorBarStatus();
    public int realmGet$sizeBarStatus();
    public RealmList<BarcodeRealmObject> realmGet$barCodes();
    public int realmGet$totalColor();
    /**
     * returnWarningDate is stored as a String, not as a long like the other time-named fields, so
     * any date parsing happens outside this record.
     */
    public String realmGet$returnWarningDate();
    public RealmList<IdRealmObject> realmGet$itemgroup_ids();
    public RealmList<ExtensionItemRealmObject> realmGet$extensionItem();
    public void realmSet$id(long value);
    public void realmSet$name(String value);
    public void realmSet$standard_price(double value);
    public void realmSet$miniSalesPrice(double value);
    public void realmSet$barcode(String value);
    public void realmSet$item_ref(String value);
    public void realmSet$purchase_price(double value);
    public void realmSet$desc(String value);
    public void realmSet$created_at(long value);
    public void realmSet$updated_at(long value);
    public void realmSet$deleted_at(long value);
    public void realmSet$unit_ids(RealmList<Long> value);
    /**
     * quantityrangegroup_id and specification_id take a boxed Long, so null can be written to
     * them, unlike the primitive long fields.
     */
    public void realmSet$quantityrangegroup_id(Long value);
    public void realmSet$specification_id(Long value);
    public void realmSet$disable(int value);
    public void realmSet$stockWarning(int value);
    public void realmSet$stockWarningRealmObject(StockWarningRealmObject value);
    public void realmSet$itemImages(RealmList<String> value);
    public void realmSet$colors(RealmList<ColorRealmObject> value);
    public void realmSet$useCount(int value);
    public void realmSet$dimension(RealmList<Long> value);
    public void realmSet$not_sale(int value);
    public void realmSet$cameraStatus(int value);
    public void realmSet$colorBarStatus(int value);
    public void realmSet$sizeBarStatus(int value);
    public void realmSet$barCodes(RealmList<BarcodeRealmObject> value);
    public void realmSet$totalColor(int value);
    public void realmSet$returnWarningDate(String value);
    public void realmSet$itemgroup_ids(RealmList<IdRealmObject> value);
    public void realmSet$extensionItem(RealmList<ExtensionItemRealmObject> value);
}
