/*
 * Asks for one page of a customer's sale history for a single SKU. per_page is fixed at 10 and has
 * no accessor, so only page moves through the results.
 */
package com.solriro.zennelia.domain.request.product.history;

import com.solriro.zennelia.domain.request.BaseRequest;

public class ProductSaleSkuHistoryRequest extends BaseRequest {

    private int sku_id;

    private int customer_id;

    private int page;

    private int per_page = 10;

    /**
     * With this constructor page stays 0; the three-argument constructor or setPage selects
     * another page.
     */
    public ProductSaleSkuHistoryRequest(int sku_id, int customer_id) {
        this.sku_id = sku_id;
        this.customer_id = customer_id;
    }

    public ProductSaleSkuHistoryRequest(int sku_id, int customer_id, int page) {
        this.sku_id = sku_id;
        this.customer_id = customer_id;
        this.page = page;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSku_id() {
        return sku_id;
    }

    public void setSku_id(int sku_id) {
        this.sku_id = sku_id;
    }

    public int getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(int customer_id) {
        this.customer_id = customer_id;
    }
}
