package com.solriro.zennelia.domain.model.part3.order;

import com.google.gson.annotations.SerializedName;
import com.solriro.zennelia.domain.model.part1.product.sku.SkuAttribute;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * A SKU line of an order: the line id, the SKU and its product, its warehouse and unit packing, the
 * SKU's attributes by dimension
 * (1 colour, 2 size, 3 a third one) and its pictures.
 */
public class OrderSku implements Serializable {

    private long id;
    @SerializedName("sku_id")
    private long skuId;
    @SerializedName("item_id")
    private long productId;
    /** The warehouse the line's goods go out of or into. */
    @SerializedName("warehouse_id")
    private Long warehouseId;
    @SerializedName("unit_id")
    private Long unitId;
    /** How many base units the line's unit packing holds. */
    @SerializedName("unit_number")
    private BigDecimal unitNumber;
    private SkuAttribute firstSkuAttribute;
    private SkuAttribute secondSkuAttribute;
    private SkuAttribute thirdSkuAttribute;
    private List<String> imageUrl;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getSkuId() {
        return skuId;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public Long getWarehouseId() {
        return warehouseId;
    }

    public Long getUnitId() {
        return unitId;
    }

    public BigDecimal getUnitNumber() {
        return unitNumber;
    }

    public SkuAttribute getFirstSkuAttribute() {
        return firstSkuAttribute;
    }

    public void setFirstSkuAttribute(SkuAttribute firstSkuAttribute) {
        this.firstSkuAttribute = firstSkuAttribute;
    }

    public SkuAttribute getSecondSkuAttribute() {
        return secondSkuAttribute;
    }

    public void setSecondSkuAttribute(SkuAttribute secondSkuAttribute) {
        this.secondSkuAttribute = secondSkuAttribute;
    }

    public SkuAttribute getThirdSkuAttribute() {
        return thirdSkuAttribute;
    }

    public void setThirdSkuAttribute(SkuAttribute thirdSkuAttribute) {
        this.thirdSkuAttribute = thirdSkuAttribute;
    }

    public List<String> getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(List<String> imageUrl) {
        this.imageUrl = imageUrl;
    }
}
