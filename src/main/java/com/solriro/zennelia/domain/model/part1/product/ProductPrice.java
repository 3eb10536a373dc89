package com.solriro.zennelia.domain.model.part1.product;

import com.solriro.zennelia.domain.Entity;
import java.math.BigDecimal;

/**
 * One price of a product, for a combination of price level, shop, unit, quantity range and colour
 * (a null id means "any"). A price tied to none of them is the product's default (standard) price.
 */
public class ProductPrice extends Entity implements Defaultable {

    private long id = -1;
    private Long productId;
    private BigDecimal price;
    private Long priceLevelId;
    private Long shopId;
    private Long unitId;
    private Long quantityRangeId;
    private Long colorId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public Long getPriceLevelId() {
        return priceLevelId;
    }

    public void setPriceLevelId(Long priceLevelId) {
        this.priceLevelId = priceLevelId;
    }

    public Long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public Long getUnitId() {
        return unitId;
    }

    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }

    public Long getQuantityRangeId() {
        return quantityRangeId;
    }

    public void setQuantityRangeId(Long quantityRangeId) {
        this.quantityRangeId = quantityRangeId;
    }

    public Long getColorId() {
        return colorId;
    }

    public void setColorId(Long colorId) {
        this.colorId = colorId;
    }

    @Override
    public boolean isDefault() {
        return priceLevelId == null && shopId == null && unitId == null && quantityRangeId == null && colorId == null;
    }

    /** Whether the other price is for the same combination of level, shop, unit, range and colour. */
    public boolean equalsStrategy(ProductPrice other) {
        return other != null
                && same(priceLevelId, other.priceLevelId)
                && same(shopId, other.shopId)
                && same(unitId, other.unitId)
                && same(quantityRangeId, other.quantityRangeId)
                && same(colorId, other.colorId);
    }

    private static boolean same(Long a, Long b) {
        return a == null ? b == null : a.equals(b);
    }
}
