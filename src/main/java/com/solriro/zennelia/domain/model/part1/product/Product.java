/*
 * Product record whose Gson @SerializedName annotations tie several fields to snake_case JSON
 * keys. Most members are plain getters and setters. Derived answers come from isEnabled, which
 * needs both disable and notSale to be 0, and isStockWarning, which needs stockWarning to equal 1.
 * equals and hashCode use only id, so two instances with the same id but different fields count as
 * one in hash sets and maps.
 */
package com.solriro.zennelia.domain.model.part1.product;

import com.google.gson.annotations.SerializedName;
import com.solriro.zennelia.domain.Entity;

import java.math.BigDecimal;
import java.util.List;

public class Product extends Entity {

    private long id;

    @SerializedName("item_ref")
    private String itemRef;

    private String name;

    private String desc;

    private String ctime;

    private List<Long> dimension;

    private int useCount;

    private String barcode; //条码 (若启用sku,则此字段无意义)

    private List<String> images;

    private List<Long> unitPackingIds;

    @SerializedName("standard_price")
    private BigDecimal standardPrice; //标准售价

    @SerializedName("purchase_price")
    private BigDecimal purchasePrice; //采购价

    @SerializedName("not_sale")
    private int notSale;    //是否上架 0是上架， 1是下架

    /**
     * 0 means the product is usable; isEnabled treats any other value as disabled.
     */
    private int disable;

    /**
     * Integer flag; only the value 1 turns on isStockWarning.
     */
    private int stockWarning;

    private StockWarningBean stockWarningBean;

    private String utime;

    private String dtime;

    @SerializedName("specification_id")
    private Long specificationId;

    @SerializedName("quantityrangegroup_id")
    private Long quantityRangeGroupId;

    private List<Long> productGroupIds;

    private List<AttributeColor> colors;

    private int totalColor;

    private int colorBarStatus;

    private int sizeBarStatus;

    //是否开启了拍照开单
    private int cameraStatus;

    private List<BarCode> barCodes;

    private BigDecimal miniSalePrice;

    private String returnWarningDate;

    public BigDecimal getMiniSalePrice() {
        return miniSalePrice;
    }

    public void setMiniSalePrice(BigDecimal miniSalePrice) {
        this.miniSalePrice = miniSalePrice;
    }

    private List<ProductExtension> productExtension;

    public int getUseCount() {
        return useCount;
    }

    public void setUseCount(int useCount) {
        this.useCount = useCount;
    }

    /**
     * Reads the returnWarningDate field; the getter and setter spell their names differently from
     * the field.
     */
    public String getReturnWarninigDate() {
        return returnWarningDate;
    }

    public void setReturnWarninigDate(String returnWarninigDate) {
        this.returnWarningDate = returnWarninigDate;
    }

    public StockWarningBean getStockWarningBean() {
        return stockWarningBean;
    }

    public void setStockWarningBean(StockWarningBean stockWarningBean) {
        this.stockWarningBean = stockWarningBean;
    }

    /**
     * Aggregate totals from JSON: the quantity is an int, while the price and stock totals stay as
     * unparsed strings.
     */
    @SerializedName("all_quantity")
    private int allQuantity;
    @SerializedName("all_price")
    private String allPrice;
    @SerializedName("all_stock")
    private String allStock;

    /**
     * Leaves every field at its default, with references null and ints 0, so isEnabled is true and
     * isStockWarning is false.
     */
    public Product() {
    }

    /**
     * Sets only these eight fields; prices, flags and the other lists keep their defaults, and the
     * lists are stored as given rather than copied here.
     */
    public Product(long id, String itemRef, String name, String desc, String ctime,
        List<Long> dimension, List<String> images, List<Long> unitPackingIds) {
        this.id = id;
        this.itemRef = itemRef;
        this.name = name;
        this.desc = desc;
        this.ctime = ctime;
        this.dimension = dimension;
        this.images = images;
        this.unitPackingIds = unitPackingIds;
    }

    public long getId() {
        return this.id;
    }

