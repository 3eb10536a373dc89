/*
 * Declares the accessors for one sku: its product id, barcode, code, images, sort order and
 * timestamps, plus links to its vat, color, volume and size objects. Attribute ids are kept as a
 * list of longs rather than as links. Realm classes implement it, so each stored field is read
 * with realmGet$ and written with realmSet$.
 */
package io.realm;

import com.solriro.zennelia.domainImpl.db.ClothingSizeRealmObject;
import com.solriro.zennelia.domainImpl.db.ColorRealmObject;
import com.solriro.zennelia.domainImpl.db.VatRealmObject;
import com.solriro.zennelia.domainImpl.db.VolumeRealmObject;

public interface com_solriro_zennelia_domainImpl_db_SkuRealmObjectRealmProxyInterface {

    // createdAt
    public long realmGet$created_at();

    // vat
    public VatRealmObject realmGet$vat();

    // 规格属性组
    public RealmList<Long> realmGet$attributeIds();

    // deletedAt
    public long realmGet$deleted_at();

    /**
     * Color is a link to a single ColorRealmObject; a null link means the sku has no color set.
     */
    public ColorRealmObject realmGet$color();

    // productId
    public long realmGet$productId();

    // item条形码
    public String realmGet$barcode();

    // item的单位（装箱或重量）
    public VolumeRealmObject realmGet$volume();

    // item的尺码
    public ClothingSizeRealmObject realmGet$size();

    // sku编码
    public String realmGet$sku_code();

    // id
    public long realmGet$id();

    // sku图片
    public RealmList<String> realmGet$images();

    // 排序
    public int realmGet$sort();

    // updated_at
    public long realmGet$updated_at();

    // createdAt
    public void realmSet$created_at(long value);

    // vat
    public void realmSet$vat(VatRealmObject value);

    // 规格属性组
    public void realmSet$attributeIds(RealmList<Long> value);

    // deletedAt
    public void realmSet$deleted_at(long value);

    /**
     * Passing null clears the color link.
     */
    public void realmSet$color(ColorRealmObject value);

    // productId
    public void realmSet$productId(long value);

    // item条形码
    public void realmSet$barcode(String value);

    // item的单位（装箱或重量）
    public void realmSet$volume(VolumeRealmObject value);

    // item的尺码
    public void realmSet$size(ClothingSizeRealmObject value);

    // sku编码
    public void realmSet$sku_code(String value);

    // id
    public void realmSet$id(long value);

    // sku图片
    public void realmSet$images(RealmList<String> value);

    // 排序
    public void realmSet$sort(int value);

    // updated_at
    public void realmSet$updated_at(long value);
}
