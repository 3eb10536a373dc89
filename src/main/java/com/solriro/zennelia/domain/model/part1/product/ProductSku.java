package com.solriro.zennelia.domain.model.part1.product;

import java.util.List;

/**
 * A node of a product's barcode tree: the product (color and size -1), a color (size -1) or a size of
 * a color, with its label ("货号：", "颜色：", "尺码："), the attribute shown, the barcode number
 * and its children.
 */
public class ProductSku {

    private Long colorId;
    private Long sizeId;
    private String title;
    private String attribute;
    private String number;
    private List<ProductSku> productSkuList;

    public ProductSku(Long colorId, Long sizeId, String title, String attribute, String number, List<ProductSku> productSkuList) {
        this.colorId = colorId;
        this.sizeId = sizeId;
        this.title = title;
        this.attribute = attribute;
        this.number = number;
        this.productSkuList = productSkuList;
    }

    public Long getColorId() {
        return colorId;
    }

    public Long getSizeId() {
        return sizeId;
    }

    public String getTitle() {
        return title;
    }

    public String getAttribute() {
        return attribute;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public List<ProductSku> getProductSkuList() {
        return productSkuList;
    }
}