    public String getItemRef() {
        return this.itemRef;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getCtime() {
        return ctime;
    }

    public List<Long> getDimension() {
        return dimension;
    }

    public List<String> getImages() {
        return images;
    }

    public List<Long> getUnitPackingIds() {
        return unitPackingIds;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setItemRef(String itemRef) {
        this.itemRef = itemRef;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public void setDimension(List<Long> dimension) {
        this.dimension = dimension;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setUnitPackingIds(List<Long> unitPackingIds) {
        this.unitPackingIds = unitPackingIds;
    }

    public BigDecimal getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(BigDecimal purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public int getNotSale() {
        return notSale;
    }

    public void setNotSale(int notSale) {
        this.notSale = notSale;
    }

    public int getDisable() {
        return disable;
    }

    public void setDisable(int disable) {
        this.disable = disable;
    }

    public BigDecimal getStandardPrice() {
        return standardPrice;
    }

    public void setStandardPrice(BigDecimal standardPrice) {
        this.standardPrice = standardPrice;
    }

    public String getUtime() {
        return utime;
    }

    public void setUtime(String utime) {
        this.utime = utime;
    }

    public String getDtime() {
        return dtime;
    }

    public void setDtime(String dtime) {
        this.dtime = dtime;
    }

    public Long getSpecificationId() {
        return specificationId;
    }

    public void setSpecificationId(Long specificationId) {
        this.specificationId = specificationId;
    }

    public Long getQuantityRangeGroupId() {
        return quantityRangeGroupId;
    }

    public void setQuantityRangeGroupId(Long quantityRangeGroupId) {
        this.quantityRangeGroupId = quantityRangeGroupId;
    }

    public List<Long> getProductGroupIds() {
        return productGroupIds;
    }

    public void setProductGroupIds(List<Long> productGroupIds) {
        this.productGroupIds = productGroupIds;
    }

    public List<AttributeColor> getColors() {
        return colors;
    }

    public void setColors(List<AttributeColor> colors) {
        this.colors = colors;
    }

    public int getTotalColor() {
        return totalColor;
    }

    public void setTotalColor(int totalColor) {
        this.totalColor = totalColor;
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

    public List<BarCode> getBarCodes() {
        return barCodes;
    }

    public void setBarCodes(List<BarCode> barCodes) {
        this.barCodes = barCodes;
    }

    /**
     * Both flags must be 0. For example, disable=0 with notSale=1 (off the shelf) gives false.
     */
    public boolean isEnabled() {
        return disable == 0 && notSale == 0;
    }

    public int getStockWarning() {
        return stockWarning;
    }

    /**
     * Returns this so calls can be chained, unlike most setters here.
     */
    public Product setStockWarning(int stockWarning) {
        this.stockWarning = stockWarning;
        return this;
    }

    /**
     * Compares against exactly 1, so a value of 2 reads as no warning.
     */
    public boolean isStockWarning() {
        return stockWarning == 1;
    }

    /**
     * Requires the exact same class, so a subclass instance is never equal. After that it compares
     * only id and ignores every other field.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Product product = (Product) o;

        return id == product.id;

    }

    public List<ProductExtension> getProductExtension() {
        return productExtension;
    }

    /**
     * Returns this for chaining, like setStockWarning.
     */
    public Product setProductExtension(List<ProductExtension> productExtension) {
        this.productExtension = productExtension;
        return this;
    }

    /**
     * Folds the 64-bit id into 32 bits by XOR-ing the high half into the low half, consistent with
     * equals using only id. For example, id 4294967301 (high half 1, low half 5) gives 5 XOR 1 =
     * 4.
     */
    @Override public int hashCode() {
        return (int) (id ^ (id >>> 32));
    }

    public String getAllStock() {
        return allStock;
    }

    public void setAllStock(String allStock) {
        this.allStock = allStock;
    }

    public int getAllQuantity() {
        return allQuantity;
    }

    public void setAllQuantity(int allQuantity) {
        this.allQuantity = allQuantity;
    }

    public String getAllPrice() {
        return allPrice;
    }

    public void setAllPrice(String allPrice) {
        this.allPrice = allPrice;
    }
}
