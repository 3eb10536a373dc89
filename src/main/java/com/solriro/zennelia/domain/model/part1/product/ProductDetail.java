/*
 * Detail view of one product that gathers its own fields with related objects: sku and stock
 * pairs, unit packings, groups, prices, quantity ranges and specification. Callers fill it through
 * setters. Three methods derive values from that data: getCoverImage from images, getProductImages
 * from skus, and getDefaultPackingUnit from unitPackings. The last two loop over their lists
 * directly, so those lists must be set before they are called.
 */
package com.solriro.zennelia.domain.model.part1.product;

import com.google.gson.annotations.SerializedName;
import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.domain.model.part1.product.sku.Sku;
import com.solriro.zennelia.domain.model.part1.product.sku.SkuAttributeType;
import com.solriro.zennelia.domain.model.part1.warehouse.stock.SkuStock;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class ProductDetail {
    /**
     * Boolean here, unlike the int flag on Product.
     */
    private boolean disable;
    private String itemRef;
    private String name;
    private String desc;
    private String barcode;

    private BigDecimal standardPrice;
    private BigDecimal purchasePrice;
    private BigDecimal miniSalePrice;
    /**
     * Gson reads and writes this under the key specification_id.
     */
    @SerializedName("specification_id")
    private Long specificationId;
    private List<ProductExtension> extensions;
    @SerializedName("return_warning_date")
    private String returnWarningDate;
    public BigDecimal getMiniSalePrice() {
        return miniSalePrice;
    }

    public void setMiniSalePrice(BigDecimal miniSalePrice) {
        this.miniSalePrice = miniSalePrice;
    }

    public String getReturnWarningDate() {
        return returnWarningDate;
    }

    public void setReturnWarningDate(String return_warning_date) {
        this.returnWarningDate = return_warning_date;
    }

    private List<String> skuCodeList;

    public List<String> getSkuCodeList() {
        return skuCodeList;
    }

    public void setSkuCodeList(List<String> skuCodeList) {
        this.skuCodeList = skuCodeList;
    }

    private StockWarningBean stockWarningBean;

    public StockWarningBean getStockWarningBean() {
        return stockWarningBean;
    }

    public void setStockWarningBean(StockWarningBean stockWarningBean) {
        this.stockWarningBean = stockWarningBean;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    private Long id;
    private List<String > images;


    public String getItemRef() {
        return itemRef;
    }

    public void setItemRef(String itemRef) {
        this.itemRef = itemRef;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public Long getSpecificationId() {
        return specificationId;
    }

    public void setSpecificationId(Long specificationId) {
        this.specificationId = specificationId;
    }

    public BigDecimal getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(BigDecimal purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    private int totalColor;

    private List<BarCode> barCodes;

    private int colorBarStatus;

    private int sizeBarStatus;

    //是否开启了拍照开单
    private int cameraStatus;

    public List<SkuAttributeType> getDimension() {
        return dimension;
    }

    public void setDimension(List<SkuAttributeType> dimension) {
        this.dimension = dimension;
    }

    /**
     * Full attribute type objects rather than the id list that Product keeps under the same name.
     */
    private List<SkuAttributeType> dimension;

    public int getTotalColor() {
        return totalColor;
    }

    public void setTotalColor(int totalColor) {
        this.totalColor = totalColor;
    }

    public List<BarCode> getBarCodes() {
        return barCodes;
    }

    /**
     * Returns this so it can be chained, like setExtensions.
     */
    public ProductDetail setBarCodes(List<BarCode> barCodes) {
        this.barCodes = barCodes;
        return this;
    }

    public int getColorBarStatus() {
        return colorBarStatus;
    }

    public void setColorBarStatus(int colorBarStatus) {
        this.colorBarStatus = colorBarStatus;
    }

    public int getSizeBarStatus() {
        return sizeBarStatus;
    }

    public void setSizeBarStatus(int sizeBarStatus) {
        this.sizeBarStatus = sizeBarStatus;
    }

    public int getCameraStatus() {
        return cameraStatus;
    }

    public void setCameraStatus(int cameraStatus) {
        this.cameraStatus = cameraStatus;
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

    public void setImages(List<String> images) {
        this.images = images;
    }

    private List<UnitPacking> unitPackings;

    public List<UnitPacking> getUnitPackings() {
        return unitPackings;
    }

    public void setUnitPackings(List<UnitPacking> unitPackings) {
        this.unitPackings = unitPackings;
    }

    /**
     * Starts as an empty list, so the getter gives a non-null list until null is passed to the
     * setter.
     */
    private List<String> productStates =new ArrayList<>();
    public List<String> getProductStates() {
        return productStates;
    }

    public void setProductStates(List<String> productStates) {
        this.productStates = productStates;
    }

    private List<ProductGroup> productGroups;

    public List<ProductGroup> getProductGroups() {
        return productGroups;
    }

    public void setProductGroups(List<ProductGroup> productGroups) {
        this.productGroups = productGroups;
    }

    private List<ProductPrice> productPrices;

    public List<ProductPrice> getProductPrices() {
        return productPrices;
    }

    public void setProductPrices(List<ProductPrice> productPrices) {
        this.productPrices = productPrices;
    }

    private QuantityRangeGroup quantityRangeGroup;

    public QuantityRangeGroup getQuantityRangeGroup() {
        return quantityRangeGroup;
    }

    public void setQuantityRangeGroup(QuantityRangeGroup quantityRangeGroup) {
        this.quantityRangeGroup = quantityRangeGroup;
    }

    private List<QuantityRange> quantityRanges;

    public List<QuantityRange> getQuantityRanges() {
        return quantityRanges;
    }

    public void setQuantityRanges(List<QuantityRange> quantityRanges) {
        this.quantityRanges = quantityRanges;
    }

    /**
     * Each Tuple2 pairs a Sku (_1) with its stock entries (_2); getProductImages reads only the
     * Sku side.
     */
    private List<Tuple2<Sku,List<SkuStock>>> skus;

    public List<Tuple2<Sku, List<SkuStock>>> getSkus() {
        return skus;
    }

    public void setSkus(List<Tuple2<Sku, List<SkuStock>>> skus) {
        this.skus = skus;
    }

    public BigDecimal getStandardPrice() {
        return standardPrice;
    }

    public void setStandardPrice(BigDecimal standardPrice) {
        this.standardPrice = standardPrice;
    }

    /**
     * Plain booleans that callers set themselves, not derived from the Product flags.
     */
    private boolean onSale;
    private boolean stockWarning;
    public boolean isOnSale() {
        return onSale;
    }

    public void setOnSale(boolean onSale) {
        this.onSale = onSale;
    }

    public boolean isDisable() {
        return disable;
    }

    public void setDisable(boolean disable) {
        this.disable = disable;
    }

    private Specification specification;

    public Specification getSpecification() {
        return specification;
    }

    public void setSpecification(Specification specification) {
        this.specification = specification;
    }

    public boolean isStockWarning() {
        return stockWarning;
    }

    public void setStockWarning(boolean stockWarning) {
        this.stockWarning = stockWarning;
    }

    public List<ProductExtension> getExtensions() {
        return extensions;
    }

    public ProductDetail setExtensions(List<ProductExtension> extensions) {
        this.extensions = extensions;
        return this;
    }

    /**
     * Returns the first stored image, or an empty string when the list is null or empty, so
     * callers need no null check for those cases.
     */
    public String getCoverImage(){
        if(images!=null&&!images.isEmpty()){
            return images.get(0);
        }else {
            return "";
        }
    }

    /**
     * Collects image strings from every sku in sku order; the product's own images list is not
     * included. The LinkedHashSet drops duplicates but keeps first-seen order, and null or empty
     * strings are skipped. Example: sku A has [a, b] and sku B has [b, "", c], giving [a, b, c].
     * skus must be non-null, or the loop throws NullPointerException.
     */
    public List<String> getProductImages(){
        LinkedHashSet<String> productImages=new LinkedHashSet<>();
        for(Tuple2<Sku,List<SkuStock>> skuAndStocks:skus){
            if(skuAndStocks._1.getImages()!=null&&!skuAndStocks._1.getImages().isEmpty()){
                for(String image:skuAndStocks._1.getImages()){
                    if(image!=null&&!image.isEmpty()){
                        productImages.add(image);
                    }
                }
            }
        }
        return  new ArrayList<>(productImages);
    }

    /**
     * Returns the name of the first packing whose number equals 1 by compareTo, so a scale of 1.00
     * still matches where BigDecimal.equals would not. For example, packings numbered 12 and 1.0
     * give the second name. Returns null if none match. unitPackings and each number must be
     * non-null, or the loop throws.
     */
    public String getDefaultPackingUnit() {
        for(UnitPacking unitPacking : unitPackings){
            if(BigDecimal.ONE.compareTo(unitPacking.getNumber())==0){
                return unitPacking.getName();
            }
        }
        return null;
    }
}
