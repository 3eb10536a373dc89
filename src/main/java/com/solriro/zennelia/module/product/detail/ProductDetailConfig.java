/*
 * Holds the display switches for the product detail screen: whether purchase price, attribute
 * unit, the two custom attributes, the price chunk and the barcode are visible, plus the company
 * type and the order in which sections are assembled. A ProductDetailConfig is created only
 * through the nested Builder, whose create copies each builder field onto a new instance, and it
 * exposes only getters. AssembleType limits the assemble-order strings to the four section
 * constants, checked at source level only.
 */
package com.solriro.zennelia.module.product.detail;

import android.support.annotation.StringDef;

import com.solriro.zennelia.domain.model.part1.company.CompanyType;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class ProductDetailConfig {
    // 拼接顺序

    public static final String BASIC_INFO = "BASIC_INFO";
    /**
     * These four constants are the only values AssembleType accepts as entries of assembleOrder.
     */
    public static final String PRICE_INFO = "PRICE_INFO";
    public static final String BARCODE_INFO = "BARCODE_INFO";
    public static final String DESCRIPTION_INFO = "DESCRIPTION_INFO";


    // 采购价是否可见
    private boolean purchasePriceVisible;
    private boolean AttrUnitVisible;
    // 自定义属性1是否可见
    private boolean firstAttrVisible;
    // 自定义属性2是否可见
    private boolean secondAttrVisible;

    // 价格区间
    private boolean priceChunkVisible;

    // 条码
    private boolean barcodeVisible;

    private CompanyType companyType;
    /**
     * A list of section names in display order; it is null if the builder never set it.
     */
    private List<String> assembleOrder;

    public boolean isPurchasePriceVisible() {
        return purchasePriceVisible;
    }

    public boolean isAttrUnitVisible() {
        return AttrUnitVisible;
    }

    public boolean isFirstAttrVisible() {
        return firstAttrVisible;
    }

    public boolean isSecondAttrVisible() {
        return secondAttrVisible;
    }

    public boolean isPriceChunkVisible() {
        return priceChunkVisible;
    }

    public boolean isBarcodeVisible() {
        return barcodeVisible;
    }

    public CompanyType getCompanyType() {
        return companyType;
    }

    public List<String> getAssembleOrder() {
        return assembleOrder;
    }

    /**
     * SOURCE retention means the constraint is seen only by tooling and is gone at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({BASIC_INFO, PRICE_INFO, BARCODE_INFO, DESCRIPTION_INFO})
    public @interface AssembleType {
    }

    /**
     * Package-private; every boolean starts false and the references start null unless set.
     */
    static class Builder {
        private boolean purchasePriceVisible;
        private boolean AttrUnitVisible;
        private boolean firstAttrVisible;
        private boolean secondAttrVisible;
        private boolean priceChunkVisible;
        private boolean barcodeVisible;
        private CompanyType companyType;
        private List<String> assembleOrder;

        public Builder setPurchasePriceVisible(boolean purchasePriceVisible) {
            this.purchasePriceVisible = purchasePriceVisible;
            return this;
        }

        public Builder setAttrUnitVisible(boolean attrUnitVisible) {
            AttrUnitVisible = attrUnitVisible;
            return this;
        }

        public Builder setFirstAttrVisible(boolean firstAttrVisible) {
            this.firstAttrVisible = firstAttrVisible;
            return this;
        }

        public Builder setSecondAttrVisible(boolean secondAttrVisible) {
            this.secondAttrVisible = secondAttrVisible;
            return this;
        }

        public Builder setPriceChunkVisible(boolean priceChunkVisible) {
            this.priceChunkVisible = priceChunkVisible;
            return this;
        }

        public Builder setBarcodeVisible(boolean barcodeVisible) {
            this.barcodeVisible = barcodeVisible;
            return this;
        }

        public Builder setCompanyType(CompanyType companyType) {
            this.companyType = companyType;
            return this;
        }

        /**
         * Stores the caller's list reference itself, so later changes to that list show through
         * any config created from this builder.
         */
        public Builder setAssembleOrder(List<String> putTogether) {
            this.assembleOrder = putTogether;
            return this;
        }

        /**
         * Each call returns a new config, so one builder can produce several configs with the
         * values it holds at that moment.
         */
        public ProductDetailConfig create() {
            ProductDetailConfig config = new ProductDetailConfig();
            config.purchasePriceVisible = purchasePriceVisible;
            config.AttrUnitVisible = AttrUnitVisible;
            config.firstAttrVisible = firstAttrVisible;
            config.secondAttrVisible = secondAttrVisible;
            config.priceChunkVisible = priceChunkVisible;
            config.barcodeVisible = barcodeVisible;
            config.companyType = companyType;
            config.assembleOrder = assembleOrder;
            return config;
        }
    }
}
