/*
 * Carries the client id and type, product id, filter config and page query from the event sender
 * to ProductColorFragment, which reads them through getters only; nothing here can change after
 * construction.
 */
package com.solriro.zennelia.module.client.detail.productColor;

import com.solriro.zennelia.domain.model.part3.page.LayoutPageQuery;
import com.solriro.zennelia.module.filter.FilterConfig;

public class ProductHistoryDetailParams {
    private long clientId;
    private int clientType;
    /**
     * Held as a boxed Long although the fragment stores it in a long, so a null value here fails
     * when the fragment is built.
     */
    private Long productId;
    private FilterConfig filterConfig;

    public long getClientId() {
        return clientId;
    }

    public int getClientType() {
        return clientType;
    }

    public Long getProductId() {
        return productId;
    }

    public FilterConfig getFilterConfig() {
        return filterConfig;
    }

    public LayoutPageQuery getQuery() {
        return query;
    }

    /**
     * Passed as-is to each presenter request and to every SkuDetailParam the adapter builds.
     */
    private LayoutPageQuery query;

    public ProductHistoryDetailParams(long clientId, int clientType, Long productId, FilterConfig filterConfig,LayoutPageQuery query) {

        this.clientId = clientId;
        this.clientType = clientType;
        this.productId = productId;
        this.filterConfig = filterConfig;
        this.query = query;
    }
}
