/*
 * Describes one SKU row for Realm. It holds scalar values such as code, barcode and sort, a
 * product id, lists of image strings and attribute ids, and links to color, VAT, volume and
 * clothing-size objects. Public accessors route each read and write through realmGet$/realmSet$
 * methods. Realm's proxy subclass overrides these on managed instances, so linked objects and
 * lists come from the database; on an unmanaged instance they only return or replace the fields.
 * id is the primary key, while productId and barcode are indexed for lookups.
 */
package com.solriro.zennelia.domainImpl.db;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_solriro_zennelia_domainImpl_db_SkuRealmObjectRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class SkuRealmObject extends RealmObject
        implements com_solriro_zennelia_domainImpl_db_SkuRealmObjectRealmProxyInterface {
    /**
     * Neither key nor index, so the schema allows duplicate or null codes, and equality queries on
     * it get no index support.
     */
    private String sku_code;
    /**
     * Primary key, so Realm keeps at most one managed SKU per id.
     */
    @PrimaryKey
    private long id;
    /**
     * Indexed so equality queries for a product's SKUs can use the index. Each write that changes
     * it also updates the index.
     */
    @Index
    private long productId;
    @Index
    private String barcode;
    /**
     * Lists of primitive values. On an unmanaged instance they stay null until a list is set,
     * while a managed proxy hands back a live list tied to the stored row.
     */
    private RealmList<String> images;
    private RealmList<Long> attributeIds;
    /**
     * Links to other Realm objects. On a managed SKU these resolve to managed instances, and null
     * means no object is linked for that attribute.
     */
    private ColorRealmObject color;
    private VatRealmObject vat;
    private VolumeRealmObject volume;
    private ClothingSizeRealmObject size;
    private int sort;
    private long created_at;
    private long updated_at;
    private long deleted_at;

    /**
     * Realm creates instances through this public no-argument constructor, so it has to stay.
     */
    public SkuRealmObject() {
        // managed proxies need their realm context attached on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getSku_code() {
        return realmGet$sku_code();
    }

    public void setSku_code(String sku_code) {
        realmSet$sku_code(sku_code);
    }

    public long getId() {
        return realmGet$id();
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    public long getProductId() {
        return realmGet$productId();
    }

    public void setProductId(long productId) {
        realmSet$productId(productId);
    }

    public String getBarcode() {
        return realmGet$barcode();
    }

    public void setBarcode(String barcode) {
        realmSet$barcode(barcode);
    }

    public RealmList<String> getImages() {
        return realmGet$images();
    }

    public void setImages(RealmList<String> images) {
        realmSet$images(images);
    }

    public RealmList<Long> getAttributeIds() {
        return realmGet$attributeIds();
    }

    public void setAttributeIds(RealmList<Long> attributeIds) {
        realmSet$attributeIds(attributeIds);
    }

    public ColorRealmObject getColor() {
        return realmGet$color();
    }

    public void setColor(ColorRealmObject color) {
        realmSet$color(color);
    }

    public VatRealmObject getVat() {
        return realmGet$vat();
    }

    public void setVat(VatRealmObject vat) {
        realmSet$vat(vat);
    }

    public VolumeRealmObject getVolume() {
        return realmGet$volume();
    }

    public void setVolume(VolumeRealmObject volume) {
        realmSet$volume(volume);
    }

    public ClothingSizeRealmObject getSize() {
        return realmGet$size();
    }

    public void setSize(ClothingSizeRealmObject size) {
        realmSet$size(size);
    }

    public int getSort() {
        return realmGet$sort();
    }

    public void setSort(int sort) {
        realmSet$sort(sort);
    }

    /**
     * The three timestamps are plain longs, so an unset value reads as 0 rather than null.
     */
    public long getCreated_at() {
        return realmGet$created_at();
    }

    public void setCreated_at(long created_at) {
        realmSet$created_at(created_at);
    }

    public long getUpdated_at() {
        return realmGet$updated_at();
    }

    public void setUpdated_at(long updated_at) {
        realmSet$updated_at(updated_at);
    }

    public long getDeleted_at() {
        return realmGet$deleted_at();
    }

    public void setDeleted_at(long deleted_at) {
        realmSet$deleted_at(deleted_at);
    }

    /**
     * The raw RealmList return type matches the proxy interface. getAttributeIds and getImages
     * give callers the element types.
     */
    @Override
    public RealmList realmGet$attributeIds() {
        return attributeIds;
    }

    @Override
    public String realmGet$barcode() {
        return barcode;
    }

    @Override
    public ColorRealmObject realmGet$color() {
        return color;
    }

    @Override
    public long realmGet$created_at() {
        return created_at;
    }

    @Override
    public long realmGet$deleted_at() {
        return deleted_at;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public RealmList realmGet$images() {
        return images;
    }

    @Override
    public long realmGet$productId() {
        return productId;
    }

    @Override
    public ClothingSizeRealmObject realmGet$size() {
        return size;
    }

    @Override
    public String realmGet$sku_code() {
        return sku_code;
    }

    @Override
    public int realmGet$sort() {
        return sort;
    }

    @Override
    public long realmGet$updated_at() {
        return updated_at;
    }

    @Override
    public VatRealmObject realmGet$vat() {
        return vat;
    }

    @Override
    public VolumeRealmObject realmGet$volume() {
        return volume;
    }

    @Override
    public void realmSet$attributeIds(RealmList attributeIds) {
        this.attributeIds = attributeIds;
    }

    @Override
    public void realmSet$barcode(String barcode) {
        this.barcode = barcode;
    }

    @Override
    public void realmSet$color(ColorRealmObject color) {
        this.color = color;
    }

    @Override
    public void realmSet$created_at(long created_at) {
        this.created_at = created_at;
    }

    @Override
    public void realmSet$deleted_at(long deleted_at) {
        this.deleted_at = deleted_at;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$images(RealmList images) {
        this.images = images;
    }

    @Override
    public void realmSet$productId(long productId) {
        this.productId = productId;
    }

    @Override
    public void realmSet$size(ClothingSizeRealmObject size) {
        this.size = size;
    }

    @Override
    public void realmSet$sku_code(String sku_code) {
        this.sku_code = sku_code;
    }

    @Override
    public void realmSet$sort(int sort) {
        this.sort = sort;
    }

    @Override
    public void realmSet$updated_at(long updated_at) {
        this.updated_at = updated_at;
    }

    @Override
    public void realmSet$vat(VatRealmObject vat) {
        this.vat = vat;
    }

    @Override
    public void realmSet$volume(VolumeRealmObject volume) {
        this.volume = volume;
    }
}
