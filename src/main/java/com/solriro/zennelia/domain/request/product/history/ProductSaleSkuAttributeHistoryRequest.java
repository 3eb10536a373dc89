/*
 * Asks for one customer's sale history for one SKU attribute of an item. The three ids are set
 * together by the constructor and have plain getters and setters, with no defaults other than the
 * values passed in.
 */
package com.solriro.zennelia.domain.request.product.history;

import com.solriro.zennelia.domain.request.BaseRequest;

public class ProductSaleSkuAttributeHistoryRequest extends BaseRequest {

    private int customer_id;

    private int skuattribute_id;

    private int item_id;

    /**
     * The ids are held as int, so an id larger than Integer.MAX_VALUE cannot be expressed.
     */
    public ProductSaleSkuAttributeHistoryRequest(int customer_id, int skuattribute_id, int item_id) {
        this.customer_id = customer_id;
        this.skuattribute_id = skuattribute_id;
        this.item_id = item_id;
    }

    public int getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(int customer_id) {
        this.customer_id = customer_id;
    }

    public int getSkuattribute_id() {
        return skuattribute_id;
    }

    public void setSkuattribute_id(int skuattribute_id) {
        this.skuattribute_id = skuattribute_id;
    }

    public int getItem_id() {
        return item_id;
    }

    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }
}
