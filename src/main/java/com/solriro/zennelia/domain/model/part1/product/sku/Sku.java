/*
 * Holds one SKU of a product: its code, its id, the owning product id and the ids of its two
 * attribute values. It also carries optional colour, VAT, volume, size, barcode and image URLs.
 * Gson reads and writes the product id under the JSON key item_id.
 */
package com.solriro.zennelia.domain.model.part1.product.sku;

import com.google.gson.annotations.SerializedName;
import com.solriro.zennelia.domain.Entity;
import com.solriro.zennelia.domain.model.part1.product.AttributeColor;
import com.solriro.zennelia.domain.model.part1.product.ClothingSize;
import com.solriro.zennelia.domain.model.part1.product.Vat;
import com.solriro.zennelia.domain.model.part1.product.Volume;

import java.util.List;

public class Sku extends Entity {

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    private String skuCode;
    /**
     * -1 marks an id that has not been assigned; the no-arg and two-argument constructors leave it
     * there.
     */
    private long id = -1;
    /**
     * Gson uses item_id rather than productId as the JSON name when reading and writing. Because a
     * no-arg constructor exists, an absent key leaves the -1 in place.
     */
    @SerializedName(value = "item_id")
    private long productId = -1; // 商品id
    /**
     * Starts at 0 while secondAttributeId starts at -1, so the two defaults differ whenever a
     * constructor does not set them.
     */
    private long firstAttributeId;
    private long secondAttributeId = -1;
    private AttributeColor color;
    private Vat vat;
    private Volume volume; // 体积
    private ClothingSize size;
    private String barcode;
    private List<String> images; // imgUrl

    public Sku() {
    }

    /**
     * Builds an SKU from its attribute pair only; id and productId stay -1 and every object field
     * stays null.
     */
    public Sku(long firstAttributeId, long secondAttributeId) {
        this.firstAttributeId = firstAttributeId;
        this.secondAttributeId = secondAttributeId;
    }

    public Sku(long id, long productId, long firstAttributeId, long secondAttributeId) {
        this.id = id;
        this.productId = productId;
        this.firstAttributeId = firstAttributeId;
        this.secondAttributeId = secondAttributeId;
    }


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public long getFirstAttributeId() {
        return firstAttributeId;
    }

    public void setFirstAttributeId(long firstAttributeId) {
        this.firstAttributeId = firstAttributeId;
    }

    public long getSecondAttributeId() {
        return secondAttributeId;
    }

    public void setSecondAttributeId(long secondAttributeId) {
        this.secondAttributeId = secondAttributeId;
    }

    public AttributeColor getColor() {
        return color;
    }

    public void setColor(AttributeColor color) {
        this.color = color;
    }

    public Vat getVat() {
        return vat;
    }

    public void setVat(Vat vat) {
        this.vat = vat;
    }

    public Volume getVolume() {
        return volume;
    }

    public void setVolume(Volume volume) {
        this.volume = volume;
    }

    public ClothingSize getSize() {
        return size;
    }

    public void setSize(ClothingSize size) {
        this.size = size;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public List<String> getImages() {
        return images;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getImages.
     */
    public void setImages(List<String> images) {
        this.images = images;
    }

}
