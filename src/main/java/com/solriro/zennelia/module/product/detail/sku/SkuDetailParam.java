/*
 * Holds the query inputs for SkuDetailActivity, which receives them in a sticky EVENT_SKU_DETAIL
 * event. configType decides which permission is checked and whether rows are grouped as product
 * stock. skuTitle and skuParentTitle form the toolbar title, filterConfig feeds the filter hint,
 * and the object is passed to the presenter with each request.
 */
package com.solriro.zennelia.module.product.detail.sku;

import com.solriro.zennelia.common.tuple.Tuple2;
import com.solriro.zennelia.domain.model.part3.page.LayoutPageQuery;
import com.solriro.zennelia.module.filter.FilterConfig;

public class SkuDetailParam {
    private Long productId;
    private Long clientId;
    private int configType;
    /**
     * It is not set by the constructor and stays null until setDetailId is called.
     */
    private Tuple2<String, String> detailId;
    private String skuTitle;//下级页面的表头
    /**
     * It is not set by the constructor. While it is null or empty, the toolbar shows only
     * skuTitle.
     */
    private String skuParentTitle;
    private FilterConfig filterConfig; //筛选配置
    private LayoutPageQuery pageQuery;


    /**
     * The constructor fills six of the eight fields. `detailId` and `skuParentTitle` stay null
     * until their setters are called.
     */
    public SkuDetailParam(Long productId, Long clientId, int configType, String skuTitle, FilterConfig filterConfig, LayoutPageQuery pageQuery) {
        this.productId = productId;
        this.clientId = clientId;
        this.configType = configType;
        this.skuTitle = skuTitle;
        this.filterConfig = filterConfig;
        this.pageQuery = pageQuery;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public Tuple2<String, String> getDetailId() {
        return detailId;
    }

    public void setDetailId(Tuple2<String, String> detailId) {
        this.detailId = detailId;
    }

    public Long getClientId() {
        return clientId;
    }

    public void setClientId(Long clientId) {
        this.clientId = clientId;
    }

    public int getConfigType() {
        return configType;
    }

    public void setConfigType(int configType) {
        this.configType = configType;
    }

    public String getSkuTitle() {
        return skuTitle;
    }

    public void setSkuTitle(String skuTitle) {
        this.skuTitle = skuTitle;
    }


    public String getSkuParentTitle() {
        return skuParentTitle;
    }

    public void setSkuParentTitle(String skuParentTitle) {
        this.skuParentTitle = skuParentTitle;
    }

    public FilterConfig getFilterConfig() {
        return filterConfig;
    }

    public void setFilterConfig(FilterConfig filterConfig) {
        this.filterConfig = filterConfig;
    }

    public LayoutPageQuery getPageQuery() {
        return pageQuery;
    }

    public void setPageQuery(LayoutPageQuery pageQuery) {
        this.pageQuery = pageQuery;
    }
}
